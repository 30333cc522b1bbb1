/*
 * Holds the profile-screen logic: each public action starts a request through the inherited launch
 * helper and publishes the result on its own single-event LiveData, or on the shared uC event for
 * follow-list changes. Password and phone changes end in a logout that restarts the app. Dynamic
 * (post) paging is driven by one StateFlow of query parameters: queryMineDynamic seeds it and
 * returns the paged flow, and searchDynamic edits the same map, so it only reloads a flow already
 * returned by queryMineDynamic.
 */
package com.yang.module_mine.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest

import app.api.MineApi
import com.yang.lib_common.data.DynamicData
import mine.coroutine.fetchById
import mine.coroutine.fetchUserDetail
import mine.coroutine.fetchUserInfo
import mine.coroutine.fetchUserParams
import mine.coroutine.loadPage
import mine.coroutine.publishPost
import mine.coroutine.sendVerifyCode
import mine.coroutine.setYoungMode
import mine.coroutine.submitWithUserId

import app.common.AppUtils2

import com.yang.lib_common.app.BaseApplication
import com.yang.lib_common.data.LocalImageData
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.http.HttpClient
import com.yang.lib_common.viewmodel.BaseViewModel
import com.yang.module_mine.R

import app.livebus.SingleEventLiveData
import app.util.ToastUtil
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class MineViewModel(private val application: BaseApplication) : BaseViewModel(application) {

    @JvmField
    val mMineApi: MineApi = HttpClient.createService(MineApi::class.java)
    /**
     * One channel per action, typed Any? so each observer casts the payload itself; several
     * failure handlers below publish null so the screen can clear its state.
     */
    val mUserInfoData: SingleEventLiveData<Any?> = SingleEventLiveData()
    val mChangePasswordData: SingleEventLiveData<Any?> = SingleEventLiveData()
    val mChangePhoneData: SingleEventLiveData<Any?> = SingleEventLiveData()
    val mFriendData: SingleEventLiveData<Any?> = SingleEventLiveData()
    val mUserSignData: SingleEventLiveData<Any?> = SingleEventLiveData()
    val mDynamicListData: SingleEventLiveData<Any?> = SingleEventLiveData()
    val mDeleteDynamicStatusData: SingleEventLiveData<Any?> = SingleEventLiveData()
    val mUploadFileListData: SingleEventLiveData<Any?> = SingleEventLiveData()
    val mDynamicData: SingleEventLiveData<Any?> = SingleEventLiveData()
    val mReportData: SingleEventLiveData<Any?> = SingleEventLiveData()
    val mRemoveUserData: SingleEventLiveData<Any?> = SingleEventLiveData()

    //查询个人动态，设置动态查询参数，如果需要支持关键字搜索
    private val queryDynamicParams = MutableStateFlow<Map<String, Any?>>(mutableMapOf<String, Any?>())
    var pageNum = 1 //分页查询页数


    /**
     * With reload false the request still runs but nothing is published.
     */
    fun getUserInfo(userId: String, reload: Boolean = true) {
        launch({ fetchUserDetail(userId, this) }, {
            if (reload) mUserInfoData.value = it.data
        })
    }


    /**
     * The result is published before loginOut, so observers see it before the activity is
     * finished.
     */
    fun changePassword(params: Map<String, Any>) {
        launch({ mMineApi.changePassword(params) }, {
            mChangePasswordData.value = it.data
            ToastUtil.show("密码修改成功，请重新登录")
            loginOut()
        }, { })
    }

    fun changePhone(params: Map<String, Any>) {
        launch({ mMineApi.changePhone(params) }, {
            mChangePhoneData.value = it.data
            ToastUtil.show("手机号修改成功，请重新登录")
            loginOut()
        }, { })
    }

    fun report(content: String, fileUrl: String) {
        launch({ publishPost(this, content, fileUrl) }, {
            mReportData.value = it
        }, { })
    }

    fun removeUser() {
        launch({ fetchUserParams(this) }, {
            mRemoveUserData.value = it.data
        }, { })
    }


    /**
     * Fetches page 1 with size 1000 as one list; an absent user id is sent as an empty string.
     */
    fun queryFriend(type: Int) {
        launch({ mMineApi.queryFriends(UserInfoHold.userId ?: "", type, 1, 1000) }, {
            mFriendData.value = it.data
        }, {
            mFriendData.value = null
        })
    }

    /** Stops following [friendId] (row [position] of the follow list), then the list is queried again. */
    fun unFollow(friendId: String, position: Int) {
        launch({ mMineApi.unFollow(UserInfoHold.userId ?: "", friendId) }, {
            // This event carries an Int position here but a String id in deleteFans, so its
            // observer must tell the payload types apart.
            uC.friendListEvent.postValue(position)
        }, { })
    }

    /** Removes [friendId] from the signed-in user's fans, then the list is queried again. */
    fun deleteFans(friendId: String) {
        launch({ mMineApi.deleteFans(UserInfoHold.userId ?: "", friendId) }, {
            uC.friendListEvent.postValue(friendId)
        }, { })
    }

    fun updateUserInfo(params: Map<String, Any>) {
        // The holder is updated first, so anything reading UserInfoHold on the LiveData callback
        // already sees the new profile.
        launch({ mMineApi.updateUserInfo(params) }, {
            UserInfoHold.saveUserInfo(it.data)
            mUserInfoData.value = it.data
        }, { })
    }

    fun sendVerificationCode(phone: String, type: Int = 0) {
        launch({ sendVerifyCode(phone, type, this) }, { }, {
            // A failure whose message equals the retry_loading text shows no toast; any other
            // failure shows the send-failed message.
            if (it.message != getString(R.string.retry_loading)) toastError(getString(R.string.sendsmgfail))
        })
    }

    fun sign() {
        launch({ fetchUserInfo(this) }, {
            // A null data object or null sign both map to false.
            mUserSignData.value = it.data?.sign == true
        })
    }

    fun queryMineDynamic(userId: String = UserInfoHold.userId ?: ""): Flow<PagingData<Any>> {
        val map = mutableMapOf<String, Any?>().apply {
            this["userId"] = userId
            this["otherUserId"] = UserInfoHold.userId
            this["pageSize"] = 15
        }
        // 更新查询参数，触发分页数据重新加载
        queryDynamicParams.value = map
        // flatMapLatest cancels the running page load whenever the map changes, and cachedIn keeps
        // loaded pages across collectors for the life of viewModelScope.
        return queryDynamicParams.asStateFlow().flatMapLatest { params ->
            AppUtils2.toRequestBlock<Any> { loadPage(it, params.toMutableMap() as MutableMap<String, Any>, this) }
        }.cachedIn(viewModelScope)
    }

    fun deleteDynamic(id: String) {
        launch({ fetchById(id, this) }, {
            mDeleteDynamicStatusData.value = it.data
        }, loadingMessage = *arrayOf(getString(R.string.hint_submit_data), getString(R.string.query_success)))
    }

    fun dynamicLike(dynamicId: String, isLike: Boolean) {
        launch({
            submitWithUserId(this, mutableMapOf("dynamicId" to dynamicId, "status" to isLike))
        }, {
            mDynamicData.value = it.data
        }, {
            mDynamicData.value = null
        }, false)
    }

    fun uploadFile(files: List<LocalImageData>, type: String = "user", tryAgain: Boolean = true) {
        // Each image path becomes a multipart part named "file" carrying that file's name.
        launch({ mMineApi.uploadFiles(UserInfoHold.userId, type, files.map { File(it.path).let { f -> MultipartBody.Part.createFormData("file", f.name, f.asRequestBody()) } }) }, {
            mUploadFileListData.value = it.data
        }, { }, false, tryAgain, loadingMessage = *arrayOf(getString(2131820893), getString(R.string.uploadimg)))
    }

    fun openYoung(youngPassword: String, open: Boolean) {
        launch({
            setYoungMode(this, youngPassword, open)
        }, {
            UserInfoHold.saveUserInfo(it.data)
            // The young-mode result is saved to the holder and then published on the dynamic-list
            // channel.
            mDynamicListData.value = it.data
        }, { })
    }

    val application2 get() = application

    fun searchDynamic(keyword: String) {
        // 在当前查询参数基础上加入关键字
        val map = mutableMapOf<String, Any?>().apply {
            putAll(queryDynamicParams.value)
            this["keyword"] = keyword
        }
        // Example: the map {userId=7, otherUserId=7, pageSize=15} plus searchDynamic("cat") gives
        // a new map with keyword=cat, so paging restarts. Searching "cat" again builds an equal
        // map, which StateFlow ignores, so the data does not reload.
        queryDynamicParams.value = map
    }

    fun loginOut() {
        // The app is logged out and restarted before the current activity is finished.
        AppUtils2.logoutAndRestart()
        finishActivity()
    }

}
