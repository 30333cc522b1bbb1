/*
 * Puts the module_login group's three activity routes into the map passed to loadInto, one entry
 * per key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yang.module_main.ui.activity.LoginActivity;
import com.yang.module_main.ui.activity.ScanActivity;
import com.yang.module_main.ui.activity.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$module_login implements IRouteGroup {
    @Override // com.alibaba.android.arouter.facade.template.IRouteGroup
    public void loadInto(Map<String, RouteMeta> map) {
        RouteType routeType = RouteType.ACTIVITY;
        // Each key is the mixed-case path, and RouteMeta gets the lower-cased path, group
        // module_login, a null parameter map, priority -1 and extra Integer.MIN_VALUE; for
        // example, key /module_login/activity/LoginActivity carries path
        // /module_login/activity/loginactivity.
        map.put("/module_login/activity/LoginActivity", RouteMeta.build(routeType, LoginActivity.class, "/module_login/activity/loginactivity", "module_login", null, -1, Integer.MIN_VALUE));
        map.put("/module_login/activity/ScanActivity", RouteMeta.build(routeType, ScanActivity.class, "/module_login/activity/scanactivity", "module_login", null, -1, Integer.MIN_VALUE));
        map.put("/module_login/activity/SplashActivity", RouteMeta.build(routeType, SplashActivity.class, "/module_login/activity/splashactivity", "module_login", null, -1, Integer.MIN_VALUE));
    }
}
