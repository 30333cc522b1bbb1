/*
 * Holds one shared table of eighteen attribute resource IDs, listed in ascending numeric order.
 */
package app.theme.ids;

/**
 * 样式属性资源 ID 数组。
 */
public abstract class ThemeAttrIds {

    public static final int[] ATTRS = {
            2130969823, 2130969825, 2130969829, 2130969830, 2130969831, 2130969832,
            2130969833, 2130969834, 2130969856, 2130969872, 2130969880, 2130969881,
            2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969889
    };
}
