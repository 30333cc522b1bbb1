package app.common;

import androidx.media3.datasource.cache.CacheWriter;

import obbdooz.dozbbobO_2;

/**
 * Wraps a blocking CacheWriter.cache() call as a two-argument coroutine body.
 */
public final class CacheWriteContinuation extends bboObzddO.dOOobbo implements oodzddb.dob {

    public final CacheWriter cacheWriter;

    public CacheWriteContinuation(CacheWriter cacheWriter, bzoboddb.doOdoO continuation) {
        // The first argument of 2 is the lambda's arity, which matches invoke(scope,
        // continuation).
        super(2, continuation);
        this.cacheWriter = cacheWriter;
    }

    @Override
    public final bzoboddb.doOdoO create(Object obj, bzoboddb.doOdoO continuation) {
        // Each invocation gets a new instance that shares the same writer.
        return new CacheWriteContinuation(this.cacheWriter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a new instance for each call instead of reusing this one.
        CacheWriteContinuation lambda = (CacheWriteContinuation) create((dozbbobO_2) scope, (bzoboddb.doOdoO) continuation);
        dzozz.bdzOboOb_2 unit = dzozz.bdzOboOb_2.bzdobzdzz;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result passed in by the resumed continuation before doing any work.
        dbdzbz.ooOdbbdbz.db(obj);
        // Failures while caching are ignored.
        try {
            // This runs synchronously, so the calling thread is blocked until caching ends or
            // fails.
            this.cacheWriter.cache();
        } catch (Exception unused) {
        }
        return dzozz.bdzOboOb_2.bzdobzdzz;
    }
}
