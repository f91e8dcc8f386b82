/*
 * Binds ActivityCaptcha's layout. bind looks up every required view by id in source and stores ten
 * of them in the activity's fields. It also attaches click listeners for the favourite, refresh
 * and submit views, each built from this binder and the target. boxCaptcha and boxDone are stored
 * as plain View without a cast. The favourite button is both kept as a field and given a listener.
 * unbind nulls all ten fields and leaves the listeners on their views.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltezo.stnk.R;

public class ActivityCaptcha$$ViewBinder<T extends ActivityCaptcha> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // castView casts the found view to the field's declared type. A view of another type in the
    // layout fails here, and the description names the field.
    view = finder.findRequiredView(source, R.id.activity_captcha_captcha, "field 'captcha'");
    target.captcha = finder.castView(view, R.id.activity_captcha_captcha, "field 'captcha'");
    view = finder.findRequiredView(source, R.id.activity_captcha_done, "field 'done'");
    target.done = finder.castView(view, R.id.activity_captcha_done, "field 'done'");
    view = finder.findRequiredView(source, R.id.bg, "field 'background'");
    target.background = finder.castView(view, R.id.bg, "field 'background'");
    view = finder.findRequiredView(source, R.id.activity_captcha_inputcaptcha, "field 'inputCaptcha'");
    target.inputCaptcha = finder.castView(view, R.id.activity_captcha_inputcaptcha, "field 'inputCaptcha'");
    view = finder.findRequiredView(source, R.id.activity_captcha_boxcaptcha, "field 'boxCaptcha'");
    target.boxCaptcha = view;
    view = finder.findRequiredView(source, R.id.activity_captcha_boxdone, "field 'boxDone'");
    target.boxDone = view;
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.activity_captcha_ads, "field 'adsContainer'");
    target.adsContainer = finder.castView(view, R.id.activity_captcha_ads, "field 'adsContainer'");
    // This one view serves both a field and a click method, so its description names both.
    view = finder.findRequiredView(source, R.id.activity_captcha_favorit, "field 'btFavorit' and method 'favorit'");
    target.btFavorit = finder.castView(view, R.id.activity_captcha_favorit, "field 'btFavorit'");
    view.setOnClickListener(
      new CaptchaFavoritClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.activity_captcha_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.activity_captcha_progress, "field 'progressBar'");
    // The refresh and submit views are not kept as fields; only the listener attached to each
    // refers back to the target.
    view = finder.findRequiredView(source, R.id.activity_captcha_refreshcaptcha, "method 'reCaptcha'");
    view.setOnClickListener(
      new CaptchaReloadClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.activity_captcha_checkcaptcha, "method 'doSubmitCaptcha'");
    view.setOnClickListener(
      new CaptchaSubmitClickListener(
        this, target));
  }

  /**
   * Clears every field set in bind, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.captcha = null;
    target.done = null;
    target.background = null;
    target.inputCaptcha = null;
    target.boxCaptcha = null;
    target.boxDone = null;
    target.loading = null;
    target.adsContainer = null;
    target.btFavorit = null;
    target.progressBar = null;
  }
}
