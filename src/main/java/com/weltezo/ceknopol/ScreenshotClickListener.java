/*
 * Click handler that forwards each accepted click to ActivityResult.takeScreenshot, with the
 * debouncing base class ignoring rapid repeat clicks.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScreenshotClickListener extends DebouncingOnClickListener {
    final ActivityResult$$ViewBinder binder;
    final ActivityResult result;

    ScreenshotClickListener(ActivityResult$$ViewBinder binder, ActivityResult result) {
        this.binder = binder;
        this.result = result;
    }

    @Override
    public void doClick(View view) {
        result.takeScreenshot();
    }
}
