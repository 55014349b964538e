package com.obrifen.server.ctsdeceit;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import com.obraren.tool.network.core.ResponseParser;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.Constructor;

/**
 * Tests: a server answer (JSON body) parsed by the network layer and handed to the callback that the code itself
 * creates for its request ({@code owner}'s anonymous class {@code Owner$suffix}). A LiveData value that it posts
 * is set at once, with no other main-looper task (no layout) run after it.
 */
public final class ServerAnswer {

    private ServerAnswer() {
    }

    public static void feed(Object owner, String suffix, String body) throws Exception {
        Constructor<?> callback = Class.forName(owner.getClass().getName() + "$" + suffix).getDeclaredConstructor(owner.getClass());
        callback.setAccessible(true);
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        try {
            ResponseParser.deliver(body, (IResponse<?>) callback.newInstance(owner));
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null);
        }
    }
}
