/*
 * SeekBar listener whose mode decides the target's type. Mode 0 casts target to CustomVideoPlay
 * and drives its seek-time panel, time text and onSeek callback. Any other mode casts it to
 * VideoFramePreviewSelectorView and previews a video frame while the user drags. Each cast happens
 * inside a callback branch, so a target of the wrong type throws ClassCastException when that
 * branch first runs.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.common.AppUtils2;
import com.yang.lib_common.widget.CustomVideoPlay;
import com.yang.lib_common.widget.VideoFramePreviewSelectorView;

final public class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {

    public VideoSeekListener(ViewGroup target, int mode){
        this.mode=mode;
        this.target=target;
    }

    public final int mode;
    public final ViewGroup target;

    /**
     * Mode 0 logs every change but sets seekTimeText only when fromShow is true, meaning the user
     * moved the thumb. Other modes work only on user changes.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromShow) {
        switch (mode) {
            case 0: {
                CustomVideoPlay that=(CustomVideoPlay)target;
                Log.i(that.TAG, "onProgressChanged: "+progress+"  "+fromShow);
                if (fromShow){
                    that.getMBinding().seekTimeText.setText(AppUtils2.formatDuration(progress));
                }
                break;
            }
            default:
                if (fromShow) {
                    VideoFramePreviewSelectorView that=(VideoFramePreviewSelectorView)target;
                    // Scales progress by one hundredth of videoDurationMs: progress 25 with
                    // videoDurationMs 80000 gives 20000. getFrameAtTime takes microseconds, hence
                    // the multiplication by 1000.
                    long progress2 = (progress * that.videoDurationMs) / 100;
                    Bitmap bitmap = null;
                    // Any exception, a null retriever or a null frame leaves previewImage showing
                    // its previous bitmap.
                    try {
                        if (that.retriever != null) {
                            bitmap = that.retriever.getFrameAtTime(
                                    progress2 * 1000,
                                    MediaMetadataRetriever.OPTION_CLOSEST);
                        }
                    } catch (Exception e) {
                        bitmap = null;
                    }
                    if (bitmap != null) {
                        that.previewImage.setImageBitmap(bitmap);
                    }
                }
                break;
        }
    }

    /**
     * Mode 0 shows the seek-time panel for the drag, and other modes ignore the touch.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                CustomVideoPlay that=(CustomVideoPlay)target;
                that.getMBinding().seekTimePanel.setVisibility(View.VISIBLE);
                Log.i(that.TAG, "onStartTrackingTouch: ");
                break;
            default:
                break;
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A null seekBar returns before the switch because its progress is read below.
        if (seekBar == null) return;
        switch (mode) {
            case 0:
                CustomVideoPlay that=(CustomVideoPlay)target;
                that.getMBinding().seekTimePanel.setVisibility(View.GONE);
                String msg="onStopTrackingTouch: "+seekBar.getProgress();
                Log.i(that.TAG, msg);
                // The long cast happens before the multiplication, so progress 3000000 gives
                // 3000000000 without int overflow. The panel is hidden and the log written before
                // onSeek is invoked.
                that.getOnSeek().invoke((long) seekBar.getProgress() *1000);
                break;
            default:
                break;
        }
    }
}
