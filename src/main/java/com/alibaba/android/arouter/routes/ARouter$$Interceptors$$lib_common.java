/*
 * Registers LoginInterceptor in the map passed to loadInto under the integer key 1, which ARouter
 * treats as the interceptor's priority when ordering interceptors.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.yang.lib_common.interceptor.LoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$lib_common implements IInterceptorGroup {
    @Override // com.alibaba.android.arouter.facade.template.IInterceptorGroup
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> map) {
        map.put(1, LoginInterceptor.class);
    }
}
