/*
 * Rounds a float to an int by adding 0.5 and truncating: 2.6 gives 3.1, then 3.
 */
package com.obraren.tool.utils;

/**
 * 工具类：数值四舍五入取整
 */
public class DensityUtils {


	public static int roundToInt(float value) {
		return (int) (value * 1.0f + 0.5f);
	}
}
