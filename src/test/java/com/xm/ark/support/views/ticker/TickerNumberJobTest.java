package com.xm.ark.support.views.ticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The rolling number of the reward dialogs grows and shrinks with its text.
 */
@RunWith(RobolectricTestRunner.class)
public class TickerNumberJobTest {

    private static int measure(TickerView view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }

    @Test
    public void rollingToAShorterNumberDropsTheExtraColumns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TickerView ticker = new TickerView(activity);
        ticker.setTextSize(40f);

        ticker.setText("8", false);
        int oneDigit = measure(ticker);
        ticker.setText("12345", false);
        int fiveDigits = measure(ticker);
        assertTrue(fiveDigits > oneDigit * 4);

        ticker.setAnimateMeasurementChange(true);
        ticker.setText("7", true);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals(oneDigit, measure(ticker));
        assertEquals("7", ticker.getContentDescription());
    }

    /** A gravity set in the layout is the one the rolling number keeps. */
    @Test
    public void layoutGravityIsKept() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TickerView ticker = new TickerView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.gravity, "end").build());
        assertEquals(Gravity.END, ticker.getGravity());
    }
}
