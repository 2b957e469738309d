/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation. Each method
 * returns a Call that does nothing until it is executed or enqueued. Paths start with a slash, so
 * Retrofit resolves them against the host of the base URL and drops any path the base URL has.
 * Inputs travel as query parameters, path segments, form fields (login, registration and password
 * reset), fastjson JSONObject bodies, or multipart parts for upload. Every response except
 * faceMatch is parsed into the HttpResult wrapper, with the payload type given as its type
 * argument.
 */
package com.zenmetix.tea.network.apiservice;

import com.alibaba.fastjson.JSONObject;
import com.zenmetix.tea.data.Achuodong;
import com.zenmetix.tea.data.Association;
import com.zenmetix.tea.data.Balance;
import com.zenmetix.tea.data.DynamicNews;
import com.zenmetix.tea.data.FaceHttpResult;
import com.zenmetix.tea.data.Introduction;
import com.zenmetix.tea.data.Msg;
import com.zenmetix.tea.data.Picture;
import com.zenmetix.tea.data.Project;
import com.zenmetix.tea.data.Purchase;
import com.zenmetix.tea.data.TeaCang;
import com.zenmetix.tea.data.Type;
import com.zenmetix.tea.data.User;
import com.zenmetix.tea.data.Userifast;
import com.zenmetix.tea.network.callback.HttpResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 存放安防需要请求的接口
 */

public interface SecurityApi {

    /**注册验证码*/
    @POST("/tea/code/v1/sender")
    Call<HttpResult> sender(@Query("check")boolean check,@Query("mobile")String mobile);

    /**检验验证码*/
    @POST("/tea/code/v1/check")
    Call<HttpResult> compared(@Query("code")String code, @Query("mobile")String mobile);
    /**验证手机号码是否存在*/
    @POST("/tea/code/v1/exist/{mobile}")
    Call<HttpResult> exist(@Path("mobile")String mobile);

    /**忘记密码*/
    @FormUrlEncoded
    @POST("/tea/auth/v1/forgot")
    Call<HttpResult> forget(@Field("account")String account, @Field("password")String password);

    /**获取系统通知*/
    @GET("/huban-SecurityView/api/v1/system/{systemReceiver}")
    Call<HttpResult<List<Msg>>> system(@Path("systemReceiver")String systemReceiver);

    /**
     * Fetches the latest version record for the given type, passed as a path segment, and returns
     * it as the Type payload.
     */
    @GET("/tea/version/v1/last/{type}")
    Call<HttpResult<Type>> releaseType(@Path("type") String type);

    //------------------图片相关的-----------

    @Multipart
    @POST("/ifast/file/upload")
    Call<HttpResult<Picture>> upload(@Part List<MultipartBody.Part> imgs);

    //-----------------注册登陆模块

    /**登录*/
    @FormUrlEncoded
    @POST("/tea/auth/v1/login/account")
    Call<HttpResult<User>> login(@Field("account") String account,@Field("password") String password);
    /**注册*/
    @FormUrlEncoded
    @POST("/tea/auth/v1/registered")
    Call<HttpResult<User>> registered(@Field("account") String account,@Field("password") String password);

    //---------------平台信息模块------
    /**平台简介*/
    @GET("/tea/about/us/v1/info")
    Call<HttpResult<Introduction>> info();


    //--------------------动态模块-------------

    /**根据项目查询关联信息*/
    @POST("/ifast/api/projectApi/AssociationByproJectId/{projectId}")
    Call<HttpResult<Association>> AssociationByproJectId(@Path("projectId")String projectId);
    /**资讯信息的获取*/
    @GET("/ifast/api/NewApi/newsInfo/{businessId}")
    Call<HttpResult<DynamicNews>> newsInfo(@Path("businessId")String businessId);

    //-----------------------------活动--------
    /**活动详情*/
    @GET("/ifast/api/ActivityApi/activityById/{bid}")
    Call<HttpResult<Achuodong>> activityById(@Path("bid")String bid);

    /**
     * POST with no body parameter; the id goes in the path and a Project payload is expected back.
     */
    @POST("/ifast/api/projectApi/projectByBusinessId/{id}")
    Call<HttpResult<Project>> projectByBusinessId(@Path("id")String id);
    /**加密码查询*/
    @POST("/ifast/api/projectApi/ProjectInvitationCodeById/{bid}")
    Call<HttpResult>ProjectInvitationCodeById(@Path("bid")String bid);
    /**发出加入项目*/
    @POST("/ifast/api/projectApi/SaveAssociation")
    Call<HttpResult<Association>> SaveAssociation(@Body JSONObject body);

    /**
     * Posts the JSON body, and the response is parsed into FaceHttpResult instead of HttpResult,
     * so callers read the outcome from that type rather than from the HttpResult wrapper.
     */
    @POST("/ifast/api/BaiduApi/faceMatch")
    Call<FaceHttpResult> faceMatch(@Body JSONObject body);

    /**我的钱包*/
    @GET("/ifast/api/WalletApi/balanceByUser")
    Call<HttpResult<Balance>> balanceByUser();

    /**加入项目头像的更新*/
    @POST("/ifast/api/userApi/UserByUpd")
    Call<HttpResult> UserByUpd(@Body JSONObject body);
    /**获取信息*/
    @POST("/ifast/api/userApi/UserById")
    Call<HttpResult<Userifast>> UserById();
    /**查询出所有茶仓*/
    @POST("/tea/store/v1/list")
    Call<HttpResult<List<TeaCang>>> tealist(@Body JSONObject body);
    /**购买茶仓*/
    @POST("/tea/order/v1/garden/sp/purchase")
    Call<HttpResult<Purchase>> purchase(@Body JSONObject body);
    /**加入老板信息*/
    @GET("/tea/member/v1/apply/join/{projectId}")
    Call<HttpResult> join(@Path("projectId")String projectId);
    /**微信下单*/
    @POST("/tea/pay/v1/wechat/order")
    Call<HttpResult<Map<String, String>>> wxPay(@Body JSONObject body);
}
