/*
 * Fills seven constant tables of attribute resource IDs in a static initializer, each in ascending
 * order. Some IDs appear in more than one table, so editing an ID may mean editing it in several.
 */
package styleable;

/**
 * 样式属性资源 ID 数组。
 */
public abstract class StyleableAttrs {
    public static final int[] ATTRS_CORE;
    public static final int[] ATTRS_ACTIVATED;
    public static final int[] ATTRS_ENABLED;
    public static final int[] ATTRS_FOCUSED;
    public static final int[] ATTRS_HOVERED;
    public static final int[] ATTRS_SELECTED;
    public static final int[] ATTRS_PRESSED;

    static {
        // Shares no ID with the other six tables.
        ATTRS_CORE = new int[]{
            2130970135, 2130970136, 2130970137, 2130970138, 2130970139, 2130970140,
            2130970141, 2130970142, 2130970143, 2130970149, 2130970150, 2130970151,
            2130970153, 2130970154, 2130970155, 2130970156, 2130970157, 2130970158,
            2130970159, 2130970162, 2130970166, 2130970172
        };
        ATTRS_ACTIVATED = new int[]{
            2130970144, 2130970145, 2130970165, 2130970173
        };
        // 2130970167 also sits in ATTRS_SELECTED and ATTRS_PRESSED.
        ATTRS_ENABLED = new int[]{
            2130970146, 2130970147, 2130970167, 2130970169, 2130970170
        };
        ATTRS_FOCUSED = new int[]{
            2130970152, 2130970161, 2130970163, 2130970168
        };
        ATTRS_HOVERED = new int[]{
            2130970160
        };
        ATTRS_SELECTED = new int[]{
            2130970148, 2130970164, 2130970167, 2130970171
        };
        // Exactly the union of ATTRS_ACTIVATED and ATTRS_SELECTED, in ascending order; keep it in
        // step when either changes.
        ATTRS_PRESSED = new int[]{
            2130970144, 2130970145, 2130970148, 2130970164, 2130970165, 2130970167,
            2130970171, 2130970173
        };
    }
}
