/*
 * Runnable that configures and starts JPush for the given Application, then schedules a startup
 * report and writes a log line.
 */
package unnamed;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.utils.NetworkStatus;

public final class JPushInitTask implements Runnable {
	public final Application application;

	@Override
	public final void run() {
        // Location features are turned off and debug mode follows NetworkStatus.isEnabled() before
        // init, so both settings are in place when JPush starts.
        JPushInterface.setLbsEnable(application, false);
        JPushInterface.setDebugMode(NetworkStatus.isEnabled());
        JPushInterface.init(application);
        // StartupReportTask runs on a global worker thread 5000 ms after init.
        ThreadUtils.runInGlobalWorkThreadDelay(StartupReportTask.INSTANCE, 5000L);
        Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""));
	}

	public JPushInitTask(Application application){
		this.application = application;
	}
}
