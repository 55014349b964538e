package com.obraren.tool.core.bus;

import java.lang.reflect.Field;
import java.util.Map;

/** Tests: the bus is process-wide and its keys are hidden (blank), so observers left by earlier tests share one key. */
public final class BusState {

    private BusState() {
    }

    /** Drops every channel (and its observers) that earlier tests left on the bus. */
    public static void clear() throws Exception {
        Field holder = Class.forName(LiveDataBus.class.getName() + "$SingletonHolder").getDeclaredField("INSTANCE");
        holder.setAccessible(true);
        Field dataMap = LiveDataBus.class.getDeclaredField("dataMap");
        dataMap.setAccessible(true);
        ((Map<?, ?>) dataMap.get(holder.get(null))).clear();
    }
}
