/*
 * Creates threads named from a decoded prefix and a shared counter that starts at 1.
 */
package com.obraren.tool.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.StringHelper;
import com.solvotor.shortvideo.StringDecoder;

final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger counter = new AtomicInteger(1);

    NamedThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decode(""));
        // StringHelper.appendAndIncrement receives the prefix builder and the counter and returns
        // the name; AtomicInteger makes the counter update atomic.
        String name = StringHelper.appendAndIncrement(this.counter, builder);
        return new Thread(runnable, name);
    }
}
