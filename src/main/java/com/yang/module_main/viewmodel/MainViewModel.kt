/*
 * Connects the screens of this module to the ShopApi service. They cover products, the cart,
 * orders and payment, addresses, dynamics with their comments and likes, login, app version and
 * config, and file upload. Most methods run one request through launch after filling a request
 * map. That map is the shared params map, a fresh map, or a map or list the caller supplies. On
 * success the method posts the response's data into its own SingleEventLiveData for the screen to
 * observe, and many post null on failure so the observer still gets an answer. Fields such as
 * pageNum, keyword, loginType and the login texts are read when a request runs, so callers set
 * them first. Paged dynamic and product lists are returned as Paging flows driven by two state
 * flows of query parameters, which the search methods update to reload.
 */
package com.yang.module_main.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.shop.api.ShopApi
import app.main.request.PayStatusQuery
import com.yang.lib_common.app.BaseApplication
import com.yang.lib_common.data.AppConfigData
import com.yang.lib_common.data.AppVersionData
import com.yang.lib_common.data.DynamicData
import com.yang.lib_common.data.DynamicMessageData
import com.yang.lib_common.data.LocalImageData
import com.yang.lib_common.data.UserInfoData
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.http.HttpClient
import com.yang.lib_common.viewmodel.BaseViewModel
import com.yang.module_main.R
import com.yang.module_main.data.*
import com.yang.module_main.data.OrderData
import com.yang.module_main.data.ShopCarData
import app.common.AppUtils2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import app.livebus.SingleEventLiveData
import app.util.ToastUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The application passed in is also handed to the login check in dynamicLike and to media deletion
 * after an upload, besides going to the base class.
 */
class MainViewModel(@JvmField val application: BaseApplication) : BaseViewModel(application) {

    /**
     * 请求Api
     */
    val mMainApi = HttpClient.createService(ShopApi::class.java)

    /**
     * 注册登录验证码
     */
    var verificationText: String = ""

    /**
     * 注册登录密码
     */
    var passwordText: String = ""

    /**
     * 注册登录手机号
     */
    var phoneText: String = ""

    /**
     * 页码
     */
    var pageNum: Int = 1

    /**
     * 关键字
     */
    var keyword: String = ""

    /**
     * 通知数量
     */
    @JvmField var count: Int = 0

    /**
     * 登录类型
     */
    var loginType: Int = 0

    /**
     * 商品搜索
     */
    val mWareListData = SingleEventLiveData<Any>()

    /**
     * 商品型号列表
     */
    val mProductModelListData = SingleEventLiveData<MutableList<ProductModel>>()

    /**
     * 商品详情
     */
    val mWareData = SingleEventLiveData<WareData>()

    /**
     * 用户信息 地址
     */
    val mUserInfoData = SingleEventLiveData<UserInfoData>()

    /**
     * 商品型号
     */
    val mProductModelItemData = SingleEventLiveData<MutableList<ProductModel>>()

    /**
     * 订单
     */
    val mOrderDetailData = SingleEventLiveData<MutableList<OrderData>?>()

    /**
     * 完成订单
     */
    val mCompleteOrderDetailData = SingleEventLiveData<MutableList<OrderData>?>()

    /**
     * 商品类型
     */
    val mWareTypeData = SingleEventLiveData<MutableList<WareTypeData>>()

    /**
     * 商品类型详情
     */
    val mWareTypeItemData = SingleEventLiveData<MutableList<WareTypeData>>()

    /**
     * 用户列表
     */
    val mChatUserListData = SingleEventLiveData<Any>()

    /**
     * 聊天消息
     */
    val mChatHistoryListData = SingleEventLiveData<Any>()

    /**
     * 添加地址
     */
    val mAddUserAddressData = SingleEventLiveData<UserAddressData>()

    /**
     * 删除地址
     */
    val mDeleteAddressStatusData = SingleEventLiveData<Boolean>()

    /**
     * 默认地址
     */
    val mNormalAddressStatusData = SingleEventLiveData<Boolean>()

    /**
     * 用户地址列表
     */
    val mUserAddressData = SingleEventLiveData<MutableList<UserAddressData>?>()

    /**
     * 用户默认地址
     */
    val mUserNormalAddressData = SingleEventLiveData<UserAddressData?>()

    /**
     * 订单支付详情列表
     */
    val mOrderPayDetailData = SingleEventLiveData<MutableList<OrderData>?>()

    /**
     * 支付状态
     */
    val mPayStatusData = SingleEventLiveData<Int>()

    /**
     * 根据Id查询订单
     */
    val mOrderItemData = SingleEventLiveData<OrderData>()

    /**
     * 根据订单Id查询订单
     */
    val mOrderInfoData = SingleEventLiveData<MutableList<OrderData>>()

    /**
     * 更新订单状态
     */
    val mUpdateOrderIdData = SingleEventLiveData<OrderData>()

    /**
     * 支付宝支付信息
     */
    val mOrderAlpayData = SingleEventLiveData<Any?>()

