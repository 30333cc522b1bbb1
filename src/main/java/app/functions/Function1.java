/*
 * Declares a one-argument callable that returns an untyped Object, tagged FunctionMarker.
 */
package app.functions;

import kotlin.Function;

public interface Function1 extends FunctionMarker {

    Object invoke(Object p1);
}
