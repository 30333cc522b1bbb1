package com.yang.module_main.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.shop.api.ShopApi
import com.yang.lib_common.app.BaseApplication
import com.yang.lib_common.data.LocalImageData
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

/**
 * Holds one SingleEventLiveData per request; each method launches one call on mMainApi and posts
 * the result to its own LiveData, and some also post null on error.
 */
class MainViewModel(private val application: BaseApplication) : BaseViewModel(application) {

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
    var count: Int = 0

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
    val mProductModelListData = SingleEventLiveData<Any>()

    /**
     * 商品详情
     */
    val mWareData = SingleEventLiveData<Any>()

    /**
     * 用户信息 地址
     */
    val mUserInfoData = SingleEventLiveData<Any>()

    /**
     * 商品型号
     */
    val mProductModelItemData = SingleEventLiveData<Any>()

    /**
     * 订单
     */
    val mOrderDetailData = SingleEventLiveData<Any>()

    /**
     * 完成订单
     */
    val mCompleteOrderDetailData = SingleEventLiveData<Any>()

    /**
     * 商品类型
     */
    val mWareTypeData = SingleEventLiveData<Any>()

    /**
     * 商品类型详情
     */
    val mWareTypeItemData = SingleEventLiveData<Any>()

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
    val mAddUserAddressData = SingleEventLiveData<Any>()

    /**
     * 删除地址
     */
    val mDeleteAddressStatusData = SingleEventLiveData<Any>()

    /**
     * 默认地址
     */
    val mNormalAddressStatusData = SingleEventLiveData<Any>()

    /**
     * 用户地址列表
     */
    val mUserAddressData = SingleEventLiveData<Any>()

    /**
     * 用户默认地址
     */
    val mUserNormalAddressData = SingleEventLiveData<Any>()

    /**
     * 订单支付详情列表
     */
    val mOrderPayDetailData = SingleEventLiveData<Any>()

    /**
     * 支付状态
     */
    val mPayStatusData = SingleEventLiveData<Any>()

    /**
     * 根据Id查询订单
     */
    val mOrderItemData = SingleEventLiveData<Any>()

    /**
     * 根据订单Id查询订单
     */
    val mOrderInfoData = SingleEventLiveData<Any>()

    /**
     * 更新订单状态
     */
    val mUpdateOrderIdData = SingleEventLiveData<Any>()

    /**
     * 支付宝支付信息
     */
    val mOrderAlpayData = SingleEventLiveData<Any>()

    /**
     * 删除订单状态
     */
    val mDeleteOrderStatusData = SingleEventLiveData<Any>()

    /**
     * 确认订单状态
     */
    val mConfirmOrderStatusData = SingleEventLiveData<Any>()

    /**
     * 退货状态
     */
    val mReBackOrderStatusData = SingleEventLiveData<Any>()

    /**
     * 取消退货状态
     */
    val mCancelReBackOrderStatusData = SingleEventLiveData<Any>()

    /**
     * 取消订单状态
     */
    val mCancelOrderStatusData = SingleEventLiveData<Any>()

    /**
     * 插入商品状态
     */
    val mInsertProductStatusData = SingleEventLiveData<Any>()

    /**
     * 动态列表
     */
    val mDynamicListData = SingleEventLiveData<Any>()

    /**
     * 点赞动态列表
     */
    val mLikeDynamicData = SingleEventLiveData<Any>()

    /**
     * 动态详情
     */
    val mDynamicDetailData = SingleEventLiveData<Any>()

    /**
     * 动态标题列表
     */
    val mDynamicTitleData = SingleEventLiveData<Any>()

    /**
     * 动态消息列表
     */
    val mDynamicMessageListData = SingleEventLiveData<Any>()

    /**
     * 动态消息列表
     */
    val mDynamicMessageItemListData = SingleEventLiveData<Any>()

    /**
     * 发表动态评论
     */
    val mDynamicMessageData = SingleEventLiveData<Any>()

    /**
     * 动态消息点赞
     */
    val mDynamicMessageLikeData = SingleEventLiveData<Any>()

