/*
 * Fills the map passed to loadInto with the module_main group's route table: twenty activity
 * routes followed by nine fragment routes. Each key is the path a caller navigates to. Its
 * RouteMeta records the route type, the destination class, the same path in lower case, the group
 * name module_main, no parameter-type map, priority -1 and extra Integer.MIN_VALUE. The method
 * only adds entries and reads nothing, so calling it again writes identical values, and map.put
 * overwrites any key already present.
 */
package com.alibaba.android.arouter.routes;

import welsaTro.CreateImageFragment;
import welsaTro.CreateVideoFragment;
import welsaTro.MainDynamicFragment;
import welsaTro.MainFragment;
import welsaTro.OrderListFragment;
import welsaTro.SearchDynamicFragment;
import welsaTro.SearchWareFragment;
import welsaTro.ShopFragment;
import welsaTro.ShopSuggestFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yang.module_main.ui.activity.AddWareActivity;
import com.yang.module_main.ui.activity.AddressListActivity;
import com.yang.module_main.ui.activity.CreateMediaActivity;
import com.yang.module_main.ui.activity.DynamicDetailActivity;
import com.yang.module_main.ui.activity.LogisticsActivity;
import com.yang.module_main.ui.activity.MainActivity;
import com.yang.module_main.ui.activity.OrderDetailActivity;
import com.yang.module_main.ui.activity.OrderListActivity;
import com.yang.module_main.ui.activity.PublishDynamicActivity;
import com.yang.module_main.ui.activity.ReBackDetailActivity;
import com.yang.module_main.ui.activity.SearchDynamicActivity;
import com.yang.module_main.ui.activity.SearchWareActivity;
import com.yang.module_main.ui.activity.ShopCarActivity;
import com.yang.module_main.ui.activity.VideoDetailBActivity;
import com.yang.module_main.ui.activity.WareDetailActivity;
import com.yang.module_main.ui.activity.WareEvaluateActivity;
import com.yang.module_main.ui.activity.WareEvaluateDetailActivity;
import com.yang.module_main.ui.activity.WareGroupBuyActivity;
import com.yang.module_main.ui.activity.WareTypeActivity;
import com.yang.module_main.ui.activity.WareTypeItemActivity;

import java.util.Map;

/**
 * The root loader maps the group name module_main to this class, and loadInto is its only member.
 */
