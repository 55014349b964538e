/*
 * Adapts a bean into an ad item whose image and label come straight from the bean, and wires a
 * view click to the ad's jump flow. A click first stores a close handle and a web-interface class
 * in the shared pending state and then launches the jump protocol, so whatever the launch opens
 * can find them. It then notifies the listener and reports the bean's click callback URL.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.AdInteractionListener;
import unnamed.ClickCallbackReporter;
import unnamed.PendingHudongState;

public class HdAdData implements HdAdItem {
    private HdAdBean adBean;

    public HdAdData(HdAdBean adBean, AdInteractionListener listener) {
        this.adBean = adBean;
        this.listener = listener;
    }

    @Override
    public String getImage() {
        return adBean.getImage();
    }

    @Override
    public String getLabel() {
        return adBean.getLabel();
    }

    @Override
    public void bindClick(View view) {
        // A null view gets no click handling and the call returns silently.
        if (view == null) {
            return;
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                PendingHudongState.getInstance().setHudongAdData(new CloseAction(HdAdData.this));
                PendingHudongState.getInstance().setPendingWebInterface(StringDecoder.decode(""), TuiAHdWebInterface.class);
                LaunchHelper.launch(view.getContext(), adBean.getJumpProtocol());

                // The listener field is public and may be reassigned or null, so it is read once
                // and checked.
                AdInteractionListener listener = HdAdData.this.listener;
                if (listener != null) {
                    listener.onAdClick();
                }

                // 接口API回调
                ClickCallbackReporter.getInstance(view.getContext()).report(adBean.getClickCallbackUrl());

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public AdInteractionListener listener;
}