    /**
     * 创建的订单
     */
    val mCreateOrderData = SingleEventLiveData<OrderData>()

    /**
     * 删除订单状态
     */
    val mDeleteOrderStatusData = SingleEventLiveData<Boolean>()

    /**
     * 确认订单状态
     */
    val mConfirmOrderStatusData = SingleEventLiveData<Boolean>()

    /**
     * 退货状态
     */
    val mReBackOrderStatusData = SingleEventLiveData<Boolean>()

    /**
     * 取消退货状态
     */
    val mCancelReBackOrderStatusData = SingleEventLiveData<Boolean>()

    /**
     * 取消订单状态
     */
    val mCancelOrderStatusData = SingleEventLiveData<Boolean>()

    /**
     * 插入商品状态
     */
    val mInsertProductStatusData = SingleEventLiveData<Boolean?>()

    /**
     * 动态列表
     */
    val mDynamicListData = SingleEventLiveData<MutableList<DynamicData>?>()

    /**
     * 点赞动态列表
     */
    val mLikeDynamicData = SingleEventLiveData<DynamicData?>()

    /**
     * 动态详情
     */
    val mDynamicDetailData = SingleEventLiveData<DynamicData?>()

    /**
     * 动态标题列表
     */
    val mDynamicTitleData = SingleEventLiveData<MutableList<String>>()

    /**
     * 动态消息列表
     */
    val mDynamicMessageListData = SingleEventLiveData<MutableList<DynamicMessageData>?>()

    /**
     * 动态消息列表
     */
    val mDynamicMessageItemListData = SingleEventLiveData<MutableList<DynamicMessageData>?>()

    /**
     * 发表动态评论
     */
    val mDynamicMessageData = SingleEventLiveData<DynamicMessageData?>()

    /**
     * 动态消息点赞
     */
    val mDynamicMessageLikeData = SingleEventLiveData<DynamicMessageData?>()

    /**
     * 动态发布列表
     */
    val mDynamicPublishData = SingleEventLiveData<DynamicData>()

    /**
     * 文件列表
     */
    val mUploadFileListData = SingleEventLiveData<MutableList<String>?>()

    /**
     * 上传文件序号
     */
    val mUploadFileIndexListData = SingleEventLiveData<UploadFileData>()

    /**
     * 购物车列表
     */
    val mShopCarListData = SingleEventLiveData<MutableList<ShopCarData>?>()

    /**
     * 通知数量
     */
    val mMessageCountData = SingleEventLiveData<Int>()

    /**
     * 添加购物车状态
     */
    val mAddShoppingCarStatus = SingleEventLiveData<Boolean>()

    /**
     * 移除购物车状态
     */
    val mRemoveShoppingCarStatus = SingleEventLiveData<Boolean>()

    /**
     * 发表评论
     */
    val mOrderCommentData = SingleEventLiveData<MutableList<OrderCommentData>?>()

    /**
     * 商品评论
     */
    val mProductCommentData = SingleEventLiveData<MutableList<OrderCommentData>?>()

    /**
     * 注册登录验证码
     */
    val mVerificationCodeData = SingleEventLiveData<String?>()

    /**
     * 物流历史
     */
    val mLogisticsHistoryData = SingleEventLiveData<LogisticsData>()

    /**
     * 退货地址
     */
    val mUserBackAddressData = SingleEventLiveData<UserBackAddressData>()

    /**
     * 应用版本
     */
    val mAppVersionData = SingleEventLiveData<AppVersionData?>()

    /**
     * 应用配置
     */
    val mAppConfigData = SingleEventLiveData<AppConfigData?>()

    /**
     * 物流名称
     */
    val mLogisticsNameData = SingleEventLiveData<String?>()

    /**
     * Holds the query parameters for the dynamic paging flows and starts as an empty map.
     * queryDynamicByFlow and queryMineDynamicByFlow both replace it, and searchDynamic edits its
     * keyword. Every flow those two methods return is built on this one state flow, so the latest
     * write re-issues each of them.
     */
    private val queryDynamicParams = MutableStateFlow<Map<String, Any?>>(LinkedHashMap())

    /**
     * Holds the query parameters for the product paging flow. queryProduct replaces the whole map
     * and searchProduct swaps only its keyword. A StateFlow drops a value equal to its current
     * one, so setting the same keyword twice does not reload.
     */
    private val queryWareParams = MutableStateFlow<Map<String, Any?>>(LinkedHashMap())

    /**
     * 添加地址
     */
    fun addAddress(params: Map<String, Any?>) {
        // toMutableMap copies the caller's map, so adding userId leaves the caller's map
        // unchanged. A missing user id is put as null here, not as an empty string.
        launch({
            // The current user id is stamped into the sent map.
            mMainApi.addAddress(params.toMutableMap().apply { put("userId", UserInfoHold.userId) })
        }, onSuccess = {
            mAddUserAddressData.postValue(it.data)
        })
    }

