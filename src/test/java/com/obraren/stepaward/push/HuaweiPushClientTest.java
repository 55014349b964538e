package com.obraren.stepaward.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Without HMS on the host the push client's connection fails and no token is fetched. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiPushClientTest {

    @Test
    public void connectionFailsWithoutHms() {
        HuaweiPushClient.init(RuntimeEnvironment.getApplication());
        assertNotNull(HuaweiPushClient.client);
        assertFalse(HuaweiPushClient.client.isConnected());
    }
}
