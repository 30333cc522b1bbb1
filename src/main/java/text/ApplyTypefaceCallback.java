/*
 * Forwards a font result to a Consumer: the loaded typeface on success, or the fallback given at
 * construction on failure.
 */
package text;

import android.graphics.Typeface;

import androidx.core.util.Consumer;

public final class ApplyTypefaceCallback extends FontResultCallback {
    // 为 true 时不再转发结果
    public boolean cancelled;
    public final Typeface fallbackTypeface;
    public final Consumer<Typeface> consumer;

    public ApplyTypefaceCallback(Consumer<Typeface> consumer, Typeface typeface) {
        this.fallbackTypeface = typeface;
        this.consumer = consumer;
    }

    @Override
    public void onFailed(int result) {
        // Setting cancelled to true before a result arrives suppresses both paths, so the consumer
        // gets nothing.
        if (!cancelled) {
            consumer.accept(fallbackTypeface);
        }
    }

    @Override
    public void onFontLoaded(Typeface typeface, boolean fontResolvedSynchronously) {
        if (!cancelled) {
            consumer.accept(typeface);
        }
    }
}