    /**
     * 添加购物车
     */
    fun addShoppingCar(productId: String, quantity: Int, productSku: String, productModelId: String) {
        // The fields go into the params map held outside this method rather than into a fresh map.
        // Only success is reported: true is posted, and a failure posts nothing, so observers
        // never see false from this call.
        launch({
            params["productId"] = productId
            params["productSku"] = productSku
            params["quantity"] = quantity
            params["productModelId"] = productModelId
            params["userId"] = UserInfoHold.userId ?: ""
            mMainApi.addToShoppingCart(params)
        }, onSuccess = {
            mAddShoppingCarStatus.postValue(true)
        }, onError = {
        })
    }

    /**
     * 取消订单
     */
    fun cancelOrder(orderId: String, cancelReason: String) {
        // Cancels with a reason. This overload and the one taking userId and productId both report
        // into mCancelOrderStatusData, so an observer cannot tell which one answered.
        launch({
            params["orderId"] = orderId
            params["cancelReason"] = cancelReason
            mMainApi.cancelOrder(params)
        }, onSuccess = {
            mCancelOrderStatusData.postValue(it.data)
        },
            loadingMessage = *arrayOf(getString(R.string.concellation_operation_hint))
        )
    }

    /**
     * 取消订单（订单详情页）：带上用户与第一件商品的 id
     */
    fun cancelOrder(orderId: String, userId: String, productId: String) {
        // Sends userId and productId instead of a cancel reason, and shows the same loading
        // message as the other overload.
        launch({
            params["orderId"] = orderId
            params["userId"] = userId
            params["productId"] = productId
            mMainApi.cancelOrder(params)
        }, onSuccess = {
            mCancelOrderStatusData.postValue(it.data)
        },
            loadingMessage = *arrayOf(getString(R.string.concellation_operation_hint))
        )
    }

    /**
     * 取消退货
     */
    fun cancelReBackOrder(id: String) {
        // The id is sent under the key orderId, the same key that cancelOrder and deleteOrder use.
        launch({
            params["orderId"] = id
            mMainApi.cancelReturnOrder(params)
        }, onSuccess = {
            mCancelReBackOrderStatusData.postValue(it.data)
        })
    }

    /**
     * 确认订单
     */
    fun confirmOrder(list: MutableList<OrderData>) {
        launch({
            // The orders are sent as given; the shared params map is not used.
            mMainApi.confirmOrder(
                list
            )
        }, onSuccess = {
            mConfirmOrderStatusData.postValue(it.data)
        },
            loadingMessage = *arrayOf(getString(R.string.confirm_operation_hint))
        )
    }

    /**
     * 创建支付宝支付信息
     */
    fun createAlpayInfo(orderId: String) {
        // On failure null is posted. A screen waiting for payment info therefore gets an answer
        // either way, and null marks a failed request.
        launch({
            params["orderId"] = orderId
            mMainApi.createAlipayInfo(params)
        }, onSuccess = {
            mOrderAlpayData.postValue(it.data)
        }, onError = {
            mOrderAlpayData.postValue(null)
        })
    }

    /**
     * 创建订单
     */
    fun createOrder(params: List<Map<String, Any?>>) {
        // The parameter named params shadows the shared map, so the list of order maps is sent
        // exactly as the caller built it.
        launch({
            mMainApi.createOrder(params)
        }, onSuccess = {
            mCreateOrderData.postValue(it.data)
        })
    }

    /**
     * 删除地址
     */
    fun deleteAddress(addressId: String) {
        // The posted Boolean is the server's data field, not a fixed true, so a request that
        // succeeds can still report false.
        launch({
            params["addressId"] = addressId
            mMainApi.deleteAddress(params)
        }, onSuccess = {
            mDeleteAddressStatusData.postValue(it.data)
        })
    }

    /**
     * 删除订单
     */
    fun deleteOrder(orderId: String) {
        // As with the other order actions, the server's Boolean is posted as is; the deletion hint
        // is passed as the loading message.
        launch({
            params["orderId"] = orderId
            mMainApi.deleteOrder(params)
        }, onSuccess = {
            mDeleteOrderStatusData.postValue(it.data)
        },
            loadingMessage = *arrayOf(getString(R.string.deletion_operation_hint))
        )
    }

    /**
     * 动态评论点赞
     */
    fun dynamicCommonLike(dynamicId: String, id: String, isLike: Boolean) {
        // Unlike dynamicLike, there is no login check first. Failures post null to
        // mDynamicMessageLikeData, so the observer still gets an answer.
        launch({
            // type 2 marks a comment like; a missing user id is sent as an empty string.
            params["userId"] = UserInfoHold.userId ?: ""
            params["dynamicId"] = dynamicId
            params["id"] = id
            // status is the isLike flag exactly as the caller passed it.
            params["status"] = isLike
            params["type"] = 2
            mMainApi.dynamicCommonLike(params)
        }, onSuccess = {
            mDynamicMessageLikeData.postValue(it.data)
        }, onError = {
            mDynamicMessageLikeData.postValue(null)
        }, showError = false)
    }

