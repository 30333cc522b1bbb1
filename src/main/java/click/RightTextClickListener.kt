package click

import app.binding.ArticleDetailBinding as PublishDynamicBinding
import com.yang.module_main.ui.activity.PublishDynamicActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Click on the right text of a screen's tool bar; [kind] selects the screen. Kind 13 is the publish
 * button of PublishDynamicActivity: media already on the server (isRemote) keep their URLs, media on
 * the device are uploaded first. selectedVideos holds every media path in order and selectedImages
 * the slots of the uploaded ones, where the returned URLs are put back before the post is sent.
 * A post without media to upload is sent at once.
 */
class RightTextClickListener(
    private val binding: PublishDynamicBinding,
    private val activity: PublishDynamicActivity,
    private val kind: Int,
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        // Only the else branch exists, so every kind takes the publish path.
        when (kind) {
            else -> {
                val files = binding.uploadView.selectData
                // Both lists are rebuilt from scratch, so a second tap does not add duplicates.
                activity.selectedImages.clear()
                activity.selectedVideos.clear()
                files.forEachIndexed { index, item ->
                    activity.selectedVideos.add(item.path)
                    // Slots are positions in selectedVideos. Example: [remote, local, local] gives
                    // slots 1 and 2.
                    if (!item.isRemote) {
                        activity.selectedImages.add(index)
                    }
                }
                // Same order as the slots in selectedImages, so the nth upload result fills the
                // nth slot.
                val localFiles = files.filter { !it.isRemote }.toMutableList()
                if (localFiles.isEmpty()) {
                    // Every path is already a server URL, so nothing needs uploading.
                    activity.submitDynamic(activity, files.map { it.path })
                } else {
                    activity.mViewModel.uploadFile(localFiles)
                }
            }
        }
    }
}
