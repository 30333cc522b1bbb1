/*
 * Records uncaught exceptions. It prints the stack trace, writes the trace text to a log file
 * named with the current time under the app's external cache "crash" folder, and logs the file
 * path and text. It then passes the exception to the handler that was the default when this
 * instance was created.
 */
package draroVo

import android.util.Log
import com.yang.lib_common.app.BaseApplication
import app.context.AppContextHolder
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date

/**
 * @Description: 全局异常获取
 */
class CrashHandler : Thread.UncaughtExceptionHandler {

    // 系统默认的UncaughtException处理类
    val mDefaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    // 一场处理的信息
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        ex.printStackTrace()
        // Any failure while building or writing the file is only logged, so the previous handler
        // below still runs.
        try {
            val stringBuilder = StringBuilder()
            val errorsWriter = StringWriter()
            val printWriter = PrintWriter(errorsWriter)
            ex.printStackTrace(printWriter)
            printWriter.close()
            stringBuilder.append(errorsWriter)
            val mContext = BaseApplication.instance
            val filePath = AppContextHolder.getApplication().externalCacheDir.toString().plus("/crash/")
            val dirFile = File(filePath)
            // Date.toString output contains spaces and colons, and all of it ends up in the file
            // name.
            val fileName = "crash_" + Date(System.currentTimeMillis()).toString() + ".log"//打印当前时间到文件名称
            if (!dirFile.exists()) {
                // The result of mkdirs is not checked; if the folder is still missing,
                // FileOutputStream throws and the catch below logs it.
                dirFile.mkdirs()
            }
            val fos = FileOutputStream(filePath + fileName)
            fos.write(stringBuilder.toString().toByteArray())
            fos.flush()
            fos.close()
            Log.i(
                "CrashHandle",
                "崩溃日志=======文件地址" + filePath + fileName + ":\n " + stringBuilder
            )
        } catch (e: Exception) {
            Log.i("CrashHandle", "崩溃信息: " + e.message)
        }
        // Handing on to the previous handler lets the normal crash handling run after the log is
        // saved. If there was none, handling ends here.
        mDefaultHandler?.uncaughtException(thread, ex)

    }
}
