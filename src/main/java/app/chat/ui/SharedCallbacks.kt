package app.chat.ui

import app.livebus.LiveDataBus

/**
 * Stateless observer bodies shared by screens.
 */
object SharedCallbacks {

    /**
     * The user's info was saved (e.g. a new chat background): tells open screens to reload it;
     * the chat screen reloads its background on "event_refresh_user_info".
     */
    @JvmField
    val USER_INFO_REFRESHER: (Any?) -> Unit = {
        LiveDataBus.get().channel("event_refresh_user_info").postValue(it)
    }
}
