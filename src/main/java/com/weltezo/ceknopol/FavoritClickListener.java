/*
 * Click handler that forwards each accepted click to ActivityResult.favorit, with the debouncing
 * base class ignoring rapid repeat clicks.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoritClickListener extends DebouncingOnClickListener {
    final ActivityResult$$ViewBinder binder;
    final ActivityResult result;

    FavoritClickListener(ActivityResult$$ViewBinder binder, ActivityResult result) {
        this.binder = binder;
        this.result = result;
    }

    @Override
    public void doClick(View view) {
        result.favorit();
    }
}
