package com.xm.ark.content.juxiangwan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.scene.integral.jxw.JuXiangWanListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The integral-wall module refuses to start without a place id, then without its key config.
 */
@RunWith(RobolectricTestRunner.class)
public class JuXiangWanJobTest {

    @Test
    public void startWithoutPlaceOrKeysAnswersErrors() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> answers = new ArrayList<>();
        JuXiangWanModule module = new JuXiangWanModule();
        module.setListener(new JuXiangWanListener() {
            @Override
            public void onSuccess() {
                answers.add("success");
            }

            @Override
            public void onError(String message) {
                answers.add("error");
            }
        });
        module.startSdk(activity, new SceneConfig());
        SceneConfig config = new SceneConfig();
        config.placeId = "9001";
        module.startSdk(activity, config);
        assertEquals(2, answers.size());
        assertEquals("error", answers.get(1));
    }
}
