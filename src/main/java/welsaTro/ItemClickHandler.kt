/*
 * Handles item clicks for several BaseQuickAdapter lists, using kind to pick which screen owner is
 * cast to and whose state gets edited. Kind 0 toggles an image in a picker where selections are
 * numbered and capped. Kind 1 removes an uploaded picture. Kind 2 only logs the position, and any
 * other kind looks up a friend entry.
 */
package welsaTro

import android.util.Log
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.yang.lib_common.data.LocalImageData
import com.yang.lib_common.widget.UploadPictureView
import com.yang.module_main.ui.activity.WareEvaluateActivity
import com.yang.module_mine.data.FriendData
import com.yang.module_mine.ui.activity.FriendActivity
import app.util.ToastUtil

/**
 * Item click handler shared by several lists; [kind] selects the owning screen.
 */
class ItemClickHandler(
    val owner: Any,
    val kind: Int,
) : BaseQuickAdapter.OnItemClickListener<Any> {

    /**
     * owner must be the type that matches kind, or the cast throws ClassCastException. The item is
     * fetched with getOrNull, so a stale position gives null and the click is ignored.
     */
    override fun onClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val it = owner as CreateImageFragment
                val data = it.mSelectImageAdapter.items.getOrNull(position) as LocalImageData?
                if (data != null) {
                    // Unchecking renumbers the remaining picks from 1 in selection order, so
                    // removing the second of three turns numbers 1,3 into 1,2. Each renumbered
                    // item is then written back at its own index and refreshed so its badge
                    // updates.
                    if (data.isCheck) {
                        data.isCheck = false
                        it.mSelectImageAdapter.notifyItemChanged(position, false)
                        it.selectedImages.remove(data)
                        var count = 1
                        for (image in it.selectedImages) {
                            image.checkPosition = count++
                        }
                        for (image in it.selectedImages) {
                            (it.mSelectImageAdapter.items as MutableList<LocalImageData>)[image.index] = image
                            it.mSelectImageAdapter.notifyItemChanged(image.index, false)
                        }
                        if (it.selectedImages.size == 0) {
                            it.mViewBinding.subtitleText.text = "确定"
                        } else {
                            it.mViewBinding.subtitleText.text = "确定（${it.selectedImages.size}）"
                        }
                    } else {
                        // Checking is refused with a toast once maxImageCount is reached.
                        // Otherwise the item takes the next number, so a third pick gets 3.
                        if (it.selectedImages.size >= it.maxImageCount) {
                            ToastUtil.show("最多选择${it.maxImageCount}个")
                            return
                        }
                        data.checkPosition = it.selectedImages.size + 1
                        data.isCheck = true
                        it.mSelectImageAdapter.notifyItemChanged(position, false)
                        it.selectedImages.add(data)
                    }
                    // The subtitle shows the bare confirm label when nothing is selected, and the
                    // label followed by the count otherwise.
                    if (it.selectedImages.size == 0) {
                        it.mViewBinding.subtitleText.text = "确定"
                    } else {
                        it.mViewBinding.subtitleText.text = "确定（${it.selectedImages.size}）"
                    }
                }
            }

            1 -> {
                val it = owner as UploadPictureView
                val data = it.mUploadImageAdapter.items.getOrNull(position) as LocalImageData?
                if (data != null) {
                    // The picture is dropped from both the selection and the adapter, and the view
                    // then refreshes its add-picture state.
                    it.selectData.remove(data)
                    it.mUploadImageAdapter.removeAt(position)
                    it.updateAddImageState()
                }
            }

            2 -> {
                val it = owner as WareEvaluateActivity
                Log.i(it.TAG, "initRecyclerView: $position")
            }

            else -> {
                val it = owner as FriendActivity
                val data = it.mFriendAdapter.items.getOrNull(position) as FriendData?
            }
        }
    }

}
