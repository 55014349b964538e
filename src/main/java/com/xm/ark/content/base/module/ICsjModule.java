/*
 * Declares a module that offers info loading, video loading and an appLogEnable flag. Its nested
 * stub answers both load calls only with a ContentLog.notSupport report, and its flag stays false.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.InfoApi;
import com.xm.ark.content.base.module.api.VideoApi;
import com.xm.ark.content.base.video.VideoParams;
import com.solvotor.shortvideo.StringDecoder;

public interface ICsjModule extends IContentModule, InfoApi, VideoApi{

	/**
	 * AppLog是否可用
	 */
	boolean appLogEnable();

	/**
	 * Stub whose codeName and getCode come from BaseDefaultModule, so getCode is
	 * Integer.MAX_VALUE.
	 */
	final class DefaultModule extends BaseDefaultModule implements ICsjModule{

		@Override
		public void loadInfo(Context context, InfoParams params, ContentConfig config) {
			ContentLog.notSupport(StringDecoder.decode(""));
		}

		@Override
		public void loadVideo(Activity context, VideoParams params, ContentConfig config) {
			ContentLog.notSupport(StringDecoder.decode(""));
		}

		@Override
		public boolean appLogEnable() {
			// A constant false, because nothing in this stub can make AppLog available.
			return false;
		}
	}
}
