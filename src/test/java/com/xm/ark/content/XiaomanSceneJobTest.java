package com.xm.ark.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.content.base.scene.xiaoman.SceneXiaomanActivity;
import com.xm.ark.content.base.scene.xiaoman.SceneXiaomanFragment;
import com.solvotor.shortvideo.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * L8: the Xiaoman scene page builds its scene fragment for the scene id, which asks for the scene config
 * (after the user login) and shows loading.
 */
@RunWith(RobolectricTestRunner.class)
public class XiaomanSceneJobTest {

    @Test
    public void scenePageLoadsTheSceneConfig() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneXiaomanActivity.class);
        intent.putExtra(StringDecoder.decode(""), "scene-1");
        SceneXiaomanActivity page = Robolectric.buildActivity(SceneXiaomanActivity.class, intent).setup().get();
        Fragment scene = page.getSupportFragmentManager()
                .findFragmentById(com.xm.ark.content.base.R.id.content_sdk_scene_xiaoman_layout_content);
        assertNotNull(scene);
        assertEquals(SceneXiaomanFragment.class, scene.getClass());
        View loading = scene.getView().findViewById(com.xm.ark.content.base.R.id.content_sdk_scene_xiaoman_layout_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
    }
}
