/*
 * Fills BaseAdapter rows from FutruesBean.DataBean items with time, title, a url wrapping the
 * item's source URL, and the first picture from its pics list. Each bind resets the image to the
 * placeholder first and starts a Glide load only when a usable first picture url exists, so no
 * early return leaves an old image behind.
 */
package com.solvaza.lenovo.ft.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.api.ApiClient;
import com.solvaza.lenovo.ft.bean.FutruesBean;

import java.util.List;

public class FuturesAdapter extends BaseAdapter<FutruesBean.DataBean> {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((baseHolder) holder, position);
    }

    public FuturesAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindHolder(@NonNull baseHolder holder, int position) {
        FutruesBean.DataBean dataBean = getData().get(position);
        holder.itemTime.setText(dataBean.getCdateTime());
        holder.itemTitle.setText(dataBean.getTitle());
        // The item's URL is appended as it is after the address from ApiClient.url.
        holder.setUrl(ApiClient.url("http://203.0.113.10/index.php/Home/interface4/sina_acticle?url=") + dataBean.getURL());
        // getAllPics must not be null. An empty or null pics list, or a null first entry, leaves
        // the placeholder that replaces a recycled row's picture.
        Glide.with(getContext()).clear(holder.itemImg);
        holder.itemImg.setImageResource(R.drawable.item_placeholder);
        // Reads the same item as dataBean through a second getData lookup.
        List<FutruesBean.DataBean.AllPicsBean.PicsBean> pics = getData().get(position).getAllPics().getPics();
        if (pics == null || pics.isEmpty()) {
            return;
        }
        // Only the first picture is used; any later ones are ignored.
        FutruesBean.DataBean.AllPicsBean.PicsBean picsBean = pics.get(0);
        if (picsBean == null) {
            return;
        }
        String url = picsBean.getImgurl();
        // An empty or null imgurl leaves the placeholder set above.
        if(url!=null&&!url.isEmpty()) {
            Glide.with(getContext()).asBitmap().load(url).into(holder.itemImg);
        }
    }
}
