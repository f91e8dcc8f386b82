/*
 * Finds the view with id activity_favorit_list and assigns it to FragmentFavorit.list on bind,
 * then sets list back to null on unbind; findRequiredView fails if the layout lacks that id.
 */
package com.weltezo.ceknopol.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.weltezo.stnk.R;

import np.weltezo.cards.base.BaseRecyclerView;

public class FragmentFavorit$$ViewBinder<T extends FragmentFavorit> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_favorit_list, "field 'list'");
    target.list = finder.castView(view, R.id.activity_favorit_list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
