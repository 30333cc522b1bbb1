/*
 * Binary frames handed to this handler are dropped with no effect.
 */
package app.message

import okio.ByteString

/** No-op binary-frame handler. */
internal object ByteArrayIgnorer : (ByteString) -> Unit {
    override fun invoke(bytes: ByteString) {}
}