    /**
     * 动态发布列表
     */
    val mDynamicPublishData = SingleEventLiveData<Any>()

    /**
     * 文件列表
     */
    val mUploadFileListData = SingleEventLiveData<Any>()

    /**
     * 上传文件序号
     */
    val mUploadFileIndexListData = SingleEventLiveData<Any>()

    /**
     * 购物车列表
     */
    val mShopCarListData = SingleEventLiveData<Any>()

    /**
     * 通知数量
     */
    val mMessageCountData = SingleEventLiveData<Any>()

    /**
     * 添加购物车状态
     */
    val mAddShoppingCarStatus = SingleEventLiveData<Any>()

    /**
     * 移除购物车状态
     */
    val mRemoveShoppingCarStatus = SingleEventLiveData<Any>()

    /**
     * 发表评论
     */
    val mOrderCommentData = SingleEventLiveData<Any>()

    /**
     * 商品评论
     */
    val mProductCommentData = SingleEventLiveData<Any>()

    /**
     * 注册登录验证码
     */
    val mVerificationCodeData = SingleEventLiveData<Any>()

    /**
     * 物流历史
     */
    val mLogisticsHistoryData = SingleEventLiveData<Any>()

    /**
     * 退货地址
     */
    val mUserBackAddressData = SingleEventLiveData<Any>()

    /**
     * 应用版本
     */
    val mAppVersionData = SingleEventLiveData<Any?>()

    /**
     * 应用配置
     */
    val mAppConfigData = SingleEventLiveData<Any?>()

    /**
     * 物流名称
     */
    val mLogisticsNameData = SingleEventLiveData<Any?>()

    /**
     * Shared by queryDynamicByFlow, queryMineDynamicByFlow and searchDynamic, so whichever of them
     * ran last decides the params seen by every flow built on this state.
     */
    private val queryDynamicParams = MutableStateFlow<Map<String, Any?>>(LinkedHashMap())

    /**
     * Starts as an empty map; searchProduct before queryProduct copies that empty map, so the
     * emitted params then hold only "keyword" with no "pageSize".
     */
    private val queryWareParams = MutableStateFlow<Map<String, Any?>>(LinkedHashMap())

    /**
     * 添加地址
     */
    fun addAddress(params: Map<String, Any?>) {
        launch({
            mMainApi.addUserAddressAsFlow(params)
        }, onSuccess = {
            mAddUserAddressData.postValue(it)
        })
    }

    /**
     * 添加购物车
     */
    fun addShoppingCar(productId: String, quantity: Int, productSku: String, productModelId: String) {
        launch({
            // The empty first field of ShopCarData leaves the cart entry id unset, as a new entry
            // has no id yet.
            mMainApi.addToCartAsFlow(
                ShopCarData("", productId, quantity, productSku, productModelId)
            )
        }, onSuccess = {
            mAddShoppingCarStatus.postValue(it)
        }, onError = {
        })
    }

    /**
     * 取消订单
     */
    fun cancelOrder(orderId: String, cancelReason: String) {
        launch({
            mMainApi.cancelOrderAsFlow(
                OrderData(id = orderId, cancelReason = cancelReason)
            )
        }, onSuccess = {
            mCancelOrderStatusData.postValue(it)
        },
            loadingMessage = getString(R.string.concellation_operation_hint)
        )
    }

    /**
     * 取消退货
     */
    fun cancelReBackOrder(id: String) {
        launch({
            // Uses the same call as queryOrderById but posts to mCancelReBackOrderStatusData, so
            // the two results reach different observers.
            mMainApi.queryInfoAsFlow(id)
        }, onSuccess = {
            mCancelReBackOrderStatusData.postValue(it)
        })
    }

    /**
     * 确认订单
     */
    fun confirmOrder(list: MutableList<OrderData>) {
        launch({
            mMainApi.confirmOrderAsFlow(
                list
            )
        }, onSuccess = {
            mConfirmOrderStatusData.postValue(it)
        },
            loadingMessage = getString(R.string.confirm_operation_hint)
        )
    }

