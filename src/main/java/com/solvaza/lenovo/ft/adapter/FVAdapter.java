/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry in list order.
 */
package com.solvaza.lenovo.ft.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FVAdapter extends FragmentPagerAdapter {
    /**
     * The constructor replaces this empty list with its argument; a null argument gives zero
     * pages.
     */
    List<Fragment> fragments=new ArrayList<>();
    public FVAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments==null?0:fragments.size();
    }
}
