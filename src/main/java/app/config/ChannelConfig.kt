package app.config

import app.context.AppContextHolder
import com.yang.lib_common.R

/** Distribution channel of this build: the channel the analytics SDK is started with. */
object ChannelConfig {
    /**
     * Reads the string resource on every access, so the application must already be attached.
     */
    @JvmStatic
    val channelId: String
        get() = AppContextHolder.getApplication().getString(R.string.umeng_channel)
}
