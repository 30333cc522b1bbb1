package segment;

/** One end of a segment, compared by identity. */
public final class Endpoint {
}
