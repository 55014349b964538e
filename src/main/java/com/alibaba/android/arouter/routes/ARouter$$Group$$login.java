package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import com.solvotor.shortvideo.module.main.other.CoinBoxActivity;

/**
 * 路由表：分组 login（@Route 注解所声明的路由，参数类型取自 @Autowired）
 */
public class ARouter$$Group$$login implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/login/CoinBoxActivity", RouteMeta.build(RouteType.ACTIVITY, CoinBoxActivity.class, "/login/CoinBoxActivity", "login", new HashMap<String, Integer>(){{put("mCoin", 3);}}, -1, -2147483648));
    }
}
