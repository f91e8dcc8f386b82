/*
 * Binds ActivitySimpan's views by id, wires its three clickable views to listener objects, and
 * clears the references again on unbind. bind looks up each required view through the finder and
 * casts it into the matching target field. For the due-date, reminder and detail views it also
 * attaches a listener that holds both this binder and the target. unbind sets every bound field
 * back to null, so it belongs after bind on the same target.
 */
package com.weltezo.ceknopol;

import android.view.View;

import butterknife.ButterKnife;

import com.weltezo.stnk.R;

public class ActivitySimpan$$ViewBinder<T extends ActivitySimpan>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // after bind returns each field here is non-null.
    view = finder.findRequiredView(source, R.id.bg, "field 'background'");
    target.background = finder.castView(view, R.id.bg, "field 'background'");
    view = finder.findRequiredView(source, R.id.activity_simpan_judul, "field 'judul'");
    target.judul = finder.castView(view, R.id.activity_simpan_judul, "field 'judul'");
    view = finder.findRequiredView(source, R.id.activity_simpan_nopol, "field 'nopol'");
    target.nopol = finder.castView(view, R.id.activity_simpan_nopol, "field 'nopol'");
    // The description names both the field and its click method, because a missing view breaks
    // both.
    view = finder.findRequiredView(source, R.id.activity_simpan_jatuhtempopajak, "field 'jatuhtempopajak' and method 'jatuhTempoPajak'");
    target.jatuhtempopajak = finder.castView(view, R.id.activity_simpan_jatuhtempopajak, "field 'jatuhtempopajak'");
    // The listener goes on the found view itself, so clicks on the due-date text route to the
    // target through SimpanTaxClickListener.
    view.setOnClickListener(new SimpanTaxClickListener(this, target));
    view = finder.findRequiredView(source, R.id.activity_simpan_ingatkanpada, "field 'ingatkanpada' and method 'ingatkanPada'");
    target.ingatkanpada = finder.castView(view, R.id.activity_simpan_ingatkanpada, "field 'ingatkanpada'");
    view.setOnClickListener(new SimpanReminderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.activity_simpan_biayapajak, "field 'biayapajak'");
    target.biayapajak = finder.castView(view, R.id.activity_simpan_biayapajak, "field 'biayapajak'");
    view = finder.findRequiredView(source, R.id.activity_simpan_biayajasaraharja, "field 'biayajasaraharja'");
    target.biayajasaraharja = finder.castView(view, R.id.activity_simpan_biayajasaraharja, "field 'biayajasaraharja'");
    view = finder.findRequiredView(source, R.id.activity_simpan_lihatdetil, "field 'lihatdetil' and method 'detil'");
    target.lihatdetil = finder.castView(view, R.id.activity_simpan_lihatdetil, "field 'lihatdetil'");
    view.setOnClickListener(new SimpanDetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.activity_simpan_ads, "field 'adsContainer'");
    target.adsContainer = finder.castView(view, R.id.activity_simpan_ads, "field 'adsContainer'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.background = null;
    target.judul = null;
    target.nopol = null;
    target.jatuhtempopajak = null;
    target.ingatkanpada = null;
    target.biayapajak = null;
    target.biayajasaraharja = null;
    target.lihatdetil = null;
    target.adsContainer = null;
  }
}
