/*
 * Immutable triple linking a type, its implementation class and the Binding between them.
 */
package app.registry;

import codec.Binding;

public final class BindingRecord {
    public final Class type;
    public final Class implementation;
    public final Binding binding;

    public BindingRecord(Class type, Class implementation, Binding binding) {
        this.type = type;
        this.implementation = implementation;
        this.binding = binding;
    }
}
