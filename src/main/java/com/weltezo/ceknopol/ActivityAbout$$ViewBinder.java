/*
 * Connects ActivityAbout's layout to the activity. bind looks up each required view by id in
 * source and stores the bg image view in the target's background field. Each action view then gets
 * its own click listener object, built from this binder and the target. The description strings
 * name the field or method each view serves, so a failed lookup can say which one it was. unbind
 * clears only the background field and leaves the listeners on their views.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltezo.stnk.R;

public class ActivityAbout$$ViewBinder<T extends ActivityAbout> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so the layout must
    // contain every id listed in bind.
    view = finder.findRequiredView(source, R.id.bg, "field 'background'");
    target.background = finder.castView(view, R.id.bg, "field 'background'");
    view = finder.findRequiredView(source, R.id.activity_about_lain, "method 'lainnya'");
    view.setOnClickListener(
      new AboutClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.activity_about_rating, "method 'rating'");
    view.setOnClickListener(
      new RatingClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.activity_about_twitter_follow, "method 'follow'");
    view.setOnClickListener(
      new FollowClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.activity_about_twitter_share, "method 'twitterShare'");
    view.setOnClickListener(
      new TwitterShareClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.activity_about_email, "method 'email'");
    view.setOnClickListener(
      new EmailClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.activity_about_fb, "method 'openFB'");
    view.setOnClickListener(
      new OpenFacebookClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.activity_about_invite_fb, "method 'inviteFB'");
    view.setOnClickListener(
      new InviteFacebookClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.activity_about_share_fb, "method 'shareFB'");
    view.setOnClickListener(
      new ShareFacebookClickListener(
        this, target));
    view = finder.findRequiredView(source, R.id.activity_about_disclaimer, "method 'openDisclaimer'");
    view.setOnClickListener(
      new DisclaimerClickListener(
        this, target));
  }

  /**
   * background is the only field bind sets, so it is the only one cleared here.
   */
  @Override public void unbind(T target) {
    target.background = null;
  }
}
