/*
 * Sends a request with an empty URL through the queue NetWorker returns and checks that the
 * failure comes back to the caller's error listener.
 */
package com.xm.ark.base.net;

import static org.junit.Assert.assertNotNull;

import com.obrifen.server.ctsdeceit.LooperWait;
import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** A request through NetWorker's HurlStack queue to a blank (hidden) address reaches its error callback. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VolleyRequestErrorTest {

    @Test
    public void blankAddressAnswersTheErrorListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        // The response listener does nothing; only error::set records anything, so a non-null
        // reference afterwards proves the error path ran.
        NetWorker.getRequestQueue(context).add(new StringRequest("", response -> { }, error::set));
        // The answer arrives asynchronously through the queue, so the test waits on this condition
        // instead of asserting at once.
        LooperWait.idleUntil(() -> error.get() != null, 50, 5000);
        assertNotNull(error.get());
    }
}
