package deviceservice

import android.os.IInterface

/** Samsung's device-id service as the app reads it. */
interface DeviceIdInterface : IInterface {
    /**
     * Null when the service returns no id.
     */
    fun getDeviceId(): String?
}
