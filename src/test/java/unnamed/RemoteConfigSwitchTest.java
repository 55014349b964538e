package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.tool.utils.KeyValueStore;
import com.solvotor.shortvideo.StringDecoder;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The activation channel and nature switch kept in the key-value store drive the network config.
 * (The hidden store keys are all blank, so each test stores one kind of value only.)
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigSwitchTest {

    @Before
    public void initStore() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void forgetTheSwitches() {
        // the switches outlive the test (static fields and the app's store): later pages start with the switch off
        AdSwitchConfig.setBoolValue(false);
        AdSwitchConfig.setStringValue("");
    }

    @Test
    public void natureSwitchWrittenToTheStoreIsPickedUp() {
        // another component (activation) stores the nature result
        KeyValueStore.putBoolean(StringDecoder.decode(""), true);
        assertTrue(AdSwitchConfig.getBoolValue());
    }

    @Test
    public void storedActivationChannelMakesNetworkConfigReady() {
        AdSwitchConfig.setStringValue("ch_1001");
        assertTrue(NetworkConfig.isReady());
        assertEquals("ch_1001", AdSwitchConfig.getStringValue());
    }
}
