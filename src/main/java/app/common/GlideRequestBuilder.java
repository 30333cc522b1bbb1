/*
 * RequestBuilder subclass that narrows Glide's fluent builder to this type. Its overrides call the
 * superclass method and cast the result back, so chains such as
 * load(uri).centerCrop().placeholder(d) stay typed as GlideRequestBuilder. The casts rely on each
 * Glide mutator returning the same builder or a clone of it. GlideRequestManager.as(Class)
 * constructs these builders, which lets the manager's own casts succeed. It mirrors
 * CacheRequestOptions for option objects and also covers the load overloads and the optional crop
 * methods that exist only on builders.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public final class GlideRequestBuilder extends RequestBuilder {

    /**
     * resourceClass is the type the request decodes into. For example, it is Drawable.class when
     * the builder is reached through the manager's asDrawable.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public final BaseRequestOptions lock() {
        // super.lock() locks the builder's options. The method then returns this, so callers keep
        // the builder type without a cast.
        super.lock();
        return this;
    }

    @Override
    public final BaseRequestOptions centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public final BaseRequestOptions skipMemoryCache(boolean b) {
        return (GlideRequestBuilder) super.skipMemoryCache(b);
    }

    @Override
    public final BaseRequestOptions error(Drawable errorDrawable) {
        return (GlideRequestBuilder) super.error(errorDrawable);
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    @Override
    public final BaseRequestOptions theme(Resources.Theme theme) {
        return (GlideRequestBuilder) super.theme(theme);
    }

    @Override
    public final BaseRequestOptions fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        // Calls the set override below with DownsampleStrategy.OPTION instead of super.downsample,
        // so the strategy is stored under the same key a direct set call would use.
        return (GlideRequestBuilder) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final BaseRequestOptions sizeMultiplier(float thumbnailMultiplier) {
        return (GlideRequestBuilder) super.sizeMultiplier(thumbnailMultiplier);
    }

    @Override
    public final RequestBuilder load(Object model) {
        // Both the object and String model paths use loadGeneric.
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions options) {
        // Options merging goes through RequestBuilder's apply rather than BaseRequestOptions' apply.
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    public final RequestBuilder clone() {
        // Cloning, RequestBuilder.clone and the options clone all use the same copy, so each keeps this type.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public final BaseRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public final BaseRequestOptions decode(Class decodeClass) {
        return (GlideRequestBuilder) super.decode(decodeClass);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy transformRef) {
        return (GlideRequestBuilder) super.diskCacheStrategy(transformRef);
    }

    @Override
    public final BaseRequestOptions disallowHardwareConfig() {
        return (GlideRequestBuilder) super.disallowHardwareConfig();
    }

    @Override
    public final BaseRequestOptions transform(Transformation priority) {
        return (GlideRequestBuilder) super.transform(priority);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        // load(Uri), load(Integer) and load(String) each choose Glide's overload for that model
        // type. The Integer form takes an Android resource id.
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public final BaseRequestOptions centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    public final RequestBuilder load(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public final RequestBuilder load(String model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public final BaseRequestOptions signature(Key hook) {
        return (GlideRequestBuilder) super.signature(hook);
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    public final RequestBuilder optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions set(Option key, Object value) {
        // Each Option-keyed setting on the builder, including downsample above, passes through
        // here and is cast back.
        return (GlideRequestBuilder) super.set(key, value);
    }
}
