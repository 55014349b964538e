package com.xm.ark.statistics.support;

/**
 * 参与页面统计的页面
 */
public interface StatisticsPage {
}
