/*
 * A lazily loaded fragment that shows the device's JPEG and PNG images from MediaStore in a
 * three-column grid for selection. initData reads the selection limits from the arguments, builds
 * an image tab and sometimes a video tab, sets up the multi-type adapter and its click handlers,
 * then calls loadLocalImages. loadLocalImages queries the media store, drops pending or missing
 * files, reverses the order and submits the list. It needs mSelectImageAdapter, so initData must
 * assign the adapter before it runs.
 */
package welsaTro

import android.os.Build
import android.provider.MediaStore
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.data.LocalImageData
import com.yang.lib_common.ui.BaseLazyFragment
import com.yang.module_main.R
import com.yang.module_main.viewmodel.MainViewModel
import app.adapter2.PlainImageDelegate as CameraDelegate
import app.adapter2.ImageSelectAdapter as SelectImageAdapter
import app.adapter2.AvatarTextHolder as SelectableImageDelegate
import app.adapter2.AvatarTextHolder as VideoDelegate
import app.binding.TabListBinding as CreateImageBinding
import app.common.AppUtils2 as AppUtils
import app.livebus.Callbacks
import app.ui.binding.SearchBarBinding
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import java.io.File

@Route(path = "/module_main/fragment/CreateImageFragment")
internal class CreateImageFragment : BaseLazyFragment<CreateImageBinding, MainViewModel>() {

    lateinit var mSelectImageAdapter: SelectImageAdapter
    val selectedImages = mutableListOf<LocalImageData>()

    //当前最大可选图片数
    var maxSelectImage = 9
    var maxSelectVideo = 1
    val imageTabTextSize = 14f
    val videoTabTextSize = 13f

    //总数量
    var maxImageCount = 9

    /**
     * Collects image file paths into LocalImageData items of view type 1, then updates the empty
     * view and scrolls back to the top.
     */
    internal fun loadLocalImages() {
        val context = requireContext()
        var formattedDate = AppUtils.compactDateFormat
        val imageList = mutableListOf<String>()

        val projection = mutableListOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID)
        // IS_PENDING exists only from API 29 (Q), so the column is requested only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            projection.add(MediaStore.Images.Media.IS_PENDING)
        }

        val mimeTypes = arrayOf("image/jpeg", "image/png")

        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection.toTypedArray(),
            "${MediaStore.Images.Media.MIME_TYPE} IN (?, ?)",
            mimeTypes,
            null
        )
        // A null cursor skips the loop, so an empty list is still submitted.
        cursor?.let {
            while (it.moveToNext()) {
                val dataCol = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val isPending =
                        it.getInt(it.getColumnIndexOrThrow(MediaStore.Images.Media.IS_PENDING)) == 1
                    val path = it.getString(dataCol)
                    // Rows whose file is still pending, or whose path no longer exists on disk,
                    // are left out.
                    if (!isPending && File(path).exists()) imageList.add(path)
                } else {
                    val path = it.getString(dataCol)
                    if (File(path).exists()) imageList.add(path)
                }
            }
            it.close()
        }
        // The last row the query returned ends up first in the grid.
        imageList.reverse()

        val list = mutableListOf<Any>()
        // The index is the position after reversal. For example, paths a, b, c become c=0, b=1,
        // a=2.
        imageList.forEachIndexed { i, s -> list.add(LocalImageData(s, 1).apply { index = i }) }
        mSelectImageAdapter.submitList(list)
        (mViewBinding as CreateImageBinding).emptyView.setEmptyStateByList(mSelectImageAdapter.items)
        (mViewBinding as CreateImageBinding).list.scrollToPosition(0)
    }

    override fun initData() {
        // Bundle.getInt returns 0 when the key is missing, so the fallback applies only when there
        // are no arguments at all.
        maxSelectImage = arguments?.getInt("maxSelectImage") ?: maxSelectImage
        maxSelectVideo = arguments?.getInt("maxSelectVideo") ?: maxSelectVideo
        maxImageCount = maxSelectImage

        val tabRoot = (mViewBinding as CreateImageBinding).tabs
        tabRoot.apply {
            //创建图片的tab
            var tab = newTab()
            var binding = SearchBarBinding.inflate(LayoutInflater.from(requireContext()))
            binding.titleText.apply {
                text = "图片"
                setTextColor(requireContext().getColor(R.color.colorMain))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, imageTabTextSize)
            }
            tab.setCustomView(binding.root)
            // Only the first tab added is selected.
            addTab(tab, tabCount == 0)

            // A video limit of -1 leaves out the video tab.
            if (maxSelectVideo != -1) {
                //创建视频的tab
                tab = newTab()
                binding = SearchBarBinding.inflate(LayoutInflater.from(requireContext()))
                binding.titleText.apply {
                    text = "视频"
                    setTextColor(requireContext().getColor(R.color.deepText))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, videoTabTextSize)
                }
                tab.setCustomView(binding.root)
                addTab(tab, tabCount == 0)
            }
        }
        tabRoot.addOnTabSelectedListener(TabStyleListener(this, 0))

        mSelectImageAdapter = SelectImageAdapter().apply {
            // Types 1 and 2 are both served by the same holder class.
            addItemType(0, CameraDelegate())
            addItemType(1, SelectableImageDelegate(this))
            addItemType(2, VideoDelegate(this))

            onItemViewType(androidx.media3.datasource.cache.bzdobzdzz(12))
        }

        // Only clicks on the child view R.id.delete reach this listener.
        mSelectImageAdapter.addOnItemChildClickListener(R.id.delete, ImageChildClickListener(this, 0))

        // Taps arriving within 1000 ms of the previous one are ignored.
        mSelectImageAdapter.setOnDebouncedItemClick(1000L, ItemClickHandler(this, 0))
        (mViewBinding as CreateImageBinding).list.apply {
            val gridLayoutManager = GridLayoutManager(requireContext(), 3)
            layoutManager = gridLayoutManager
            adapter = mSelectImageAdapter
        }

        loadLocalImages()
    }

    override fun initUIChangeLiveData(): Callbacks {
        return (mViewModel as MainViewModel).uC
    }

    override fun initView() {
        with(mViewBinding as CreateImageBinding) {
            emptyView.mBinding.rootLayout.setBackgroundColor(requireContext().getColor(R.color.mainGrayColor))
            // Both title views share one listener class, told apart by codes 0 and 1.
            titleText.setOnClickListener(CreateImageClickListener(this@CreateImageFragment, 0))
            subtitleText.setOnClickListener(CreateImageClickListener(this@CreateImageFragment, 1))
        }
    }

    override fun initViewBinding(): ViewBinding {
        return CreateImageBinding.inflate(layoutInflater, container, false)
    }

    override fun initViewModel() {

    }

}
