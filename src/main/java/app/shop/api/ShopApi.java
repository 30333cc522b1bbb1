/*
 * Declares the shop client's HTTP endpoints for Retrofit. Every method is a POST to a relative
 * path, resolved against the base URL of the Retrofit instance that builds the implementation.
 * Each method ends with a Kotlin Continuation, which Retrofit treats as a suspend function, so
 * Kotlin callers await an MResult wrapping the typed payload. Arguments are sent as URL query
 * parameters (@QueryMap), as a body serialized by the configured converter (@Body), or as
 * multipart parts for uploads.
 */
package app.shop.api;

import kotlin.coroutines.Continuation;

import com.yang.lib_common.data.AppConfigData;
import com.yang.lib_common.data.AppVersionData;
import com.yang.lib_common.data.DynamicData;
import com.yang.lib_common.data.DynamicMessageData;
import com.yang.lib_common.data.UserInfoData;
import com.yang.lib_common.http.MResult;
import com.yang.module_main.data.LogisticsData;
import com.yang.module_main.data.OrderCommentData;
import com.yang.module_main.data.OrderData;
import com.yang.module_main.data.ProductModel;
import com.yang.module_main.data.ShopCarData;
import com.yang.module_main.data.UserAddressData;
import com.yang.module_main.data.UserBackAddressData;
import com.yang.module_main.data.WareData;
import com.yang.module_main.data.WareTypeData;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 商城的网络接口
 */
public interface ShopApi {


    /**
     * Sends no request data; the response is converted into MResult<AppConfigData>.
     */
    @POST("api/app/queryAppConfig")
    Object queryAppConfig(Continuation<? super MResult<AppConfigData>> continuation);


    @POST("api/app/queryLastAppVersion")
    Object queryLastAppVersion(Continuation<? super MResult<AppVersionData>> continuation);


    /**
     * Although this is a POST, the map goes into the URL query string and not the body; Retrofit
     * rejects a map with a null key or value, so callers must leave out absent fields.
     */
    @POST("api/user/sendVerificationCode")
    Object sendVerificationCode(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<String>> continuation);


    /**
     * Here the map is serialized as the request body by the converter, so nested values keep their
     * structure; Retrofit rejects a null body before any request is made.
     */
    @POST("api/user/login")
    Object login(
            @Body Map<String, Object> hashMap, Continuation<? super MResult<UserInfoData>> continuation);


    @POST("api/chat/queryAllMessageCount")
    Object queryAllMessageCount(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<Integer>> continuation);


    @POST("api/chat/updateAllMessageCount")
    Object updateAllMessageCount(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<Integer>> continuation);


    /**
     * Returns a list; any paging keys must be put in the map by the caller, because the interface
     * adds none.
     */
    @POST("api/dynamic/queryDynamic")
    Object queryDynamics(
            @QueryMap Map<String, Object> hashMap,
            Continuation<? super MResult<List<DynamicData>>> continuation);


    @POST("api/dynamic/queryDynamicTitle")
    Object queryDynamicTitles(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<List<String>>> continuation);


    @POST("api/dynamic/queryDynamicDetail")
    Object queryDynamicDetail(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<DynamicData>> continuation);


    @POST("api/dynamic/queryDynamicComment")
    Object queryDynamicComments(
            @QueryMap Map<String, Object> hashMap,
            Continuation<? super MResult<List<DynamicMessageData>>> continuation);


    @POST("api/dynamic/queryDynamicItemComment")
    Object queryDynamicItemComments(
            @QueryMap Map<String, Object> hashMap,
            Continuation<? super MResult<List<DynamicMessageData>>> continuation);


    /**
     * The body-based calls sendDynamicComment and dynamicCommonLike reply with a
     * DynamicMessageData, whereas dynamicLike and publishDynamic reply with a DynamicData.
     */
    @POST("api/dynamic/sendDynamicComment")
    Object sendDynamicComment(
            @Body Map<String, Object> value, Continuation<? super MResult<DynamicMessageData>> continuation);


    @POST("api/dynamic/dynamicCommonLike")
    Object dynamicCommonLike(
            @Body Map<String, Object> value, Continuation<? super MResult<DynamicMessageData>> continuation);


    @POST("api/dynamic/queryMineDynamic")
    Object queryMineDynamics(
            @QueryMap Map<String, Object> hashMap,
            Continuation<? super MResult<List<DynamicData>>> continuation);


    @POST("api/dynamic/dynamicLike")
    Object dynamicLike(
            @Body Map<String, Object> value, Continuation<? super MResult<DynamicData>> continuation);


    @POST("api/dynamic/publish")
    Object publishDynamic(
            @Body Map<String, Object> value, Continuation<? super MResult<DynamicData>> continuation);


    @Multipart
    @POST("api/file/upload")
    Object uploadFiles(
            @Query("userId") String userId, @Query("type") String type, @Part List<MultipartBody.Part> parts,
            Continuation<? super MResult<List<String>>> continuation);


    /**
     * Single-product lookup that returns one WareData, while queryProducts takes the same kind of
     * query map and returns a list.
     */
    @POST("api/products/queryProductDetail")
    Object queryProductDetail(
            @QueryMap Map<String, Object> value
            , Continuation<? super MResult<WareData>> continuation);


    @POST("api/products/insertProduct")
    Object insertProduct(
            @Body Map<String, Object> value
            , Continuation<? super MResult<WareData>> continuation);


    /**
     * Takes no arguments; the reply is a list of WareTypeData, the same type queryTypeItems
     * returns.
     */
    @POST("api/products/queryAllType")
    Object queryAllTypes(Continuation<? super MResult<List<WareTypeData>>> continuation);


    @POST("api/products/queryProductModelByType")
    Object queryProductModelsByType(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<List<ProductModel>>> continuation);


