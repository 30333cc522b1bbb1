package drawer;

/**
 * 抽屉在屏幕的哪个方向
 *
 */
public enum DrawerEdge {

    /** 左边 */
    Left,

    /** 右边 */
    Right,

    /** 顶部 */
    Top,

    /** 底部 */
    Bottom
}
