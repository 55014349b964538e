package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import com.solvotor.shortvideo.module.launch.LaunchActivity;
import com.solvotor.shortvideo.module.launch.LaunchAdActivity;

/**
 * 路由表：分组 launch（@Route 注解所声明的路由，参数类型取自 @Autowired）
 */
public class ARouter$$Group$$launch implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/launch/LaunchActivity", RouteMeta.build(RouteType.ACTIVITY, LaunchActivity.class, "/launch/LaunchActivity", "launch", new HashMap<String, Integer>(){{put("outSide", 8); put("fromOutPage", 3);}}, -1, -2147483648));
        atlas.put("/launch/LaunchAdActivity", RouteMeta.build(RouteType.ACTIVITY, LaunchAdActivity.class, "/launch/LaunchAdActivity", "launch", new HashMap<String, Integer>(){{put("payload", 8);}}, -1, -2147483648));
    }
}
