package wheel

import android.content.Context
import app.chat.ui.MultiCallback
import app.model2.ProvinceEntity
import app.pay.web.PayTask2

/**
 * Loads the region data of the address wheel picker from the asset [fileName].
 * [mode] selects the columns: 0 province/city/district, 1 province/city, 2 city/district.
 */
class WheelLayoutManager(@JvmField val context: Context, @JvmField val mode: Int) {
    @JvmField
    val fileName: String = "address.json"

    /**
     * Reads and parses the asset on a worker thread (PayTask2's default type); the parsed provinces
     * reach [receiver] on the main thread.
     */
    fun load(parser: MultiCallback, receiver: (List<ProvinceEntity>) -> Unit) {
        // Each call starts its own thread, so repeated loads parse the asset again and each one
        // delivers its own result.
        Thread(PayTask2(this, 3, parser, receiver)).start()
    }
}
