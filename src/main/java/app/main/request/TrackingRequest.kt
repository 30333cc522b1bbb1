/*
 * Fetches logistics history for a tracking number, sent as a one-entry map under trackingNumber.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

suspend fun TrackingRequest(mainViewModel: MainViewModel,number: String) : Any?{
    return  mainViewModel.mMainApi.queryLogisticsHistory(
        mapOf(
            "trackingNumber" to number
        )
    )
}
