/*
 * Applies a friend-list load result to the friend screen. Kind 0 casts the argument to a list and
 * uses it to update the refresh layout, adapter and error view. Any other kind ends both refresh
 * and load-more and sets the error view from a count of zero.
 */
package weldaTo

import com.yang.module_mine.ui.activity.FriendActivity
import app.common.AppUtils2

class FriendListBinder( private  val activity: FriendActivity, private  val kind:Int) : kotlin.jvm.internal.Lambda<Unit>(1) ,Function1<Any,Unit>{
    override fun invoke(p1: Any) {
        when(kind){
            0->{
                val friendList= p1 as List<*>
                AppUtils2.updateRefreshState(
                    activity.mViewBinding.refreshLayout,
                    friendList,
                    activity.mFriendAdapter
                )
                activity.mViewBinding.errorView.setStateByList(friendList)
            }
            else->{
                activity.mViewBinding.refreshLayout.finishRefresh()
                activity.mViewBinding.refreshLayout.finishLoadMore()
                activity.mViewBinding.errorView.setStateByCount(0)
            }
        }
    }
}
