package pipeline;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.LoadPath;

import java.util.List;

/** Glide load path (data -> resource -> transcode classes over its decode paths). */
public class SendMessageCoroutine extends LoadPath {
    public SendMessageCoroutine(Class dataClass, Class resourceClass, Class transcodeClass, List decodePaths, Pools.Pool listPool) {
        // listPool lends the exception lists Glide collects while it tries each decode path.
        super(dataClass, resourceClass, transcodeClass, decodePaths, listPool);
    }
}
