/*
 * Acts as a no-argument callback for a capture screen, with the branch chosen by action. Action 0
 * locks and starts recording, and 1 closes the activity. Action 2 returns the saved capture to the
 * caller, and any other value calls updateUi(0).
 */
package welsaTro

import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.UriUtils
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.LocalImageData
import app.common.AppUtils2

class CaptureCallback(private val owner: CreateVideoFragment, private val action: Int) :
    () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                Log.i(owner.TAG, "initView: 结束了")
                owner.startLocked = true
                owner.toggleRecording(1)
                owner.startRecordPulse()
            }
            1 -> {
                owner.requireActivity().finish()
            }
            2 -> {
                val file = UriUtils.uri2File(owner.savedUri)
                val filePath = file.absolutePath
                // Type code 1 is kept unless the file name counts as a video, which sets it to 2.
                var fileType = 1
                if (AppUtils2.isVideoFile(file.name)) {
                    fileType = 2
                }
                val localImageData = LocalImageData(filePath, fileType)
                val selectedImages = arrayListOf(localImageData)
                val activity = owner.requireActivity()
                val intent = Intent()
                // The TypeToken keeps the list's element type, so the JSON can be read back as a
                // list of LocalImageData.
                val jsonString = AppUtils2.gson.toJson(
                    selectedImages,
                    object : TypeToken<ArrayList<LocalImageData>>() {}.type
                )
                intent.putExtra("data", jsonString)
                // -1 is Activity.RESULT_OK; the caller reads the JSON from the data extra.
                activity.setResult(-1, intent)
                owner.requireActivity().finish()
            }
            else -> {
                owner.updateUi(0)
            }
        }
    }
}
