/*
 * Marks ClosedRange types with floating-point bounds, such as FloatRange; adds no members.
 */
package app.util.range;

public interface ClosedFloatingPointRange extends ClosedRange {
}