    /**
     * 创建支付宝支付信息
     */
    fun createAlpayInfo(orderId: String) {
        launch({
            mMainApi.getOrderAsFlow(orderId)
        }, onSuccess = {
            mOrderAlpayData.postValue(it)
        }, onError = {
            mOrderAlpayData.postValue(null)
        })
    }

    /**
     * 创建订单
     */
    fun createOrder(params: List<Map<String, Any?>>) {
        launch({
            mMainApi.createOrderAsFlow(params)
        }, onSuccess = {
            mOrderAlpayData.postValue(it)
        })
    }

    /**
     * 删除地址
     */
    fun deleteAddress(addressId: String) {
        launch({
            mMainApi.deleteAddressAsFlow(AddressData(id = addressId))
        }, onSuccess = {
            mDeleteAddressStatusData.postValue(it)
        })
    }

    /**
     * 删除订单
     */
    fun deleteOrder(orderId: String) {
        launch({
            mMainApi.deleteOrderAsFlow(
                OrderData(id = orderId)
            )
        }, onSuccess = {
            mDeleteOrderStatusData.postValue(it)
        },
            loadingMessage = getString(R.string.deletion_operation_hint)
        )
    }

    /**
     * 动态评论点赞
     */
    fun dynamicCommonLike(dynamicId: String, id: String, isLike: Boolean) {
        launch({
            mMainApi.dynamicCommonLikeAsFlow(DynamicCommentData(id = dynamicId,itemId = id, isLike = isLike))
        }, onSuccess = {
            mDynamicMessageLikeData.postValue(it)
        }, onError = {
            mDynamicMessageLikeData.postValue(null)
        }, showError = false)
    }

    /**
     * 动态点赞
     */
    fun dynamicLike(dynamicId: String, like: Boolean) {
        // Returns early with nothing posted to mLikeDynamicData when the login check fails, so
        // observers get no null for that case.
        if (!AppUtils2.checkLoginOrNavigate(application)) {
            return
        }
        launch({
            mMainApi.dynamicLikeAsFlow(DynamicData(id = dynamicId, isUserLike = like))
        }, onSuccess = {
            mLikeDynamicData.postValue(it)
        }, onError = {
            mLikeDynamicData.postValue(null)
        }, showError = false)
    }

    /**
     * 发布商品
     */
    fun insertProduct(param: Map<String, Any?>) {
        launch({
            mMainApi.insertProductAsFlow(param)
        }, onSuccess = {
            mInsertProductStatusData.postValue(it)
        }, onError = {
            mInsertProductStatusData.postValue(null)
        }, showError = false)
    }

    /**
     * 设置默认地址
     */
    fun isNormalAddress(addressId: String) {
        launch({
            mMainApi.queryUserInfoAsFlow(addressId)
        }, onSuccess = {
            mNormalAddressStatusData.postValue(it)
        })
    }

    /**
     * 登录
     */
    fun login() {
        launch({
            // phoneText is sent as the email field and verificationText as the code, so both must
            // be set before calling; loginType picks the login mode.
            mMainApi.loginAsFlow(LoginEmailData(email = phoneText, emailCode = verificationText, type = loginType))
        }, onSuccess = {
            UserInfoHold.loginSuccess(it)
        },
            loadingMessage = *arrayOf(getString(R.string.login), getString(R.string.login_success)))
    }

    /**
     * 支付订单详情
     */
    fun payOrder(params: List<Map<String, Any?>>) {
        launch({
            mMainApi.queryOrderListAsFlow(params)
        }, onSuccess = {
            mOrderPayDetailData.postValue(it)
        }, onError = {
            mOrderPayDetailData.postValue(null)
        })
    }

    /**
     * 发布动态
     */
    fun publishDynamic(params: Map<String, Any?>) {
        launch({
            mMainApi.publishDynamicAsFlow(params)
        }, onSuccess = {
            mDynamicPublishData.postValue(it)
        }, onError = {
        }, showError = false)
    }

