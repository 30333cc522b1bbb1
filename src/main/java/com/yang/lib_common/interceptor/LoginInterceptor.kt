/*
 * Routes ARouter navigation through a login check, sending logged-out users to the login screen
 * unless the target is a free page. init stores the context that process later hands to the login
 * navigation, so init must run first. When logged in, every route continues; when logged out, only
 * paths listed in loginFreePaths continue.
 */
package com.yang.lib_common.interceptor

import android.content.Context
import android.util.Log

import app.common.AppUtils2

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

@Interceptor(name = "LoginInterceptor",priority = 1)// 路由拦截器，用于登录验证
class LoginInterceptor : IInterceptor {

    /**
     * Stays null until init runs, and the !! in process throws if it is still null there.
     */
    var mContext : Context? = null

    // 定义无需登录的页面路径列表
    private val loginFreePaths = arrayOf(
        "/module_login/activity/SplashActivity", // 闪屏页面
        "/module_login/activity/LoginActivity",

        "/module_main/activity/DynamicDetailActivity",
        "/module_main/activity/SearchDynamicActivity",
        "/module_main/activity/VideoDetailActivity",

        "/module_mine/activity/AboutActivity",
        "/module_mine/activity/WebActivity",
        "/module_main/activity/SearchWareActivity",
        "/module_main/activity/WareDetailActivity",
        "/module_main/activity/WareEvaluateDetailActivity",

        "/module_main/activity/MainActivity",

    )

    override fun init(context: Context) {
        mContext=context
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (!AppUtils2.isLoggedIn()) {
            Log.i("TAG", "processssssssss: "+postcard.path)
            // Matching is exact on the whole path string, so a path differing in case or by a
            // trailing slash still needs login.
            if(loginFreePaths.contains(postcard.path)){
                // 在无需登录列表中，继续路由
                callback.onContinue(postcard)
            }else{
                // 用户未登录且目标页面需要登录，跳转到登录页面
                AppUtils2.navigateToLogin(mContext!!)
                // 中断当前的路由操作
                callback.onInterrupt(null)
            }
        } else {
            // 用户已登录，继续路由到目标页面
            callback.onContinue(postcard)
        }
    }


}
