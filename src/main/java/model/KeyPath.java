package model;

import java.util.ArrayList;
import java.util.List;

import content.KeyPathElement;

/**
 * Path of element names ("*" matches one level, "**" any); a resolved copy holds the element it
 * reached.
 */
public final class KeyPath {
    public final List<String> keys;
    public KeyPathElement resolvedElement;

    public KeyPath(String... keys) {
        this.keys = new ArrayList<>();
        for (String key : keys) {
            this.keys.add(key);
        }
    }

    public KeyPath(KeyPath other) {
        // The copy gets its own key list, so changing it leaves the original alone; the resolved
        // element is shared.
        this.keys = new ArrayList<>(other.keys);
        this.resolvedElement = other.resolvedElement;
    }

    /** Whether the key at depth accepts name; the layer container always matches. */
    public boolean matches(int depth, String name) {
        // Matches at any depth, even past the last key.
        if ("__container".equals(name)) {
            return true;
        }
        if (depth >= keys.size()) {
            return false;
        }
        String key = keys.get(depth);
        // At this depth, "*" and "**" each accept any single name.
        return key.equals(name) || key.equals("**") || key.equals("*");
    }
}
