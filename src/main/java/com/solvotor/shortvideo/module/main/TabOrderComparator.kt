/*
 * Orders tabs by ascending index, returning 1 when the first tab's index is larger and -1
 * otherwise.
 */
package com.solvotor.shortvideo.module.main

import com.solvotor.shortvideo.module.main.bean.MainTabBean

object TabOrderComparator : Comparator<MainTabBean?> {
    override fun compare(itemData: MainTabBean?, otherData: MainTabBean?): Int = if (itemData!!.getIndex() > otherData!!.getIndex()) 1 else -1

}
