package app.common;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;

/**
 * Every override casts the superclass result back to this type, so chained calls keep the subtype.
 */
public final class CacheRequestOptions extends bb.dob {

    @Override
    public final bb.bzdobzdzz bbdz() {
        // Sets the flag directly and returns this without calling the superclass.
        bdObzbo = true;
        return this;
    }

    @Override
    public final bb.bzdobzdzz bd() {
        return (CacheRequestOptions) super.bd();
    }

    @Override
    public final bb.bzdobzdzz bdObzbo(boolean b) {
        // The argument is ignored, and true is always passed on.
        return (CacheRequestOptions) super.bdObzbo(true);
    }

    @Override
    public final bb.bzdobzdzz bdddo(ColorDrawable errorDrawable) {
        return (CacheRequestOptions) super.bdddo(errorDrawable);
    }

    @Override
    public final bb.bzdobzdzz bdozoobod(int width, int height) {
        return (CacheRequestOptions) super.bdozoobod(width, height);
    }

    @Override
    public final bb.bzdobzdzz bdzOboOb() {
        return (CacheRequestOptions) super.bdzOboOb();
    }

    @Override
    public final bb.bzdobzdzz bdzbOzbbo(Resources.Theme theme) {
        return (CacheRequestOptions) super.bdzbOzbbo(theme);
    }

    @Override
    public final bb.bzdobzdzz bo() {
        return (CacheRequestOptions) super.bo();
    }

    @Override
    public final bb.bzdobzdzz boO(oobOOdbOO.ooOdbbdbz strategy) {
        // Stores the strategy under the option key instead of calling the superclass method.
        return (CacheRequestOptions) ozoO(oobOOdbOO.ooOdbbdbz.db_2, strategy);
    }

    @Override
    public final bb.bzdobzdzz bobOzo(float thumbnailMultiplier) {
        return (CacheRequestOptions) super.bobOzo(thumbnailMultiplier);
    }

    /**
     * Merges the given options into this instance; GlideRequestManager uses it to convert foreign
     * options.
     */
    public final CacheRequestOptions withOptions(bb.bzdobzdzz options) {
        return (CacheRequestOptions) super.bzdobzdzz(options);
    }

    @Override
    public final bb.bzdobzdzz bzdobzdzz(bb.bzdobzdzz options) {
        return (CacheRequestOptions) super.bzdobzdzz(options);
    }

    @Override
    public final Object clone() {
        // Cloning goes through dbz_3, so a copy keeps this subclass type.
        return (CacheRequestOptions) super.dbz_3();
    }

    @Override
    public final bb.bzdobzdzz db(ColorDrawable drawable) {
        return (CacheRequestOptions) super.db(drawable);
    }

    @Override
    public final bb.bzdobzdzz dboo() {
        return (CacheRequestOptions) super.dboo();
    }

    @Override
    public final bb.bzdobzdzz dbz_3() {
        return (CacheRequestOptions) super.dbz_3();
    }

    @Override
    public final bb.bzdobzdzz doOdoO(Class decodeClass) {
        return (CacheRequestOptions) super.doOdoO(decodeClass);
    }

    @Override
    public final bb.bzdobzdzz dob(ozOO.bdzOboOb_2 transformRef) {
        return (CacheRequestOptions) super.dob(transformRef);
    }

    @Override
    public final bb.bzdobzdzz dzOo(oobOOdbOO.dd priority) {
        // Passes true as the second argument along with the priority.
        return (CacheRequestOptions) dbd(priority, true);
    }

    @Override
    public final bb.bzdobzdzz dzdO() {
        return (CacheRequestOptions) super.dzdO();
    }

    @Override
    public final bb.bzdobzdzz odOdzod(bbOb.dob hook) {
        return (CacheRequestOptions) super.odOdzod(hook);
    }

    @Override
    public final bb.bzdobzdzz ooOdbbdbz() {
        return (CacheRequestOptions) super.ooOdbbdbz();
    }

    @Override
    public final bb.bzdobzdzz ozoO(bbOb.db key, Object value) {
        return (CacheRequestOptions) super.ozoO(key, value);
    }
}
