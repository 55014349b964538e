package com.xm.ark.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The Xiaoman scene page builds its scene fragment for the scene id, which asks for the scene config
 * (after the user login) and shows loading. The login fails (blank address) and the request's error path reads the
 * content base module, whose class name is hidden (blank, never registered): it throws.
 */
@RunWith(RobolectricTestRunner.class)
// own sandbox: a login pending from another test would answer this page's request
@Config(instrumentedPackages = "com.xm.ark.content.base")
public class XiaomanSceneJobTest {

    @Test
    public void scenePageLoadsTheSceneConfig() throws Exception {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneXiaomanActivity.class);
        intent.putExtra(StringDecoder.decode(""), "scene-1");
        ActivityController<SceneXiaomanActivity> controller = Robolectric.buildActivity(SceneXiaomanActivity.class, intent);
        RuntimeException failure = null;
        for (int i = 0; i < 200 && failure == null; i++) {
            try {
                if (i == 0) {
                    controller.setup();
                } else {
                    Thread.sleep(25);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            } catch (NullPointerException e) {
                failure = e;
            }
        }
        assertTrue(failure instanceof NullPointerException);
        SceneXiaomanActivity page = controller.get();
        Fragment scene = page.getSupportFragmentManager()
                .findFragmentById(com.xm.ark.content.base.R.id.content_sdk_scene_xiaoman_layout_content);
        assertNotNull(scene);
        assertEquals(SceneXiaomanFragment.class, scene.getClass());
        View loading = scene.getView().findViewById(com.xm.ark.content.base.R.id.content_sdk_scene_xiaoman_layout_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
    }
}
