/*
 * Only onPageSelected acts, and it hides the keyboard on every page selection, whichever page is
 * chosen. The scroll callbacks do nothing. The held ActivityInput gives AppUtils.hideKeyboard its
 * activity.
 */
package com.weltezo.ceknopol;

import android.support.v4.view.ViewPager;

/**
 * Tab changes on ActivityInput: leaving the plate field for another tab hides the keyboard.
 */
class InputPageChangeListener implements ViewPager.OnPageChangeListener {
    final ActivityInput activity;

    InputPageChangeListener(ActivityInput activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        AppUtils.hideKeyboard(activity);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
