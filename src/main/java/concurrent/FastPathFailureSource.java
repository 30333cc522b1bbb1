/*
 * Abstract source that subclasses implement to report a failure Throwable through a fast path.
 */
package concurrent;

public abstract class FastPathFailureSource {
  public abstract Throwable tryInternalFastPathGetFailure();

}
