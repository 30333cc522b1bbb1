/*
 * Adds the module_message group's routes to the map passed to loadInto: three activity routes and
 * one fragment route. Each RouteMeta is keyed by its mixed-case path and holds a lower-cased copy
 * of it, group module_message, a null parameter map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yang.module_message.ui.activity.ChatActivity;
import com.yang.module_message.ui.activity.SystemNoticeActivity;
import com.yang.module_message.ui.activity.UserChatInfoActivity;

import java.util.Map;

import app.message.MessageFragment;

public class ARouter$$Group$$module_message implements IRouteGroup {
    @Override // com.alibaba.android.arouter.facade.template.IRouteGroup
    public void loadInto(Map<String, RouteMeta> map) {
        RouteType routeType = RouteType.ACTIVITY;
        map.put("/module_message/activity/ChatActivity", RouteMeta.build(routeType, ChatActivity.class, "/module_message/activity/chatactivity", "module_message", null, -1, Integer.MIN_VALUE));
        map.put("/module_message/activity/SystemNoticeActivity", RouteMeta.build(routeType, SystemNoticeActivity.class, "/module_message/activity/systemnoticeactivity", "module_message", null, -1, Integer.MIN_VALUE));
        map.put("/module_message/activity/UserChatInfoActivity", RouteMeta.build(routeType, UserChatInfoActivity.class, "/module_message/activity/userchatinfoactivity", "module_message", null, -1, Integer.MIN_VALUE));
        // The single fragment route passes RouteType.FRAGMENT inline instead of through a local,
        // and its class comes from app.message rather than the activity package.
        map.put("/module_message/fragment/MessageFragment", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/module_message/fragment/messagefragment", "module_message", null, -1, Integer.MIN_VALUE));
    }
}
