package drawer;

/**
 * 当前抽屉状态
 *
 */
public enum DrawerState {

    /** 完全打开 */
    Open,
    /** 完全关闭 */
    Close,
    /** 正在打开中 */
    Opening,
    /** 正在关闭中 */
    Closing
}
