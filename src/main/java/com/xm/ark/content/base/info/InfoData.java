package com.xm.ark.content.base.info;

/**
 * 资讯（热搜）数据
 */
public interface InfoData {

    String getHotTitle();

    long getHotCount();
}
