/*
 * Holds one app-wide OkHttp WebSocket to the chat endpoint for the signed-in user. startClient
 * opens it and sets running, and shutdown closes it and clears that state. heartbeat is a
 * suspending loop that reads running and sends through the same socket reference. Registered as a
 * lifecycle observer, the manager calls shutdown when its owner is destroyed.
 */
package vellarex

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common.AppUtils2
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.http.HttpClient
import com.yang.lib_common.http.MResult
import app.config.ApiConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString

object ChatWebSocketManager : DefaultLifecycleObserver {

    private const val TAG = "ChatWebSocket"

    var webSocket: WebSocket? = null
    /**
     * Until a caller replaces them, all three callbacks are no-op SinkFunction instances.
     */
    var resultHandler: (MResult<Any>) -> Unit = SinkFunction.RESULT_SINK
    var bytesHandler: (ByteString) -> Unit = SinkFunction.BYTES_SINK
    var defaultHandler: (MResult<Any>) -> Unit = SinkFunction.DEFAULT_SINK

    var reconnectDelayMs = 5000L

    var heartbeatTask: Runnable? = null
    var webSocketCall: Job? = null
    val mainHandler = Handler(Looper.getMainLooper())

    // Keeps the heartbeat loop alive; cleared by shutdown().
    var running = true

    /**
     * Nulling webSocket lets startClient open a new socket later. Clearing running ends the
     * heartbeat loop after its current wait.
     */
    fun shutdown() {
        heartbeatTask?.let { mainHandler.removeCallbacks(it) }
        webSocket?.close(1000, "")
        webSocket = null
        started = false
        running = false
        webSocketCall?.cancel()
        webSocketCall = null
        Log.i(TAG, "onDestroy: ssssssss关闭了websocket")
    }

    var started = false

    fun startClient() {
        // A socket that is open or still opening is kept: a second one would outlive shutdown(),
        // which closes only webSocket, and go on handing its user's frames to the app.
        if (started || webSocket != null) return
        // The user id is part of the URL, so without one no connection is attempted.
        if (UserInfoHold.userId.isNullOrEmpty()) return

        Log.i(TAG, "startClient: $this")
        val url = Request.Builder()
            .url("${ApiConfig.BASE_HOST}chat?userId=${UserInfoHold.userId}")
            .build()

        val client = HttpClient.mChatOkHttpClient
        // Set before the socket opens so that a heartbeat started afterwards keeps looping.
        running = true
        webSocket = client.newWebSocket(url, ChatSocketListener())
    }

    fun send(message: String) {
        // With no open socket the message is dropped silently.
        val webSocket = webSocket ?: return
        webSocket.send(message)
    }

    /**
     * The JSON is built once, so it keeps the user id from when the loop started. Frames go out
     * after each 10 s wait, so the first one is sent at 10 s. After shutdown, the pending wait
     * still finishes and its send finds webSocket null, and then the loop exits.
     */
    internal suspend fun heartbeat() {
        val result = MResult(
            data = mutableMapOf(
                "sendUserId" to UserInfoHold.userId.orEmpty()
            ), code = "2008"
        )
        val json = AppUtils2.gson.toJson(
            result, object : TypeToken<MResult<MutableMap<String, String>>>() {}.type
        )
        while (running) {
            delay(10000L)
            send(json)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        shutdown()
    }
}
