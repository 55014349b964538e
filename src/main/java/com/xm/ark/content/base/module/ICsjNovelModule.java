/*
 * Declares a novel-loading module with an appLogEnable flag. Its nested stub reports loadNovel as
 * unsupported through ContentLog and returns false for the flag.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.NovelApi;
import com.xm.ark.content.base.novel.NovelParams;
import com.solvotor.shortvideo.StringDecoder;

/**
 *   穿山甲小说入口模块
 */
public interface ICsjNovelModule extends IContentModule, NovelApi {

	/**
	 * AppLog是否可用
	 */
	boolean appLogEnable();

	/**
	 * Its identity methods come from BaseDefaultModule, so getCode is Integer.MAX_VALUE.
	 */
	final class DefaultModule extends BaseDefaultModule implements ICsjNovelModule{

		@Override
		public void loadNovel(Activity context, NovelParams params, ContentConfig config) {
			ContentLog.notSupport(StringDecoder.decode(""));
		}

		@Override
		public boolean appLogEnable() {
			return false;
		}
	}

}
