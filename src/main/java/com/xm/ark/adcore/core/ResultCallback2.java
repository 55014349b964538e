/*
 * Callback that receives a single result of type T, used here to report the audit mode result.
 */
package com.xm.ark.adcore.core;

public interface ResultCallback2<T> {
    void onResult(T result);
}
