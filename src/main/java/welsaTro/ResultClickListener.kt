/*
 * Click listener for an image-picking screen. Action 0 just closes the activity. Any other value
 * returns the selected images to the caller as JSON and closes it.
 */
package welsaTro

import android.content.Intent
import android.view.View
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.LocalImageData
import app.common.AppUtils2

internal class ResultClickListener(private val owner: CreateImageFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                owner.requireActivity().finish()
            }
            else -> {
                // With nothing selected the click does nothing, and the screen stays open.
                if (owner.selectedImages.isNotEmpty()) {
                    val activity = owner.requireActivity()
                    val intent = Intent()
                    val jsonString = AppUtils2.gson.toJson(
                        owner.selectedImages,
                        object : TypeToken<ArrayList<LocalImageData>>() {}.type
                    )
                    intent.putExtra("data", jsonString)
                    // -1 is Activity.RESULT_OK.
                    activity.setResult(-1, intent)
                    owner.requireActivity().finish()
                }
            }
        }
    }
}