public class ARouter$$Group$$module_main implements IRouteGroup {
    @Override // com.alibaba.android.arouter.facade.template.IRouteGroup
    public void loadInto(Map<String, RouteMeta> map) {
        // Shared by the twenty activity entries; an entry built with routeType2 instead would be
        // registered as a fragment even though its class is an activity.
        RouteType routeType = RouteType.ACTIVITY;
        // Keys keep the class-name capitalisation, while the third build argument is the
        // lower-cased form: the key /module_main/activity/AddWareActivity carries the path
        // /module_main/activity/addwareactivity. In a map that compares keys with equals, a lookup
        // with the lower-case string finds no entry, so callers must use the mixed-case key
        // exactly.
        map.put("/module_main/activity/AddWareActivity", RouteMeta.build(routeType, AddWareActivity.class, "/module_main/activity/addwareactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/AddressListActivity", RouteMeta.build(routeType, AddressListActivity.class, "/module_main/activity/addresslistactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/CreateMediaActivity", RouteMeta.build(routeType, CreateMediaActivity.class, "/module_main/activity/createmediaactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/DynamicDetailActivity", RouteMeta.build(routeType, DynamicDetailActivity.class, "/module_main/activity/dynamicdetailactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/LogisticsActivity", RouteMeta.build(routeType, LogisticsActivity.class, "/module_main/activity/logisticsactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/MainActivity", RouteMeta.build(routeType, MainActivity.class, "/module_main/activity/mainactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/OrderDetailActivity", RouteMeta.build(routeType, OrderDetailActivity.class, "/module_main/activity/orderdetailactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/OrderListActivity", RouteMeta.build(routeType, OrderListActivity.class, "/module_main/activity/orderlistactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/PublishDynamicActivity", RouteMeta.build(routeType, PublishDynamicActivity.class, "/module_main/activity/publishdynamicactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/ReBackDetailActivity", RouteMeta.build(routeType, ReBackDetailActivity.class, "/module_main/activity/rebackdetailactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/SearchDynamicActivity", RouteMeta.build(routeType, SearchDynamicActivity.class, "/module_main/activity/searchdynamicactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/SearchWareActivity", RouteMeta.build(routeType, SearchWareActivity.class, "/module_main/activity/searchwareactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/ShopCarActivity", RouteMeta.build(routeType, ShopCarActivity.class, "/module_main/activity/shopcaractivity", "module_main", null, -1, Integer.MIN_VALUE));
        // The key and the lower-cased path both say VideoDetailActivity, but the destination class
        // is VideoDetailBActivity, so navigating to /module_main/activity/VideoDetailActivity
        // opens VideoDetailBActivity. Renaming the key to match the class would break callers that
        // use the current path.
        map.put("/module_main/activity/VideoDetailActivity", RouteMeta.build(routeType, VideoDetailBActivity.class, "/module_main/activity/videodetailactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/WareDetailActivity", RouteMeta.build(routeType, WareDetailActivity.class, "/module_main/activity/waredetailactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/WareEvaluateActivity", RouteMeta.build(routeType, WareEvaluateActivity.class, "/module_main/activity/wareevaluateactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/WareEvaluateDetailActivity", RouteMeta.build(routeType, WareEvaluateDetailActivity.class, "/module_main/activity/wareevaluatedetailactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/WareGroupBuyActivity", RouteMeta.build(routeType, WareGroupBuyActivity.class, "/module_main/activity/waregroupbuyactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/WareTypeActivity", RouteMeta.build(routeType, WareTypeActivity.class, "/module_main/activity/waretypeactivity", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/activity/WareTypeItemActivity", RouteMeta.build(routeType, WareTypeItemActivity.class, "/module_main/activity/waretypeitemactivity", "module_main", null, -1, Integer.MIN_VALUE));
        // From here on, entries are FRAGMENT routes under /module_main/fragment/, so the router
        // builds a fragment from the class instead of starting an activity.
        RouteType routeType2 = RouteType.FRAGMENT;
        // Fragment entries use the same argument layout as the activities: lower-cased path, group
        // module_main, null parameter map, priority -1 and extra Integer.MIN_VALUE. Their classes
        // come from the welsaTro package.
        map.put("/module_main/fragment/CreateImageFragment", RouteMeta.build(routeType2, CreateImageFragment.class, "/module_main/fragment/createimagefragment", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/fragment/CreateVideoFragment", RouteMeta.build(routeType2, CreateVideoFragment.class, "/module_main/fragment/createvideofragment", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/fragment/MainDynamicFragment", RouteMeta.build(routeType2, MainDynamicFragment.class, "/module_main/fragment/maindynamicfragment", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/fragment/MainFragment", RouteMeta.build(routeType2, MainFragment.class, "/module_main/fragment/mainfragment", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/fragment/OrderListFragment", RouteMeta.build(routeType2, OrderListFragment.class, "/module_main/fragment/orderlistfragment", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/fragment/SearchDynamicFragment", RouteMeta.build(routeType2, SearchDynamicFragment.class, "/module_main/fragment/searchdynamicfragment", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/fragment/SearchWareFragment", RouteMeta.build(routeType2, SearchWareFragment.class, "/module_main/fragment/searchwarefragment", "module_main", null, -1, Integer.MIN_VALUE));
        map.put("/module_main/fragment/ShopFragment", RouteMeta.build(routeType2, ShopFragment.class, "/module_main/fragment/shopfragment", "module_main", null, -1, Integer.MIN_VALUE));
        // In every entry here the first path segment, module_main, matches the group argument, and
        // the root loader finds this class by that same name. A new route for this group needs the
        // same prefix and group string.
        map.put("/module_main/fragment/ShopSuggestFragment", RouteMeta.build(routeType2, ShopSuggestFragment.class, "/module_main/fragment/shopsuggestfragment", "module_main", null, -1, Integer.MIN_VALUE));
    }
}
