package api;

import com.veldato.zhldl.base.bean.ResponseBean;
import com.veldato.zhldl.base.bean.UserInfoBean;
import com.veldato.zhldl.bean.MenuInfoBean;
import com.veldato.zhldl.bean.VersionListBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Query;

/**
 * 用户相关接口
 */
public interface UserApi {
    /**
     * 用户登录
     *
     * @param userRequest 用户登录基本信息
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/user/login")
    Object login(@Body RequestBody userRequest, Continuation<? super ResponseBean<UserInfoBean>> call);


    /**
     * 获取短信登录验证码
     *
     * @param phone 手机号
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/user/getSmsVerificationCode")
    Object getSmsVerificationCode(@Query("phone") String phone, @Query("clientType") int clientType, Continuation<? super ResponseBean<String>> call);

    /**
     * 登录,使用手机验证码登录
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/user/sms/login")
    Object loginBySms(@Body RequestBody request, Continuation<? super ResponseBean<UserInfoBean>> call);

    /**
     * 登出
     *
     * @param userName 用户名
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/user/logout")
    Object logout(@Query("userName") String userName, @Query("clientType") int clientType, Continuation<? super ResponseBean<com.google.gson.JsonElement>> call);


    /**
     * 查询后台所有菜单
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/user/getMenuTree")
    Object getMenuTree(@Body RequestBody request, Continuation<? super ResponseBean<List<MenuInfoBean>>> call);

    /**
     * 获取版本历史
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/mine/v1/lastVersion")
    Object getVersionList(@Body RequestBody request, Continuation<? super ResponseBean<VersionListBean>> call);

    /**
     * 获取个人信息
     */
    @GET("/CYHLW/labor-force-app-admin/app/admin/mine/detail")
    Object getUserDetail(Continuation<? super ResponseBean<UserInfoBean>> call);

    /**
     * 更新用户信息
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/mine/update")
    Object updateMine(@Body RequestBody request, Continuation<? super ResponseBean<com.google.gson.JsonElement>> call);

    /**
     * 绑定推送的token和userId
     */
    @POST("/CYHLW/labor-force-app-admin/app/admin/user/setUmengToken")
    Object setUmengToken(@Body RequestBody request, Continuation<? super ResponseBean<com.google.gson.JsonElement>> call);

}
