package segment;

/** A segment named by its id. */
public final class Segment {
    /**
     * Set once at construction; the id alone names the segment.
     */
    public final int id;

    public Segment(int id) {
        this.id = id;
    }
}
