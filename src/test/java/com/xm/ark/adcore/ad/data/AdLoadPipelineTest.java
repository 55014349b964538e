package com.xm.ark.adcore.ad.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

/**
 * Position configs as the SDK backend sends them, parsed the way AdConfigController does.
 */
public class AdLoadPipelineTest {

    @Test
    public void highEcpmPoolConfigSplitsIntoUsableAndFailedPools() {
        String response = "{\"poolConfigs\":[{\"adPoolId\":\"p1\",\"adPositionType\":2,"
                + "\"adConfig\":[{\"adId\":\"a1\",\"adPlatform\":\"CSJ\",\"priorityS\":1,\"thirdEcpm\":12.5}]}],"
                + "\"errorPoolConfigs\":[{\"adPoolId\":\"p2\",\"msg\":\"no strategy\"}]}";

        HighEcpmPositionConfigBean bean = JSON.parseObject(response, HighEcpmPositionConfigBean.class);

        HighEcpmPositionConfigBean.SuccessPositionConfigItem pool = bean.successItems.get(0);
        assertTrue(pool.isSuccess());
        assertEquals(2, pool.getAdPositionType());
        assertFalse(pool.isEmpty());
        PositionConfigBean.PositionConfigItem source = pool.getAdConfig().get(0);
        assertEquals("CSJ", source.getAdPlatform());
        assertEquals(12.5, source.getThirdEcpm(), 0.001);

        HighEcpmPositionConfigBean.ErrorPositionConfigItem failed = bean.errorItems.get(0);
        assertFalse(failed.isSuccess());
        assertEquals("no strategy", failed.errorMsg);
        assertTrue(failed.isEmpty());
    }

    @Test
    public void showCountIsRecordedOnlyForSourcesWithADailyLimit() {
        PositionConfigBean.PositionConfigItem item = JSON.parseObject(
                "{\"adId\":\"a1\",\"adPositionID\":\"pos\"}", PositionConfigBean.PositionConfigItem.class);
        assertNull(item.getRecordShowCountKey());
        assertEquals(Integer.MAX_VALUE, item.getEcpmLimit());

        item.setMaxShowCount(3);
        assertEquals("posa1", item.getRecordShowCountKey());
    }
}