    /**
     * 查询消息总数
     */
    fun queryAllMessageCount() {
        // Only a non-null, non-empty userId counts as logged in; otherwise no request is made and
        // mMessageCountData is left unchanged.
        val isLogin = !UserInfoHold.userId.isNullOrEmpty()
        if (isLogin) {
            launch({
                mMainApi.queryUserDataAsFlow()
            }, onSuccess = {
                mMessageCountData.postValue(it)
            }, onError = {
            }, showError = false)
        }
    }

    /**
     * 查询所有类型
     */
    fun queryAllType() {
        launch({
            mMainApi.queryConfigsAsFlow()
        }, onSuccess = {
            mWareTypeData.postValue(it)
        })
    }

    /**
     * 应用配置
     */
    fun queryAppConfig() {
        launch({
            // A default ConfigData is sent; failures post null and show no error.
            mMainApi.queryAppConfigAsFlow(ConfigData())
        }, onSuccess = {
            mAppConfigData.postValue(it)
        }, onError = {
            mAppConfigData.postValue(null)
        }, showError = false)
    }

    /**
     * 动态
     */
    fun queryDynamic(isLike: Boolean, isVideo: Boolean = false, userId: String = UserInfoHold.userId ?: "") {
        // Posts to the same mDynamicListData as queryMineDynamic, so an observer cannot tell which
        // of the two queries produced a value.
        launch({
            mMainApi.queryVideosAsFlow(DynamicData(userId = userId, isLike = isLike, isVideo = isVideo))
        }, onSuccess = {
            mDynamicListData.postValue(it)
        }, onError = {
            mDynamicListData.postValue(null)
        },
            showError = false)
    }

    /**
     * 动态Flow
     */
    fun queryDynamicByFlow(isLike: Boolean, isVideo: Boolean = false, userId: String = UserInfoHold.userId ?: ""): Flow<PagingData<Any?>> {
        // Writing a whole new map here resets every key, so a keyword set earlier by searchDynamic
        // is replaced by the current value of the keyword property, and "otherUserId" left by
        // queryMineDynamicByFlow is dropped.
        queryDynamicParams.value = mutableMapOf<String, Any?>().apply {
            put("keyword", keyword)
            put("userId", userId)
            put("isLike", isLike)
            put("isVideo", isVideo)
            put("pageSize", 15)
        }
        // Each new params map replaces the state value and flatMapLatest starts a fresh pager, so
        // an older paging stream stops once new params are emitted; cachedIn keeps loaded pages
        // across collectors for the lifetime of viewModelScope.
        return queryDynamicParams.asStateFlow().flatMapLatest {
            PagingHelper.pagerFlow(it, OrderPageRequest(type = 0, mViewModel = this))
        }.cachedIn(viewModelScope)
    }

    /**
     * 动态消息列表
     */
    fun queryDynamicComment(id: String, page: Int) {
        launch({
            // page is passed through as given with the default page size of PageData.
            mMainApi.queryDynamicCommentItemAsFlow(DynamicCommentData(id = id),
                PageData(page = page)
            )
        }, onSuccess = {
            mDynamicMessageListData.postValue(it)
        }, onError = {
            mDynamicMessageListData.postValue(null)
        }, showError = false)
    }

    /**
     * 动态详情
     */
    fun queryDynamicDetail(id: String) {
        launch({
            mMainApi.queryDynamicInfoAsFlow(DynamicData(id = id))
        }, onSuccess = {
            mDynamicDetailData.postValue(it)
        }, onError = {
            mDynamicDetailData.postValue(null)
        }, showError = false)
    }

    /**
     * 查询评论列表
     */
    fun queryDynamicItemComment(id: String, page: Int) {
        launch({
            mMainApi.queryDynamicCommentListAsFlow(DynamicCommentData(id = id),
                PageData(page = page))
        }, onSuccess = {
            mDynamicMessageItemListData.postValue(it)
        }, onError = {
            mDynamicMessageItemListData.postValue(null)
        }, showError = false)
    }