    @POST("api/products/queryTypeItem")
    Object queryTypeItems(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<List<WareTypeData>>> continuation);


    @POST("api/products/queryProduct")
    Object queryProducts(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<List<WareData>>> continuation);


    /**
     * Sends its map as a body, not as a query string, unlike the other list queries in this
     * section.
     */
    @POST("api/products/queryShoppingCar")
    Object queryShoppingCar(
            @Body Map<String, Object> hashMap, Continuation<? super MResult<List<ShopCarData>>> continuation);


    @POST("api/products/queryProductModelDetail")
    Object queryProductModelDetail(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<List<ProductModel>>> continuation);


    @POST("api/products/addShoppingCar")
    Object addToShoppingCart(
            @Body Map<String, Object> hashMap, Continuation<? super MResult<ShopCarData>> continuation);


    /**
     * The body is the list of cart entries itself, serialized whole; the reply is again a list of
     * ShopCarData.
     */
    @POST("api/products/removeShoppingCar")
    Object removeFromShoppingCart(
            @Body List<ShopCarData> list, Continuation<? super MResult<List<ShopCarData>>> continuation);


    @POST("api/order/queryUserAddress")
    Object queryUserAddresses(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<List<UserAddressData>>> continuation);


    @POST("api/order/queryUserNormalAddress")
    Object queryUserNormalAddress(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<UserAddressData>> continuation);


    /**
     * One of four methods with no request arguments; the others are the two app queries and
     * queryAllTypes.
     */
    @POST("api/order/queryUserBackAddress")
    Object queryUserBackAddress(
            Continuation<? super MResult<UserBackAddressData>> continuation);


    @POST("api/order/addAddress")
    Object addAddress(
            @Body Map<String, Object> value, Continuation<? super MResult<UserAddressData>> continuation);


    @POST("api/order/isNormalAddress")
    Object isNormalAddress(
            @Body Map<String, Object> value, Continuation<? super MResult<Boolean>> continuation);


    @POST("api/order/deleteAddress")
    Object deleteAddress(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<Boolean>> continuation);


    /**
     * The reply is a String payload; the path is sent exactly as written in the annotation,
     * independent of the Java method name.
     */
    @POST("api/order/createAlpayInfo")
    Object createAlipayInfo(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<String>> continuation);


    @POST("api/order/updateOrder")
    Object updateOrder(
            @Body Map<String, Object> value, Continuation<? super MResult<OrderData>> continuation);


    /**
     * The body is a list of OrderData objects, so several orders can be confirmed in one request.
     */
    @POST("api/order/confirmOrder")
    Object confirmOrder(
            @Body List<OrderData> value, Continuation<? super MResult<Boolean>> continuation);


    /**
     * The body is a list of maps, one per item, yet the reply is a single OrderData, unlike
     * payOrder, which takes the same shape and returns a list.
     */
    @POST("api/order/createOrder")
    Object createOrder(
            @Body List<Map<String, Object>> value, Continuation<? super MResult<OrderData>> continuation);


    @POST("api/order/cancelOrder")
    Object cancelOrder(
            @Body Map<String, Object> value, Continuation<? super MResult<Boolean>> continuation);


    /**
     * returnOrder and cancelReturnOrder both post a single map and get back a Boolean.
     */
    @POST("api/order/reBackOrder")
    Object returnOrder(
            @Body Map<String, Object> value, Continuation<? super MResult<Boolean>> continuation);


    @POST("api/order/cancelReBackOrder")
    Object cancelReturnOrder(
            @Body Map<String, Object> value, Continuation<? super MResult<Boolean>> continuation);


    @POST("api/order/payOrder")
    Object payOrder(
            @Body List<Map<String, Object>> value, Continuation<? super MResult<List<OrderData>>> continuation);


    /**
     * Returns one OrderData, whereas queryOrdersByOrderId returns a list for its query map.
     */
    @POST("api/order/queryOrderById")
    Object queryOrderById(@QueryMap Map<String, Object> value,
                                            Continuation<? super MResult<OrderData>> continuation);


    @POST("api/order/queryPayStatus")
    Object queryPayStatus(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<Integer>> continuation);


    @POST("api/order/queryOrderByOrderId")
    Object queryOrdersByOrderId(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<List<OrderData>>> continuation);


    /**
     * The user-order and completed-order queries share the same request and reply shape and differ
     * only in path.
     */
    @POST("api/order/queryUserOrder")
    Object queryUserOrders(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<List<OrderData>>> continuation);


    @POST("api/order/queryUserCompleteOrder")
    Object queryUserCompletedOrders(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<List<OrderData>>> continuation);


    /**
     * Sends a list of comment maps in one body and receives a list of OrderCommentData.
     */
    @POST("api/order/sendOrderComment")
    Object sendOrderComment(
            @Body List<Map<String, Object>> value, Continuation<? super MResult<List<OrderCommentData>>> continuation);


    @POST("api/order/deleteOrder")
    Object deleteOrder(
            @Body Map<String, Object> value, Continuation<? super MResult<Boolean>> continuation);


    /**
     * The reply is a single LogisticsData object, while queryLogisticsName returns a plain String.
     */
    @POST("api/order/queryLogisticsHistory")
    Object queryLogisticsHistory(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<LogisticsData>> continuation);


    @POST("api/order/queryLogisticsName")
    Object queryLogisticsName(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<String>> continuation);


    /**
     * Product comments come back as OrderCommentData, the same type sendOrderComment returns.
     */
    @POST("api/order/queryProductComment")
    Object queryProductComments(
            @QueryMap Map<String, Object> hashMap, Continuation<? super MResult<List<OrderCommentData>>> continuation);


}
