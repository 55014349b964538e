/*
 * Builds a fresh SceneXiaomanFragment on each getFragment call, carrying the constructor's scene
 * id as a string argument under the key from StringDecoder.decode.
 */
package com.content;

import android.os.Bundle;

import com.xm.ark.content.base.scene.xiaoman.SceneXiaomanFragment;
import com.xm.ark.content.base.scene.xiaoman.XiaomanFragment;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 按场景 id 生成小满场景页
 */
public class SceneFragmentFactory {

    private final String sceneId;

    public SceneFragmentFactory(String sceneId) {
        this.sceneId = sceneId;
    }

    public XiaomanFragment getFragment() {
        SceneXiaomanFragment fragment = new SceneXiaomanFragment();
        Bundle arguments = new Bundle();
        arguments.putString(StringDecoder.decode(""), sceneId);
        // Arguments are attached before the fragment is returned, while it is not yet added, and
        // they are kept across recreation.
        fragment.setArguments(arguments);
        return fragment;
    }
}
