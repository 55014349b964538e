package com.xm.ark.adcore.ad.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/**
 * Position configs and eCPM lists as the SDK backend sends them, parsed the way AdConfigController does.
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

    @Test
    public void ecpmListsSortNewestFirstWithinEachAdTypeAndCode() {
        EcpmResponseBean bean = JSON.parseObject("{\"seriesEcpmList\":["
                + "{\"ecpm\":\"1\",\"execTime\":100,\"adType\":1},{\"ecpm\":\"2\",\"execTime\":0,\"adType\":2},"
                + "{\"ecpm\":\"3\",\"execTime\":300,\"adType\":1}],\"adIdEcpmList\":["
                + "{\"ecpm\":\"1\",\"execTime\":100,\"adPlatform\":\"CSJ\",\"codeId\":\"c1\"},"
                + "{\"ecpm\":\"2\",\"execTime\":0,\"adPlatform\":\"GDT\",\"codeId\":\"c1\"},"
                + "{\"ecpm\":\"3\",\"execTime\":300,\"adPlatform\":\"CSJ\",\"codeId\":\"c1\"}]}", EcpmResponseBean.class);

        List<EcpmResponseBean.EcpmSeriesItem> series = bean.seriesEcpms;
        Collections.sort(series);
        assertEquals("3", series.get(0).ecpm);
        assertEquals("1", series.get(1).ecpm);
        assertEquals("2", series.get(2).ecpm);

        List<EcpmResponseBean.EcpmAdIdItem> adIds = bean.adIdEcpms;
        Collections.sort(adIds);
        assertEquals("3", adIds.get(0).ecpm);
        assertEquals("1", adIds.get(1).ecpm);
        assertEquals("2", adIds.get(2).ecpm);
    }

    @Test
    public void adIdEcpmItemsWithoutPlatformOrCodeStillSort() {
        EcpmResponseBean bean = JSON.parseObject("{\"adIdEcpmList\":["
                + "{\"ecpm\":\"1\",\"execTime\":100,\"adPlatform\":\"CSJ\",\"codeId\":\"c1\"},"
                + "{\"ecpm\":\"2\",\"execTime\":100,\"codeId\":\"c1\"},"
                + "{\"ecpm\":\"3\",\"execTime\":100,\"adPlatform\":\"CSJ\"}]}", EcpmResponseBean.class);

        List<EcpmResponseBean.EcpmAdIdItem> adIds = bean.adIdEcpms;
        Collections.sort(adIds);
        assertEquals("2", adIds.get(0).ecpm);
        assertEquals("3", adIds.get(1).ecpm);
        assertEquals("1", adIds.get(2).ecpm);
    }
}
