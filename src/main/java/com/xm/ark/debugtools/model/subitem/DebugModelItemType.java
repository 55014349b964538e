/*
 * Kinds of debug item; the debug page maps each value to one view class.
 */
package com.xm.ark.debugtools.model.subitem;

public enum DebugModelItemType {
    BUTTON,
    CHANGE,
    COPY,
    EDIT,
    SWITCH
}
