/*
 * Immutable holder of two booleans, showTitle and showClose, fixed at construction.
 */
package app.pay.web;

public final class VisibilityFlags {

    public VisibilityFlags(boolean showTitle, boolean showClose) {
        this.showTitle = showTitle;
        this.showClose = showClose;
    }

    public final boolean showTitle;
    public final boolean showClose;

}