    /**
     * 查询标题
     */
    fun queryDynamicTitle(keyword: String) {
        launch({
            mMainApi.searchUsersAsFlow(SearchWareData(keyword = keyword))
        }, onSuccess = {
            mDynamicTitleData.postValue(it)
        }, onError = {
        }, showError = false)
    }

    /**
     * 查询最新版本
     */
    fun queryLastAppVersion() {
        launch({
            // No onError is given and showError is false, so a failure posts nothing and
            // mAppVersionData keeps its previous value.
            mMainApi.queryProfileAsFlow()
        }, onSuccess = {
            mAppVersionData.postValue(it)
        }, showError = false)
    }

    /**
     * 查询物流历史
     */
    fun queryLogisticsHistory(trackingNumber: String) {
        launch({
            // The tracking number is sent in the id field of AddressData; queryLogisticsName sends
            // it the same way to a different call.
            mMainApi.queryCodeAsFlow(AddressData(id = trackingNumber))
        }, onSuccess = {
            mLogisticsHistoryData.postValue(it)
        })
    }

    /**
     * 查询物流名称
     */
    fun queryLogisticsName(trackingNumber: String) {
        launch({
            mMainApi.queryAddressAsFlow(AddressData(id = trackingNumber))
        }, onSuccess = {
            mLogisticsNameData.postValue(it)
        })
    }

    /**
     * 动态列表
     */
    fun queryMineDynamic(userId: String = UserInfoHold.userId ?: "", isVideo: Boolean = false) {
        // Shares mDynamicListData with queryDynamic; the default userId is "" when no user is
        // logged in.
        launch({
            mMainApi.searchProductsAsFlow(SearchWareData(orgId = userId, isVideo = isVideo))
        }, onSuccess = {
            mDynamicListData.postValue(it)
        }, onError = {
            mDynamicListData.postValue(null)
        }, showError = false)
    }

    /**
     * 动态列表
     */
    fun queryMineDynamicByFlow(userId: String = UserInfoHold.userId ?: "", isVideo: Boolean = false): Flow<PagingData<Any?>> {
        // Shares queryDynamicParams with queryDynamicByFlow, so calling one after the other
        // switches the params of flows already returned by both.
        queryDynamicParams.value = mutableMapOf<String, Any?>().apply {
            put("userId", userId)
            // "otherUserId" is added only when viewing someone else's list; with no logged-in user
            // the default userId is "", which differs from a null UserInfoHold.userId, so a null
            // value is put under that key.
            if (userId != UserInfoHold.userId) {
                put("otherUserId", UserInfoHold.userId)
            }
            put("isVideo", isVideo)
            put("pageSize", 15)
        }
        return queryDynamicParams.asStateFlow().flatMapLatest {
            // The type number passed to OrderPageRequest picks the list being paged: 0 for
            // queryDynamicByFlow, 1 here, 2 for queryProduct.
            PagingHelper.pagerFlow(it, OrderPageRequest(type = 1, mViewModel = this))
        }.cachedIn(viewModelScope)
    }

    /**
     * 订单
     */
    fun queryOrderById(id: String) {
        launch({
            mMainApi.queryInfoAsFlow(id)
        }, onSuccess = {
            mOrderItemData.postValue(it)
        })
    }

    /**
     * 订单
     */
    fun queryOrderByOrderId(orderId: String) {
        launch({
            mMainApi.deleteCollectionAsFlow(CollectionData(id = orderId))
        }, onSuccess = {
            mOrderInfoData.postValue(it)
        })
    }

    /**
     * 查询支付状态
     */
    fun queryPayStatus(orderId: String) {
        launch({
            mMainApi.validateProductAsFlow(CollectionData(id = orderId))
        }, onSuccess = {
            mPayStatusData.postValue(it)
        })
    }

