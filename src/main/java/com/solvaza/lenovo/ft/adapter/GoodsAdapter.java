/*
 * Fills TWOAdapter rows from SpotsGoodsBean items with title, time and a url wrapping the item's
 * entity url.
 */
package com.solvaza.lenovo.ft.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.solvaza.lenovo.ft.api.ApiClient;
import com.solvaza.lenovo.ft.bean.SpotsGoodsBean;

public class GoodsAdapter extends TWOAdapter<SpotsGoodsBean.DataBean> {
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The cast is to TWOAdapter's holder type; the inherited simple name baseHolder in
		// bindBaseHolder names that same type, not BaseAdapter's.
		bindBaseHolder((TWOAdapter.baseHolder) holder, position);
	}
	public GoodsAdapter(Context context) {
		super(context);
	}
	@Override
	public void bindBaseHolder(@NonNull baseHolder holder, int position) {
		SpotsGoodsBean.DataBean dataBean = getItems().get(position);
		holder.itemTitle.setText(dataBean.getTitle());
		holder.time.setText(dataBean.getEntitytime());
		holder.setUrl(ApiClient.url("http://203.0.113.10/index.php/Home/interface5/hexun_xh?url=")+dataBean.getEntityurl());
	}
}