    /**
     * 动态点赞
     */
    fun dynamicLike(dynamicId: String, like: Boolean) {
        // When the login check returns false, the method returns before any request is made, so
        // nothing is posted to mLikeDynamicData.
        if (!AppUtils2.checkLoginOrNavigate(application)) {
            return
        }
        launch({
            // type 1 marks a like of the dynamic itself.
            params["userId"] = UserInfoHold.userId ?: ""
            params["dynamicId"] = dynamicId
            params["status"] = like
            params["type"] = 1
            mMainApi.dynamicLike(params)
        }, onSuccess = {
            mLikeDynamicData.postValue(it.data)
        }, onError = {
            mLikeDynamicData.postValue(null)
        }, showError = false)
    }

    /**
     * 发布商品
     */
    fun insertProduct(param: Map<String, Any?>) {
        // The map is sent as given. Success posts true and failure posts null, which is why this
        // LiveData holds a Boolean?.
        launch({
            mMainApi.insertProduct(param)
        }, onSuccess = {
            mInsertProductStatusData.postValue(true)
        }, onError = {
            mInsertProductStatusData.postValue(null)
        }, showError = false)
    }

    /**
     * 设置默认地址
     */
    fun isNormalAddress(addressId: String) {
        launch({
            params["addressId"] = addressId
            params["userId"] = UserInfoHold.userId ?: ""
            mMainApi.isNormalAddress(params)
        }, onSuccess = {
            mNormalAddressStatusData.postValue(it.data)
        })
    }

    /**
     * 登录
     */
    fun login() {
        // loginType, passwordText, verificationText and phoneText are read when this block runs,
        // so they must be set before login is called.
        launch({
            // loginType 0 sends the password, and any other value sends the verification code
            // instead. For example, loginType 1 sends phone and verification but no password key.
            if (loginType == 0) {
                params["password"] = passwordText
            } else {
                params["verification"] = verificationText
            }
            params["phone"] = phoneText
            mMainApi.login(params)
        }, onSuccess = {
            // The user, token and login status are stored and broadcast before the user info is
            // posted.
            UserInfoHold.loginSuccess(it)
            AppUtils2.initAnalytics()
            mUserInfoData.postValue(it.data)
        },
            loadingMessage = *arrayOf(getString(R.string.login), getString(R.string.login_success)))
    }

    /**
     * 支付订单详情
     */
    fun payOrder(params: List<Map<String, Any?>>) {
        // The caller's list is sent as given, and a failure posts null to mOrderPayDetailData.
        launch({
            mMainApi.payOrder(params)
        }, onSuccess = {
            mOrderPayDetailData.postValue(it.data)
        }, onError = {
            mOrderPayDetailData.postValue(null)
        })
    }

    /**
     * 发布动态
     */
    fun publishDynamic(params: Map<String, Any?>) {
        // Only success is reported; a failure posts nothing to mDynamicPublishData.
        launch({
            mMainApi.publishDynamic(params)
        }, onSuccess = {
            mDynamicPublishData.postValue(it.data)
        }, onError = {
        }, showError = false)
    }

    /**
     * 查询消息总数
     */
    fun queryAllMessageCount() {
        // A null or empty user id counts as logged out. In that case no request is made and no
        // count is posted.
        val isLogin = !UserInfoHold.userId.isNullOrEmpty()
        if (isLogin) {
            launch({
                params["userId"] = UserInfoHold.userId ?: ""
                mMainApi.queryAllMessageCount(params)
            }, onSuccess = {
                mMessageCountData.postValue(it.data)
            }, onError = {
            }, showError = false)
        }
    }

    /**
     * 查询所有类型
     */
    fun queryAllType() {
        launch({
            mMainApi.queryAllTypes()
        }, onSuccess = {
            mWareTypeData.postValue(it.data)
        })
    }

    /**
     * 应用配置
     */
    fun queryAppConfig() {
        launch({
            // No parameters are sent; failures post null and show no error.
            mMainApi.queryAppConfig()
        }, onSuccess = {
            mAppConfigData.postValue(it.data)
        }, onError = {
            mAppConfigData.postValue(null)
        }, showError = false)
    }

    /**
     * 动态
     */
    fun queryDynamic(isLike: Boolean, isVideo: Boolean = false, userId: String = UserInfoHold.userId ?: "") {
        launch({
            // The page number comes from the view model; the page size is fixed at 15.
            params["keyword"] = keyword
            // The default userId is evaluated at each call, so it follows whoever is logged in at
            // that moment, or is empty when no one is.
            params["userId"] = userId
            params["isLike"] = isLike
            params["isVideo"] = isVideo
            params["pageNum"] = pageNum
            params["pageSize"] = 15
            mMainApi.queryDynamics(params)
        }, onSuccess = {
            mDynamicListData.postValue(it.data)
        }, onError = {
            mDynamicListData.postValue(null)
        },
            showError = false)
    }

