/*
 * Shows or hides the shared tip window from a JSON params object. When a boolean flag in the
 * params is true, a tip with an image is shown using two string fields; otherwise any tip is
 * dismissed.
 */
package com.quavafen.web.handle;

import com.solvotor.shortvideo.StringDecoder;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.TipWindowManager;

public final class WebMethodRunnable implements Runnable {
    public final CommonWebMethodHandle handler;
    public final JSONObject params;

    public WebMethodRunnable(CommonWebMethodHandle handler, JSONObject params) {
        this.handler = handler;
        this.params = params;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Throws NullPointerException when handler is null, even though run makes no other use of
        // it.
        Objects.requireNonNull(this.handler);
        // A missing key falls back to false, so such params dismiss the tip.
        if (this.params.optBoolean(StringDecoder.decode(""), false)) {
            TipWindowManager.getInstance().showTipWithImage(this.params.optString(StringDecoder.decode("")),
                    this.params.optString(StringDecoder.decode("")));
        } else {
            TipWindowManager.getInstance().dismiss();
        }
    }
}
