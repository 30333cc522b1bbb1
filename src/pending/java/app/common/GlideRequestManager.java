package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Overrides cast results to GlideRequestBuilder so callers get the app's own builder type.
 */
public final class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, od.db lifecycle, od.bo_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder bbdz() {
        return (GlideRequestBuilder) super.bbdz();
    }

    @Override
    public final RequestBuilder bo(Uri uri) {
        return (GlideRequestBuilder) super.bo(uri);
    }

    @Override
    public final RequestBuilder dOOobbo(Class resourceClass) {
        // All typed builders are created here, so every builder from this manager is a
        // GlideRequestBuilder.
        return new GlideRequestBuilder(this.dob, this, resourceClass, this.boO);
    }

    @Override
    public final void privaVan(bb.dob options) {
        // Options must be CacheRequestOptions so that later chained calls keep the subtype when
        // cast.
        if (options instanceof CacheRequestOptions) {
            super.privaVan(options);
        } else {
            // Foreign options are copied into this manager's own options type.
            super.privaVan(new CacheRequestOptions().withOptions(options));
        }
    }

    @Override
    public final RequestManager dzdO(bb.dob options) {
        // Locks on the manager so the options update cannot interleave with other synchronized
        // calls on it.
        synchronized (this) {
            super.dzdO(options);
            return this;
        }
    }

    @Override
    public final RequestBuilder oOozd(String model) {
        return (GlideRequestBuilder) super.oOozd(model);
    }

    @Override
    public final RequestBuilder ooOdbbdbz() {
        // The default load type is Drawable, and the call goes through the override above.
        return (GlideRequestBuilder) this.dOOobbo(Drawable.class);
    }
}
