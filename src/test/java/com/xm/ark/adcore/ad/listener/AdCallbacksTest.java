package com.xm.ark.adcore.ad.listener;

import static org.junit.Assert.assertEquals;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Ad events reach the caller's AdEventListener (and the SDK's extra listeners) through the worker's proxy.
 */
public class AdCallbacksTest {

    @Test
    public void loadFailureAndShowFailureReachTheCallersListener() {
        final List<String> events = new ArrayList<>();
        AdEventListener caller = new AdEventListener() {
            @Override
            public void onAdFailed(String msg) {
                events.add("failed:" + msg);
            }

            @Override
            public void onAdShowFailed() {
                events.add("showFailed");
            }
        };
        SimpleAdListener extra = new SimpleAdListener() {
            @Override
            public void onAdFailed(String msg) {
                events.add("extra:" + msg);
            }
        };
        List<IAdListener> extras = Collections.singletonList(extra);
        AdListenerProxy proxy = new AdListenerProxy(caller, extras);

        proxy.onAdFailed("no fill");
        proxy.onAdShowFailed(new ErrorInfo(-500, "not loaded"));

        assertEquals("[failed:no fill, extra:no fill, showFailed]", events.toString());
    }

    @Test
    public void destroyedWorkerNoLongerCallsBack() {
        final List<String> events = new ArrayList<>();
        AdListenerProxy proxy = new AdListenerProxy(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }
        }, null);
        proxy.setTargetListener(null);
        proxy.onAdLoaded();
        assertEquals(0, events.size());
    }
}
