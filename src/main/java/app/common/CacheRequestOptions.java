/*
 * Subclass of Glide's RequestOptions whose overrides hand each call to the superclass, or to set,
 * and cast the result back to this class, so a chain of option calls stays typed as
 * CacheRequestOptions. The casts hold because Glide's option mutators return either the same
 * instance or a clone of it, and cloning keeps the runtime class. GlideRequestManager depends on
 * this type: it stores only options of this class and wraps any other RequestOptions into a fresh
 * one through withOptions.
 */
package app.common;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class CacheRequestOptions extends RequestOptions {

    @Override
    public final RequestOptions lock() {
        // super.lock() marks these options as locked. The method then returns this, which is
        // already the right type and needs no cast.
        super.lock();
        return this;
    }

    @Override
    public final RequestOptions centerCrop() {
        return (CacheRequestOptions) super.centerCrop();
    }

    @Override
    public final RequestOptions skipMemoryCache(boolean b) {
        return (CacheRequestOptions) super.skipMemoryCache(true);
    }

    @Override
    public final RequestOptions error(Drawable errorDrawable) {
        return (CacheRequestOptions) super.error(errorDrawable);
    }

    @Override
    public final RequestOptions override(int width, int height) {
        return (CacheRequestOptions) super.override(width, height);
    }

    @Override
    public final RequestOptions circleCrop() {
        return (CacheRequestOptions) super.circleCrop();
    }

    @Override
    public final RequestOptions theme(Resources.Theme theme) {
        return (CacheRequestOptions) super.theme(theme);
    }

    @Override
    public final RequestOptions fitCenter() {
        return (CacheRequestOptions) super.fitCenter();
    }

    @Override
    public final RequestOptions downsample(DownsampleStrategy strategy) {
        // Calls this class's own set override with DownsampleStrategy.OPTION instead of
        // super.downsample, so the strategy is stored under the same Option key as any direct set
        // call.
        return (CacheRequestOptions) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final RequestOptions sizeMultiplier(float thumbnailMultiplier) {
        return (CacheRequestOptions) super.sizeMultiplier(thumbnailMultiplier);
    }

    /**
     * A typed alias for apply. It merges the values set on options into this object and returns it
     * as CacheRequestOptions, so GlideRequestManager can call it directly on a new instance.
     */
    public final CacheRequestOptions withOptions(BaseRequestOptions options) {
        return (CacheRequestOptions) super.apply(options);
    }

    @Override
    public final RequestOptions apply(BaseRequestOptions options) {
        // Does the same merge as withOptions but keeps the RequestOptions return type that the
        // override requires.
        return (CacheRequestOptions) super.apply(options);
    }

    @Override
    public final RequestOptions clone() {
        // Cloning goes through BaseRequestOptions' clone, so a copy keeps this subclass type.
        return (CacheRequestOptions) super.clone();
    }

    @Override
    public final RequestOptions placeholder(Drawable drawable) {
        return (CacheRequestOptions) super.placeholder(drawable);
    }

    @Override
    public final RequestOptions dontTransform() {
        return (CacheRequestOptions) super.dontTransform();
    }

    @Override
    public final RequestOptions decode(Class decodeClass) {
        return (CacheRequestOptions) super.decode(decodeClass);
    }

    @Override
    public final RequestOptions diskCacheStrategy(DiskCacheStrategy transformRef) {
        return (CacheRequestOptions) super.diskCacheStrategy(transformRef);
    }

    @Override
    public final RequestOptions transform(Transformation priority) {
        return (CacheRequestOptions) super.transform(priority);
    }

    @Override
    public final RequestOptions centerInside() {
        return (CacheRequestOptions) super.centerInside();
    }

    @Override
    public final RequestOptions signature(Key hook) {
        return (CacheRequestOptions) super.signature(hook);
    }

    @Override
    public final RequestOptions dontAnimate() {
        return (CacheRequestOptions) super.dontAnimate();
    }

    @Override
    public final RequestOptions set(Option key, Object value) {
        // Every Option-keyed setting arrives here, including downsample above.
        return (CacheRequestOptions) super.set(key, value);
    }
}
