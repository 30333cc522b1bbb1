package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Every override narrows its return to this class, so the casts would fail if the superclass
 * produced a different type.
 */
public final class GlideRequestBuilder extends RequestBuilder {

    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public final bb.bzdobzdzz bbdz() {
        // Sets the flag and returns this, matching CacheRequestOptions.
        bdObzbo = true;
        return this;
    }

    @Override
    public final bb.bzdobzdzz bd() {
        return (GlideRequestBuilder) super.bd();
    }

    @Override
    public final bb.bzdobzdzz bdObzbo(boolean b) {
        return (GlideRequestBuilder) super.bdObzbo(b);
    }

    @Override
    public final bb.bzdobzdzz bdddo(ColorDrawable errorDrawable) {
        return (GlideRequestBuilder) super.bdddo(errorDrawable);
    }

    @Override
    public final bb.bzdobzdzz bdozoobod(int width, int height) {
        return (GlideRequestBuilder) super.bdozoobod(width, height);
    }

    @Override
    public final bb.bzdobzdzz bdzOboOb() {
        return (GlideRequestBuilder) super.bdzOboOb();
    }

    @Override
    public final bb.bzdobzdzz bdzbOzbbo(Resources.Theme theme) {
        return (GlideRequestBuilder) super.bdzbOzbbo(theme);
    }

    @Override
    public final bb.bzdobzdzz bo() {
        return (GlideRequestBuilder) super.bo();
    }

    @Override
    public final bb.bzdobzdzz boO(oobOOdbOO.ooOdbbdbz strategy) {
        // Stores the strategy as a keyed option, like the options class does.
        return (GlideRequestBuilder) ozoO(oobOOdbOO.ooOdbbdbz.db_2, strategy);
    }

    @Override
    public final bb.bzdobzdzz bobOzo(float thumbnailMultiplier) {
        return (GlideRequestBuilder) super.bobOzo(thumbnailMultiplier);
    }

    @Override
    public final RequestBuilder boz(Object model) {
        // Both the object and String model paths use odddzbOdz.
        return (GlideRequestBuilder) odddzbOdz(model);
    }

    @Override
    public final RequestBuilder bz() {
        return (GlideRequestBuilder) super.bz();
    }

    @Override
    public final bb.bzdobzdzz bzdobzdzz(bb.bzdobzdzz options) {
        // Options merging goes through dzddOO_3 rather than the superclass bzdobzdzz.
        return (GlideRequestBuilder) super.dzddOO_3(options);
    }

    @Override
    public final Object clone() {
        // Cloning, dOooOdo_3 and dbz_3 all use the same copy, so each keeps this type.
        return (GlideRequestBuilder) super.dOooOdo_3();
    }

    @Override
    public final RequestBuilder dOooOdo_3() {
        return (GlideRequestBuilder) super.dOooOdo_3();
    }

    @Override
    public final bb.bzdobzdzz db(ColorDrawable drawable) {
        return (GlideRequestBuilder) super.db(drawable);
    }

    @Override
    public final bb.bzdobzdzz dbz_3() {
        return (GlideRequestBuilder) super.dOooOdo_3();
    }

    @Override
    public final bb.bzdobzdzz doOdoO(Class decodeClass) {
        return (GlideRequestBuilder) super.doOdoO(decodeClass);
    }

    @Override
    public final bb.bzdobzdzz dob(ozOO.bdzOboOb_2 transformRef) {
        return (GlideRequestBuilder) super.dob(transformRef);
    }

    @Override
    public final bb.bzdobzdzz dodObdOb() {
        return (GlideRequestBuilder) super.dodObdOb();
    }

    @Override
    public final bb.bzdobzdzz dzOo(oobOOdbOO.dd priority) {
        // Passes true with the priority, as CacheRequestOptions does.
        return (GlideRequestBuilder) dbd(priority, true);
    }

    @Override
    public final RequestBuilder dzbbb(Uri uri) {
        return (GlideRequestBuilder) super.dzbbb(uri);
    }

    @Override
    public final bb.bzdobzdzz dzdO() {
        return (GlideRequestBuilder) super.dzdO();
    }

    @Override
    public final RequestBuilder dzddOO_3(bb.bzdobzdzz options) {
        return (GlideRequestBuilder) super.dzddOO_3(options);
    }

    @Override
    public final RequestBuilder dzoOOd(Integer resourceId) {
        return (GlideRequestBuilder) super.dzoOOd(resourceId);
    }

    @Override
    public final RequestBuilder dzzbzOOzd(String model) {
        return (GlideRequestBuilder) odddzbOdz(model);
    }

    @Override
    public final bb.bzdobzdzz odOdzod(bbOb.dob hook) {
        return (GlideRequestBuilder) super.odOdzod(hook);
    }

    @Override
    public final bb.bzdobzdzz ooOdbbdbz() {
        return (GlideRequestBuilder) super.ooOdbbdbz();
    }

    @Override
    public final RequestBuilder oz() {
        return (GlideRequestBuilder) super.oz();
    }

    @Override
    public final bb.bzdobzdzz ozoO(bbOb.db key, Object value) {
        return (GlideRequestBuilder) super.ozoO(key, value);
    }
}