    /**
     * 动态Flow
     */
    fun queryDynamicByFlow(isLike: Boolean, isVideo: Boolean = false, userId: String = UserInfoHold.userId ?: ""): Flow<PagingData<DynamicData>> {
        // Builds a fresh parameter map without pageNum, which the paging source adds for each
        // page. The assignment replaces whatever queryMineDynamicByFlow or searchDynamic left,
        // including any otherUserId.
        queryDynamicParams.value = mutableMapOf<String, Any?>().apply {
            put("keyword", keyword)
            put("userId", userId)
            put("isLike", isLike)
            put("isVideo", isVideo)
            put("pageSize", 15)
        }
        // flatMapLatest cancels the running page source whenever the parameter map changes and
        // starts a new one from the new map. cachedIn keeps the loaded pages in viewModelScope, so
        // a screen that collects again does not reload them.
        return queryDynamicParams.asStateFlow().flatMapLatest { params ->
            AppUtils2.toRequestBlock { page ->
                mMainApi.queryDynamics(params.toMutableMap().apply { put("pageNum", page) }).data
            }
        }.cachedIn(viewModelScope)
    }

    /**
     * 动态消息列表
     */
    fun queryDynamicComment(id: String, page: Int) {
        launch({
            // page is passed through as given with a page size of 15.
            params["userId"] = UserInfoHold.userId ?: ""
            params["id"] = id
            params["pageNum"] = page
            params["pageSize"] = 15
            mMainApi.queryDynamicComments(params)
        }, onSuccess = {
            mDynamicMessageListData.postValue(it.data)
        }, onError = {
            mDynamicMessageListData.postValue(null)
        }, showError = false)
    }

    /**
     * 动态详情
     */
    fun queryDynamicDetail(id: String) {
        // Sends a fresh map holding the dynamic id and the current user id, with an empty string
        // when logged out.
        launch({
            mMainApi.queryDynamicDetail(mutableMapOf<String, Any>("id" to id, "userId" to (UserInfoHold.userId ?: "")))
        }, onSuccess = {
            mDynamicDetailData.postValue(it.data)
        }, onError = {
            mDynamicDetailData.postValue(null)
        }, showError = false)
    }

    /**
     * 查询评论列表
     */
    fun queryDynamicItemComment(id: String, page: Int) {
        launch({
            // Each reply page holds 5 entries.
            params["userId"] = UserInfoHold.userId ?: ""
            params["id"] = id
            params["pageNum"] = page
            params["pageSize"] = 5
            mMainApi.queryDynamicItemComments(params)
        }, onSuccess = {
            mDynamicMessageItemListData.postValue(it.data)
        }, onError = {
            mDynamicMessageItemListData.postValue(null)
        }, showError = false)
    }

    /**
     * 查询标题
     */
    fun queryDynamicTitle(keyword: String) {
        // Uses its keyword argument, not the keyword field. Failures post nothing.
        launch({
            mMainApi.queryDynamicTitles(mutableMapOf<String, Any>("keyword" to keyword))
        }, onSuccess = {
            mDynamicTitleData.postValue(it.data)
        }, onError = {
        }, showError = false)
    }

    /**
     * 查询最新版本
     */
    fun queryLastAppVersion() {
        // No onError block is passed, so nothing is posted on failure even though mAppVersionData
        // accepts null.
        launch({
            mMainApi.queryLastAppVersion()
        }, onSuccess = {
            mAppVersionData.postValue(it.data)
        }, showError = false)
    }

    /**
     * 查询物流历史
     */
    fun queryLogisticsHistory(trackingNumber: String) {
        // The tracking number is sent in a fresh map. queryLogisticsName sends the same key but
        // reports into mLogisticsNameData.
        launch({
            mMainApi.queryLogisticsHistory(mutableMapOf<String, Any>("trackingNumber" to trackingNumber))
        }, onSuccess = {
            mLogisticsHistoryData.postValue(it.data)
        })
    }

    /**
     * 查询物流名称
     */
    fun queryLogisticsName(trackingNumber: String) {
        launch({
            mMainApi.queryLogisticsName(mutableMapOf<String, Any>("trackingNumber" to trackingNumber))
        }, onSuccess = {
            mLogisticsNameData.postValue(it.data)
        })
    }

    /**
     * 动态列表
     */
    fun queryMineDynamic(userId: String = UserInfoHold.userId ?: "", isVideo: Boolean = false) {
        // Results go to mDynamicListData, the same LiveData that queryDynamic fills, so an
        // observer gets whichever list answered last.
        launch({
            params["userId"] = userId
            // Viewing someone else's list: also send the logged-in user's id.
            if (userId != UserInfoHold.userId) {
                // For example, viewing user 42 while logged in as 7 sends userId 42 and
                // otherUserId 7. When logged out the stored id is null, so any userId differs from
                // it and an empty otherUserId is sent.
                params["otherUserId"] = UserInfoHold.userId ?: ""
            }
            params["pageNum"] = pageNum
            params["isVideo"] = isVideo
            params["pageSize"] = 15
            mMainApi.queryMineDynamics(params)
        }, onSuccess = {
            mDynamicListData.postValue(it.data)
        }, onError = {
            mDynamicListData.postValue(null)
        }, showError = false)
    }

