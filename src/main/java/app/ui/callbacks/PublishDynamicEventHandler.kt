/*
 * Routes PublishDynamicActivity results into the publish flow, chosen by the action code. Action 0
 * rebuilds the media path list and calls submitDynamic, 1 fills the topic adapter, and 2
 * broadcasts the published item on the publish_dynamic bus, shows a toast and finishes the
 * activity. Action 3 queries completed orders. Any other code shows or refreshes a
 * ShopListFragment kept in progressDialog. That fragment is created here with action 3 of this
 * class as its page loader, so the instances call one another.
 */
package app.ui.callbacks

import app.common.AppUtils2
import app.dynamic.ShopListFragment
import app.util.ToastUtil
import com.yang.lib_common.data.DynamicData
import com.yang.module_main.ui.activity.PublishDynamicActivity
import com.yang.module_main.viewmodel.MainViewModel

class PublishDynamicEventHandler(
    private val activity: PublishDynamicActivity,
    private val action: Int,
) : Function1<Any, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(stuff: Any) {
        when(action) {
        0 -> {
            val data = stuff as List<String>
            // With no selectedImages, data goes straight to submitDynamic; otherwise each
            // selectedImages entry is read as an Int index into selectedVideos.
            if (activity.selectedImages.isNotEmpty()) {
                val videoIndices = data.filter { AppUtils2.isVideoFile(it) }
                val mutableList = activity.selectedImages
                val imPath = activity.selectedVideos
                // Example: selectedImages [2, 0] and data [v1, v2, img1], where v1 and v2 are
                // videos, give selectedVideos[2]=v1 and selectedVideos[0]=v2, and then img1 is
                // appended at the end.
                if (videoIndices.isNotEmpty()) {
                    val imageIndices = data.filter { AppUtils2.isImageFile(it) }
                    // Put the returned paths back at their original positions
                    videoIndices.forEachIndexed { index, path ->
                        val realPath = mutableList[index]
                        imPath[realPath as Int] = path
                    }
                    imPath.addAll(imageIndices)
                }
                else {
                    // When data holds no video path, every entry, images included, is written back
                    // through the same index mapping and nothing is appended.
                    data.forEachIndexed { index, path ->
                        val realPath = mutableList[index]
                        imPath[realPath as Int] = path
                    }
                }
                activity.submitDynamic(activity, imPath as List<String>)
            } else {
                activity.submitDynamic(activity, data)
            }
        }
        1 -> {
            val data = stuff as List<String>
            activity.mDynamicTitleAdapter.submitList(data)
        }
        2 -> {
            val dynamic = stuff as DynamicData
            activity.dismissLoading()
            app.livebus.LiveDataBus.get().with<DynamicData>("publish_dynamic").postValue(dynamic)
            ToastUtil.show("发布成功")
            activity.finish()
        }
        3 -> {
            val action2 = stuff as Int
            (activity.mViewModel as MainViewModel).queryUserCompleteOrder(action2)
        }
        else -> {
            val data = stuff as List<String>
            // A non-null dialog means the fragment already exists, so its list and empty state are
            // refreshed instead of a second fragment being created.
            if (activity.progressDialog?.dialog != null) {
                val binding = (activity.progressDialog as ShopListFragment).binding!!
                AppUtils2.updateRefreshState(
                    binding.refreshLayout,
                    data,
                    (activity.progressDialog as ShopListFragment).mCompleteShopAdapter
                )
                binding.errorView.setEmptyStateByList((activity.progressDialog as ShopListFragment).mCompleteShopAdapter.items)
            } else {
                ShopListFragment(data)
                    .apply {
                        onRefreshAction = PublishDynamicHandler(this@PublishDynamicEventHandler.activity, 2)
                        pageLoader = PublishDynamicEventHandler(this@PublishDynamicEventHandler.activity, 3)
                    }.also { orderList ->
                        activity.progressDialog = orderList
                        orderList.showIfNotAdded(activity.supportFragmentManager)
                    }
            }
        }
    }
    }
}
