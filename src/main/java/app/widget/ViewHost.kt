package app.widget

import android.view.View

/**
 * Owner of the view a pending runnable was posted on, so it can be removed again.
 */
interface ViewHost {
    /**
     * Must be the view the runnable was posted on, or removing it has no effect.
     */
    val view: View
}
