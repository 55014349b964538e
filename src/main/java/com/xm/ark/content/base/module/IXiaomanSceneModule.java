/*
 * Declares a scene module that hands out an entrance for a scene name and a fragment for an
 * Activity with show, hide and sid values. The Keep-annotated stub logs notSupport on each call
 * but still returns placeholder objects, so callers never receive null.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.scene.xiaoman.XiaomanEntrance;
import com.xm.ark.content.base.scene.xiaoman.XiaomanFragment;
import com.solvotor.shortvideo.StringDecoder;

@Keep
public interface IXiaomanSceneModule extends IContentModule{

    XiaomanEntrance loadEntrance(String scene);

    XiaomanFragment loadFragment(Activity activity,String showScene,String hideScene,String sid);

	@Keep
	final class DefaultModule extends BaseDefaultModule implements IXiaomanSceneModule{
		private static final String ERROR_MSG = StringDecoder.decode("");
        @Override
        public XiaomanEntrance loadEntrance(String scene) {
            ContentLog.notSupport(ERROR_MSG);
            // A new FunctionXiaomanEntrance is returned instead of null, so a caller can use the
            // result without a null check; the scene argument is ignored.
            return new XiaomanEntrance.FunctionXiaomanEntrance();
        }

        @Override
        public XiaomanFragment loadFragment(Activity context, String showScene, String hideScene, String sid) {
            ContentLog.notSupport(ERROR_MSG);
            // The same pattern applies here: a fresh SimpleXiaomanFragment is built on each call,
            // and all four arguments are ignored.
            return new XiaomanFragment.SimpleXiaomanFragment();
        }
    }
}
