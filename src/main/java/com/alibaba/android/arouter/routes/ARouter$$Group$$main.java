package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import com.solvotor.shortvideo.module.main.BackDetainmentAct;
import com.solvotor.shortvideo.module.main.MainActivity;
import com.solvotor.shortvideo.module.main.other.NewUserCashDialogV2;

/**
 * 路由表：分组 main（@Route 注解所声明的路由，参数类型取自 @Autowired）
 */
public class ARouter$$Group$$main implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/main/MainPage", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/MainPage", "main", new HashMap<String, Integer>(){{put("tabId", 3); put("tabIndex", 3); put("tabName", 8); put("type", 3); put("optValue", 8); put("mainType", 8);}}, -1, -2147483648));
        atlas.put("/main/backDetainment", RouteMeta.build(RouteType.ACTIVITY, BackDetainmentAct.class, "/main/backDetainment", "main", null, -1, -2147483648));
        atlas.put("/main/NewUserCashDialogV2", RouteMeta.build(RouteType.ACTIVITY, NewUserCashDialogV2.class, "/main/NewUserCashDialogV2", "main", null, -1, -2147483648));
    }
}
