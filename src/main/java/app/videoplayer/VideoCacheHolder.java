/*
 * Static slot for a single process-wide media SimpleCache, null until assigned.
 */
package app.videoplayer;

import androidx.media3.datasource.cache.SimpleCache;

public abstract class VideoCacheHolder {
    public static SimpleCache cache;
}
