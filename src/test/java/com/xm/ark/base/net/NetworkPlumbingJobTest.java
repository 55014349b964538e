package com.xm.ark.base.net;

import static org.junit.Assert.assertEquals;

import com.xm.ark.base.services.function.common.CommonResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * Network errors reach the SDK function callers with the server's code kept.
 * (A full request needs org.apache.http on the test class path: Volley's HurlStack links it.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NetworkPlumbingJobTest {

    @Test
    public void serverErrorKeepsItsCodeForFunctionCallers() {
        QuavafenServerError error = new QuavafenServerError();
        error.setErrorCode(4001);
        error.setMessage("limit");
        CommonResp resp = CommonResp.dealByVolleyError(error);
        assertEquals(4001, resp.getCode());
        assertEquals("limit", resp.getMsg());
        assertEquals(CommonResp.CODE_NETWORK,
                CommonResp.dealByVolleyError(new com.android.volley.NoConnectionError()).getCode());
    }
}
