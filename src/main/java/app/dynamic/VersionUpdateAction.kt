/*
 * Function object for the two actions of an AppUpdateDialog: type 0 dismisses it, and any other
 * type opens versionData.url with ACTION_VIEW, then dismisses unless the update is forced. With no
 * version data, it just dismisses.
 */
package app.dynamic

import android.content.Intent
import android.net.Uri
import com.yang.lib_common.data.AppVersionData

class VersionUpdateAction(
    private val owner: AppUpdateDialog,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                owner.dismiss()
            }

            else -> {
                if (owner.versionData == null) {
                    owner.dismiss()
                } else {
                    val uri = Uri.parse(owner.versionData!!.url)
                    owner.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    val versionData: AppVersionData = owner.versionData!!
                    if (!versionData.force) {
                        owner.dismiss()
                    }
                }
            }
        }
    }
}
