/*
 * Registers the single route of the toolscreen group: when ARouter loads this group, loadInto adds
 * the ToolScreenServiceImpl provider to the shared route map under its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.ToolScreenServiceImpl;

/**
 * 路由表：分组 toolscreen（@Route 注解所声明的路由）
 */
public class ARouter$$Group$$toolscreen implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The map key repeats the path given to RouteMeta; the group name must match this class's
        // group, and null means no parameter types.
        atlas.put("/toolscreen/provider/ToolScreenService", RouteMeta.build(RouteType.PROVIDER, ToolScreenServiceImpl.class, "/toolscreen/provider/ToolScreenService", "toolscreen", null, -1, -2147483648));
    }
}
