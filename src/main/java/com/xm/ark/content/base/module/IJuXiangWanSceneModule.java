/*
 * Declares a scene module that is driven by first setting a listener and a label and then calling
 * startSdk with an Activity and a SceneConfig. The Keep-annotated stub answers all three calls
 * with ContentLog.notSupport and stores neither the listener nor the label.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.scene.integral.jxw.JuXiangWanLabel;
import com.xm.ark.content.base.scene.integral.jxw.JuXiangWanListener;
import com.solvotor.shortvideo.StringDecoder;

@Keep
public interface IJuXiangWanSceneModule extends IContentModule {

    void setListener(JuXiangWanListener listener);

    void setShowModule(JuXiangWanLabel module);

	void startSdk(Activity context, SceneConfig config);

	@Keep
	final class DefaultModule extends BaseDefaultModule implements IJuXiangWanSceneModule {
		/**
		 * One message is decoded when the class initializes and is then reused by every stub
		 * method, instead of being decoded on each call.
		 */
		private static final String ERROR_MSG = StringDecoder.decode("");
		@Override
		public void setListener(JuXiangWanListener listener) {
			ContentLog.notSupport(ERROR_MSG);
		}

		@Override
		public void setShowModule(JuXiangWanLabel module) {
			ContentLog.notSupport(ERROR_MSG);
		}

		@Override
		public void startSdk(Activity context, SceneConfig config) {
			ContentLog.notSupport(ERROR_MSG);
		}
	}
}
