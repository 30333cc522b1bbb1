/*
 * Stand-in for the payment SDK's internal byte payload (Alipay): a string carried as its UTF-8
 * bytes, such as the app key in a trace record.
 */
package payload;

import java.nio.charset.StandardCharsets;

public final class BytePayload {
    public final byte[] bytes;

    public BytePayload(String text) {
        this.bytes = text.getBytes(StandardCharsets.UTF_8);
    }
}
