/*
 * Declares a zero-argument callable that returns an untyped Object, tagged FunctionMarker.
 */
package app.functions;

import kotlin.Function;

public interface Function0 extends FunctionMarker {

    Object invoke();
}
