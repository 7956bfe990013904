package com.solvaza.lenovo.ft.api;

import com.solvaza.lenovo.ft.bean.CantralBankBean;
import com.solvaza.lenovo.ft.bean.FourBean;
import com.solvaza.lenovo.ft.bean.FutruesBean;
import com.solvaza.lenovo.ft.bean.HomeBean;
import com.solvaza.lenovo.ft.bean.RegistBean;
import com.solvaza.lenovo.ft.bean.ShortMsgBean;
import com.solvaza.lenovo.ft.bean.SpotsGoodsBean;

import d.b_2;
import d.b.c_2;
import d.b.e_2;
import d.b.o;

public interface ApiService {
    /**
     * 首页新闻
     */
    @e_2
    @o(a = "http://203.0.113.7/index.php/Home/interface5/fhw_rdnews")
    b_2<HomeBean> fetchHomeNews(@c_2(a = "page") int page);

    /**
     * 按频道分页获取
     */
    @e_2
    @o(a = "/index.php/Home/interface5/fx678_whjjs")
    b_2<FourBean> fetchChannelList(@c_2(a = "channel") int channel, @c_2(a = "page") int page);

    /**
     * 实时快讯
     */
    @e_2
    @o(a = "/index.php/home/interface11/fx678_hydx")
    b_2<ShortMsgBean> fetchShortMsg(@c_2(a = "time") String time);

    /**
     * 注册接口
     */
    @e_2
    @o(a = "/index.php/home/user/register")
    b_2<RegistBean> register(@c_2(a = "phone") String phone,@c_2(a = "code")long code,@c_2(a = "password")String pw);

    /**
     * 修改密码接口
     */
    @e_2
    @o(a = "/index.php/home/user/change")
    b_2<RegistBean> changePassword(@c_2(a = "phone") String phone,@c_2(a = "pwd")String pw,@c_2(a = "new_pwd")String newPw);

    /**
     * 商品现货
     */
    @e_2
    @o(a = "/index.php/Home/interface5/hexun_xh")
    b_2<SpotsGoodsBean> fetchSpotsGoods(@c_2(a = "page") int page);



    /**
     * 中央银行标题
     */
    @e_2
    @o(a = "/index.php/home/interface/title")
    b_2<CantralBankBean> fetchTitles(@c_2(a = "channel") int channel,@c_2(a = "maxid")int maxid);

    @e_2
    @o(a = "/index.php/Home/interface2/qh_news")
    b_2<FutruesBean> fetchFutures(@c_2(a = "page") int page);
}
