package imaging

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Points a retriever or extractor at a video source (a file descriptor kind). */
interface MediaInitializer {
    /**
     * o is the source to read from.
     */
    fun initializeRetriever(retriever: MediaMetadataRetriever, o: Any?)

    fun initializeExtractor(extractor: MediaExtractor, o: Any?)
}
