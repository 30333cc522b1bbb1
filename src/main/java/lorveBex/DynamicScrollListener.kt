/*
 * Scroll listener for the profile feed that ignores every scroll state change.
 */
package lorveBex

import androidx.recyclerview.widget.RecyclerView

class DynamicScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
    }
}
