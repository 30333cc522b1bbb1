/*
 * Handles three kinds of updates for MainActivity, chosen by caseIndex. Case 0 sets the count
 * badge on the second tab. Case 1 decides whether to show the update dialog for a remote version.
 * Any other value toggles the header by login state. The type of value depends on the case: an Int
 * for 0, AppVersionData for 1, and it is unused otherwise.
 */
package app.ui.callbacks

import android.view.View
import app.binding.TabViewPagerBinding
import com.blankj.utilcode.util.AppUtils
import com.hjq.shape.view.ShapeTextView
import com.yang.lib_common.data.AppVersionData
import com.yang.lib_common.data.UserInfoHold
import com.yang.module_main.R
import com.yang.module_main.ui.activity.MainActivity
import app.common.AppUtils2
import vellarex.ChatWebSocketManager

class MainActivityHandler(
    private val mainActivity: MainActivity,
    private val caseIndex: Int
) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        when (caseIndex) {
            0 -> {
                // A non-Int value is ignored without any change to the badge.
                if(value is Int) {
                    val tab = (mainActivity.mViewBinding as TabViewPagerBinding).tabLayout.getTabAt(1)
                    tab?.customView?.let {
                        val badge = it.findViewById<ShapeTextView>(R.id.tvCount)
                        when {
                            // Counts are capped for display. 0 or below hides the badge, 5 shows
                            // "5", and 150 shows "99+".
                            value <= 0 -> {
                                badge?.visibility = View.GONE
                            }

                            value >= 100 -> {
                                badge?.text = "99+"
                                badge?.visibility = View.VISIBLE
                            }

                            else -> {
                                badge?.text = value.toString()
                                badge?.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            1 -> {
                val data = value as AppVersionData
                // data.version is split on "_". For example, "1.2.0_15" gives "1.2.0", which is
                // passed to the dialog, and "15", which is compared with the installed version
                // code.
                val version = AppUtils2.splitString(data.version, "_")
                if(version.isNotEmpty()&&version.size>=2)
                {
                    // An earlier update dialog is dismissed only when the version string has at
                    // least two parts.
                    mainActivity.updateVersionDialog?.dismissAllowingStateLoss()
                    // version codes are compared as numbers when the remote one is numeric
                    val remoteCode = version[1].toIntOrNull()
                    val isNewer = if (remoteCode != null) remoteCode > AppUtils.getAppVersionCode()
                        else version[1] > AppUtils.getAppVersionCode().toString()
                    if (isNewer) {
                        // An empty or null tagUserId targets everyone. Otherwise it is a
                        // comma-separated list, and the dialog shows only if the current userId is
                        // one of its entries. A null userId matches only an empty entry.
                        if (data.tagUserId.isNullOrEmpty()) {
                            MainActivity.showUpdateVersionDialog(mainActivity, data, version[0])
                        } else if (data.tagUserId!!.split(",").contains(UserInfoHold.userId ?: "")) {
                            MainActivity.showUpdateVersionDialog(mainActivity, data, version[0])
                        }
                    }
                }

            }

            else -> {
                // Logged-in users get no header and the chat client is started. Logged-out users
                // see the header.
                if (AppUtils2.isLoggedIn()){
                    (mainActivity.mViewBinding as TabViewPagerBinding).headerLayout.visibility=View.GONE
                    // the chat socket MainActivity.initView could not open without a user
                    ChatWebSocketManager.startClient()
                }else{
                    (mainActivity.mViewBinding as TabViewPagerBinding).headerLayout.visibility=View.VISIBLE
                }
            }

        }
        return Unit
    }

}