    /**
     * 动态列表
     */
    fun queryMineDynamicByFlow(userId: String = UserInfoHold.userId ?: "", isVideo: Boolean = false): Flow<PagingData<DynamicData>> {
        // Unlike queryMineDynamic, a missing logged-in id is stored here as null rather than as an
        // empty string. No keyword is set unless searchDynamic adds one later.
        queryDynamicParams.value = mutableMapOf<String, Any?>().apply {
            put("userId", userId)
            if (userId != UserInfoHold.userId) {
                put("otherUserId", UserInfoHold.userId)
            }
            put("isVideo", isVideo)
            put("pageSize", 15)
        }
        // This flow is built on the same queryDynamicParams as queryDynamicByFlow, so this call
        // also changes the parameters of any flow that method returned.
        return queryDynamicParams.asStateFlow().flatMapLatest { params ->
            AppUtils2.toRequestBlock { page ->
                mMainApi.queryMineDynamics(params.toMutableMap().apply { put("pageNum", page) }).data
            }
        }.cachedIn(viewModelScope)
    }

    /**
     * 订单
     */
    fun queryOrderById(id: String) {
        launch({
            // Sends only the id in a fresh map.
            mMainApi.queryOrderById(mutableMapOf<String, Any>("id" to id))
        }, onSuccess = {
            mOrderItemData.postValue(it.data)
        })
    }

    /**
     * 订单
     */
    fun queryOrderByOrderId(orderId: String) {
        // Unlike queryOrderById, the order id goes into the shared params map under orderId, and
        // the result is a list of orders.
        launch({
            params["orderId"] = orderId
            mMainApi.queryOrdersByOrderId(params)
        }, onSuccess = {
            mOrderInfoData.postValue(it.data)
        })
    }

    /**
     * 查询支付状态
     */
    fun queryPayStatus(orderId: String) {
        // The response is handed to a PayStatusQuery built with this view model and the order id.
        // This method posts nothing itself, not even to mPayStatusData.
        launch({
            params["orderId"] = orderId
            mMainApi.queryPayStatus(params)
        }, onSuccess = {
            PayStatusQuery(null, this, orderId).invoke(it, null)
        })
    }

    /**
     * 商品列表
     */
    fun queryProduct(keyword: String): Flow<PagingData<Any>> {
        // Replaces the whole map, so a keyword set earlier by searchProduct gives way to this
        // argument. As with the dynamic flows, pageNum is added for each page.
        queryWareParams.value = mutableMapOf<String, Any?>("keyword" to keyword, "pageSize" to 15)
        // flatMapLatest restarts paging whenever queryWareParams changes, so a later searchProduct
        // call reloads the list this flow already feeds.
        return queryWareParams.asStateFlow().flatMapLatest { params ->
            AppUtils2.toRequestBlock<Any> { page ->
                mMainApi.queryProducts(params.toMutableMap().apply { put("pageNum", page) }).data
            }
        }.cachedIn(viewModelScope)
    }

    /**
     * 查询商品评论
     */
    fun queryProductComment(productId: String) {
        launch({
            // The page number comes from the view model, so only the page it holds is requested.
            mMainApi.queryProductComments(
                mutableMapOf<String, Any>("productId" to productId, "pageNum" to pageNum, "pageSize" to 15)
            )
        }, onSuccess = {
            mProductCommentData.postValue(it.data)
        }, onError = {
            mProductCommentData.postValue(null)
        })
    }

    /**
     * 商品详情
     */
    fun queryProductDetail(id: String) {
        // The id is sent under the key productId.
        launch({
            mMainApi.queryProductDetail(mutableMapOf<String, Any>("productId" to id))
        }, onSuccess = {
            mWareData.postValue(it.data)
        })
    }

    /**
     * 商品型号
     */
    fun queryProductModelByType(productId: String, type: String = "", description: String = "") {
        launch({
            // type is the chosen colour and description the chosen size; empty defaults match
            // every model.
            params["productId"] = productId
            params["description"] = description
            params["color"] = type
            mMainApi.queryProductModelsByType(params)
        }, onSuccess = {
            mProductModelItemData.postValue(it.data)
        })
    }

    /**
     * 查询商品型号详情
     */
    fun queryProductModelDetail(productId: String) {
        // Posts to mProductModelListData, while queryProductModelByType posts to
        // mProductModelItemData, so the two lists reach different observers.
        launch({
            mMainApi.queryProductModelDetail(mutableMapOf<String, Any>("productId" to productId))
        }, onSuccess = {
            mProductModelListData.postValue(it.data)
        })
    }

    /**
     * 立即购买的参数 (the choose dialog's picked model, quantity and price)
     */
    val mBuyParamMutable = SingleEventLiveData<BuyParamModel>()

    /**
     * 查询某一款式的型号: the entry's colour and size filter the models, an empty one matches all
     */
    fun queryProductModelKindDetail(model: ProductModel) {
        // The result reaches mProductModelItemData through queryProductModelByType, not
        // mProductModelListData.
        queryProductModelByType(model.productId, model.color, model.description)
    }

