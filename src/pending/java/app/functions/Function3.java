package app.functions;

import functional.FunctionMarker;

public interface Function3 extends FunctionMarker {

    Object invoke(Object p1, Object p2, Object p3);
}
