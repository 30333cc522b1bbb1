/*
 * Maps each of the four group names to its group loader class, so the router can find and run the
 * loadInto that registers a group's routes when it is given only the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_main implements IRouteRoot {
    @Override // com.alibaba.android.arouter.facade.template.IRouteRoot
    public void loadInto(Map<String, Class<? extends IRouteGroup>> map) {
        map.put("module_login", ARouter$$Group$$module_login.class);
        map.put("module_main", ARouter$$Group$$module_main.class);
        map.put("module_message", ARouter$$Group$$module_message.class);
        map.put("module_mine", ARouter$$Group$$module_mine.class);
    }
}
