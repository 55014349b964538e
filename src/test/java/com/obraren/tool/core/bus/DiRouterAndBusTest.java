/*
 * Checks two framework pieces under Robolectric. LiveDataBus must deliver to an observer only the
 * values posted after it registered. ProviderRouter must answer with blank defaults for config
 * providers that nothing registered.
 */
package com.obraren.tool.core.bus;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.obraren.tool.router.ProviderRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiRouterAndBusTest {

    /**
     * A LifecycleOwner already moved to RESUMED, so LiveData treats its observer as active and
     * delivers to it at once.
     */
    static class ResumedOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        ResumedOwner() {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void anObserverGetsOnlyTheValuesPostedAfterItRegistered() {
        List<Integer> seen = new ArrayList<>();
        // Posted before anyone observes. The assertions show this value is not replayed to the new
        // observer, as a plain LiveData would replay its latest value.
        LiveDataBus.postInt("bus-test-key", 1);

        LiveDataBus.observeInt("bus-test-key", new ResumedOwner(), seen::add);
        LiveDataBus.postInt("bus-test-key", 2);
        LiveDataBus.postInt("bus-test-key", 3);

        assertEquals(2, seen.size());
        assertEquals(Integer.valueOf(2), seen.get(0));
        assertEquals(Integer.valueOf(3), seen.get(1));
    }

    @Test
    public void anUnregisteredConfigProviderAnswersWithBlankValues() {
        // the providers' route paths are hidden, so nothing is registered under them
        assertEquals("", ProviderRouter.getInstance().getStatisticsConfig().getServerUrl());
        assertEquals("", ProviderRouter.getInstance().getIiProvider().getPrdId());
        assertEquals(false, ProviderRouter.getInstance().getJiProvider().isTestMode());
    }
}
