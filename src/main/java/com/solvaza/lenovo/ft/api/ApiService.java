/*
 * Declares the Retrofit endpoints of the server. Each method posts a form-encoded request to a
 * path on ApiClient's base URL, sends its arguments as the named @Field values and lets Gson parse
 * the reply into the given bean. Callers build it with
 * ApiClient.getInstance().getRetrofit().create(ApiService.class), as ChangePwActivity does, and
 * either execute or enqueue the returned Call.
 */
package com.solvaza.lenovo.ft.api;

import com.solvaza.lenovo.ft.bean.CantralBankBean;
import com.solvaza.lenovo.ft.bean.FourBean;
import com.solvaza.lenovo.ft.bean.FutruesBean;
import com.solvaza.lenovo.ft.bean.HomeBean;
import com.solvaza.lenovo.ft.bean.RegistBean;
import com.solvaza.lenovo.ft.bean.ShortMsgBean;
import com.solvaza.lenovo.ft.bean.SpotsGoodsBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every path starts with "/", so Retrofit resolves it against the root of the base URL's host and
 * drops any path that the base URL carries.
 */
public interface ApiService {
    /**
     * 首页新闻
     */
    @FormUrlEncoded
    @POST("/index.php/Home/interface5/fhw_rdnews")
    Call<HomeBean> fetchHomeNews(@Field("page") int page);

    /**
     * 按频道分页获取
     */
    @FormUrlEncoded
    @POST("/index.php/Home/interface5/fx678_whjjs")
    Call<FourBean> fetchChannelList(@Field("channel") int channel, @Field("page") int page);

    /**
     * 实时快讯
     */
    @FormUrlEncoded
    @POST("/index.php/home/interface11/fx678_hydx")
    Call<ShortMsgBean> fetchShortMsg(@Field("time") String time);

    /**
     * 注册接口
     */
    @FormUrlEncoded
    @POST("/index.php/home/user/register")
    Call<RegistBean> register(@Field("phone") String phone,@Field("code")long code,@Field("password")String pw);

    /**
     * 修改密码接口
     */
    @FormUrlEncoded
    @POST("/index.php/home/user/change")
    Call<RegistBean> changePassword(@Field("phone") String phone,@Field("pwd")String pw,@Field("new_pwd")String newPw);

    /**
     * 商品现货
     */
    @FormUrlEncoded
    @POST("/index.php/Home/interface5/hexun_xh")
    Call<SpotsGoodsBean> fetchSpotsGoods(@Field("page") int page);



    /**
     * 中央银行标题
     */
    @FormUrlEncoded
    @POST("/index.php/home/interface/title")
    Call<CantralBankBean> fetchTitles(@Field("channel") int channel,@Field("maxid")int maxid);

    /**
     * Posts the page number to the futures news path and parses the reply into FutruesBean.
     */
    @FormUrlEncoded
    @POST("/index.php/Home/interface2/qh_news")
    Call<FutruesBean> fetchFutures(@Field("page") int page);
}
