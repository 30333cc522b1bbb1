/*
 * Bundles several small strategy implementations in one class, with the constructor's type number
 * picking which behaviour some overrides give. The overrides cover device identifier lookup over a
 * bound service, media source setup, object creation for pools and writing GIF data to a file. The
 * companion object holds router helpers: finding provider services by class, turning a path into a
 * postcard whose group is the first path segment, and navigating through pretreatment, route
 * completion, lost-route handling and then either interceptors or direct navigation. buildPostcard
 * and navigate both go through getInstance, which throws InitException until initialized is true.
 * The rest are byte and string utilities: hex and UTF-8 to ByteString, MD5 file names and
 * length-prefixed protocol lists.
 */
package app.router

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import arrays.RangeChecks
import buffers.ByteBuffers
import bytes.Buffer
import bytes.ByteChecks
import bytes.ByteString
import collections.ArrayUtils
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.facade.template.IProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import router.internal.InterceptorRegistry
import router.RouterCore
import core.RouteCenter
import deviceid.BinderConnection
import deviceservice.DeviceIdInterface
import deviceservice.DeviceIdStub
import engine.PooledResource
import engine.Resource
import rxfunctions.AnyConsumer as Consumer
import gif.FrameLoader
import gif.GifDrawable
import hashing.DigestContainer
import hex.HexDigits
import okhttp3.Protocol as HttpVersion
import identity.OrderStatusViewHolder
import imaging.CaptureFragment
import imaging.Lifecycle
import imaging.MediaInitializer
import imaging.RequestManagerTreeNode
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import load.FileEncoder
import load.KeyUpdater
import load.Options
import navigation.InterceptionCallback
import pool.Factory
import pool.ObjectResetter
import dOooOdo.SecurityTokenProvider
import shared.SharedHelper
import text.StringChecks
import app.fetch.Validator

