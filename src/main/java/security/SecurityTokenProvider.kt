package security

import android.content.Context

/**
 * Source of the device identifier that the security token is built from ([SecurityHub.defaultHolder]).
 * Answers null when no identifier service could be bound.
 */
interface SecurityTokenProvider {
    /**
     * Callers must handle null as "no identifier available".
     */
    fun fetchDeviceId(context: Context): String?
}
