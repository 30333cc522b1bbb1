package deviceid

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.LinkedBlockingQueue

/**
 * Connection to a vendor's device-id service (kind 0: Huawei OAID, 1: Samsung). getBinder blocks
 * until the service is connected.
 */
class BinderConnection(@JvmField val kind: Int) : ServiceConnection {
    /**
     * Capacity 1: only the first binder is kept, and the offer from a later reconnect is dropped.
     */
    private val binders = LinkedBlockingQueue<IBinder>(1)

    override fun onServiceConnected(name: ComponentName?, service: IBinder) {
        binders.offer(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {}

    /**
     * Blocks until connected, or forever if never connected. Connection callbacks arrive on the
     * main thread, so never call this there.
     */
    fun getBinder(): IBinder = binders.take()
}
