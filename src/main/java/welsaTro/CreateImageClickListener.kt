package welsaTro

import android.app.Activity
import android.content.Intent
import android.view.View
import app.common.AppUtils2
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.LocalImageData

/**
 * Buttons of the picker page: [kind] 0 closes it, 1 confirms, returning the selection in pick
 * order as the "data" extra (JSON List<LocalImageData>) with RESULT_OK, the format
 * UploadPictureView reads for request 20000.
 */
internal class CreateImageClickListener(
    private val owner: CreateImageFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = owner.requireActivity()
        when (kind) {
            // Kind 0 finishes without calling setResult, so the caller gets RESULT_CANCELED and no
            // "data" extra.
            0 -> activity.finish()
            else -> {
                val intent = Intent()
                // The explicit TypeToken makes Gson write the selection as a List<LocalImageData>.
                intent.putExtra(
                    "data",
                    AppUtils2.gson.toJson(owner.selectedImages, object : TypeToken<List<LocalImageData>>() {}.type)
                )
                // The result has to be set before finish() for the caller to receive it.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
