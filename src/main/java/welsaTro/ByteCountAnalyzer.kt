/*
 * Copies the first image plane's bytes and averages them as unsigned values, then closes the
 * frame.
 */
package welsaTro

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

class ByteCountAnalyzer : ImageAnalysis.Analyzer {

    override fun analyze(image: ImageProxy) {
        val buffer = image.planes[0].buffer
        buffer.rewind()
        val data = ByteArray(buffer.remaining()).also { buffer.get(it) }
        // Masking maps signed -1 to 255.
        val pixels = data.map { it.toInt() and 0xff }
        // 第一个平面的平均值，结果未被使用
        pixels.average()
        image.close()
    }
}
