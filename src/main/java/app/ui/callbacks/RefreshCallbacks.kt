/*
 * Shared function objects whose behavior is fixed by variantTag, with one instance per tag in the
 * companion. Tag 1 posts a count on the refresh_message LiveDataBus channel, tag 2 logs out and
 * restarts through AppUtils2, and tags 0 and 3 cast the argument to String or List.
 */
package app.ui.callbacks

import app.common.AppUtils2
import app.livebus.LiveDataBus

class RefreshCallbacks(
    private val variantTag: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (variantTag) {
            0 -> {
                val callback = p1 as String
                return
            }

            1 -> {
                // Casting to Number first accepts any numeric type: a Long 5 posts 5, and a Double
                // 3.7 is truncated to 3.
                val count = (p1 as Number).toInt()
                LiveDataBus.get().channel("refresh_message").postValue(count)
                return
            }

            2 -> {
                AppUtils2.logoutAndRestart()
                return
            }

            else -> {
                val result = p1 as List<*>
                return
            }
        }
    }

    companion object {

        val stringCheck = RefreshCallbacks(0)

        val refreshMessage = RefreshCallbacks(1)

        val voidCallback = RefreshCallbacks(2)

        val listConsumer = RefreshCallbacks(3)

    }
}
