/*
 * Declares the user-account HTTP endpoints that Retrofit turns into calls. Every method takes a
 * Continuation and returns Object, the shape of a Kotlin suspend function seen from Java, and each
 * result arrives wrapped in MResult. All requests are POSTs, with arguments sent as a request
 * body, as query parameters or, for uploads, as multipart parts.
 */
package app.api;

import kotlin.coroutines.Continuation;

import com.yang.lib_common.data.DynamicData;
import com.yang.lib_common.data.UserInfoData;
import com.yang.lib_common.http.MResult;
import com.yang.module_mine.data.FriendData;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MineApi {

    /**
     * 获取用户信息
     */
    @POST("api/user/getUserInfo")
    Object getUserInfo(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<UserInfoData>> continuation);

    /**
     * 获取好友列表
     */
    @POST("api/user/queryFriend")
    Object queryFriends(@Query("userId") @NotNull String userId, @Query("type") int type,
                    @Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                    @NotNull Continuation<? super MResult<List<FriendData>>> continuation);

    /**
     * 取消关注：userId 不再关注 friendId
     */
    @POST("api/user/unFollow")
    Object unFollow(@Query("userId") @NotNull String userId, @Query("friendId") @NotNull String friendId,
                    @NotNull Continuation<? super MResult<Boolean>> continuation);

    /**
     * 移除粉丝：friendId 不再关注 userId
     */
    @POST("api/user/deleteFans")
    Object deleteFans(@Query("userId") @NotNull String userId, @Query("friendId") @NotNull String friendId,
                      @NotNull Continuation<? super MResult<Boolean>> continuation);

    /**
     * 修改密码
     */
    @POST("api/user/changePassword")
    Object changePassword(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<UserInfoData>> continuation);

    /**
     * 动态点赞
     */
    @POST("api/dynamic/dynamicLike")
    Object dynamicLike(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<DynamicData>> continuation);

    /**
     * 删除动态
     */
    @POST("api/dynamic/deleteDynamic")
    Object deleteDynamic(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<Boolean>> continuation);

    /**
     * 更新用户信息
     */
    @POST("api/user/updateUserInfo")
    Object updateUserInfo(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<UserInfoData>> continuation);

    /**
     * 发送验证码
     */
    @POST("api/user/sendVerificationCode")
    Object sendVerificationCode(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<String>> continuation);

    /**
     * 上报
     */
    @POST("api/user/report")
    Object report(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<Boolean>> continuation);

    /**
     * 签到
     *
     * @param userId 用户id
     */
    @POST("api/user/sign")
    Object signIn(@Query("userId") @NotNull String userId, @NotNull Continuation<? super MResult<UserInfoData>> continuation);

    /**
     * 文件上传
     */
    @Multipart
    @POST("api/file/upload")
    Object uploadFiles(@Query("userId") @Nullable String userId, @Query("type") @Nullable String type, @Part @NotNull List<MultipartBody.Part> list, @NotNull Continuation<? super MResult<List<String>>> continuation);

    /**
     * 查询个人动态
     */
    @POST("api/dynamic/queryMineDynamic")
    Object queryMineDynamic(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<? super MResult<List<DynamicData>>> continuation);

    /**
     * 开启青少年模式
     */
    @POST("api/user/openYoung")
    Object openYoung(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<UserInfoData>> continuation);

    /**
     * 删除账号
     */
    @POST("api/user/removeUser")
    Object removeUser(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<Boolean>> continuation);

    /**
     * 变更手机号
     */
    @POST("api/user/changePhone")
    Object changePhone(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<UserInfoData>> continuation);

}
