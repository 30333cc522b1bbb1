/*
 * Routes several unrelated UI callbacks through one object: the kind number given at construction
 * decides which screen owner is cast to and which branch of each callback runs. As an item click
 * listener it toggles cart selection, opens an image preview, marks a chosen category, saves a
 * theme choice or navigates by route. As a tab configuration strategy it builds each tab's view
 * from the owner's title list. As an activity result callback it reads a permission map and either
 * shows a dialog or continues to media creation. As a refresh listener it reloads a video detail
 * list, and as a factory it returns owner itself. Each callback assumes owner has the type its
 * kind expects, so a mismatched pair fails with a ClassCastException at the first cast.
 */
package app.ui.callbacks

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.shape.view.ShapeTextView
import com.yang.module_main.ui.activity.MainActivity
import com.yang.module_main.ui.activity.OrderListActivity
import com.yang.module_main.ui.activity.SearchDynamicActivity
import com.yang.module_main.ui.activity.SearchWareActivity
import com.yang.module_main.ui.activity.ShopCarActivity
import com.yang.module_main.ui.activity.VideoDetailBActivity
import com.yang.module_main.ui.activity.WareDetailActivity
import com.yang.module_main.ui.activity.WareEvaluateActivity
import com.yang.module_main.ui.activity.WareGroupBuyActivity
import com.yang.module_main.ui.activity.WareTypeActivity
import com.yang.module_main.viewmodel.MainViewModel
import com.yang.module_main.data.ShopCarData
import com.yang.module_main.data.WareTypeData
import com.yang.module_mine.ui.activity.FriendActivity
import com.yang.module_mine.ui.activity.SettingActivity
import com.yang.module_mine.ui.activity.SuggestionActivity
import app.common.AppUtils2
import app.chat.ui.PermissionDialogBinder as DialogAction
import app.ui.callbacks.PermissionDialogBinder2 as EvaluateDialogAction
import app.mediapreview.BaseDialogFragment
import app.mediapreview.ImagePreviewDialog
import app.mediapreview.ChatDialogFragment
import app.ui.dialog.ProfileEditDialog as MeTabDialogFragment
import factory.Factory
import factory.FactoryArgs
import factory.FactoryProduct
import listeners.TabLongClickListener
import app.ui.binding.SearchBarBinding
import lorveBex.MineFragment
import app.binding.FeedbackBinding as SuggestionBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
import weldaTo.PermissionDialogBinder as SuggestionDialogAction
import app.util.ListUtils
import app.common.SpUtils

/**
 * owner is the screen or fragment that the callbacks act on, and kind selects the branch; the same
 * number picks different owners in different callbacks, so kind 0 reaches the MainActivity branch
 * of onConfigureTab but the else branch of onClick, which casts owner to MineFragment.
 */
