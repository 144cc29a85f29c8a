/*
 * Declares the server's HTTP endpoints for Retrofit, and ApiClient turns the interface into an
 * implementation. Each method returns an RxJava Observable that sends the request when subscribed
 * and emits the decoded body. Most calls wrap their payload in BaseBean, the two login calls
 * decode straight to LoginBean, and download hands back the raw body. Arguments become
 * query-string parameters: p carries the page number in list calls, and user-specific calls send
 * userId and token alongside.
 */
package com.example.jiemodui.jmd.data;

import com.example.jiemodui.jmd.base.BaseBean;
import com.example.jiemodui.jmd.moudle.ActiveBanner;
import com.example.jiemodui.jmd.moudle.ActiveBean;
import com.example.jiemodui.jmd.moudle.BannerBean;
import com.example.jiemodui.jmd.moudle.CommentBean;
import com.example.jiemodui.jmd.moudle.InitBean;
import com.example.jiemodui.jmd.moudle.LoginBean;
import com.example.jiemodui.jmd.moudle.MarkBean;
import com.example.jiemodui.jmd.moudle.NewsBean;
import com.example.jiemodui.jmd.moudle.Pic;
import com.example.jiemodui.jmd.moudle.SearchBean;
import com.example.jiemodui.jmd.moudle.UserBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit leaves out a query parameter whose argument is null. getBanner and getActiveBanner call
 * the same path and differ only in the element type the response is decoded into. The multipart
 * upload names each part after its map key, and download is streamed, so a large file is read as
 * it arrives rather than held in memory first.
 */
public interface ApiService {

    /**
     * Takes no arguments; Repository caches its result under one fixed key.
     */
    @GET("App/init")//初始化app
    Observable<BaseBean<InitBean>> init();

    //首页轮播图
    @GET("App/slides")
    Observable<BaseBean<List<BannerBean>>> getBanner(@Query("type") String type);

    //活动列表轮播图
    @GET("App/slides")
    Observable<BaseBean<List<ActiveBanner>>> getActiveBanner(@Query("type") String type);

    //新闻列表 活动列表
    @GET("App/getRelNews")
    Observable<BaseBean<List<NewsBean>>> getNewsList2(@Query("cateId") int categoryid, @Query("p") int pageIndex, @Query("v") int pageSize);

    //活动列表
    @GET("Campaign/lists")
    Observable<BaseBean<List<ActiveBean>>> active(@Query("p") int num, @Query("status") String type, @Query("blockContent") boolean isADD);

   //登录
    @GET("App/login")
    Observable<LoginBean>  login_phone(@Query("code")String code, @Query("mobile")String mobile, @Query("deviceType") String deviceType);
   //密码登录
    @GET("App/loginByEmail")
    Observable<LoginBean> login_email(@Query("email") String email, @Query("pwd") String pwd, @Query("deviceType") String deviceType);
    //用户信息
    @GET("App/profile")
    Observable<BaseBean<UserBean>> getUserInfo(@Query("userId") String userid,@Query("token") String token);
    //注册
    @GET("User/RegByEmail")
    Observable<BaseBean> register(@Query("email")String email, @Query("pwd")String pwd, @Query("name")String name);
    //验证码获取
    @GET("Campaign/getVerifyCode")
    Observable<BaseBean> get_verifycode(@Query("flag")int flag, @Query("mobile")String phone);
    //收藏文章
    @GET("App/favoriteList")
    Observable<BaseBean<List<MarkBean>>> collection(@Query("userId")String userid, @Query("token")String token, @Query("p")int num,
                                                    @Query("status")String status);
    //用户新闻评论
    @GET("App/commentListMine")
    Observable<BaseBean<List<CommentBean>>> comment(@Query("userId")String userid, @Query("token")String token,@Query("p")int num
                                                    );
    //文件上传头像
    @Multipart
    @POST ("file/fileImage")
    Observable<BaseBean<Pic>> getUserImage(@PartMap Map<String, RequestBody> partMap);

    /**
     * updatePhoto, revisePhone and reviseInfo all call this path, each sending userId and token
     * plus only the fields it changes.
     */
    @GET("App/profileUpdate")
    Observable<BaseBean> updatePhoto(@Query("userId")String userid, @Query("token")String token,@Query("picture")String picture);


    //首页搜索
    @GET("Index/search")
    Observable<BaseBean<List<SearchBean>>> search(@Query("p")int num,@Query("keyword")String key,@Query("type")String type);
   //修改手机
    @GET("App/profileUpdate")
    Observable<BaseBean> revisePhone(@Query("userId")String userid, @Query("token")String token,@Query("mobile")String mobile,@Query("code")String code);

    //修改信息
    @GET("App/profileUpdate")
    Observable<BaseBean> reviseInfo(@Query("userId")String userid, @Query("token")String token,@Query("name")String name,@Query("org")String org,
                                    @Query("position")String position,@Query("realName")String realname);

    //修改邮箱
    @GET("App/updateEmail")
    Observable<BaseBean> reviseEmail(@Query("userId")String userid, @Query("token")String token,@Query("email")String email);
    //文件下载
    @Streaming
    @GET
    Observable<ResponseBody>download(@Url String url);

    //忘记密码
    @GET("User/mailReSend")
    Observable<BaseBean> forgotPwd(@Query("email")String email,@Query("type")int type);

    //反馈意见
    @GET("App/feedback")
    Observable<BaseBean> feedback(@Query("userId")String userId,@Query("token")String token,@Query("content")String content,
                                             @Query("info")String info);
}
