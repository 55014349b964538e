package com.xm.ark.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.content.base.info.InfoData;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoNativeListener;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.baidu.BaiduModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The Baidu module's info loader refuses a channel load when the content config names no Baidu app id.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduInfoJobTest {

    @Test
    public void channelLoadWithoutBaiduAppIdReportsTheMissingId() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        InfoLoader loader = new BaiduModule().createLoader(RuntimeEnvironment.getApplication(),
                InfoParams.newBuilder("1").build(), new ContentConfig());
        final List<String> errors = new ArrayList<>();
        loader.loadData("1022", new InfoNativeListener() {
            @Override
            public void onLoadedContent(String channelId, List<InfoData> infoList) {
            }

            @Override
            public void onLoadedContentError(String message) {
                errors.add(message);
            }
        });
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).contains("appId"));
    }
}
