/*
 * Pages a ViewPager through a list of ImageViews supplied by setImages. Each page object is the
 * list's ImageView itself: it is added to the container when the page is created and removed when
 * the page is destroyed. isViewFromObject matches a page to its view by identity.
 */
package com.solvaza.lenovo.ft.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class PagerAdapter extends android.support.v4.view.PagerAdapter {

    private Context context;
    private List<ImageView> images;

    public PagerAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * The list is stored by reference, and a null list leaves the pager with zero pages.
     */
    public void setImages(List<ImageView> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so the same ImageView must not be instantiated while it
        // is still attached; addView throws in that case.
        container.addView(images.get(position));
        // The view itself is returned as the page key, which is why isViewFromObject compares with
        // ==.
        return images.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The passed object is the page's view itself, which stays right when the list has changed.
        container.removeView((View) object);
    }
}
