/*
 * Shows a long toast on the hint activity when the config request started by the confirm button
 * fails. The VolleyError is not inspected and no state is changed, so the user stays on the
 * confirm panel.
 */
package com.xm.ark.adcore.logout;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvotor.shortvideo.StringDecoder;

class LogoutErrorListener implements Response.ErrorListener {

    private final LogoutHintActivity activity;

    LogoutErrorListener(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
    }
}
