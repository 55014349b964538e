/*
 * Declares the one method through which an item reports its int item type.
 */
package com.obraren.tool.ui.recylerview;

public interface ItemTypeProvider
{
    public abstract int getItemType();
}
