/*
 * Connects CodeToNameActivity's fields to its layout's views and routes clicks from the search and
 * refresh icons to a single handler. bind finds each required view by id, casts it to the field's
 * type and assigns it. The two clickable views get debouncing listeners that pass the clicked view
 * on, so onClick(View) can tell them apart by id. unbind clears every field that bind set.
 */
package com.melsarel.railway.inquiries.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

public class CodeToNameActivity$$ViewBinder<T extends CodeToNameActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the layout, and the quoted text names the
   * field and method in that message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trainlive_et_trainno, "field 'trainliveEtTrainno'");
    target.trainliveEtTrainno = finder.castView(view, R.id.trainlive_et_trainno, "field 'trainliveEtTrainno'");
    view = finder.findRequiredView(source, R.id.rvStationSuggetion, "field 'rvStationSuggetion'");
    target.rvStationSuggetion = finder.castView(view, R.id.rvStationSuggetion, "field 'rvStationSuggetion'");
    view = finder.findRequiredView(source, R.id.tvmessage, "field 'tvmessage'");
    target.tvmessage = finder.castView(view, R.id.tvmessage, "field 'tvmessage'");
    view = finder.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = finder.castView(view, R.id.ivRefresh, "field 'ivRefresh'");
    // The refresh and search listeners both call onClick(p0). p0 is the clicked view, whose id the
    // activity's switch uses to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trainlive_img_search, "field 'trainliveImgSearch' and method 'onClick'");
    target.trainliveImgSearch = finder.castView(view, R.id.trainlive_img_search, "field 'trainliveImgSearch'");
    // Debouncing drops a quick repeat tap, which keeps a double tap from starting two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trainlive_rel_layout_trainno, "field 'trainliveRelLayoutTrainno'");
    target.trainliveRelLayoutTrainno = finder.castView(view, R.id.trainlive_rel_layout_trainno, "field 'trainliveRelLayoutTrainno'");
    view = finder.findRequiredView(source, R.id.rvData, "field 'rvData'");
    target.rvData = finder.castView(view, R.id.rvData, "field 'rvData'");
  }

  /**
   * Clears the bound fields so the activity no longer references its views.
   */
  @Override public void unbind(T target) {
    target.trainliveEtTrainno = null;
    target.rvStationSuggetion = null;
    target.tvmessage = null;
    target.ivRefresh = null;
    target.trainliveImgSearch = null;
    target.trainliveRelLayoutTrainno = null;
    target.rvData = null;
  }
}
