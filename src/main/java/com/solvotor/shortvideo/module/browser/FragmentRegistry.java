/*
 * Holds two static, process-wide lists of home fragments, one list for each home fragment type.
 */
package com.solvotor.shortvideo.module.browser;

import java.util.LinkedList;
import java.util.List;

public class FragmentRegistry {

    public static List<HomeFragment> homeFragments = new LinkedList<>();

    public static List<ReviewIcanHomeFragment> reviewFragments = new LinkedList<>();
}
