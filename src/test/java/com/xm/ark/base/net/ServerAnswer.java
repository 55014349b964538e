package com.xm.ark.base.net;

import android.app.Application;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Tests: the SDK backend's address is hidden. This queue stands in for the SDK net layer's (NetWorker) and gives every
 * request one server body, which the request's own parser and listeners then handle; reset() goes back to the real one.
 */
public final class ServerAnswer {

    private ServerAnswer() {
    }

    public static void answer(String body) throws Exception {
        RequestQueue queue = new RequestQueue(new NoCache(), request -> new NetworkResponse(body.getBytes(StandardCharsets.UTF_8)));
        queue.start();
        use(queue);
    }

    /** The real queue again, and a user service that heard no answer. */
    public static void reset() throws Exception {
        use(null);
        forgetUserService();
    }

    /** The user service as the ad core makes it for this app (one an earlier test made is dropped). */
    public static IUserService userService(Application app) throws Exception {
        AdCoreConfig.setActiveFlags(app, false);
        forgetUserService();
        return ModuleService.getService(IUserService.class);
    }

    private static void forgetUserService() throws Exception {
        Field services = ModuleService.class.getDeclaredField("SERVICES");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(null)).remove(IUserService.class);
    }

    private static void use(RequestQueue queue) throws Exception {
        Field field = NetWorker.class.getDeclaredField("sRequestQueue");
        field.setAccessible(true);
        RequestQueue old = (RequestQueue) field.get(null);
        if (old != null) {
            old.stop();
        }
        field.set(null, queue);
    }
}