class AdapterClickListener(
    @JvmField val owner: Any,
    @JvmField val kind: Int
) : TabLayoutMediator.TabConfigurationStrategy, OnItemClickListener<Any>, SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<Any?>, Factory {

    /**
     * Results of ListUtils.getOrNull are null-checked before use; the unchecked suppression covers
     * the casts of adapter item lists and items to their concrete types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(
        adapter: BaseQuickAdapter<Any, *>,

        view: View,
        position: Int
    ) {
        // Kinds other than 4, 6, 8, 9, 12 and 13 fall through to the MineFragment branch at the
        // end.
        when (kind) {
            4 -> {
                val activity = owner as ShopCarActivity
                val shopCarAdapter = activity.mShopCarAdapter
                // Clicks toggle selection only while the cart is in edit mode; outside edit mode
                // this branch does nothing.
                if (shopCarAdapter.editMode) {
                    val data = ListUtils.getOrNull(position, shopCarAdapter.items) as ShopCarData?
                    // Deleted or inactive products cannot be selected
                    if (data != null && !data.productDelete && data.active) {
                        data.isCheck = !data.isCheck
                        // Passes false as a payload, so an adapter that handles payloads can
                        // rebind just part of the row; refreshTotal then recomputes the total
                        // after the flag has flipped.
                        activity.mShopCarAdapter.notifyItemChanged(position, false)
                        activity.refreshTotal()
                    }
                }
            }
            6 -> {
                val activity = owner as WareDetailActivity
                val currentImage = ListUtils.getOrNull(position, activity.mWareDetailAdapter.items)
                if (currentImage != null) {
                    // The whole item list and the clicked position are handed to the preview
                    // dialog; this cast assumes that every item is a String.
                    val images = activity.mWareDetailAdapter.items as MutableList<String>
                    val dialog: BaseDialogFragment<*> = ImagePreviewDialog(images, position)
                    dialog.showSafely(activity.supportFragmentManager)
                }
            }
            8 -> {
                val activity = owner as WareGroupBuyActivity
                val wareData = ListUtils.getOrNull(position, activity.mWareTypeAdapter.items)
                if (wareData != null) {
                    // Navigation happens only when the position maps to an existing item.
                    AppUtils2.buildRoute("/module_main/activity/WareDetailActivity").navigation()
                }
            }
            9 -> {
                val activity = owner as WareTypeActivity
                val currentType = ListUtils.getOrNull(position, activity.mWareTextTypeAdapter.items) as WareTypeData?
                val lastCheck = activity.mWareTextTypeAdapter.items.findLast { (it as WareTypeData).isCheck } as WareTypeData?

                lastCheck?.isCheck = false
                // A null currentType leaves the previous selection cleared and sends no query.
                currentType?.let {
                    it.isCheck = true
                    (activity.mViewModel as MainViewModel).queryTypeItem(it.id)
                }
                val textTypeAdapter = activity.mWareTextTypeAdapter
                // The whole range is rebound because both the old and the new checked rows change
                // and neither position is kept.
                textTypeAdapter.notifyItemRangeChanged(0, textTypeAdapter.itemCount, false)
            }
            12 -> {
                val activity = owner as FriendActivity
                val friendData = ListUtils.getOrNull(position, activity.mFriendAdapter.items)
            }
            13 -> {
                val activity = owner as SettingActivity
                // Stores the clicked position under the theme_type key; recreate then restarts the
                // activity so its setup runs again with the new stored value.
                SpUtils.put(position, "theme_type")
                activity.recreate()
            }
            else -> {
                val fragment = owner as MineFragment
                val feature = ListUtils.getOrNull(position, fragment.mMoreFunctionAdapter.items)
                // The route path and the title and url extras all come from the clicked item.
                feature?.let {
                    AppUtils2.buildRoute(it.routePath)
                        .withString("title", it.name)
                        .withString("url", it.url).navigation()
                }
            }
        }
    }

    /**
     * Ignores args and hands back owner, which must itself be a FactoryProduct.
     */
    override fun create(args: FactoryArgs): FactoryProduct {
        return owner as FactoryProduct
    }

    /**
     * TabLayoutMediator calls this once for each tab; position indexes the owner's title and icon
     * arrays, so those arrays must be at least as long as the tab count.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            0 -> {
                val activity = owner as MainActivity
                // Inflating with a null parent and attachToRoot false returns the unattached
                // layout root, ready to become the tab's custom view.
                val customView = LayoutInflater.from(activity)
                    .inflate(2131558693, null, false)

                // missingId tracks the child currently being looked up; each successful find
                // advances it to the next required ID, so if any lookup fails, the exception below
                // names the first missing view.
                var missingId = 2131362218
                val icon = ViewBindings.findChildViewById<ImageView>(customView, 2131362218)
                if (icon != null) {
                    missingId = 2131362220
                    val iconSelect = ViewBindings.findChildViewById<ShapeableImageView>(customView, 2131362220)
                    if (iconSelect != null) {
                        missingId = 2131362680
                        // This view is only checked for presence and is not used afterwards.
                        if (ViewBindings.findChildViewById<ShapeTextView>(customView, 2131362680) != null) {
                            missingId = 2131362710
                            val title = ViewBindings.findChildViewById<TextView>(customView, 2131362710)
                            if (title != null) {
                                val root = customView as ConstraintLayout
                                title.text = activity.tabTitles[position]
                                val tabIcons = activity.tabIcons
                                icon.setImageResource(tabIcons[position])
                                tab.customView = root
                                // The first tab starts in its selected look, with the selected
                                // icon shown and the normal icon and title hidden; every other tab
                                // keeps its normal icon and title.
                                if (position == 0) {
                                    iconSelect.setImageResource(tabIcons[position])
                                    iconSelect.visibility = View.VISIBLE
                                    icon.visibility = View.GONE
                                    title.visibility = View.GONE
                                } else {
                                    icon.setImageResource(tabIcons[position])
                                }
                                // The long-click listener gets 2 here, while the other branches
                                // pass 3, 4 and 5.
                                tab.view.setOnLongClickListener(TabLongClickListener(2))
                                // Returning here skips the throw below, which is reached only when
                                // a required child view is missing.
                                return
                            }
                        }
                    }
                }
                // The inflated tab layout lacks one of its required views
                val resourceName = customView.resources.getResourceName(missingId)
                // getResourceName turns the numeric ID into its package:type/entry name, so the
                // message is readable.
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            1 -> {
                val activity = owner as OrderListActivity
                // tab.text is still set on the tab itself, while the inflated custom view shows
                // the same title.
                tab.text = activity.tabTitles[position]
                val typeBinding = SearchBarBinding.inflate(LayoutInflater.from(activity))
                val typeName = activity.tabTitles[position]
                typeBinding.titleText.text = typeName
                tab.customView = typeBinding.rootLayout
                // Position 0 gets the selected color and size and every other tab the unselected
                // ones; this styling is applied only when the tab is configured.
                if (position == 0) {
                    typeBinding.titleText.setTextColor(activity.getColor(2131099685))
                    typeBinding.titleText.textSize = activity.selectedTabTextSize
                } else {
                    typeBinding.titleText.setTextColor(activity.getColor(2131100315))
                    typeBinding.titleText.textSize = activity.unselectedTabTextSize
                }
                tab.view.setOnLongClickListener(TabLongClickListener(3))
            }
            // Same steps as kind 1, differing only in the owner type, the text size fields and the
            // long-click number.
            2 -> {
                val activity = owner as SearchDynamicActivity
                tab.text = activity.tabTitles[position]
                val typeBinding = SearchBarBinding.inflate(LayoutInflater.from(activity))
                val typeName = activity.tabTitles[position]
                typeBinding.titleText.text = typeName
                tab.customView = typeBinding.rootLayout
                if (position == 0) {
                    typeBinding.titleText.setTextColor(activity.getColor(2131099685))
                    typeBinding.titleText.textSize = activity.tabSelectedTextSize
                } else {
                    typeBinding.titleText.setTextColor(activity.getColor(2131100315))
                    typeBinding.titleText.textSize = activity.tabTextSize
                }
                tab.view.setOnLongClickListener(TabLongClickListener(4))
            }
            else -> {
                val activity = owner as SearchWareActivity
                tab.text = activity.tabTitles[position]
                val typeBinding = SearchBarBinding.inflate(LayoutInflater.from(activity))
                val typeName = activity.tabTitles[position]
                typeBinding.titleText.text = typeName
                tab.customView = typeBinding.rootLayout
                if (position == 0) {
                    typeBinding.titleText.setTextColor(activity.getColor(2131099685))
                    typeBinding.titleText.textSize = activity.selectedTextSize
                } else {
                    typeBinding.titleText.setTextColor(activity.getColor(2131100315))
                    typeBinding.titleText.textSize = activity.normalTextSize
                }
                tab.view.setOnLongClickListener(TabLongClickListener(5))
            }
        }
    }

    /**
     * result is cast to a map of booleans, and an empty map counts as no denial in every branch,
     * so the flow proceeds straight to media creation.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        val resultMap = result as Map<String, Boolean>
        // A denied permission opens the permission dialog instead of continuing
        when (kind) {
            7 -> {
                val activity = owner as WareEvaluateActivity
                // Example: for {camera=true, storage=false} the loop meets the false value, shows
                // the dialog and returns, so navigateToCreateMedia is skipped; {camera=true} or an
                // empty map reaches the call.
                if (resultMap.isNotEmpty()) {
                    for (value in resultMap.values) {
                        if (!value) {
                            val dialog: BaseDialogFragment<*> = ChatDialogFragment()
                            dialog.bindCallback = EvaluateDialogAction(activity, 1)
                            dialog.showSafely(activity.supportFragmentManager)
                            return
                        }
                    }
                }
                // uploadPictureView may be null, and in that case a full grant does nothing.
                activity.uploadPictureView?.navigateToCreateMedia(activity)
            }
            11 -> {
                val fragment = owner as MeTabDialogFragment
                if (resultMap.isNotEmpty()) {
                    for (value in resultMap.values) {
                        if (!value) {
                            val dialog = ChatDialogFragment()
                            // This callback is given the dialog itself, while the other two
                            // branches pass the activity.
                            dialog.bindCallback = DialogAction(dialog, 3)
                            // parentFragmentManager is used because the owner here is a fragment,
                            // not an activity.
                            dialog.showSafely(fragment.parentFragmentManager)
                            return
                        }
                    }
                    // Both paths open CreateMediaActivity with the same extras: one image,
                    // maxSelectVideo set to -1, custom enter and exit animations, and request code
                    // 20000 for the result.
                    AppUtils2.buildRoute("/module_main/activity/CreateMediaActivity")
                        .withInt("maxSelectImage", 1).withInt("maxSelectVideo", -1)
                        .withOptionsCompat(
                            ActivityOptionsCompat.makeCustomAnimation(
                                fragment.requireContext(), 2130771980,
                                2130772005
                            )
                        ).navigation(fragment.requireActivity(), 20000)
                } else {
                    AppUtils2.buildRoute("/module_main/activity/CreateMediaActivity").withInt("maxSelectImage", 1)
                        .withInt("maxSelectVideo", -1)
                        .withOptionsCompat(
                            ActivityOptionsCompat.makeCustomAnimation(
                                fragment.requireContext(), 2130771980,
                                2130772005
                            )
                        ).navigation(fragment.requireActivity(), 20000)
                }
            }
            else -> {
                // Same flow as kind 7, but the upload view comes from the view binding, which is
                // cast and assumed to be non-null.
                val activity = owner as SuggestionActivity
                if (resultMap.isNotEmpty()) {
                    for (value in resultMap.values) {
                        if (!value) {
                            val dialog: BaseDialogFragment<*> = ChatDialogFragment()
                            dialog.bindCallback = SuggestionDialogAction(activity, 1)
                            dialog.showSafely(activity.supportFragmentManager)
                            return
                        }
                    }
                    (activity.mViewBinding as SuggestionBinding).pictureUpload.navigateToCreateMedia(activity)
                } else {
                    (activity.mViewBinding as SuggestionBinding).pictureUpload.navigateToCreateMedia(activity)
                }
            }
        }
    }

    /**
     * Reloads the adapter, then resets itemPosition to -1, which is RecyclerView's NO_POSITION
     * value.
     */
    override fun onRefresh() {
        val activity = owner as VideoDetailBActivity
        activity.mVideoDetailAdapter.refresh()
        activity.itemPosition = -1
    }
}
