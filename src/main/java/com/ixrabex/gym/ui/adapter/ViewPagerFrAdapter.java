/*
 * Feeds a pager with the fragments and titles taken from FragmentInfo entries. setInfos swaps the
 * whole set and forces every page to be rebuilt.
 */
package com.ixrabex.gym.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrabex.gym.request.modle.FragmentInfo;

import java.util.List;

public class ViewPagerFrAdapter extends FragmentPagerAdapter {
    List<FragmentInfo> infos;

    public ViewPagerFrAdapter(FragmentManager fm, List<FragmentInfo> infos) {
        super(fm);
        this.infos= infos;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return infos != null ? infos.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return infos.get(position).getBaseFr();
    }

    @Override
    public long getItemId(int position) {
        // The id follows the fragment instance, so FragmentPagerAdapter, which finds existing
        // fragments by this id, creates a new page when a different fragment takes a position.
        return System.identityHashCode(infos.get(position).getBaseFr());
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as stale, so the notifyDataSetChanged call in setInfos rebuilds all
        // pages.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return infos.get(position).getFrTitle();
    }

    public void setInfos(List<FragmentInfo> infos){
        this.infos= infos;
        notifyDataSetChanged();
    }
}
