/*
 * Inflates a fixed layout into this RelativeLayout on construction; the one- and two-argument
 * constructors chain to the three-argument one with null attributes and a zero default style, so
 * every creation path runs the same inflation.
 */
package com.solvotor.shortvideo.module.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrifen.server.ctsdeceit.R;

import unnamed.AdSwitchConfig;

public class VideoChestView extends RelativeLayout {
    public VideoChestView(Context context) {
        this(context,null);
    }

    public VideoChestView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VideoChestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated children directly to this view, which is
        // what lets findViewById on the next line find them.
        LayoutInflater.from(context).inflate(R.layout.k2, this);
        TextView timerTv = findViewById(R.id.aug);

        AdSwitchConfig.isEnabled();
    }
}