    /**
     * 商品详情到达后查询它的型号; nothing is queried while the detail has no id
     */
    fun queryProductModelKindDetailCheckId() {
        // postValue delivers later, so calling this straight after queryProductDetail can still
        // read the previous detail or null.
        val id = mWareData.value?.id
        if (!id.isNullOrEmpty()) {
            queryProductModelDetail(id)
        }
    }

    /**
     * 购物车列表
     */
    fun queryShoppingCar() {
        launch({
            params["userId"] = UserInfoHold.userId ?: ""
            mMainApi.queryShoppingCar(params)
        }, onSuccess = {
            mShopCarListData.postValue(it.data)
        }, onError = {
            mShopCarListData.postValue(null)
        })
    }

    /**
     * 商品类型详情
     */
    fun queryTypeItem(id: String) {
        launch({
            params["id"] = id
            mMainApi.queryTypeItems(params)
        }, onSuccess = {
            mWareTypeItemData.postValue(it.data)
        })
    }

    /**
     * 查询用户信息 地址
     */
    fun queryUserAddress() {
        launch({
            params["userId"] = UserInfoHold.userId ?: ""
            mMainApi.queryUserAddresses(params)
        }, onSuccess = {
            mUserAddressData.postValue(it.data)
        }, onError = {
            mUserAddressData.postValue(null)
        })
    }

    /**
     * 查询退货地址
     */
    fun queryUserBackAddress() {
        // Sends no parameters. No onError block is passed, so nothing is posted on failure.
        launch({
            mMainApi.queryUserBackAddress()
        }, onSuccess = {
            mUserBackAddressData.postValue(it.data)
        })
    }

    /**
     * 用户订单
     */
    fun queryUserCompleteOrder(page: Int) {
        launch({
            // A new map on every call; each page holds 15 orders.
            mMainApi.queryUserCompletedOrders(
                mutableMapOf<String, Any?>("userId" to UserInfoHold.userId, "pageNum" to page, "pageSize" to 15)
            )
        }, onSuccess = {
            mCompleteOrderDetailData.postValue(it.data)
        }, onError = {
            mCompleteOrderDetailData.postValue(null)
        })
    }

    /**
     * 查询默认地址
     */
    fun queryUserNormalAddress() {
        launch({
            params["userId"] = UserInfoHold.userId ?: ""
            mMainApi.queryUserNormalAddress(params)
        }, onSuccess = {
            mUserNormalAddressData.postValue(it.data)
        }, onError = {
            mUserNormalAddressData.postValue(null)
        })
    }

    /**
     * 用户订单
     */
    fun queryUserOrder(userId: String, orderId: String = "", status: Int? = null, pageSize: Int = 15) {
        // This local map shadows the shared params, so each call sends only the keys set below.
        launch({
            val params: MutableMap<String, Any> = mutableMapOf()
            params["userId"] = userId
            params["orderId"] = orderId
            // null and -1 mean no status filter.
            if (status != null && status != -1) {
                // For example, status 3 adds orderStatus 3, while null or -1 leaves the key out.
                params["orderStatus"] = status
            }
            // pageNum comes from the view model.
            params["pageNum"] = pageNum
            params["pageSize"] = pageSize
            mMainApi.queryUserOrders(params)
        }, onSuccess = {
            mOrderDetailData.postValue(it.data)
        }, onError = {
            mOrderDetailData.postValue(null)
        })
    }

    /**
     * 申请退货
     */
    fun reBackOrder(id: String, reBackReason: String, reBackDesc: String = "") {
        // Sends the key id, while cancelReBackOrder sends orderId. reBackDesc defaults to an empty
        // string.
        launch({
            params["id"] = id
            params["reBackReason"] = reBackReason
            params["reBackDesc"] = reBackDesc
            mMainApi.returnOrder(params)
        }, onSuccess = {
            mReBackOrderStatusData.postValue(it.data)
        })
    }

    /**
     * 移除购物车
     */
    fun removeShoppingCar(mShopCarData: MutableList<ShopCarData>) {
        // The cart entries are sent as given. Success posts true and failure posts nothing.
        launch({
            mMainApi.removeFromShoppingCart(
                mShopCarData
            )
        }, onSuccess = {
            mRemoveShoppingCarStatus.postValue(true)
        }, onError = {
        },
            loadingMessage = *arrayOf(getString(R.string.removing_operation_hint))
        )
    }

    /**
     * 搜索动态
     */
    fun searchDynamic(keyword: String) {
        // Copies the current map and changes only the keyword, so the userId, isVideo and pageSize
        // from the last ...ByFlow call stay. Searching the same keyword again gives an equal map,
        // which the StateFlow ignores. Before any ...ByFlow call the map holds only the keyword.
        queryDynamicParams.value = queryDynamicParams.value.toMutableMap().apply {
            put("keyword", keyword)
        }
    }

    /**
     * 搜索商品
     */
    fun searchProduct(keyword: String) {
        // Applies the same copy-and-replace to queryWareParams. Searching a and then b reloads the
        // product flow once per change and keeps the existing pageSize.
        queryWareParams.value = queryWareParams.value.toMutableMap().apply {
            put("keyword", keyword)
        }
    }

