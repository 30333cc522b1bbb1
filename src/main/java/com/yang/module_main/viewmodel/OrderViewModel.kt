/*
 * Main-module view model that keeps a ShopApi client built by HttpClient.
 */
package com.yang.module_main.viewmodel

import app.shop.api.ShopApi
import com.yang.lib_common.app.BaseApplication
import com.yang.lib_common.http.HttpClient
import com.yang.lib_common.viewmodel.BaseViewModel

class OrderViewModel constructor(private val application: BaseApplication) :
    BaseViewModel(application) {
    /**
     * Created once per view model instance.
     */
    private val mMainApi: ShopApi = HttpClient.createService(ShopApi::class.java)


}
