/*
 * Accepts a ChatAdapter, a view and a position, and does nothing with them.
 */
package app.adapter

import android.view.View
import app.base.ChatAdapter

internal object NoOpThreeArgCallback : Function3<ChatAdapter<*, *>, View, Int, Unit> {
    override fun invoke(
        adapter: ChatAdapter<*, *>,
        view: View,
        position: Int
    ) {
    }
}
