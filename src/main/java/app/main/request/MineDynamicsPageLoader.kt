/*
 * Requests one page through queryMineDynamics, writing pageNum into the caller's map in place and
 * returning only the response's data.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

class MineDynamicsPageLoader(private val pageNum:Int,private val params:MutableMap<String, Any>,private val viewModel:MainViewModel) {
    suspend fun load():Any?{
        params["pageNum"] = pageNum
        return viewModel.mMainApi.queryMineDynamics(params).data
    }
}
