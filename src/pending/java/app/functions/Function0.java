package app.functions;

import functional.FunctionMarker;

public interface Function0 extends FunctionMarker {

    Object invoke();
}
