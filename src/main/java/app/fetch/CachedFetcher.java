/*
 * Caches fetch results in a static map keyed by int, each stamped with SystemClock.elapsedRealtime
 * when stored. getOrFetch returns a fresh cached value that the Validator accepts. Otherwise it
 * runs the Callable, inline or on the shared 16-thread pool with a timeout, then caches and
 * returns the result. Any failure is logged and yields null, with nothing cached.
 */
package app.fetch;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.alipay.sdk.app.statistic.BizLogger;
import com.alipay.sdk.sys.BizContext;
import com.alipay.sdk.util.ErrorLogger;

public abstract class CachedFetcher {
    private static final int THREAD_COUNT = 16;
    public static final ExecutorService executor;

    public static ConcurrentHashMap<Integer, Pair<Long, Object>> cache;

    static {
        executor = Executors.newFixedThreadPool(THREAD_COUNT);
    }

    public static synchronized void putCached(int key, Object data) {
        // The map is created lazily under the class lock; getCached treats a still-null map as a
        // miss.
        if (cache == null) {
            cache = new ConcurrentHashMap<>();
        }
        cache.put(key, new Pair<>(SystemClock.elapsedRealtime(), data));
    }

    public static Pair<Boolean, Object> getCached(int key, TimeUnit timeUnit, long timeValue) {
        if (cache == null) {
            return new Pair<>(false, null);
        }

        Pair<Long, Object> cached = cache.get(key);
        if (cached == null) {
            return new Pair<>(false, null);
        }

        Long cacheTime = cached.first;
        Object cachedData = cached.second;
        // The entry's age in ms must not exceed timeValue converted to ms. With 5 SECONDS, an
        // entry 5000 ms old is still served and one 5001 ms old is not.
        if (cacheTime == null || SystemClock.elapsedRealtime() - cacheTime > TimeUnit.MILLISECONDS.convert(timeValue, timeUnit)) {
            return new Pair<>(false, null);
        }
        return new Pair<>(true, cachedData);
    }

    public static Object getOrFetch(int key, long timeValue, TimeUnit timeUnit,
                                     Validator validator, Callable fetcher,
                                     boolean async, long timeout, TimeUnit timeoutUnit,
                                     BizContext params, boolean checkMainThread) {
        try {
            Pair<Boolean, Object> cached = getCached(key, timeUnit, timeValue);
            Object result;
            if (cached.first && validator.validate(cached.second)) {
                result = cached.second;
                Objects.toString(result);
                return result;
            }

            // Only a cache miss reaches this check. A hit is served on the main thread, but a
            // fetch there is refused, logged, and returns null.
            if (checkMainThread && Thread.currentThread() == Looper.getMainLooper().getThread()) {
                BizLogger.logEvent(params, "biz", "ch_get_main", "" + key);
                return null;
            }

            result = async
                    ? executor.submit(fetcher).get(timeout, timeoutUnit)
                    : fetcher.call();

            // A null result is cached too; later reads get (true, null) and leave acceptance to
            // the validator.
            putCached(key, result);

            Objects.toString(result);
            return result;
        } catch (Throwable e) {
            ErrorLogger.log(e);
            BizLogger.logException(params, "biz", "ch_get_e|" + key, e);
            return null;
        }
    }
}
