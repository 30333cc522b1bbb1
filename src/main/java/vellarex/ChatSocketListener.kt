package vellarex

import android.util.Log
import app.common.AppUtils2
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.http.MResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Listener of the chat socket opened by [ChatWebSocketManager.startClient]: frames are MResult
 * JSON and are handed to the manager's handlers on the main thread; the heartbeat (2008) runs
 * while the socket is open, and a lost socket is reopened after reconnectDelayMs.
 */
class ChatSocketListener : WebSocketListener() {

    private val TAG = "ChatWebSocket"

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Log.i(TAG, "onOpen: ")
        val manager = ChatWebSocketManager
        // running keeps reconnects going after a later loss; started marks the live socket.
        manager.started = true
        manager.running = true
        // Cancels any heartbeat left from an earlier socket, so only one runs.
        manager.webSocketCall?.cancel()
        manager.webSocketCall = CoroutineScope(Dispatchers.IO).launch { manager.heartbeat() }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Log.i(TAG, "onMessage: $text")
        val result = try {
            // Malformed JSON is printed and the frame is dropped.
            AppUtils2.gson.fromJson<MResult<Any>>(text, object : TypeToken<MResult<Any>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        // Both handlers run on the main thread, resultHandler first.
        ChatWebSocketManager.mainHandler.post {
            ChatWebSocketManager.resultHandler(result)
            ChatWebSocketManager.defaultHandler(result)
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        ChatWebSocketManager.mainHandler.post { ChatWebSocketManager.bytesHandler(bytes) }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Answers the peer's close with 1000 (normal closure); onClosed follows.
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Log.i(TAG, "onClosed: $code $reason")
        lost(webSocket)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.i(TAG, "onFailure: ${t.message}")
        lost(webSocket)
    }

    /**
     * The heartbeat stops with the socket; while the manager is still running a new connection
     * is tried after reconnectDelayMs.
     */
    private fun lost(webSocket: WebSocket) {
        val manager = ChatWebSocketManager
        // Events of a socket that is no longer current are ignored, so a stale failure cannot tear
        // down a newer connection.
        if (manager.webSocket !== webSocket) return
        manager.webSocket = null
        manager.started = false
        manager.webSocketCall?.cancel()
        manager.webSocketCall = null
        // When running is false, no reconnect is scheduled.
        if (manager.running) {
            val task = Runnable { manager.startClient() }
            // Kept in heartbeatTask, so the pending reconnect can be removed from mainHandler.
            manager.heartbeatTask = task
            manager.mainHandler.postDelayed(task, manager.reconnectDelayMs)
        }
    }
}
