/*
 * Gives each instance its own ArrayMap cache and atomic reference, and shares one fallback context
 * built from Object.class.
 */
package app.registry;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import pipeline.SendMessageCoroutine;
import pipeline.ServiceDescriptor;

public final class ConfigHolder {
    public static final SendMessageCoroutine defaultContext;
    public final ArrayMap cache;
    public final AtomicReference reference;

    static {
        // Every type slot in the default context is Object. It wraps one ServiceDescriptor that
        // has a DefaultTranscoder and an empty entry list.
        Class cls = Object.class;
        defaultContext = new SendMessageCoroutine(cls, cls, cls, Collections.singletonList(new ServiceDescriptor(cls, cls, cls, Collections.emptyList(), new transcode.DefaultTranscoder(0), null)), null);
    }

    public ConfigHolder() {
        this.cache = new ArrayMap();
        this.reference = new AtomicReference();
    }
}
