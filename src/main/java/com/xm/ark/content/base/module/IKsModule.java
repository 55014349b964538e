/*
 * Declares a video-only module. Its nested stub implements loadVideo by reporting lack of support
 * through ContentLog and inherits codeName and getCode from BaseDefaultModule.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.api.VideoApi;
import com.xm.ark.content.base.video.VideoParams;
import com.solvotor.shortvideo.StringDecoder;

public interface IKsModule extends IContentModule, VideoApi {

	final class DefaultModule extends BaseDefaultModule implements IKsModule{

		@Override
		public void loadVideo(Activity context, VideoParams params, ContentConfig config) {
			ContentLog.notSupport(StringDecoder.decode(""));
		}
	}

}
