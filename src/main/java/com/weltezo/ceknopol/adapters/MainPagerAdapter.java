/*
 * Supplies the two pages of a swipeable tab view: the plate input page (FragmentInput) and the
 * saved-list page (FragmentFavorit). Each page is made new when the pager asks for it, and the
 * titles array sets both the tab labels and the page count.
 */
package com.weltezo.ceknopol.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weltezo.ceknopol.fragments.FragmentFavorit;
import com.weltezo.ceknopol.fragments.FragmentInput;

public class MainPagerAdapter extends FragmentPagerAdapter
{

    /**
     * Order must match the cases in getItem: index 0 is FragmentInput and index 1 is
     * FragmentFavorit.
     */
    private final String[] titles = {"Cek Nopol", "Favorit"};

    public MainPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position)
    {
        Fragment fragment = null;
        switch (position)
        {
            case 0:
                fragment = FragmentInput.newInstance();
                break;
            case 1:
                fragment = FragmentFavorit.newInstance();
                break;
            default:
                fragment = FragmentInput.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount()
    {
        return titles.length;
    }
}
