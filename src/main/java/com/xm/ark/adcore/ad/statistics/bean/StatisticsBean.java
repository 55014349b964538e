package com.xm.ark.adcore.ad.statistics.bean;

import java.io.Serializable;

/**
 * 上报的统计数据的基类（上报时按字段的 JSONField 名序列化）
 */
public abstract class StatisticsBean implements Serializable {
}
