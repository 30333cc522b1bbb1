package urlloader

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.util.ContentLengthInputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStream

/**
 * Glide loader factory that fetches GlideUrl images through the given OkHttp client (the job of
 * Glide's okhttp3-integration OkHttpUrlLoader.Factory), registered by GlideModuleUtil.
 */
class UrlLoaderFactory(private val client: Call.Factory) : ModelLoaderFactory<GlideUrl, InputStream> {
    /**
     * Every loader shares the one client, so its timeouts and connection pool apply to all image
     * requests.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> = UrlLoader(client)

    /**
     * Nothing to release here, because the client belongs to the caller.
     */
    override fun teardown() {}

    private class UrlLoader(private val client: Call.Factory) : ModelLoader<GlideUrl, InputStream> {
        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(model, UrlFetcher(client, model))

        /**
         * Accepts every GlideUrl.
         */
        override fun handles(model: GlideUrl) = true
    }

    private class UrlFetcher(private val client: Call.Factory, private val url: GlideUrl) : DataFetcher<InputStream>, Callback {
        private var stream: InputStream? = null
        private var body: ResponseBody? = null
        private var callback: DataFetcher.DataCallback<in InputStream>? = null
        @Volatile
        private var call: Call? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val request = Request.Builder().url(url.toStringUrl())
            // Headers set on the GlideUrl are sent with the request.
            for ((key, value) in url.headers) {
                request.addHeader(key, value)
            }
            // The callback is stored before the enqueue, because the answer can arrive on another
            // thread at once.
            this.callback = callback
            // call is volatile, so cancel on another thread sees it.
            call = client.newCall(request.build()).also { it.enqueue(this) }
        }

        override fun onFailure(call: Call, e: IOException) {
            callback?.onLoadFailed(e)
        }

        override fun onResponse(call: Call, response: Response) {
            val responseBody = response.body
            body = responseBody
            // A non-2xx code or a missing body fails the load with an HttpException carrying the
            // status.
            if (response.isSuccessful && responseBody != null) {
                // Wraps the stream so that it is checked against contentLength; -1 means the
                // length is unknown.
                val input = ContentLengthInputStream.obtain(responseBody.byteStream(), responseBody.contentLength())
                stream = input
                callback?.onDataReady(input)
            } else {
                callback?.onLoadFailed(HttpException(response.message, response.code))
            }
        }

        override fun cleanup() {
            try {
                // The stream is closed first, with its close errors ignored, then the body.
                // Clearing the callback means a late answer is not delivered.
                stream?.close()
            } catch (e: IOException) {
                // Ignored
            }
            body?.close()
            callback = null
        }

        override fun cancel() {
            // Does nothing before loadData has run. A cancelled call ends in onFailure.
            call?.cancel()
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        override fun getDataSource(): DataSource = DataSource.REMOTE
    }
}
