/*
 * Screen for writing or editing a dynamic post: its text, at most one topic tag, and images or a
 * video held by uploadView. If the launch intent carries "data" JSON, initData parses it and
 * initView prefills the text, the topic and the remote media. Media is fed into uploadView through
 * the same dispatchActivityResult path that real activity results use. Upload results reach
 * mUploadFileListData, and submitDynamic turns the URLs plus form state into the request map. The
 * publish result then closes the screen, and progressDialog is cleared in finish and in onDestroy.
 */
package com.yang.module_main.ui.activity

import android.content.Intent
import android.util.Log

import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding

import app.chat.ui.MultiTextWatcher
import app.chat.ui.MultiCallback as AddImageListener

import app.adapter.InputTextWatcher
import app.adapter.StringAdapter as DynamicTitleAdapter

import app.util.ToastUtil

import app.common.AppUtils2 as AppUtils

import app.dynamic.ShopListFragment as LoadingDialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.DynamicData
import com.yang.lib_common.data.LocalImageData
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.R
import com.yang.module_main.viewmodel.MainViewModel

import app.mediapreview.ChatDialogFragment

import app.ui.callbacks.DynamicItemBinder
import app.ui.callbacks.PublishDynamicAction
import app.ui.callbacks.PublishDynamicEventHandler
import app.ui.callbacks.PublishDynamicCallbacks as PublishCallback

import app.binding.ArticleDetailBinding as PublishDynamicBinding

import util.text.StringUtils

import app.livebus.Callbacks

import app.ui.listeners.SearchEditorActionListener

import click.RightTextClickListener

@Route(path = "/module_main/activity/PublishDynamicActivity")
class PublishDynamicActivity : BaseActivity<PublishDynamicBinding, MainViewModel>() {
    /**
     * Dismisses a loading dialog that may still be showing after finishing, so it is not left
     * behind the closing activity.
     */
    override fun finish() {
        super.finish()
        progressDialog?.dismiss()
        progressDialog = null
    }

    var progressDialog: LoadingDialog? = null

    override fun initData() {
        val dataJson = intent.getStringExtra("data")
        // A missing or empty extra leaves dynamicData null. The screen then opens blank, and
        // submitDynamic sends "" as the id.
        if (dataJson.isNullOrEmpty()) {
            return
        }
        dynamicData = AppUtils.gson.fromJson(dataJson, object : TypeToken<DynamicData>() {}.type)
    }

    override fun initUIChangeLiveData(): Callbacks {
        return mViewModel.uC
    }


    private var dynamicData: DynamicData? = null
    override fun initView() {
        mDynamicTitleAdapter = DynamicTitleAdapter()
        mDynamicTitleAdapter.setOnItemClickListener(PublishCallback(this))
        mViewBinding.commentList.adapter = mDynamicTitleAdapter
        mViewBinding.tagLayout.setData(
            R.layout.topic_layout,
            ArrayList<Any>(), DynamicItemBinder(this, 0) as (android.view.View, Int, Any, List<Any>) -> Unit
        )
        // The prefill only runs in edit mode, when initData parsed a DynamicData.
        dynamicData?.let {
            addTopic(it.title)
            mViewBinding.searchEdit.setText(it.content)
            // Shows the prefilled length against the limit; a 120-character content gives
            // "120/500".
            mViewBinding.let { binding ->
                binding.titleText.text = "${binding.searchEdit.text.toString().length}/500"
            }
            // 处理 videoUrl
            if (!it.videoUrl.isNullOrEmpty() && !it.coverUrl.isNullOrEmpty()) {
                // videoUrl 不为空，处理 coverUrl
                val imageUrl = it.coverUrl!!
                // Stored media strings hold several URLs joined by "##", so "a.jpg##b.jpg" becomes
                // two items.
                val coverUrlList = AppUtils.splitString(imageUrl, "##")
                val newList = ArrayList<Any>(coverUrlList.size)
                coverUrlList.forEach { imageUrl ->
                    val item = LocalImageData(imageUrl, 2)
                    // Marks each item as a remote URL rather than a local file.
                    item.isRemote = true
                    newList.add(item) // 将新对象添加到新列表中
                }

                val intent = Intent().apply {
                    // 将 newList 转换为 JSON 字符串
                    val jsonData = AppUtils.gson.toJson(newList, object : TypeToken<List<LocalImageData>>() {}.type)
                    putExtra("data", jsonData)
                }
                // Hands the list to uploadView as if a picker had returned with request code 20000
                // and RESULT_OK. A post with both a video cover and images dispatches twice, once
                // per block.
                mViewBinding.uploadView.dispatchActivityResult(requestCode = 20000, resultCode = RESULT_OK, data = intent)

            }
            // 处理 imageUrl
            if (!it.imageUrl.isNullOrEmpty()) {
                val imageUrl = it.imageUrl!!
                val coverUrlList = AppUtils.splitString(imageUrl, "##")
                val newList = ArrayList<Any>(coverUrlList.size)
                coverUrlList.forEach { imageUrl ->
                    val item = LocalImageData(imageUrl, 1)
                    item.isRemote = true
                    newList.add(item) // 将新对象添加到新列表中
                }

                val intent = Intent().apply {
                    // 将 newList 转换为 JSON 字符串
                    val jsonData = AppUtils.gson.toJson(newList, object : TypeToken<List<LocalImageData>>() {}.type)
                    putExtra("data", jsonData)
                }
                mViewBinding.uploadView.dispatchActivityResult(requestCode = 20000, resultCode = RESULT_OK, data = intent)
            }
        }


        mViewBinding.uploadView.onAddImageListener = AddImageListener(this, 26)
        mViewBinding.searchEdit.addTextChangedListener(MultiTextWatcher(mViewBinding, 3))
        mViewBinding.commentEdit.addTextChangedListener(InputTextWatcher(mViewBinding, this, 1))
        mViewBinding.commentEdit.setOnEditorActionListener(SearchEditorActionListener(this, 2))
        AppUtils.throttleClicks(mViewBinding.toolBar.mBinding.bioText).subscribe(RightTextClickListener(mViewBinding, this, 13))
        AppUtils.setThrottledClick(mViewBinding.coverImage, PublishDynamicAction(this, 0))
        AppUtils.setThrottledClick(mViewBinding.metaLayout, PublishDynamicAction(this, 1))

    }

