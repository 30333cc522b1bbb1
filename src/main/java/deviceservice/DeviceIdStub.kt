package deviceservice

import android.os.IBinder
import android.os.Parcel

/** Turns the Samsung device-id service's binder into a [DeviceIdInterface]. */
object DeviceIdStub {
    /**
     * Must equal the service's interface token, or the remote side rejects the call.
     */
    private const val DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService"

    @JvmStatic
    fun asInterface(binder: IBinder?): DeviceIdInterface? {
        if (binder == null) return null
        val local = binder.queryLocalInterface(DESCRIPTOR)
        // A binder from the same process yields its local object; otherwise calls go through the
        // proxy.
        return if (local is DeviceIdInterface) local else Proxy(binder)
    }

    private class Proxy(private val remote: IBinder) : DeviceIdInterface {
        override fun asBinder(): IBinder = remote

        override fun getDeviceId(): String? {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken(DESCRIPTOR)
                // Flags 0 make this a blocking two-way call.
                remote.transact(1, data, reply, 0)
                // Rethrows an exception that the service wrote into the reply.
                reply.readException()
                return reply.readString()
            } finally {
                // Both parcels are recycled even when transact throws.
                reply.recycle()
                data.recycle()
            }
        }
    }
}
