/*
 * RequestManager subclass that makes Glide hand out GlideRequestBuilder and CacheRequestOptions
 * objects. as(Class) is where builders are created, and the inherited asBitmap and load paths lead
 * to it. That is why their casts to GlideRequestBuilder hold. setRequestOptions makes sure the
 * stored default options are a CacheRequestOptions.
 */
package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // Passes this manager, together with its glide and context fields, so requests started
        // from the builder are tracked by this manager.
        return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        if (options instanceof CacheRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Foreign options are copied into this manager's own options type.
            super.setRequestOptions(new CacheRequestOptions().withOptions(options));
        }
    }

    @Override
    public final RequestManager applyDefaultRequestOptions(RequestOptions options) {
        // Holds this manager's lock while the superclass merges the options into its defaults,
        // then returns this instead of the superclass result.
        synchronized (this) {
            super.applyDefaultRequestOptions(options);
            return this;
        }
    }

    @Override
    public final RequestBuilder load(String model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (GlideRequestBuilder) this.as(Drawable.class);
    }
}