    /**
     * 发表评论
     */
    fun sendDynamicComment(params: Map<String, Any?>) {
        // The caller's map is sent as given, and a failure posts null to mDynamicMessageData.
        launch({
            mMainApi.sendDynamicComment(params)
        }, onSuccess = {
            mDynamicMessageData.postValue(it.data)
        }, onError = {
            mDynamicMessageData.postValue(null)
        }, showError = false)
    }

    /**
     * 发表评论
     */
    fun sendOrderComment(params: List<Map<String, Any?>>) {
        launch({
            mMainApi.sendOrderComment(params)
        }, onSuccess = {
            mOrderCommentData.postValue(it.data)
        }, onError = {
            mOrderCommentData.postValue(null)
        })
    }

    /**
     * 发送注册登录验证码
     */
    fun sendVerificationCode(phone: String, type: Int = 0) {
        launch({
            // A fresh map, so shared params are not sent with the code request.
            mMainApi.sendVerificationCode(mutableMapOf<String, Any>("phone" to phone, "type" to type))
        }, onSuccess = {
            ToastUtil.show("验证码发送成功" + it.data)
            mVerificationCodeData.postValue(it.data)
        }, onError = {
            mVerificationCodeData.postValue(null)
        })
    }

    /**
     * 更新消息总数
     */
    fun updateAllMessageCount() {
        // Sends the user id with status 2 and posts the returned count to mMessageCountData, the
        // same LiveData that queryAllMessageCount fills. Unlike that method, it does not check for
        // a login first.
        launch({
            params["userId"] = UserInfoHold.userId ?: ""
            params["status"] = 2
            mMainApi.updateAllMessageCount(params)
        }, onSuccess = {
            mMessageCountData.postValue(it.data)
        }, onError = {
        }, showError = false)
    }

    /**
     * 更新订单
     */
    fun updateOrder(params: Map<String, Any?>) {
        launch({
            mMainApi.updateOrder(params)
        }, onSuccess = {
            mUpdateOrderIdData.postValue(it.data)
        })
    }

    /**
     * 文件上传
     */
    fun uploadFile(files: MutableList<LocalImageData>, loadingDialog: Boolean = true, type: String = "user", index: Int = -1) {

        // Every image is compressed into a new file before the upload; those copies are deleted
        // once the upload has succeeded. A video is sent as picked and stays on the device.
        val compressFiles = ArrayList<File>()

        // Compression runs inside the request block, before any part is built. Each file becomes
        // one form part named file.
        launch({
            val parts = files.map { item ->
                val compressFile = AppUtils2.compressImage(item.path)
                // Only a result with a new path is kept for deletion. When compressImage returns
                // the picked path itself, that file stays out of the list, so the user's original
                // is not deleted.
                if (compressFile.path != item.path) compressFiles.add(compressFile)
                MultipartBody.Part.createFormData(
                    "file", compressFile.name,
                    compressFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
            }
            // userId is passed as stored and may be null, and type defaults to user. index, which
            // is -1 by default, is sent back in UploadFileData so the caller can match the result
            // to the row that asked.
            mMainApi.uploadFiles(UserInfoHold.userId, type, parts)
        }, onSuccess = {
            compressFiles.forEach { file -> AppUtils2.deleteMediaFile(application, file) }
            mUploadFileListData.postValue(it.data)
            // Set, not posted: two rows' uploads ending in one pass would leave only the last posted.
            mUploadFileIndexListData.setValue(UploadFileData(index, it.data))
        }, onError = {
            mUploadFileListData.postValue(null)
        }, showError = false,
            loadingMessage = *arrayOf(getString(R.string.request_now)),
            loadingDialog = loadingDialog)
    }

    /**
     * 评价页：提交评价时置 true
     */
    val orderCheckMutableLiveData = SingleEventLiveData<Boolean>()

    /**
     * 评价页：正在提交评价的商品
     */
    val mOrderModelDataList = SingleEventLiveData<MutableList<OrderData>?>()

    /**
     * 上传结果中与所选图片一一对应的地址（按选择顺序），没有返回地址的图片不计入。
     */
    fun getUploadFile(data: UploadFileData, form: List<LocalImageData>): List<String> {
        // getOrNull returns null past the end of the returned list and mapNotNull drops those
        // nulls. The result therefore stops at whichever list is shorter. For example, 3 picked
        // and 2 returned gives the first 2 addresses, and 2 picked and 3 returned also gives the
        // first 2.
        return form.indices.mapNotNull { data.list.getOrNull(it) }
    }

    /**
     * 打开图片/视频选择页（与 UploadPictureView 相同的请求码 20000），结果由页面转给上传控件。
     */
    fun gridCameraStart(activity: android.app.Activity) {
        // The limits of 9 images and 1 video are passed to the picker as extras.
        AppUtils2.buildRoute("/module_main/activity/CreateMediaActivity")
            .withInt("maxSelectImage", 9)
            .withInt("maxSelectVideo", 1)
            .navigation(activity, 20000)
    }
}
