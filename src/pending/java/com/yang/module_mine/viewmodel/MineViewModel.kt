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

import api.MineApi

import app.common.AppUtils2

import com.yang.lib_common.app.BaseApplication
import com.yang.lib_common.data.LocalImageData
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.http.HttpClient
import com.yang.lib_common.viewmodel.BaseViewModel
import com.yang.module_mine.R

import app.livebus.SingleEventLiveData

class MineViewModel(private val application: BaseApplication) : BaseViewModel(application) {

    @JvmField
    val mMineApi: MineApi = HttpClient.createService(MineApi::class.java)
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


    fun getUserInfo(userId: String, reload: Boolean = true) {
        launch({ mMineApi.getUserInfo(userId) }, {
            // When reload is false, the request still runs but the result is not posted.
            if (reload) mUserInfoData.value = it
        })
    }


    fun changePassword(params: Map<String, Any>) {
        launch({ mMineApi.changePassword(params) }, {
            mChangePasswordData.value = it
        }, { })
    }

    fun changePhone(params: Map<String, Any>) {
        launch({ mMineApi.changePhone(params) }, {
            mChangePhoneData.value = it
        }, { })
    }

    fun report(content: String, fileUrl: String) {
        launch({ mMineApi.report(content, fileUrl) }, {
            mReportData.value = it
        }, { })
    }

    fun removeUser() {
        launch({ mMineApi.removeUser() }, {
            mRemoveUserData.value = it
        }, { })
    }


    fun queryFriend(type: Int) {
        // Asks for page 1 with up to 1000 entries, so the whole list comes back in one request
        // with no paging.
        launch({ mMineApi.queryFriend(type, 1, 1000) }, {
            mFriendData.value = it
        }, {
            // On failure null is posted, so observers must handle a null value as an empty or
            // failed result.
            mFriendData.value = null
        })
    }

    fun updateUserInfo(params: Map<String, Any>) {
        launch({ mMineApi.updateUserInfo(params) }, {
            mUserInfoData.value = it
        }, { })
    }

    fun sendVerificationCode(phone: String, type: Int = 0) {
        launch({ mMineApi.sendVerificationCode(phone, type) }, { }, {
            // The error toast is skipped when the error text equals the retry_loading string, so a
            // retry message does not also show a send failure.
            if (it != getString(R.string.retry_loading)) toastError(getString(R.string.sendsmgfail))
        })
    }

    fun sign() {
        launch({ mMineApi.sign() }, {
            mUserSignData.value = it
        })
    }

    /**
     * Sets userId to the given user and otherUserId to the signed-in user, with 15 items per page.
     * The pageSize put in the map matches the PagingConfig below.
     */
    fun queryMineDynamic(userId: String = UserInfoHold.userId ?: ""): Flow<PagingData<Any?>> {
        val map = mutableMapOf<String, Any?>().apply {
            this["userId"] = userId
            this["otherUserId"] = UserInfoHold.userId
            this["pageSize"] = 15
        }
        // 更新查询参数，触发分页数据重新加载
        queryDynamicParams.value = map
        // Each call builds a new paged flow from the current query parameters and caches it in
        // viewModelScope, so collectors share one stream that survives configuration changes and
        // is dropped when the view model is cleared.
        return queryDynamicParams.asStateFlow().flatMapLatest { params ->
            Pager(PagingConfig(pageSize = 15)) { DynamicPagingSource(mMineApi, params) }.flow
        }.cachedIn(viewModelScope)
    }

    fun deleteDynamic(id: String) {
        launch({ mMineApi.deleteDynamic("forum", id) }, {
            mDeleteDynamicStatusData.value = it
        }, loadingMessage = *arrayOf(getString(R.string.hint_submit_data), getString(R.string.query_success)))
    }

    fun dynamicLike(dynamicId: String, isLike: Boolean) {
        launch({
            if (isLike) mMineApi.likeDynamic("1", dynamicId) else mMineApi.cancelLikeDynamic("1", dynamicId)
        }, {
            mDynamicData.value = it
        }, {
            // Posts null on failure so the screen can undo an optimistic like state.
            mDynamicData.value = null
        }, false)
    }

    fun uploadFile(files: List<LocalImageData>, type: String = "user", tryAgain: Boolean = true) {
        launch({ mMineApi.uploadFile(files, type) }, {
            mUploadFileListData.value = it
        }, { }, false, arrayOf(getString(2131820893), getString(R.string.uploadimg)), tryAgain)
    }

    fun openYoung(youngPassword: String, open: Boolean) {
        launch({
            if (open) mMineApi.openYoung(youngPassword) else mMineApi.closeYoung(youngPassword)
        }, {
            // The young mode result is posted to mDynamicListData, so observers of that field also
            // get these results.
            mDynamicListData.value = it
        }, { })
    }

    val application2 get() = application

    fun searchDynamic(keyword: String) {
        // 在当前查询参数基础上加入关键字
        val map = mutableMapOf<String, Any?>().apply {
            // Copies the current parameters first so that searching keeps userId, otherUserId and
            // pageSize and only adds or replaces keyword; pushing the new map reloads the paging
            // stream.
            putAll(queryDynamicParams.value)
            this["keyword"] = keyword
        }
        queryDynamicParams.value = map
    }

    fun loginOut() {
        // Logs out and restarts the app before the current activity is finished.
        AppUtils2.logoutAndRestart()
        finishActivity()
    }

}
