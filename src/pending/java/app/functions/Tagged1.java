package app.functions;

import functional.FunctionMarker;

public interface Tagged1 extends FunctionMarker {
}
