/*
 * Applies results to the user-info screen. Kind 0 takes a UserInfoData and fills the header:
 * background, avatar, name, description, name color by level, and whether actionText or tagText is
 * visible. Any other kind takes a list of picked paths, stores the first as the pending avatar or
 * background depending on activity.mode, and hides the loading indicator.
 */
package weldaTo

import android.view.View
import com.yang.lib_common.data.UserInfoData
import com.yang.module_mine.R
import com.yang.module_mine.ui.activity.UserInfoActivity
import app.common.AppUtils2
import common.ImageUrlHelper

class UserInfoBinder(private  val activity: UserInfoActivity, private  val kind:Int) : kotlin.jvm.internal.Lambda<Unit>(1) ,Function1<Any?,Unit>{
    override fun invoke(p1: Any?) {
        when(kind){
            0->{
                val data = p1 as UserInfoData
                activity.mViewBinding.bgLayout.reset()
                // Only a non-null resolved URL replaces the scroll view's image.
                ImageUrlHelper.resolve(data.infoBg)?.let {
                    activity.mViewBinding.scrollView.imageUrl = it
                }
                // avatarUrl changes only for a non-empty avatar, so the chat action in
                // UserInfoActions keeps the previous value otherwise.
                if (! data.avatar.isNullOrEmpty()) {
                    ImageUrlHelper.loadImage(activity, data.avatar,
                        activity.mViewBinding.coverImage
                    )
                    activity.avatarUrl=data.avatar!!
                }
                activity.userName=data.userName
                activity.mViewBinding.primaryText.text = "@${data.userName}"
                AppUtils2.highlightSensitiveText(
                    activity.mViewBinding.secondaryText,
                    data.desc ?:"什么也没留下~...",
                    activity.getColor( R.color.text_secondary_color))


                // Any nonzero level turns the name gray (c4c4c4). Level 0 keeps the existing
                // color.
                if( data.level!=0){
                    activity.mViewBinding.primaryText.setTextColor(activity.getColor( R.color.color_c4c4c4))
                }
               // On your own profile actionText is shown and tagText hidden; for other users it is
               // the reverse.
               if( activity.isSelf){
                   activity.mViewBinding.actionText.visibility=View.VISIBLE
                   activity.mViewBinding.tagText.visibility=View.GONE
               }else{
                   activity.mViewBinding.actionText.visibility=View.GONE
                   activity.mViewBinding.tagText.visibility=View.VISIBLE
               }
            }
               else->{
                   // Only the first path is used, and an empty list throws
                   // IndexOutOfBoundsException.
                   val list=p1 as List<String>
                   // Mode 0 targets the avatar, and any other mode targets the background.
                   if(activity.mode==0){
                       activity.pendingAvatarPath = list[0]
                   }else{
                       activity.pendingBackgroundPath = list[0]

                   }
                   activity.dismissLoading()
                }
           }
    }
}
