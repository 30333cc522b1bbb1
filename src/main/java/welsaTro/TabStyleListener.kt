/*
 * Restyles TabLayout tabs when they are selected and deselected, with tabKind choosing which
 * screen owner is cast to and which of its fields supply text sizes. Selection usually enlarges
 * and recolours a text view inside the tab's custom view, and deselection applies the normal size
 * and plain colour. For the image picker, selection also swaps the grid between images and a video
 * list queried from MediaStore, then clears the current picks. The media creator also gets its
 * background and navigation bar recoloured, and the main screen swaps the visibility of text and
 * icons. An unmatched kind only pages a ViewPager to the selected tab.
 */
package welsaTro

import android.content.res.ColorStateList
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.ViewPager
import app.ui.binding.SearchBarBinding
import com.google.android.material.tabs.TabLayout
import com.yang.lib_common.data.LocalImageData
import com.yang.module_main.ui.activity.CreateMediaActivity
import com.yang.module_main.ui.activity.MainActivity
import com.yang.module_main.ui.activity.OrderListActivity
import com.yang.module_main.ui.activity.SearchDynamicActivity
import com.yang.module_main.ui.activity.SearchWareActivity
import java.io.File
import java.util.Collections

/**
 * 选项卡样式监听
 */
class TabStyleListener(
    val owner: Any,
    val tabKind: Int,
) : TabLayout.OnTabSelectedListener {

    private fun skipTabStyleA(tab: TabLayout.Tab) {}

    private fun skipTabStyleB(tab: TabLayout.Tab) {}

    private fun skipTabStyleC(tab: TabLayout.Tab) {}

    private fun skipTabStyleD(tab: TabLayout.Tab) {}

    /**
     * Kind 0 tolerates a null tab. Every other kind dereferences tab with !! and throws if it is
     * null.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tabKind) {
            0 -> {
                if (tab != null) {
                    val tabView = tab.customView
                    val it = owner as CreateImageFragment
                    if (tabView != null) {
                        val textView = tabView.findViewById<TextView>(2131362710)!!
                        textView.textSize = it.imageTabTextSize
                        textView.setTextColor(it.requireContext().getColor(2131099685))
                    }
                    // Position 0 is the image tab, which uses the maxSelectImage cap and reloads
                    // through loadLocalImages. Any other position lists videos under the
                    // maxSelectVideo cap.
                    if (tab.position == 0) {
                        it.maxImageCount = it.maxSelectImage
                        it.loadLocalImages()
                    } else {
                        it.maxImageCount = it.maxSelectVideo
                        val context = it.requireContext()
                        // Collect the paths of existing, non-pending videos from the media store
                        val videoPaths = ArrayList<String>()
                        // _data holds the file path. is_pending exists only from API 29, so it is
                        // both requested and read only on those versions.
                        val projection = mutableListOf("_data", "_id")
                        if (Build.VERSION.SDK_INT >= 29) {
                            projection.add("is_pending")
                        }
                        val cursor = context.contentResolver.query(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection.toTypedArray(), null, null, null
                        )
                        // A null cursor leaves the list empty, which is still submitted and so
                        // shows the empty state.
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                val dataIndex = cursor.getColumnIndexOrThrow("_data")
                                // On API 29 and later, rows still pending and rows whose file is
                                // gone are skipped; continue stops the older branch below from
                                // running too. Earlier versions check only that the file exists.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    val isPending = cursor.getInt(cursor.getColumnIndexOrThrow("is_pending")) == 1
                                    val path = cursor.getString(dataIndex)
                                    if (!isPending && File(path).exists()) {
                                        videoPaths.add(path)
                                    }
                                    continue
                                }
                                val path = cursor.getString(dataIndex)
                                if (File(path).exists()) {
                                    videoPaths.add(path)
                                }
                            }
                            cursor.close()
                        }
                        // Reversing shows the cursor's last row first.
                        Collections.reverse(videoPaths)
                        // Each video is wrapped with type 2, and its position is stored in index.
                        // ItemClickHandler relies on that index to write renumbered items back in
                        // place, so the three paths A,B,C get indices 0,1,2 after the reversal.
                        val videos = videoPaths.mapIndexed { index, path ->
                            Log.i(it.javaClass.simpleName, "initRecyclerView: $path")
                            LocalImageData(path, 2).apply { this.index = index }
                        }
                        // The empty view is driven from the newly submitted items, and the list is
                        // scrolled back to the top.
                        it.mSelectImageAdapter.submitList(videos)
                        it.mViewBinding.emptyView.setEmptyStateByList(it.mSelectImageAdapter.items)
                        it.mViewBinding.list.scrollToPosition(0)
                    }
                    // Switching tabs discards all picks and resets the subtitle, so items from the
                    // other tab cannot stay counted in the selection.
                    it.selectedImages.clear()
                    it.mViewBinding.subtitleText.text = "确定"
                }
            }

            // Kinds 1, 2, 5, 6 and 7 share one pattern: the text view in the custom view takes the
            // owner's selected size and the selected colour. A tab without a custom view keeps its
            // look.
            1 -> {
                val tabView = tab!!.customView
                if (tabView != null) {
                    val textView = tabView.findViewById<TextView>(2131362710)!!
                    val it = owner as MainFragment
                    textView.textSize = it.selectedTextSize
                    textView.setTextColor(it.requireContext().getColor(2131099685))
                }
            }

            2 -> {
                val tabView = tab!!.customView
                if (tabView != null) {
                    val textView = tabView.findViewById<TextView>(2131362710)!!
                    val it = owner as ShopFragment
                    textView.textSize = it.selectedTextSize
                    textView.setTextColor(it.requireContext().getColor(2131099685))
                }
            }

            // The custom view is bound with SearchBarBinding to reach its title text. Position 0
            // and every other position each get one colour, applied to both the content background
            // and the navigation bar so the two stay matched.
            3 -> {
                val tabView = tab!!.customView
                if (tabView != null) {
                    val bind = SearchBarBinding.bind(tabView)
                    val it = owner as CreateMediaActivity
                    bind.titleText.textSize = it.tabSelectedTextSize
                    bind.titleText.setTextColor(it.getColor(2131100323))
                    if (tab.position == 0) {
                        it.mViewBinding.contentLayout.setBackgroundColor(it.getColor(2131099689))
                        it.window.navigationBarColor = it.getColor(2131099689)
                    } else {
                        it.mViewBinding.contentLayout.setBackgroundColor(it.getColor(2131099698))
                        it.window.navigationBarColor = it.getColor(2131099698)
                    }
                }
            }

            // At position 0 the text and icon are hidden and only the third image shows. At any
            // other position the text shows, and the icon is loaded from tabIcons by tab position,
            // so tabIcons needs an entry for every such position.
            4 -> {
                val tabView = tab!!.customView
                if (tabView != null) {
                    val imageView = tabView.findViewById<TextView>(2131362710)!!
                    val imageView2 = tabView.findViewById<ImageView>(2131362218)!!
                    val imageView3 = tabView.findViewById<ImageView>(2131362220)!!
                    if (tab.position == 0) {
                        imageView.visibility = View.GONE
                        imageView2.visibility = View.GONE
                        imageView3.visibility = View.VISIBLE
                    } else {
                        imageView.visibility = View.VISIBLE
                        val it = owner as MainActivity
                        imageView.setTextColor(it.getColor(2131100309))
                        imageView2.setImageResource(it.tabIcons[tab.position])
                        // The tint is set after setImageResource because it applies to the
                        // drawable the view currently holds.
                        DrawableCompat.setTintList(
                            imageView2.drawable,
                            ColorStateList.valueOf(it.getColor(2131100309))
                        )
                    }
                }
            }

            5 -> {
                val textView = tab!!.customView
                if (textView != null) {
                    val textView2 = textView.findViewById<TextView>(2131362710)!!
                    val it = owner as OrderListActivity
                    textView2.textSize = it.selectedTabTextSize
                    textView2.setTextColor(it.getColor(2131099685))
                }
            }

            6 -> {
                val tabView = tab!!.customView
                if (tabView != null) {
                    val textView = tabView.findViewById<TextView>(2131362710)!!
                    val it = owner as SearchDynamicActivity
                    textView.textSize = it.tabSelectedTextSize
                    textView.setTextColor(it.getColor(2131099685))
                }
            }

            7 -> {
                val textView = tab!!.customView
                if (textView != null) {
                    val textView2 = textView.findViewById<TextView>(2131362710)!!
                    val it = owner as SearchWareActivity
                    textView2.textSize = it.selectedTextSize
                    textView2.setTextColor(it.getColor(2131099685))
                }
            }

            else -> {
                (owner as ViewPager).currentItem = tab!!.position
            }
        }
    }

    /**
     * Deselection mirrors the styles set in onTabSelected. There is no branch for the ViewPager
     * kind, so deselecting does nothing there.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when (tabKind) {
            0 -> {
                if (tab != null) {
                    val tabView = tab.customView
                    if (tabView != null) {
                        val textView = tabView.findViewById<TextView>(2131362710)!!
                        val it = owner as CreateImageFragment
                        // In the picker, a deselected tab takes videoTabTextSize whichever its
                        // position, paired with imageTabTextSize on selection.
                        textView.textSize = it.videoTabTextSize
                        textView.setTextColor(it.requireContext().getColor(2131100315))
                    }
                }
            }

            1 -> {
                val tabView = tab!!.customView
                if (tabView != null) {
                    val textView = tabView.findViewById<TextView>(2131362710)!!
                    val it = owner as MainFragment
                    textView.textSize = it.titleSize
                    textView.setTextColor(it.requireContext().getColor(2131100315))
                }
            }

            2 -> {
                val tabView = tab!!.customView
                if (tabView != null) {
                    val textView = tabView.findViewById<TextView>(2131362710)!!
                    val it = owner as ShopFragment
                    textView.textSize = it.normalTextSize
                    textView.setTextColor(it.requireContext().getColor(2131100315))
                }
            }

            3 -> {
                val tabView = tab!!.customView
                if (tabView != null) {
                    val bind = SearchBarBinding.bind(tabView)
                    val it = owner as CreateMediaActivity
                    bind.titleText.textSize = it.tabTextSize
                    bind.titleText.setTextColor(it.getColor(2131100326))
                }
            }

            // Deselection restores the text and icon and hides the third image. Position 0 gets a
            // fixed drawable instead of a tabIcons entry, and the tint is applied last so it
            // reaches whichever drawable was just set.
            4 -> {
                val tabView = tab!!.customView
                if (tabView != null) {
                    val imageView = tabView.findViewById<TextView>(2131362710)!!
                    val imageView2 = tabView.findViewById<ImageView>(2131362218)!!
                    val imageView3 = tabView.findViewById<ImageView>(2131362220)!!
                    imageView.visibility = View.VISIBLE
                    imageView2.visibility = View.VISIBLE
                    imageView3.visibility = View.GONE
                    val it = owner as MainActivity
                    imageView.setTextColor(it.getColor(2131100308))
                    if (tab.position == 0) {
                        imageView2.setImageResource(2131230948)
                    } else {
                        imageView2.setImageResource(it.tabIcons[tab.position])
                    }
                    DrawableCompat.setTintList(
                        imageView2.drawable,
                        ColorStateList.valueOf(it.getColor(2131100308))
                    )
                }
            }

            5 -> {
                val tabView = tab!!.customView
                if (tabView != null) {
                    val textView = tabView.findViewById<TextView>(2131362710)!!
                    val it = owner as OrderListActivity
                    textView.textSize = it.unselectedTabTextSize
                    textView.setTextColor(it.getColor(2131100315))
                }
            }

            6 -> {
                val tabView = tab!!.customView
                if (tabView != null) {
                    val textView = tabView.findViewById<TextView>(2131362710)!!
                    val it = owner as SearchDynamicActivity
                    textView.textSize = it.tabTextSize
                    textView.setTextColor(it.getColor(2131100315))
                }
            }

            7 -> {
                val tabView = tab!!.customView
                if (tabView != null) {
                    val textView = tabView.findViewById<TextView>(2131362710)!!
                    val it = owner as SearchWareActivity
                    textView.textSize = it.normalTextSize
                    textView.setTextColor(it.getColor(2131100315))
                }
            }
        }
    }

    // Reselecting a tab changes nothing
    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
