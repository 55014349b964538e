package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import com.solvotor.shortvideo.module.login.LoginActivity;

/**
 * 路由表：分组 app（@Route 注解所声明的路由，参数类型取自 @Autowired）
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/LoginActivity", "app", new HashMap<String, Integer>(){{put("showNewUserStay", 0);}}, -1, -2147483648));
    }
}