    /**
     * 商品列表
     */
    fun queryProduct(keyword: String): Flow<PagingData<Any?>> {
        // Replaces any earlier params, so a keyword from searchProduct is lost; pageSize 15
        // matches the other paging queries.
        queryWareParams.value = mutableMapOf<String, Any?>("keyword" to keyword, "pageSize" to 15)
        return queryWareParams.asStateFlow().flatMapLatest {
            PagingHelper.pagerFlow(it, OrderPageRequest(type = 2, mViewModel = this))
        }.cachedIn(viewModelScope)
    }

    /**
     * 查询商品评论
     */
    fun queryProductComment(productId: String) {
        launch({
            // PageData2 is sent with its defaults, so only the first page of comments is
            // requested.
            mMainApi.queryProductListAsFlow(CommentData(productId = productId), PageData2())
        }, onSuccess = {
            mProductCommentData.postValue(it)
        }, onError = {
            mProductCommentData.postValue(null)
        })
    }

    /**
     * 商品详情
     */
    fun queryProductDetail(id: String) {
        launch({
            mMainApi.productAsFlow(ProductData(id = id))
        }, onSuccess = {
            mWareData.postValue(it)
        })
    }

    /**
     * 商品型号
     */
    fun queryProductModelByType(productId: String, color: String = "", description: String = "") {
        launch({
            // productId goes into productModelId and description into number; empty defaults leave
            // color and number blank.
            mMainApi.queryProductModelAsFlow(ProductModelData(productModelId = productId, color = color, number = description))
        }, onSuccess = {
            mProductModelItemData.postValue(it)
        })
    }

    /**
     * 查询商品型号详情
     */
    fun queryProductModelDetail(productId: String) {
        launch({
            mMainApi.productModelListAsFlow(ProductData(id = productId), PageData2())
        }, onSuccess = {
            mProductModelListData.postValue(it)
        })
    }

    /**
     * 购物车列表
     */
    fun queryShoppingCar() {
        launch({
            mMainApi.queryUserProfileAsFlow()
        }, onSuccess = {
            mShopCarListData.postValue(it)
        }, onError = {
            mShopCarListData.postValue(null)
        })
    }

    /**
     * 商品类型详情
     */
    fun queryTypeItem(id: String) {
        launch({
            mMainApi.queryOrdersAsFlow(OrderData(id = id))
        }, onSuccess = {
            mWareTypeItemData.postValue(it)
        })
    }

    /**
     * 查询用户信息 地址
     */
    fun queryUserAddress() {
        launch({
            mMainApi.queryUserAsFlow()
        }, onSuccess = {
            mUserInfoData.postValue(it)
        }, onError = {
            mUserInfoData.postValue(null)
        })
    }

    /**
     * 查询退货地址
     */
    fun queryUserBackAddress() {
        launch({
            mMainApi.queryUserBackAddressAsFlow()
        }, onSuccess = {
            mUserBackAddressData.postValue(it)
        })
    }

    /**
     * 用户订单
     */
    fun queryUserCompleteOrder(page: Int) {
        launch({
            mMainApi.searchOrdersAsFlow(PageData(page = page))
        }, onSuccess = {
            mCompleteOrderDetailData.postValue(it)
        }, onError = {
            mCompleteOrderDetailData.postValue(null)
        })
    }

    /**
     * 查询默认地址
     */
    fun queryUserNormalAddress() {
        launch({
            mMainApi.queryDefaultAddressAsFlow()
        }, onSuccess = {
            mUserNormalAddressData.postValue(it)
        }, onError = {
            mUserNormalAddressData.postValue(null)
        })
    }

    /**
     * 用户订单
     */
    fun queryUserOrder(userId: String, orderId: String = "", status: Int? = null, pageSize: Int = 15) {
        launch({
            // The orderId argument goes into the type field of OrderListData; status null leaves
            // that filter unset.
            mMainApi.searchOrdersByUserAsFlow(OrderListData(userId = userId, type = orderId, status = status), PageData(pageSize = pageSize))
        }, onSuccess = {
            mOrderDetailData.postValue(it)
        }, onError = {
            mOrderDetailData.postValue(null)
        })
    }

