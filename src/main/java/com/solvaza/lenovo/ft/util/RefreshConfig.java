/*
 * Sets the default header and footer that SmartRefreshLayout creates for every layout: a
 * WaterDropHeader and a BallPulseFooter, each of which also sets the layout's primary colors. The
 * creators are registered on the class, not on the layout passed in, which the constructor never
 * uses. getInstance keeps one instance so the registration runs at most once per process. Calling
 * the constructor directly registers the creators again.
 */
package com.solvaza.lenovo.ft.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.solvaza.lenovo.ft.R;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

public class RefreshConfig {
    private static RefreshConfig instance;

    public RefreshConfig(SmartRefreshLayout refreshLayout) {
        //设置 Footer 为 球脉冲
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                // This runs each time a layout builds its footer, so each layout gets its colors
                // at that moment rather than when the creator is registered.
                layout.setPrimaryColorsId(R.color.colorPrimaryDark, android.R.color.white);//全局设置主题颜色
                return new BallPulseFooter(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimaryDark, android.R.color.white);//全局设置主题颜色
                return new WaterDropHeader(context);
            }
        });
    }

    public static RefreshConfig getInstance(SmartRefreshLayout refreshLayout) {
        if(instance==null){
            instance=new RefreshConfig(refreshLayout);
        }
        return instance;
    }
}
