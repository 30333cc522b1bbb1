/*
 * Two-argument item callbacks for the video detail list, chosen by caseId. Cases 0 to 3 receive an
 * item binding and an adapter position, look up the DynamicData with peek, and do nothing when
 * that returns null. Case 0 stores the dynamic id and position on the activity, then queries the
 * first comment page. Case 1 toggles the like and keeps the item's animation view. Case 2 opens
 * the report page and case 3 the author's profile. The remaining case loads a page of item
 * comments.
 */
package app.ui.callbacks

import app.binding.VideoDetailBinding
import app.common.AppUtils2
import com.yang.lib_common.data.DynamicData
import com.yang.module_main.ui.activity.VideoDetailBActivity
import com.yang.module_main.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

class VideoDetailItemLambda(private val activity: VideoDetailBActivity,private val caseId: Int) :
    Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when (caseId) {
            0 -> {
                p1 as VideoDetailBinding
                // p2 arrives as a Number, so toInt accepts a boxed Int or Long alike.
                val position = (p2 as Number).toInt()

                val dynamicData = activity.mVideoDetailAdapter.peek(position) as DynamicData?
                dynamicData?.let {
                    // These activity fields are set before the query starts, so code reading them
                    // afterwards sees this item.
                    activity.dynamicId = it.id
                    activity.itemPosition = position
                    (activity.mViewModel as MainViewModel).queryDynamicComment(it.id, 1)
                }
                return Unit
            }
            1 -> {
                p1 as VideoDetailBinding
                val position = (p2 as Number).toInt()
                val dynamicData = activity.mVideoDetailAdapter.peek(position) as DynamicData?
                dynamicData?.let {
                    // The like request sends the inverse of the current state, so an item with
                    // like true is sent false.
                    activity.position = position
                    activity.likeView = p1.playAnim
                    (activity.mViewModel as MainViewModel).dynamicLike(it.id,!it.like)
                }
                return Unit
            }
            2 -> {
                p1 as VideoDetailBinding
                val position = (p2 as Number).toInt()
                val dynamicData = activity.mVideoDetailAdapter.peek(position) as DynamicData?
                dynamicData?.let {
                    activity.position = position
                    // The text is a fixed prefix, a newline, the id and a colon; id 42 gives the
                    // prefix followed by "\n42:".
                    AppUtils2.buildPostcard("/module_mine/activity/SuggestionActivity")
                        .withString("data", "举报/投诉动态\n"+it.id + ":")
                        .navigation()
                }
                return Unit
            }
            3 -> {
                p1 as VideoDetailBinding
                (activity.mVideoDetailAdapter.peek((p2 as Number).toInt()) as DynamicData?)?.let {
                    AppUtils2.buildPostcard("/module_mine/activity/UserInfoActivity")
                        .withString("userId", it.userId)
                        .navigation()
                }
                return Unit
            }
            else -> {
                // Here p1 is the page number and p2 the id string, an argument order unlike the
                // other cases.
                val page = (p1 as Number).toInt()
                (activity.mViewModel as MainViewModel).queryDynamicItemComment(p2 as String, page)
                return Unit
            }
        }
    }
}
