/*
 * Implements several unrelated media3, adapter and refresh callback interfaces in one class, where
 * the constructor value dob_2 picks the behaviour of each multi-branch method. apply,
 * onItemViewType, evaluate and getConstructor switch on dob_2, while buildCacheKey,
 * createProgressiveMediaExtractor and decode forward to media3 code without reading it.
 * onItemClick opens a fixed route, and onRefresh, onProgress and invoke do no work. The top-level
 * helpers below supply the ID3 frame test and the reflective extractor constructor lookups that
 * evaluate and getConstructor use.
 */
package androidx.media3.datasource.cache

import android.graphics.Bitmap
import android.view.View
import androidx.media3.common.FlagSet
import androidx.media3.common.Format
import androidx.media3.common.text.Cue
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder
import androidx.media3.exoplayer.source.chunk.ChunkExtractor
import androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp3.Mp3Extractor
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.common.C
import com.chad.library.adapter4.BaseMultiItemAdapter
import app.common.AppUtils2
import com.yang.lib_common.data.ChatData
import com.yang.lib_common.data.LocalImageData
import com.yang.lib_common.data.UserInfoHold
import com.scwang.smart.refresh.layout.api.RefreshLayout as SmartRefreshListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as SmartRefreshCallback
import com.chad.library.adapter4.BaseQuickAdapter
import java.lang.reflect.Constructor

/**
 * dob_2 is fixed at construction, so one instance always takes the same branch in every method;
 * two behaviours need two instances.
 */
class bzdobzdzz(val dob_2: Int) : CacheKeyFactory, ListenerSet.IterationFinishedEvent<Any>,
    com.google.common.base.Function<Any, Any>,
    ChunkExtractor.Factory,
    Id3Decoder.FramePredicate,
    BaseMultiItemAdapter.OnItemViewTypeListener<Any>,
    CacheWriter.ProgressListener, BaseQuickAdapter.OnItemChildClickListener<Any>, SmartRefreshCallback {

    /**
     * With dob_2 8 the input comes back unchanged after the Track cast, and with 9 a Cue becomes
     * its serializable Bundle. Any other value reads a CuesWithTiming start time and maps
     * C.TIME_UNSET to 0, so TIME_UNSET gives 0L and 500 gives 500L. An input of the wrong type
     * throws ClassCastException.
     */
    override fun apply(input: Any): Any {
        return when (dob_2) {
            8 -> input as Track
            9 -> return (input as Cue).toSerializableBundle()
            else -> (input as CuesWithTiming).startTimeUs.let { if (it == C.TIME_UNSET) 0L else it }
        }
    }

    override fun buildCacheKey(dataSpec: DataSpec): String {
        // Ignores dob_2 and returns whatever the default key factory builds for the DataSpec.
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)
    }


    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, *>,
        view: View,
        position: Int
    ) {
        AppUtils2.buildRoute(
            "/module_main/activity/WareTypeItemActivity"
        ).navigation()
    }

    override fun createProgressiveMediaExtractor(
        trackType: Int,
        format: Format,
        muxedCaptions: Boolean,
        closedCaptionFormats: List<Format>,
        timestampAdjuster: TrackOutput?,
        playerId: PlayerId
    ): ChunkExtractor? {
        return MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(
            trackType,
            format,
            muxedCaptions,
            closedCaptionFormats,
            timestampAdjuster,
            playerId
        )
    }

    fun decode(data: ByteArray, length: Int): Bitmap {
        // The last two arguments are always null and C.LENGTH_UNSET, so only data and length vary
        // per call.
        return androidx.media3.datasource.BitmapUtil.decode(data, length, null, C.LENGTH_UNSET)
    }

    override fun onRefresh(refreshLayout: SmartRefreshListener) {
        // Nothing to do on refresh.
    }

    override fun onItemViewType(
        position: Int,
        list: List<Any>
    ): Int {
        // dob_2 12 and 13 both read the type of a LocalImageData item, and every other value
        // treats the list as ChatData. Chat types come in pairs, with the odd one used when the
        // current user sent the message: messageType 1 from self gives 3, and from anyone else
        // gives 2. Type 4 gives 6 whoever sent it, and unknown types fall back to the text pair
        // 1/0.
        when (dob_2) {
            12 -> {
                return (list[position] as LocalImageData).type
            }

            13 -> {
                return (list[position] as LocalImageData).type
            }

            else -> {
                val data = list[position] as ChatData
                // Messages sent by the current user get their own view type
                when (data.messageType) {
                    0 -> return if (UserInfoHold.userId == data.sendUserId) 1 else 0
                    1 -> return if (UserInfoHold.userId == data.sendUserId) 3 else 2
                    2, 3 -> return if (UserInfoHold.userId == data.sendUserId) 5 else 4
                    4 -> return 6
                    else -> return if (UserInfoHold.userId == data.sendUserId) 1 else 0
                }
            }
        }
    }

    override fun evaluate(id1: Int, id2: Int, id3: Int, flags: Int, id4: Int): Boolean {
        return when (dob_2) {
            // dob_2 6 defers to media3's no-frames predicate, and any other value uses the mp3
            // helper below. The five arguments are passed through in the same order.
            6 -> Id3Decoder.NO_FRAMES_PREDICATE.evaluate(id1, id2, id3, flags, id4)
            else -> mp3RequiredId3Frame(id1, id2, id3, flags, id4)
        }
    }

    fun getConstructor(): Constructor<*>? {
        // dob_2 4 looks up the MIDI extractor, and any other value looks up the FLAC one, which
        // may be null. Both use Class.forName, so a missing extension class throws
        // ClassNotFoundException instead of returning null.
        when (dob_2) {
            4 -> {
                return midiExtractorConstructor()
            }

            else -> return flacExtractorConstructor()
        }
    }

    override fun invoke(listener: Any, flags: FlagSet) {
        listener as AnalyticsListener // the collector's iteration-finished event does nothing more
    }

    override fun onProgress(
        requestLength: Long,
        bytesCached: Long,
        newBytesCached: Long
    ) {
        // Progress is not tracked.
    }
}

/** Mp3Extractor's REQUIRED_ID3_FRAME_PREDICATE (private in media3): keeps COMM and MLLT frames. */
private fun mp3RequiredId3Frame(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean =
    (id0 == 'C'.code && id1 == 'O'.code && id2 == 'M'.code && (id3 == 'M'.code || majorVersion == 2)) ||
        (id0 == 'M'.code && id1 == 'L'.code && id2 == 'L'.code && (id3 == 'T'.code || majorVersion == 2))

/** DefaultExtractorsFactory's MIDI extension constructor (private in media3). */
private fun midiExtractorConstructor(): Constructor<out Extractor> =
    Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java).getConstructor()

/** DefaultExtractorsFactory's FLAC extension constructor (private in media3); null without the native library. */
private fun flacExtractorConstructor(): Constructor<out Extractor>? {
    // Comparing with true treats a null or non-Boolean result of isAvailable as unavailable.
    val isFlacNativeLibraryAvailable = true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
        .getMethod("isAvailable").invoke(null)
    return if (isFlacNativeLibraryAvailable) {
        // The FLAC constructor takes one Int, so whoever instantiates it must pass that argument.
        Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java)
            .getConstructor(Int::class.javaPrimitiveType)
    } else null
}
