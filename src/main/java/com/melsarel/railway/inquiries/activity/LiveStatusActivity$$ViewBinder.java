/*
 * Binds LiveStatusActivity's five views from source into target's fields: the train entry field,
 * the search icon, its surrounding layout, the search button and the suggestion list. The icon and
 * the button both forward taps to target.onClick through debouncing listeners, so that method
 * switches on the view id to tell them apart. unbind sets all five fields back to null.
 */
package com.melsarel.railway.inquiries.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

public class LiveStatusActivity$$ViewBinder<T extends LiveStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trainlive_et_trainno, "field 'trainliveEtTrainno'");
    target.trainliveEtTrainno = finder.castView(view, R.id.trainlive_et_trainno, "field 'trainliveEtTrainno'");
    view = finder.findRequiredView(source, R.id.trainlive_img_search, "field 'trainliveImgSearch' and method 'onClick'");
    target.trainliveImgSearch = finder.castView(view, R.id.trainlive_img_search, "field 'trainliveImgSearch'");
    // The search icon's listener; in onClick this id opens the full train list dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout around the entry field is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.trainlive_rel_layout_trainno, "field 'trainliveRelLayoutTrainno'");
    target.trainliveRelLayoutTrainno = finder.castView(view, R.id.trainlive_rel_layout_trainno, "field 'trainliveRelLayoutTrainno'");
    view = finder.findRequiredView(source, R.id.trainlive_btn_search, "field 'trainliveBtnSearch' and method 'onClick'");
    target.trainliveBtnSearch = finder.castView(view, R.id.trainlive_btn_search, "field 'trainliveBtnSearch'");
    // The search button reaches the same onClick as the icon, where its id leads to the network
    // check and validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every lookup here is required, so the layout must contain rvStationSuggetion as well as the
    // other four ids.
    view = finder.findRequiredView(source, R.id.rvStationSuggetion, "field 'rvStationSuggetion'");
    target.rvStationSuggetion = finder.castView(view, R.id.rvStationSuggetion, "field 'rvStationSuggetion'");
  }

  /**
   * The listeners set in bind stay attached to the views; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.trainliveEtTrainno = null;
    target.trainliveImgSearch = null;
    target.trainliveRelLayoutTrainno = null;
    target.trainliveBtnSearch = null;
    target.rvStationSuggetion = null;
  }
}
