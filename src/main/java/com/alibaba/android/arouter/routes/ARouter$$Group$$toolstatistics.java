/*
 * Registers the single route of the toolstatistics group: when ARouter loads this group, loadInto
 * puts the StatisticsServiceImpl provider into the shared route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.StatisticsServiceImpl;

/**
 * 路由表：分组 toolstatistics（@Route 注解所声明的路由）
 */
public class ARouter$$Group$$toolstatistics implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Keyed by the same path passed to RouteMeta, with group toolstatistics, no parameter
        // types and priority -1.
        atlas.put("/toolstatistics/statistics", RouteMeta.build(RouteType.PROVIDER, StatisticsServiceImpl.class, "/toolstatistics/statistics", "toolstatistics", null, -1, -2147483648));
    }
}
