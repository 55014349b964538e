/*
 * Shows a second styled exit-confirmation screen that logs one analytics event with a single
 * property when set up. Its exit button records a value through trackAltValue and ends the process
 * with System.exit. Its stay button records a value and only finishes this activity. Apart from
 * its layout binding and tracker method, it follows BackDetainmentActV2 step for step.
 */
package com.solvotor.shortvideo.module.main;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.solvotor.shortvideo.databinding.ActivityBackDetainmentV2Style2Binding;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SensorsEventTracker;

public class BackDetainmentActV2Style2 extends BaseAbstractAct<ActivityBackDetainmentV2Style2Binding> {

    @Override
    protected void initView() {
        // A JSONException from put is only printed, so tracking is skipped but both buttons still
        // get their listeners.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        binding.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsEventTracker.trackAltValue(StringDecoder.decode(""));
                System.exit(0);
            }
        });

        binding.stayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsEventTracker.trackAltValue(StringDecoder.decode(""));
                finish();
            }
        });
    }

    @Override
    protected ActivityBackDetainmentV2Style2Binding createBinding(@NonNull LayoutInflater inflater) {
        return ActivityBackDetainmentV2Style2Binding.inflate(inflater);
    }
}
