package weldaTo

import com.yang.module_mine.ui.activity.FriendActivity
import app.common.AppUtils2

class FriendListBinder( private  val activity: FriendActivity, private  val kind:Int) : kotlin.jvm.internal.Lambda<Unit>(1) ,Function1<Any,Unit>{
    override fun invoke(p1: Any) {
        when(kind){
            0->{
                val friendList= p1 as List<*>
                AppUtils2.updateRefreshState(
                    activity.mViewBinding.smartRefreshLayout,
                    friendList,
                    activity.mFriendAdapter
                )
                activity.mViewBinding.errorView.showContent(activity.mFriendAdapter.emptyLayout)
            }
            else->{
                activity.mViewBinding.smartRefreshLayout.finishRefresh()
                activity.mViewBinding.smartRefreshLayout.finishLoadMore()
                activity.mViewBinding.errorView.showError(activity.mFriendAdapter.emptyLayout)
            }
        }
    }
}
