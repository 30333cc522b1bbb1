/*
 * Immutable pair of a class and the AvatarTextHolder that findProvider returns for it.
 */
package app.registry;

import codec.AvatarTextHolder;

public final class TypeEntry {
    public final Class type;
    public final AvatarTextHolder holder;

    public TypeEntry(Class type, AvatarTextHolder holder) {
        this.type = type;
        this.holder = holder;
    }
}
