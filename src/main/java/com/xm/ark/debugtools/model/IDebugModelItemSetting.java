/*
 * Serializable setting behind a debug item, with showTitle giving its display title.
 */
package com.xm.ark.debugtools.model;

import java.io.Serializable;

public interface IDebugModelItemSetting extends Serializable {
    String showTitle();
}
