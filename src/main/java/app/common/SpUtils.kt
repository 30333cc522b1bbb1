package app.common

import com.tencent.mmkv.MMKV

/**
 * The app's key-value store: MMKV's default instance, which BaseApplication initializes. The value
 * is written before the key, and get returns the stored value of the default's type.
 */
object SpUtils {

    @JvmStatic
    fun put(value: Any, key: String) {
        val mmkv = MMKV.defaultMMKV()
        // Only String, Int, Long and Boolean are stored; any other type is dropped without a
        // write.
        when (value) {
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(defaultValue: T, key: String): T {
        val mmkv = MMKV.defaultMMKV()
        // The decode used follows the default's runtime type, so a key must be read with the same
        // type it was written with.
        return when (defaultValue) {
            is String -> mmkv.decodeString(key, defaultValue)
            is Int -> mmkv.decodeInt(key, defaultValue)
            is Long -> mmkv.decodeLong(key, defaultValue)
            is Boolean -> mmkv.decodeBool(key, defaultValue)
            else -> defaultValue
        } as T
    }
}