    override fun initViewBinding(): ViewBinding {
        return PublishDynamicBinding.inflate(layoutInflater)
    }


    override fun initViewModel() {
        // An empty URL list is ignored, so nothing is handed on when no upload results arrive.
        mViewModel.mUploadFileListData.observe(this) {
            val urls = it as List<String>
            if (urls.isEmpty()) {
                return@observe
            }
            PublishDynamicEventHandler(this, 0)(urls)
        }
        mViewModel.mDynamicTitleData.observe(this) {
            val models = it
            // notifyDataSetChanged forces a full rebind even when the submitted list is the same
            // instance as before.
            mDynamicTitleAdapter.submitList(models)
            mDynamicTitleAdapter.notifyDataSetChanged()
        }
        mViewModel.mDynamicPublishData.observe(this) {
            // Tells the feeds (bus "publish_dynamic"), shows the app's toast and closes the screen.
            if (it != null) PublishDynamicEventHandler(this, 2)(it)
            // The dialog is dismissed and the screen finished even when the result is null; only
            // the handler call is skipped.
            progressDialog?.dismiss()
            progressDialog = null
            finish()
        }
        // Completed orders to link: shown in (or refreshed into) the order list dialog.
        mViewModel.mCompleteOrderDetailData.observe(this) {
            if (it != null) PublishDynamicEventHandler(this, 4)(it)
        }

    }

    lateinit var mDynamicTitleAdapter: DynamicTitleAdapter
    val selectedImages = ArrayList<Any>()
    val selectedVideos = ArrayList<Any>()



    /**
     * Builds the publish request from the uploaded URLs and the form. The id is dynamicData's id
     * in edit mode and "" otherwise, and the title is the first topic tag or "".
     */
    fun submitDynamic(activity: PublishDynamicActivity, urls: List<String>) {
        val map = mutableMapOf<String, Any?>()
        map["userId"] = UserInfoHold.userId
        map["id"] = dynamicData?.id ?: ""
        map["content"] = mViewBinding.searchEdit.text.toString()
        if (mViewBinding.tagLayout.dataList.isNotEmpty()) {
            map["title"] = mViewBinding.tagLayout.dataList[0]
        } else {
            map["title"] = ""
        }
        // URLs are sorted into videos and images by AppUtils' checks; a URL that matches neither
        // ends up in neither field.
        val videoUrlList = urls.mapNotNull { url ->
            if (AppUtils.isVideoFile(url)) {
                url  // 直接添加到视频URL列表
            } else {
                null
            }
        }
        val imageUrlList = urls.mapNotNull { url ->
            if (AppUtils.isImageFile(url)) {
                url  // 直接添加到图片URL列表
            } else {
                null
            }
        }

        // With any video present, the last image in urls becomes the cover (null if there is
        // none). The image list is cleared so the next block sends no imageUrl. For example,
        // [v.mp4, c.jpg] sends videoUrl "v.mp4" and coverUrl "c.jpg".
        if (videoUrlList.isNotEmpty()) {

            map["videoUrl"] = AppUtils.joinWithSeparator(videoUrlList)
            map["coverUrl"] = urls.findLast { url -> AppUtils.isImageFile(url) }
            (imageUrlList as MutableList<String>).clear()
        }
        // Reached only with no video. [a.jpg, b.jpg] sends both joined as imageUrl and "a.jpg" as
        // coverUrl.
        if (imageUrlList.isNotEmpty()) {
            map["imageUrl"] = AppUtils.joinWithSeparator(imageUrlList)
            map["coverUrl"] = imageUrlList.get(0)
        }





        mViewModel.publishDynamic(map)

    }


    /**
     * Adds text as the single topic tag. Empty text is ignored, and once a tag exists a toast is
     * shown and the input is kept. On success the topic input is cleared.
     */
    fun addTopic(content: String) {
        if (StringUtils.isEmpty(content)) return
        if (mViewBinding.tagLayout.dataList.size >= 1) {
            ToastUtil.show("目前最多添加一个话题哦")
            return
        }
        // Guards against adding the same text twice.
        if (!mViewBinding.tagLayout.dataList.contains(content)) {
            mViewBinding.tagLayout.addItem(content)
        }
        mViewBinding.commentEdit.setText("")
    }


    override fun onDestroy() {
        super.onDestroy()
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss can throw
        // after the activity's state has been saved.
        chatDialog?.dismissAllowingStateLoss() // 确保关闭 Dialog
        chatDialog = null
        progressDialog?.dismiss()
        progressDialog = null
    }

    var chatDialog: ChatDialogFragment? = null

    /**
     * Registered in a field initializer, so it is set up during construction, as the Activity
     * Result API requires before the activity is started. The granted map goes to PublishCallback.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ,PublishCallback(this))


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 调用父类的处理方式
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult: $requestCode  $data $resultCode")
        // Every result is forwarded to uploadView whatever its request code; the edit prefill uses
        // this same entry point with code 20000.
        mViewBinding.uploadView.dispatchActivityResult(requestCode, resultCode, data)
    }
}
