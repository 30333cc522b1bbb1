/*
 * Logs Android warnings under the LOTTIE tag, skipping any text already recorded in the set shared
 * through LoggedMessages.
 */
package animation;

import android.util.Log;

import java.util.HashSet;

/**
 * Logs warnings, each message only once.
 */
public abstract class LottieLog {
  public static final LoggedMessages loggedMessagesHolder = new LoggedMessages();

  /**
   * Empty; calling it only makes the class load and initialize.
   */
  public static void ensureInitialized() {
    // Calling this is enough to initialize the class.
  }

  public static void warnOnce(String text) {
    HashSet<String> loggedMessages = LoggedMessages.loggedMessages;
    if (!loggedMessages.contains(text)) {
      Log.w("LOTTIE", text, null);
      loggedMessages.add(text);
    }
  }

  public static void warnOnceWithThrowable(String text, Throwable t) {
    HashSet<String> loggedMessages = LoggedMessages.loggedMessages;
    // Only the text is compared, so a message seen before is dropped even when the throwable
    // differs.
    if (!loggedMessages.contains(text)) {
      Log.w("LOTTIE", text, t);
      loggedMessages.add(text);
    }
  }
}
