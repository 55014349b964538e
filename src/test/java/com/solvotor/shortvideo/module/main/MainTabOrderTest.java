package com.solvotor.shortvideo.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvotor.shortvideo.module.main.bean.MainTabBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Server tabs are shown in their index order; a badge clears when its tab is selected. */
public class MainTabOrderTest {

    private static MainTabBean tab(int id, int index) {
        MainTabBean bean = new MainTabBean();
        bean.setId(id);
        bean.setIndex(index);
        return bean;
    }

    @Test
    public void tabsAreSortedByIndex() {
        List<MainTabBean> tabs = new ArrayList<>(Arrays.asList(tab(101, 3), tab(11, 1), tab(1, 2)));
        tabs.sort(TabOrderComparator.INSTANCE);
        assertEquals(11, tabs.get(0).getId());
        assertEquals(1, tabs.get(1).getId());
        assertEquals(101, tabs.get(2).getId());
    }

    @Test
    public void badgeClearsOnSelection() {
        MainTabBean bean = tab(31, 0);
        bean.setIsAutoShowRed(2);
        assertTrue(bean.isShowRedPoint());
        bean.clearRedPoint();
        assertFalse(bean.isShowRedPoint());
    }
}
