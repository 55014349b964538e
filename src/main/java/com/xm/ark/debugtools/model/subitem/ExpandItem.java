/*
 * One option of a change dialog: showTitle is its label and data is its value.
 */
package com.xm.ark.debugtools.model.subitem;

import java.io.Serializable;

public interface ExpandItem<T> extends Serializable {
    String showTitle();

    T data();
}
