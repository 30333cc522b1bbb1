package app.util;

import java.util.TreeMap;

/**
 * TreeMap that rejects duplicate keys instead of silently overwriting; set duplicateKeyMessage
 * before the first put.
 */
public final class UniqueKeyTreeMap
extends TreeMap {
    public String duplicateKeyMessage;

    // Refuses to replace an existing key; the message is formatted with the offending key.
    @Override
    public final Object put(Object object, Object object2) {
        if (this.containsKey(object)) {
            // The key is passed as the single format argument, so the message needs exactly one
            // placeholder; a null message makes String.format throw.
            throw new RuntimeException(String.format(this.duplicateKeyMessage, object));
        }
        return super.put(object, object2);
    }
}
