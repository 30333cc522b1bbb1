/*
 * Declares a two-argument callable that returns an untyped Object, tagged FunctionMarker.
 */
package app.functions;

import kotlin.Function;

public interface Function2 extends FunctionMarker {

    Object invoke(Object p1, Object p2);
}
