/*
 * Scroll listener that ignores every scroll state change.
 */
package welsaTro

import androidx.recyclerview.widget.RecyclerView

class LambdaBase : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
    }
}
