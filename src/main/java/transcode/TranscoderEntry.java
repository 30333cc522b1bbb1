package transcode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/** A transcoder registered from one resource class to another. */
public final class TranscoderEntry {
    public final Class fromClass;
    public final Class toClass;
    public final ResourceTranscoder transcoder;

    /**
     * The transcoder must accept fromClass resources and produce toClass ones.
     */
    public TranscoderEntry(Class fromClass, Class toClass, ResourceTranscoder transcoder) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.transcoder = transcoder;
    }
}
