package app.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ViewInflater {

    /** Inflates layoutId with the context of parent, into root when attachToRoot is true. */
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

    /**
     * Loop step for filling a list with letters: adds value as a one-character String, then
     * returns current + step.
     */
    @JvmStatic
    fun addAndStep(value: Char, list: MutableList<Any?>, current: Char, step: Int): Int {
        // value is added, not current; the returned Int is current's code plus step, e.g. 'a' with
        // step 1 gives 98.
        list.add(value.toString())
        return current.code + step
    }
}
