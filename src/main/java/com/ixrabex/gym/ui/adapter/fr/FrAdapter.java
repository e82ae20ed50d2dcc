package com.ixrabex.gym.ui.adapter.fr;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.ixrabex.gym.ui.base.BaseFr;

import java.util.List;

/**
 * Pages from a list of fragments; a null list shows no pages. The tabs are added by hand, so no
 * page titles are given.
 */
public class FrAdapter extends FragmentPagerAdapter {
    private List<BaseFr> list;

    public FrAdapter(FragmentManager fm, List<BaseFr> list) {
        super(fm);
        this.list = list;
    }

    /**
     * The callers refill the same list with new fragments and then call this.
     */
    public void setList(List<BaseFr> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    /**
     * Each fragment instance has its own id, so a page whose fragment was replaced gets the new
     * one instead of the instance the FragmentManager already holds.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(list.get(position));
    }

    /**
     * A fragment that is no longer in the list is removed from the pager.
     */
    @Override
    public int getItemPosition(Object object) {
        int position = list == null ? -1 : list.indexOf(object);
        return position >= 0 ? position : PagerAdapter.POSITION_NONE;
    }
}
