package transcode;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

/** Transcoder that hands the resource on unchanged. */
public class DefaultTranscoder extends UnitTranscoder {
    public final int kind;

    /**
     * UnitTranscoder returns the resource as is, whatever kind is given.
     */
    public DefaultTranscoder(int kind) {
        this.kind = kind;
    }
}
