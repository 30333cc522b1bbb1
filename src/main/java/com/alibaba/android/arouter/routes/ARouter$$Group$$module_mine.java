/*
 * Registers the module_mine group's routes into the map given to loadInto: nine activity routes,
 * then two fragment routes whose classes come from the lorveBex package. Each entry is keyed by
 * its mixed-case path and built with the lower-cased path, group module_mine, a null parameter
 * map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yang.module_mine.ui.activity.AboutActivity;
import com.yang.module_mine.ui.activity.ChangePasswordActivity;
import com.yang.module_mine.ui.activity.ChangePhoneActivity;
import com.yang.module_mine.ui.activity.FriendActivity;
import com.yang.module_mine.ui.activity.OpenYoungActivity;
import com.yang.module_mine.ui.activity.SettingActivity;
import com.yang.module_mine.ui.activity.SuggestionActivity;
import com.yang.module_mine.ui.activity.UserInfoActivity;
import com.yang.module_mine.ui.activity.WebActivity;

import java.util.Map;

import lorveBex.MineDynamicFragment;
import lorveBex.MineFragment;

/**
 * The root loader maps the name module_mine to this class, so this is where a group lookup by that
 * name ends up.
 */
public class ARouter$$Group$$module_mine implements IRouteGroup {
    @Override // com.alibaba.android.arouter.facade.template.IRouteGroup
    public void loadInto(Map<String, RouteMeta> map) {
        // Shared by the nine activity entries; for example, the key
        // /module_mine/activity/SettingActivity pairs with the path
        // /module_mine/activity/settingactivity.
        RouteType routeType = RouteType.ACTIVITY;
        map.put("/module_mine/activity/AboutActivity", RouteMeta.build(routeType, AboutActivity.class, "/module_mine/activity/aboutactivity", "module_mine", null, -1, Integer.MIN_VALUE));
        map.put("/module_mine/activity/ChangePasswordActivity", RouteMeta.build(routeType, ChangePasswordActivity.class, "/module_mine/activity/changepasswordactivity", "module_mine", null, -1, Integer.MIN_VALUE));
        map.put("/module_mine/activity/ChangePhoneActivity", RouteMeta.build(routeType, ChangePhoneActivity.class, "/module_mine/activity/changephoneactivity", "module_mine", null, -1, Integer.MIN_VALUE));
        map.put("/module_mine/activity/FriendActivity", RouteMeta.build(routeType, FriendActivity.class, "/module_mine/activity/friendactivity", "module_mine", null, -1, Integer.MIN_VALUE));
        map.put("/module_mine/activity/OpenYoungActivity", RouteMeta.build(routeType, OpenYoungActivity.class, "/module_mine/activity/openyoungactivity", "module_mine", null, -1, Integer.MIN_VALUE));
        map.put("/module_mine/activity/SettingActivity", RouteMeta.build(routeType, SettingActivity.class, "/module_mine/activity/settingactivity", "module_mine", null, -1, Integer.MIN_VALUE));
        map.put("/module_mine/activity/SuggestionActivity", RouteMeta.build(routeType, SuggestionActivity.class, "/module_mine/activity/suggestionactivity", "module_mine", null, -1, Integer.MIN_VALUE));
        map.put("/module_mine/activity/UserInfoActivity", RouteMeta.build(routeType, UserInfoActivity.class, "/module_mine/activity/userinfoactivity", "module_mine", null, -1, Integer.MIN_VALUE));
        map.put("/module_mine/activity/WebActivity", RouteMeta.build(routeType, WebActivity.class, "/module_mine/activity/webactivity", "module_mine", null, -1, Integer.MIN_VALUE));
        // The two remaining routes are FRAGMENT type, so navigating to them yields a fragment
        // built from the class instead of starting an activity.
        RouteType routeType2 = RouteType.FRAGMENT;
        map.put("/module_mine/fragment/MineDynamicFragment", RouteMeta.build(routeType2, MineDynamicFragment.class, "/module_mine/fragment/minedynamicfragment", "module_mine", null, -1, Integer.MIN_VALUE));
        // A second put with an existing key, whether here or in another loader filling the same
        // map, replaces the earlier RouteMeta.
        map.put("/module_mine/fragment/MineFragment", RouteMeta.build(routeType2, MineFragment.class, "/module_mine/fragment/minefragment", "module_mine", null, -1, Integer.MIN_VALUE));
    }
}
