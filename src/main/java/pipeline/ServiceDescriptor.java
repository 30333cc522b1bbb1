package pipeline;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.List;

/** Glide decode path: decoders for data -> resource, then a transcoder. */
public class ServiceDescriptor extends DecodePath {
    public ServiceDescriptor(Class dataClass, Class resourceClass, Class transcodeClass, List decoders, ResourceTranscoder transcoder, Pools.Pool listPool) {
        // Decoders are tried in order until one yields a resource; the transcoder then turns that
        // into transcodeClass.
        super(dataClass, resourceClass, transcodeClass, decoders, transcoder, listPool);
    }
}
