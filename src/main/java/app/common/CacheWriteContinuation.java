/*
 * Coroutine body, written as a two-argument suspend lambda, that runs a media3 CacheWriter and
 * then completes with Unit. It never suspends, so cache() blocks whichever thread the coroutine is
 * dispatched on until it ends.
 */
package app.common;

import androidx.media3.datasource.cache.CacheWriter;

import kotlinx.coroutines.CoroutineScope;

public final class CacheWriteContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final CacheWriter cacheWriter;

    public CacheWriteContinuation(CacheWriter cacheWriter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.cacheWriter = cacheWriter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies only the writer, so every coroutine started from this lambda shares one
        // CacheWriter.
        return new CacheWriteContinuation(this.cacheWriter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CacheWriteContinuation lambda = (CacheWriteContinuation) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any caching starts.
        kotlin.ResultKt.throwOnFailure(obj);
        // Failures while caching are ignored.
        try {
            this.cacheWriter.cache();
        } catch (Exception unused) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
