/*
 * Queries the logistics name with a new map that holds only the tracking number, so the view
 * model's shared params are not touched.
 */
package app.main.request

import com.yang.module_main.viewmodel.MainViewModel

class TrackingNumberRequest(private val trackingNumber: String, private val viewModel: MainViewModel) {
    suspend operator fun invoke() = viewModel.mMainApi.queryLogisticsName(
        mutableMapOf<String, Any?>().apply {
            put("trackingNumber", trackingNumber)
        }
    )
}
