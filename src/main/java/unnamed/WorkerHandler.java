/*
 * Handles only message 0xb, on its looper's thread. It queries OaidHelper.sqlHelper with the
 * bundle's type and appid, stores the result in OaidHelper.pendingOaid, and wakes every thread
 * waiting on OaidHelper.lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 在子线程查询标识符，查到后唤醒等待的请求
 */
class WorkerHandler extends Handler {

    WorkerHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0xb) {
            return;
        }
        int type = msg.getData().getInt("type");
        String appId = msg.getData().getString("appid");
        String value = OaidHelper.sqlHelper.query(type, appId);
        synchronized (OaidHelper.lock) {
            OaidHelper.pendingOaid = value;
            OaidHelper.lock.notifyAll();
        }
    }
}
