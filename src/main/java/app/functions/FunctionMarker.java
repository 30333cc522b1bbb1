package app.functions;

import kotlin.Function;

/** The marker every function interface here extends: Kotlin's function type. */
public interface FunctionMarker extends Function<Object> {
}
