/*
 * Immutable pair of a class and the TypeProvider registered for it.
 */
package app.registry;

public final class TypeBinding {
    public final Class type;
    public final codec.TypeProvider provider;

    public TypeBinding(Class type, codec.TypeProvider provider) {
        this.type = type;
        this.provider = provider;
    }
}