    /**
     * 申请退货
     */
    fun reBackOrder(id: String, reBackReason: String, reBackDesc: String = "") {
        launch({
            // The boolean true and the empty fourth field are passed as fixed values for every
            // return request.
            mMainApi.submitFeedbackAsFlow(
                OrderOperateData(id, true, reBackReason,"", reBackDesc)
            )
        }, onSuccess = {
            mReBackOrderStatusData.postValue(it)
        })
    }

    /**
     * 移除购物车
     */
    fun removeShoppingCar(mShopCarData: MutableList<ShopCarData>) {
        launch({
            mMainApi.batchUpdateProductsAsFlow(
                mShopCarData
            )
        }, onSuccess = {
            mRemoveShoppingCarStatus.postValue(it)
        }, onError = {
        },
            loadingMessage = getString(R.string.removing_operation_hint)
        )
    }

    /**
     * 搜索动态
     */
    fun searchDynamic(keyword: String) {
        // Copies the current params and changes only "keyword", so userId, isLike, isVideo and
        // pageSize stay as the last query set them; the new map is a different instance, so the
        // state flow emits and paging restarts from the first page.
        queryDynamicParams.value = queryDynamicParams.value.toMutableMap().apply {
            put("keyword", keyword)
        }
    }

    /**
     * 搜索商品
     */
    fun searchProduct(keyword: String) {
        // Same copy-and-replace as searchDynamic: only "keyword" changes and "pageSize" stays 15;
        // assigning a new map is what makes the state flow emit.
        queryWareParams.value = queryWareParams.value.toMutableMap().apply {
            put("keyword", keyword)
        }
    }

    /**
     * 发表评论
     */
    fun sendDynamicComment(params: Map<String, Any?>) {
        launch({
            mMainApi.createCommonUserAsFlow(params)
        }, onSuccess = {
            mDynamicMessageData.postValue(it)
        }, onError = {
            mDynamicMessageData.postValue(null)
        }, showError = false)
    }

    /**
     * 发表评论
     */
    fun sendOrderComment(params: List<Map<String, Any?>>) {
        launch({
            mMainApi.sendMessagesAsFlow(params)
        }, onSuccess = {
            mOrderCommentData.postValue(it)
        }, onError = {
            mOrderCommentData.postValue(null)
        })
    }

    /**
     * 发送注册登录验证码
     */
    fun sendVerificationCode(phone: String, type: Int = 0) {
        launch({
            mMainApi.sendAuthCodeTypeAsFlow(type, CodeData(phone = phone))
        }, onSuccess = {
            mVerificationCodeData.postValue(it)
        }, onError = {
            mVerificationCodeData.postValue(null)
        })
    }

    /**
     * 更新消息总数
     */
    fun updateAllMessageCount() {
        launch({
            mMainApi.queryUserStatusAsFlow()
        }, onSuccess = {
            mMessageCountData.postValue(it)
        }, onError = {
        }, showError = false)
    }

    /**
     * 更新订单
     */
    fun updateOrder(params: Map<String, Any?>) {
        launch({
            mMainApi.createInstalmentVerifyAsFlow(params)
        }, onSuccess = {
            mUpdateOrderIdData.postValue(it)
        })
    }

    /**
     * 文件上传
     */
    fun uploadFile(files: MutableList<LocalImageData>, loadingDialog: Boolean = true, type: String = "user", index: Int = -1) {

        // The list is filled by uploadFileAsFlow while the request runs; onSuccess posts a copy so
        // later changes to this list are not seen by observers.
        val uploadFileLists = mutableListOf<String>()

        launch({
            mMainApi.uploadFileAsFlow(files, type, uploadFileLists)
        }, onSuccess = {
            mUploadFileListData.postValue(uploadFileLists.toMutableList())
            mUploadFileIndexListData.postValue(index)
        }, onError = {
            mUploadFileListData.postValue(null)
        }, showError = false,
            loadingMessage = getString(R.string.request_now),
            loadingDialog = loadingDialog)
    }
}
