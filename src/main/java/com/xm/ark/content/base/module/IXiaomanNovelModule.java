/*
 * Declares a novel-only module. Its nested stub answers loadNovel with a ContentLog.notSupport
 * report, loads nothing and takes its identity methods from BaseDefaultModule.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.NovelApi;
import com.xm.ark.content.base.novel.NovelParams;
import com.solvotor.shortvideo.StringDecoder;

public interface IXiaomanNovelModule extends IContentModule, NovelApi {

	final class DefaultModule extends BaseDefaultModule implements IXiaomanNovelModule{

		@Override
		public void loadNovel(Activity context, NovelParams params,ContentConfig config) {
			ContentLog.notSupport(StringDecoder.decode(""));
		}
	}
}
