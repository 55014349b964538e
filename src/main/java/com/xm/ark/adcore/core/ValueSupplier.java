/*
 * Supplier that returns a value of type T from get, which takes no arguments.
 */
package com.xm.ark.adcore.core;

public interface ValueSupplier<T> {
    T get();
}
