/*
 * Declares an info module that can both create a loader and load info. Its nested stub hands out
 * an empty SimpleLoader and answers loadInfo only by reporting lack of support through ContentLog.
 */
package com.xm.ark.content.base.module;

import android.content.Context;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.InfoApi;
import com.solvotor.shortvideo.StringDecoder;

public interface IBaiduModule extends IContentModule, InfoApi{

	InfoLoader createLoader(Context context, InfoParams params, ContentConfig config);

	/**
	 * Stub whose codeName and getCode come from BaseDefaultModule, so getCode is
	 * Integer.MAX_VALUE.
	 */
	final class DefaultModule extends BaseDefaultModule implements IBaiduModule{


		@Override
		public InfoLoader createLoader(Context context, InfoParams params,ContentConfig config) {
			// A fresh SimpleLoader is built on every call, so no loader is shared between callers.
			return new InfoLoader.SimpleLoader();
		}

		@Override
		public void loadInfo(Context context, InfoParams params,ContentConfig config) {
			ContentLog.notSupport(StringDecoder.decode(""));
		}
	}
}
