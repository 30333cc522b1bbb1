/*
 * A scroll listener that ignores every scroll state change.
 */
package welsaTro

import androidx.recyclerview.widget.RecyclerView

class NoopScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        // 留空
    }
}
