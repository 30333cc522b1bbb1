/*
 * Builds the instance behind LiveDataBus.defaultBus and gives it an empty channel map before first
 * use.
 */
package app.livebus

import java.util.LinkedHashMap

object LiveDataBusFactory : () -> LiveDataBus {
    override fun invoke(): LiveDataBus {
        return LiveDataBus().apply {

            busMap = LinkedHashMap()

        }

    }
}
