/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package com.xm.ark.adcore.core;

public interface AdCoreMarker {
}
