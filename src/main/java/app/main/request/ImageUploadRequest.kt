/*
 * Compresses each local image and wraps each compressed file as a multipart part named file. It
 * then uploads all the parts in one call, together with the current user id and the order id.
 */
package app.main.request

import app.common.AppUtils2
import okhttp3.MultipartBody
import com.yang.lib_common.data.LocalImageData
import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.viewmodel.MainViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.ArrayList

class ImageUploadRequest(
    private val localImages: List<LocalImageData>,
    private val viewModel: MainViewModel,
    private val orderId: String?,
    private val uploadedFiles: ArrayList<File>,
) {
    suspend operator fun invoke() = localImages.map { item ->
        val compressFile = AppUtils2.compressImage(item.path)
        // Each compressed file is also added to the caller's list, so the caller keeps a reference
        // to every file created here.
        uploadedFiles.add(compressFile)
        MultipartBody.Part.createFormData("file", compressFile.name, compressFile.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
    }.let { parts ->
        viewModel.mMainApi.uploadFiles(
            UserInfoHold.userId,
            orderId,
            parts
        )
    }
}
