package hashing

import java.security.MessageDigest

/** A pooled MessageDigest (RouterHelper type 8 creates one per call). */
class DigestContainer(@JvmField val messageDigest: MessageDigest)
