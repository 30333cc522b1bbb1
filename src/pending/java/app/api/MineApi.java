package app.api;

import kotlin.coroutines.Continuation;

import com.yang.lib_common.data.DynamicData;
import com.yang.lib_common.data.UserInfoData;
import com.yang.lib_common.http.MResult;
import com.yang.module_mine.data.FriendData;

import multipart.FilePart;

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
    @Nullable
    Object getUserInfo(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<UserInfoData>> continuation);

    /**
     * 获取好友列表
     */
    @POST("api/user/queryFriend")
    @Nullable
    Object queryFriends(@Query("userId") @NotNull String userId, @Query("type") int type,
                    @Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                    @NotNull Continuation<? super MResult<List<FriendData>>> continuation);

    /**
     * 修改密码
     */
    @POST("api/user/changePassword")
    @Nullable
    Object changePassword(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<UserInfoData>> continuation);

    /**
     * 动态点赞
     */
    @POST("api/dynamic/dynamicLike")
    @Nullable
    Object dynamicLike(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<DynamicData>> continuation);

    /**
     * 删除动态
     */
    @POST("api/dynamic/deleteDynamic")
    @Nullable
    Object deleteDynamic(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<Boolean>> continuation);

    /**
     * 更新用户信息
     */
    @POST("api/user/updateUserInfo")
    @Nullable
    Object updateUserInfo(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<UserInfoData>> continuation);

    /**
     * 发送验证码
     */
    @POST("api/user/sendVerificationCode")
    @Nullable
    Object sendVerificationCode(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<String>> continuation);

    /**
     * 上报
     */
    @POST("api/user/report")
    @Nullable
    Object report(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<Boolean>> continuation);

    /**
     * 签到
     *
     * @param userId 用户id
     */
    @POST("api/user/sign")
    @Nullable
    Object signIn(@Query("userId") @NotNull String userId, @NotNull Continuation<? super MResult<UserInfoData>> continuation);

    /**
     * 文件上传
     */
    @Multipart
    @POST("api/file/upload")
    @Nullable
    Object uploadFiles(@Query("userId") @Nullable String userId, @Query("type") @Nullable String type, @Part @NotNull List<FilePart> list, @NotNull Continuation<? super MResult<List<String>>> continuation);

    /**
     * 查询个人动态
     */
    @POST("api/dynamic/queryMineDynamic")
    @Nullable
    Object queryMineDynamic(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<? super MResult<List<DynamicData>>> continuation);

    /**
     * 开启青少年模式
     */
    @POST("api/user/openYoung")
    @Nullable
    Object openYoung(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<UserInfoData>> continuation);

    /**
     * 删除账号
     */
    @POST("api/user/removeUser")
    @Nullable
    Object removeUser(@QueryMap @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<Boolean>> continuation);

    /**
     * 变更手机号
     */
    @POST("api/user/changePhone")
    @Nullable
    Object changePhone(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super MResult<UserInfoData>> continuation);

}
