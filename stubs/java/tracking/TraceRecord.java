/*
 * Stand-in for the payment SDK's internal trace record (Alipay): a tag ("NP", or "EX" after an
 * error), the time, the app key, a sequence number and the source of the device id. It is kept
 * in memory only; nothing sends it anywhere.
 */
package tracking;

import payload.BytePayload;
import security.SecurityTokenProvider;

public final class TraceRecord {
    public final String tag;
    public final long time;
    public final BytePayload appKey;
    public final short sequence;
    public final SecurityTokenProvider deviceIdSource;

    private TraceRecord(String tag, long time, BytePayload appKey, short sequence,
                        SecurityTokenProvider deviceIdSource) {
        this.tag = tag;
        this.time = time;
        this.appKey = appKey;
        this.sequence = sequence;
        this.deviceIdSource = deviceIdSource;
    }

    public static TraceRecord create(String tag, long time, BytePayload appKey, short sequence,
                                     SecurityTokenProvider deviceIdSource) {
        return new TraceRecord(tag, time, appKey, sequence, deviceIdSource);
    }
}
