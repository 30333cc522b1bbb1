/*
 * Lets the user pick a video frame as a cover. setVideo opens a MediaMetadataRetriever on the uri,
 * reads the duration and shows frame 0. Dragging the seek bar previews the frame at the progress
 * value taken as seconds. The confirm button fetches that frame again and passes it to
 * onFrameSelectedListener, or shows a toast when no bitmap comes back. The retriever is released
 * on detach and reopened on attach from the saved uri, so frames are only fetched while the view
 * is attached.
 */
package com.yang.lib_common.widget

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast
import com.yang.lib_common.R

class VideoFramePreviewSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @JvmField val previewImage: ImageView
    val frameSeekBar: SeekBar

    @JvmField var retriever: MediaMetadataRetriever?=null
    /**
     * Kept so that onAttachedToWindow can reopen the retriever after a detach has released it.
     */
    private var videoUri: String? = null
    internal var onFrameSelectedListener: ((Bitmap) -> Unit)? = null
    /**
     * Set from METADATA_KEY_DURATION. It is 0 when the key is missing or unparsable, and that
     * turns off the drag preview.
     */
    @JvmField var videoDurationMs:Long=0L

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_frame_selector, this, true)

        previewImage = requireViewById(R.id.previewImage)
        frameSeekBar = requireViewById(R.id.frameSeekBar)

        val confirmButton = requireViewById<Button>(R.id.confirmButton)

        frameSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set in code, and any change while the duration is 0, skip the preview.
                // A null frame clears the image.
                if (fromUser && videoDurationMs > 0) {
                    // Seek bar progress is in seconds, while getFrameAtTime takes microseconds, so
                    // 5 becomes 5000000.
                    val timeUs = progress.toLong() * 1_000_000
                    val bitmap = retriever?.getFrameAtTime(timeUs)
                    previewImage.setImageBitmap(bitmap)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        confirmButton.setOnClickListener {

            // The same seconds-to-microseconds conversion as the preview: progress 3 asks for
            // 3000000.
            val timeUs = frameSeekBar.progress.toLong() * 1_000_000
            val bitmap = retriever?.getFrameAtTime(timeUs)
            // A null retriever, before setVideo or after detach, also ends in the toast branch.
            if (bitmap != null) {
                onFrameSelectedListener?.invoke(bitmap)
            } else {
                Toast.makeText(context, "未选择封面", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Setting it to null makes later seeks do nothing and tells onAttachedToWindow it must
        // reopen.
        retriever?.release()
        retriever = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val uri = videoUri
        // Reopens only when the retriever was released and a uri was set earlier. An attach before
        // any setVideo does nothing.
        if (retriever == null && uri != null) setVideo(uri)
    }

    fun setOnFrameSelectedListener(listener: (Bitmap) -> Unit) {
        onFrameSelectedListener = listener
    }

    /**
     * If setDataSource throws, the exception escapes before any assignment, so videoUri, the
     * duration and the retriever keep their old values.
     */
    fun setVideo(uri: String) {
        val newRetriever = MediaMetadataRetriever()
        newRetriever.setDataSource(uri)
        videoUri = uri
        val durationMs = newRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            ?.toLongOrNull() ?: 0L
        videoDurationMs = durationMs
        retriever = newRetriever

        // 默认显示第0帧
        val bitmap = try {
            // OPTION_CLOSEST asks for the frame at exactly time 0. A failure is swallowed and the
            // previous preview stays.
            retriever?.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST)
        } catch (e: Exception) {
            null
        }
        bitmap?.let {
            previewImage.setImageBitmap(it)
        }
    }
}
