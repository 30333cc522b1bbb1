package picker;

import java.util.List;

/** Picker options a data source answers: third column enabled, its items, and whether a second column exists. */
public interface ReplyDefaults {
    boolean isEnabled();

    /**
     * first and second are the selected positions of the first two columns.
     */
    List emptyList(int first, int second);

    boolean supportsLetters();
}
