package animation;

import java.util.HashSet;

/**
 * Messages that have already been logged.
 */
public final class LoggedMessages {
  /**
   * Gains one entry per distinct warning text and is shared by all callers.
   */
  public static final HashSet<String> loggedMessages = new HashSet<>();
}
