package load

import java.security.MessageDigest

/** Adds an option's value to a cache key's digest. */
interface KeyUpdater {
    /**
     * The option's value is o, and bs is the key bytes; both are added to digest.
     */
    fun update(bs: ByteArray?, o: Any?, digest: MessageDigest?)
}
