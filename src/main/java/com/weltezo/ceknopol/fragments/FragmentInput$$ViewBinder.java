/*
 * Binds FragmentInput's EditText input and progress bar loading from the inflated view. It also
 * sends clicks on activity_input_info to FragmentInput.info through InfoClickListener. Unbind
 * clears the two fields but leaves the click listener on the view.
 */
package com.weltezo.ceknopol.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.weltezo.stnk.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class FragmentInput$$ViewBinder<T extends FragmentInput> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and names the field in its message.
    view = finder.findRequiredView(source, R.id.activity_input_input, "field 'input'");
    target.input = finder.castView(view, R.id.activity_input_input, "field 'input'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.activity_input_info, "method 'info'");
    view.setOnClickListener(new InfoClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.input = null;
    target.loading = null;
  }
}
