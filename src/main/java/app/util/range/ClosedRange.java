/*
 * Exposes a range's inclusive start and end bounds as Comparable values.
 */
package app.util.range;

public interface ClosedRange {
    Comparable getStart();

    Comparable getEndInclusive();
}
