/*
 * Provides the identifier behind the OAID content URI. It first checks a system property for
 * support, then asks a background worker for the value and waits for it. getInstance creates the
 * shared instance, a HandlerThread with WorkerHandler, and SqlDbHelper. requestId posts a message
 * to that thread and blocks on a shared lock for up to 2000 ms, then reads pendingOaid. All state
 * is static, so every caller shares the thread, helper and cached value.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import java.lang.reflect.Method;

public class OaidHelper {

    private static volatile OaidHelper instance;
    //本地数据库
    static volatile SqlDbHelper sqlHelper;
    //系统是否支持获取标识符
    private static boolean supported;
    //子线程
    private static HandlerThread workerThread;
    //异步Handler
    private static Handler workerHandler;
    /**
     * Handoff slot read by requestId after its wait; types 0, 1, 2 and 4 clear it once read.
     */
    static String pendingOaid;
    /**
     * Monitor that requestId waits on. wait releases it, so another caller may enter while one is
     * still waiting.
     */
    static Object lock = new Object();
    private static Context appContext;
    private static String oaid;
    private static IdObserver observer;

    private OaidHelper() {}

    public static OaidHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidHelper.class) {
                appContext = context.getApplicationContext();
                instance = new OaidHelper();
            }
        }
        // The worker thread, handler and database helper are created only while sqlHelper is still
        // null, and checkSupport runs at that point too.
        if (sqlHelper == null) {
            synchronized (OaidHelper.class) {
                appContext = context.getApplicationContext();

                workerThread = new HandlerThread("SqlWorkThread");
                workerThread.start();
                workerHandler = new WorkerHandler(workerThread.getLooper());
                sqlHelper = new SqlDbHelper(appContext);

                checkSupport();
            }
        }
        return instance;
    }

    public static void checkSupport() {
        String ret;
        try {
            final String GET_METHOD = "get";
            final String PERSIST_SYS_IDENTIFIERID_SUPPORTED = "persist.sys.identifierid.supported";
            Class<?> SystemPropertiesProxy = Class.forName("android.os.SystemProperties");
            Method getString = SystemPropertiesProxy.getMethod(GET_METHOD, String.class, String.class);
            // Reads the property reflectively with the default "unknown"; any failure is treated
            // as "0".
            ret = (String) getString.invoke(SystemPropertiesProxy, PERSIST_SYS_IDENTIFIERID_SUPPORTED, "unknown");
        } catch (Exception e) {
            e.printStackTrace();
            ret = "0";
        } catch (Throwable e) {
            ret = "0";
        }

        // Only the exact value "1" counts as supported; "0", "unknown" or any other value leaves
        // supported false.
        supported = "1".equals(ret);
    }

    public String getOaid() {
        // Unsupported devices get null without a worker request, and once a value is cached it is
        // returned without blocking.
        if (!supported) {
            return null;
        }
        if (oaid != null) {
            return oaid;
        }
        // Blocks the caller for up to 2000 ms; if no value arrives in time, oaid stays null and
        // null is returned.
        requestId(0, null);
        // The content observer is registered at most once, on the OAID URI with descendants
        // included.
        if (observer == null) {
            observer = new IdObserver(instance, 0, null);
            appContext.getContentResolver()
                    .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                            true, observer);
        }
        return oaid;
    }

    public void requestId(int type, String appId) {
        synchronized (lock) {
            Message msg = workerHandler.obtainMessage();
            // Sends code 0xb with the type; the app ID is attached only for types 1 and 2.
            msg.what = 0xb;
            Bundle b = new Bundle();
            b.putInt("type", type);
            if (type == 1 || type == 2) {
                b.putString("appid", appId);
            }
            msg.setData(b);
            workerHandler.sendMessage(msg);
            long now = SystemClock.uptimeMillis();
            try {
                lock.wait(2000);// 需要阻塞等待，以保证同步取出
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Elapsed time separates a notify from a timeout: under 2000 ms the result is
            // consumed, otherwise pendingOaid is left as is. For example, a notify after 150 ms
            // gives a span of 150, and type 0 copies pendingOaid into oaid.
            long span = SystemClock.uptimeMillis() - now;
            if (span < 2000) {
                if (type == 0) {
                    oaid = pendingOaid;
                    pendingOaid = null;
                } else if (type == 1) {
                    if (pendingOaid != null) {
                        pendingOaid = null;
                    }
                } else if (type == 2) {
                    if (pendingOaid != null) {
                        pendingOaid = null;
                    }
                    pendingOaid = null;
                } else if (type == 4) {
                    pendingOaid = null;
                }
            }
        }
    }

    public boolean isSupported() {

        return supported;
    }

}