// The type selects which variant the overridden methods provide.
class RouterHelper(@JvmField val type: Int): FileEncoder, Validator, Factory,
    SecurityTokenProvider, ObjectResetter, MediaInitializer, CaptureFragment, Consumer,
    KeyUpdater, OrderStatusViewHolder {
    /**
     * Binds to one of two identifier services, chosen by type. Type 10 uses an action intent
     * limited to one package and reads a string reply through a raw binder transaction. Any other
     * type binds by explicit class name and goes through the generated stub interface. Both paths
     * return null when the bind fails or any exception is thrown. The finally block unbinds in
     * every bound case, so the connection never outlives the call.
     */
    override fun fetchDeviceId(context: Context): String? {
        when (type) {
            10 -> {
                val connection = BinderConnection(0)
                val intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE")
                intent.setPackage("com.huawei.hwid")
                val serviceBinded = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                return if (serviceBinded) {
                    try {
                        val oaIdInterface = connection.getBinder()
                        // Both parcels come from the shared pool and are recycled in the inner
                        // finally, even when transact or readException throws.
                        val _data = Parcel.obtain()
                        val _reply = Parcel.obtain()
                        try {
                            _data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                            oaIdInterface.transact(1, _data, _reply, 0)
                            // readException rethrows any exception the remote side wrote, and the
                            // outer catch turns it into null; the reply's string is read only
                            // after this succeeds.
                            _reply.readException()
                            _reply.readString()
                        } finally {
                            _reply.recycle()
                            _data.recycle()
                        }
                    } catch (e: Exception) {
                        null
                    } finally {
                        context.unbindService(connection)
                    }
                } else {
                    null
                }
            }
            else -> {
                val service = BinderConnection(1)
                val serviceIntent = Intent()
                serviceIntent.setClassName(
                    "com.samsung.android.deviceidservice",
                    "com.samsung.android.deviceidservice.DeviceIdService"
                )
                val serviceBind = context.bindService(serviceIntent, service, Context.BIND_AUTO_CREATE)
                return if (serviceBind) {
                    try {
                        // A failed cast or a remote error lands in the catch below and yields
                        // null.
                        val deviceIdInterface = DeviceIdStub.asInterface(service.getBinder()) as DeviceIdInterface
                        deviceIdInterface.getDeviceId()
                    } catch (e: Exception) {
                        null
                    } finally {
                        context.unbindService(service)
                    }
                } else {
                    null
                }
            }
        }
    }

    /**
     * Returns true for any String and also for null, because the check is against the nullable
     * type; every other value gives false.
     */
    override fun validate(o: Any?): Boolean? {
        return o is String?
    }

    override fun accept(o: Any) {}

    override fun build(
        glide: Glide,
        lifecycle: Lifecycle,
        treeNode: RequestManagerTreeNode,
        context: Context
    ): RequestManager {
        return RequestManager(glide, lifecycle, treeNode, context)
    }

    /**
     * Type 17 expects an AssetFileDescriptor and passes its start offset and length, so only that
     * slice is read. Every other type expects a ParcelFileDescriptor and uses the whole file. A
     * null or wrongly typed argument throws before the retriever is touched.
     */
    override fun initializeRetriever(retriever: MediaMetadataRetriever, o: Any?) {
        when (type) {
            17 -> retriever.setDataSource(
                (o as AssetFileDescriptor).fileDescriptor,
                o.startOffset,
                o.length
            )
            else -> retriever.setDataSource(
                (o as ParcelFileDescriptor?)!!.fileDescriptor
            )
        }
    }

    override fun onActivity(activity: Activity?) {

    }

    /**
     * Type 8 wraps a fresh SHA-256 digest and rethrows the checked NoSuchAlgorithmException as a
     * RuntimeException; every other type creates a new PooledResource.
     */
    override fun create(): Any {
        return when (type) {
            8 -> try {
                DigestContainer(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
            else -> PooledResource()
        }
    }

    override fun update(bs: ByteArray?, o: Any?, digest: MessageDigest?) {

    }

    override fun reset(o: Any?) {
    }

    override fun getEncodeStrategy(options: Options?): Int {
        return 1
    }

    /**
     * Same source choice as initializeRetriever, applied to a MediaExtractor: type 17 reads the
     * offset and length slice of an asset, and other types read the whole parcel descriptor.
     */
    override fun initializeExtractor(extractor: MediaExtractor, o: Any?) {
        when (type) {
            17 -> extractor.setDataSource(
                (o as AssetFileDescriptor).fileDescriptor,
                o.startOffset,
                o.length
            )
            else -> extractor.setDataSource((o as ParcelFileDescriptor?)!!.fileDescriptor)
        }
    }

    /**
     * Takes the GifDrawable out of the resource and writes a read-only view of its buffer to the
     * file. Only IOException becomes a false result, logged when the GifEncoder tag allows
     * warnings. A resource holding anything other than a GifDrawable throws ClassCastException
     * instead.
     */
    override fun encode(o: Any?, file: File, options: Options?): Boolean {
        var success = true
        val wrapper = (o as Resource<*>).get() as GifDrawable
        val frameLoader = wrapper.buffer
        try {
            ByteBuffers.toFile(frameLoader.asReadOnlyBuffer(), file)
        } catch (e: IOException) {
            success = false
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return success
    }

    /**
     * Type 15 reports a fixed name; other types fall back to the default class name and hash text.
     */
    override fun toString(): String {
        return when (type) {
            15 -> "EmptyConsumer"
            else -> super.toString()
        }
    }


    companion object {
        /**
         * Written under the class lock in getInstance and marked volatile, so a thread reading it
         * outside the lock sees a fully set reference.
         */
        @JvmField
        @Volatile
        var instance: RouterHelper? = null

        @JvmField
        var sharedHelper: SharedHelper? = null

        /**
         * Looks up route metadata first by the class's full name and then by its simple name,
         * builds a postcard from the first match, and lets RouteCenter.complete fill in the
         * provider. A missing entry under both names gives null. A NoRouteFoundException from
         * completion is logged and also gives null, while other exceptions propagate.
         */
        @JvmStatic
        fun findProvider(c: Class<*>): IProvider? {
            RouterCore.getInstance()
            var provider: IProvider? = null
            try {
                val meta = InterceptorRegistry.interceptorClasses[c.name] as RouteMeta?
                var postcard: Postcard? = if (meta == null) null else Postcard(meta.path, meta.group)

                if (postcard == null) {
                    val simpleMeta = InterceptorRegistry.interceptorClasses[c.simpleName] as RouteMeta?
                    postcard = if (simpleMeta == null) null else Postcard(simpleMeta.path, simpleMeta.group)
                }

                if (postcard != null) {
                    postcard.setContext(RouterCore.context)
                    RouteCenter.complete(postcard)
                    provider = postcard.provider
                }
            } catch (ex: NoRouteFoundException) {
                RouterCore.logger.warning("ARouter::", ex.message)
            }
            return provider
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            // Compares the VM name property; a missing property yields false, not an exception,
            // because the literal is on the left.
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        @JvmStatic
        fun encodeUtf8(s: String): ByteString {
            val encoded = s.toByteArray(Charsets.UTF_8)
            val bs = ByteString(encoded)
            // The source string is stored on the ByteString next to its encoded bytes.
            bs.utf8 = s
            return bs
        }

        // MD5 hex of the key, followed by its short extension when there is one.
        @JvmStatic
        fun hashFileName(key:String): String {
            var temp = key
            val firstDotPos = temp.lastIndexOf('.')
            val slashPos = temp.lastIndexOf('/')
            // An extension is kept only when the last dot comes after the last slash and at most
            // four characters follow it. For "img/photo.jpeg" the dot is at 9 and 9 + 6 = 15 > 14,
            // so "jpeg" is kept. For "a/b.webpx" the dot is at 3, and 9 > 9 fails, so it gets
            // none. A dot inside a directory name never counts.
            val ext = if (firstDotPos != -1 && firstDotPos > slashPos && firstDotPos + 6 > temp.length) {
                temp.substring(firstDotPos + 1, temp.length)
            } else ""
            temp = try {
                val digest = MessageDigest.getInstance("MD5")
                // The hash covers the whole key, extension included, in the platform default
                // charset.
                digest.update(key.toByteArray(Charset.defaultCharset()))
                val messageDigest = digest.digest()
                val stringBuffer = StringBuffer()
                for (anMessageDigest in messageDigest) {
                    // Each byte becomes exactly two lowercase hex digits, negative bytes included,
                    // so the name is always 32 characters before any extension.
                    stringBuffer.append(String.format("%02x", anMessageDigest))
                }
                stringBuffer.toString()

            } catch (ex: NoSuchAlgorithmException) {
                throw IllegalStateException(ex)
            }
            // A key ending in a bare dot yields an empty extension, so no trailing dot is added.
            if (!TextUtils.isEmpty(ext)) {
                temp = "$temp.$ext"
            }
            return temp
        }

        // Each protocol name is written as a length byte followed by its UTF-8 text.
        @JvmStatic
        fun encodeProtocols(protocols: List<*>): ByteArray {
            val buffer = Buffer()
            for (protocol in filterProtocols(protocols)) {
                // HTTP/1.1 followed by HTTP/2 gives 0x08 "http/1.1" 0x02 "h2", 12 bytes in all.
                // The prefix is the string's char count, which matches the UTF-8 byte count for
                // these ASCII names.
                buffer.writeByte(protocol.length)
                buffer.writeUtf8(protocol)
            }
            return buffer.readByteArray(buffer.size)
        }

        /**
         * Lets an optional PathReplaceService rewrite the path, then builds a postcard whose group
         * is the first segment. An empty path throws before replacement, and a rewritten path that
         * is empty or lacks a leading slash throws too.
         */
        @JvmStatic
        fun buildPostcard(path: String): Postcard {
            RouterCore.getInstance()
            if (StringChecks.isEmpty(path)) throw HandlerException("ARouter::Parameter is invalid!")
            // Throws InitException unless initialized is already true.
            getInstance()
            val pService = findProvider(PathReplaceService::class.java) as PathReplaceService?
            val newPath = if (pService != null) pService.forString(path) else path

            // Verify the path is not empty and starts with '/'.
            if (StringChecks.isEmpty(newPath) || !newPath.startsWith("/")) {
                throw HandlerException("ARouter::Extract the default group failed, the path must be start with '/' and contain more than 2 '/'!")
            }
            val defaultGroup: String? = try {
                // For "/app/main" the second slash is at 4, giving group "app". "/app" has no
                // second slash, so substring throws, and "//main" gives an empty group. Both cases
                // are caught below, logged, and leave the group null.
                val group = newPath.substring(1, newPath.indexOf("/", 1))
                if (StringChecks.isEmpty(group)) {
                    throw HandlerException("ARouter::Extract the default group failed! There's nothing between 2 '/'!")
                }
                group
            } catch (e: Exception) {
                RouterCore.logger.warning("ARouter::",  "Failed to extract default group! " + e.message)
                null
            }
            // A null group from the catch becomes the generic invalid-parameter error here, so
            // callers never get a postcard without a group.
            if (StringChecks.isEmpty(newPath) || StringChecks.isEmpty(defaultGroup)) {
                throw HandlerException("ARouter::Parameter is invalid!")
            }
            return Postcard(newPath, defaultGroup)
        }

        @JvmStatic
        fun byteStringOf(bs: ByteArray): ByteString {
            val k = bs.size
            ByteChecks.checkOffsetAndCount(bs.size, 0, k)
            RangeChecks.checkToIndex(k, bs.size)
            // Copies the whole array from 0 to its size, so later writes to the caller's array do
            // not reach the ByteString. The range checks pass for any array, empty ones included.
            val copy = Arrays.copyOfRange(bs, 0, k)
            return ByteString(copy)
        }

        // Drops HTTP/1.0 and returns the names of the remaining protocols.
        @JvmStatic
        fun filterProtocols(protocols: List<*>): ArrayList<String> {
            val result = ArrayList<Any?>()
            for (protocol in protocols) {
                // Identity comparison is enough because protocol values are enum constants.
                if (protocol !== HttpVersion.HTTP_1_0) {
                    result.add(protocol)
                }
            }
            val destination = ArrayList<String>(ArrayUtils.collectionSizeOrDefault(result))
            for (item in result) {
                // Every remaining element must be a protocol value or this cast throws
                // ClassCastException; its toString gives the wire name, such as "h2".
                destination.add((item as HttpVersion).toString())
            }
            return destination
        }

        /**
         * Runs in stages. An optional PretreatmentService may cancel the navigation, and the
         * postcard gets the given context or the router's stored one. RouteCenter then completes
         * the route, and either interceptors run or the core navigates directly. Returns null when
         * cancelled, when no route is found, or when interceptors take over. Only the
         * green-channel path returns the core's result.
         */
        @JvmStatic
        fun navigate(context: Context?, postcard: Postcard, requestCode: Int, callback: NavigationCallback?): Any? {
            val core = RouterCore.getInstance()
            getInstance()

            val pretreatmentService: PretreatmentService? = findProvider(PretreatmentService::class.java) as PretreatmentService?
            if (null != pretreatmentService && !pretreatmentService.onPretreatment(context, postcard)) {
                // Pretreatment failed, navigation canceled.
                return null
            }

            // Set context to postcard.
            postcard.setContext(context ?: RouterCore.context)

            try {
                RouteCenter.complete(postcard)
            } catch (ex: NoRouteFoundException) {
                RouterCore.logger.warning("ARouter::", ex.message)

                // A caller's callback takes precedence. The global DegradeService is consulted
                // only when no callback was passed, and nothing happens if none is registered.
                if (null != callback) {
                    callback.onLost(postcard)
                } else {    // No callback for this invoke, then we use the global degrade service.
                    getInstance()
                    val degradeService: DegradeService? = findProvider(DegradeService::class.java) as DegradeService?
                    degradeService?.onLost(context, postcard)
                }
                return null
            }

            // onFound fires as soon as the route resolves, before interception or navigation
            // starts.
            callback?.onFound(postcard)

            if (!postcard.isGreenChannel) {

                // The core, request code and caller callback are handed to the interception
                // callback, and this path returns null straight away instead of waiting.
                RouterCore.interceptorService.doInterceptions(postcard, InterceptionCallback(core, requestCode, callback, postcard))

            } else {
                return core.navigate(postcard, requestCode, callback)
            }

            return null
        }

        /**
         * Requires initialized to be true. The unlocked null check skips the class lock once the
         * instance exists, and the second check inside the lock stops two racing threads from each
         * creating one. The shared instance has type 0.
         */
        @JvmStatic
        fun getInstance(): RouterHelper {
            if (!initialized) throw InitException("ARouter::Init::Invoke init(context) first!")
            if (null == instance) {
                synchronized(RouterHelper::class.java) {
                    if (null == instance) instance = RouterHelper(0)
                }
            }
            return instance!!
        }

        /**
         * Each pair of characters becomes one byte, with the first character as the high four
         * bits, so "0aff" gives bytes 0x0a and 0xff. An odd length is rejected before any
         * decoding, and invalid digits are handled by HexDigits.decodeDigit.
         */
        @JvmStatic
        fun decodeHex(encoded: String): ByteString {
            if (encoded.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $encoded")
            }
            val result = ByteArray(encoded.length / 2)
            for (i in result.indices) {
                val d1 = HexDigits.decodeDigit(encoded[i * 2]) shl 4
                val d2 = HexDigits.decodeDigit(encoded[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }
        /**
         * Checked by getInstance; volatile so a value set on one thread is seen by others without
         * locking.
         */
        @JvmField
        @Volatile
        var initialized: Boolean = false

    }

    /**
     * Both arguments are ignored; this constructor only fixes type to 3.
     */
    constructor(ignore: IntArray?, ignoreToo: ValueAnimator?): this(3) {

    }
}
