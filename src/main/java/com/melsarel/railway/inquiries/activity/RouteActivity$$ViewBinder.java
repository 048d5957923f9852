/*
 * Connects the route screen's views to a RouteActivity instance. bind looks up each required view
 * by resource id in the source, casts it into the matching field of the target, and gives the two
 * search controls click listeners. unbind clears the same seven fields to null. The activity must
 * not touch a bound field before bind has run or after unbind.
 */
package com.melsarel.railway.inquiries.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

public class RouteActivity$$ViewBinder<T extends RouteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field description if the layout has no view
    // with this id, so every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.trainlive_et_trainno, "field 'trainliveEtTrainno'");
    target.trainliveEtTrainno = finder.castView(view, R.id.trainlive_et_trainno, "field 'trainliveEtTrainno'");
    view = finder.findRequiredView(source, R.id.trainlive_img_search, "field 'trainliveImgSearch' and method 'onClick'");
    target.trainliveImgSearch = finder.castView(view, R.id.trainlive_img_search, "field 'trainliveImgSearch'");
    // The debouncing listener drops rapid repeat clicks. Both the image and the button call the
    // same target.onClick, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trainlive_rel_layout_trainno, "field 'trainliveRelLayoutTrainno'");
    target.trainliveRelLayoutTrainno = finder.castView(view, R.id.trainlive_rel_layout_trainno, "field 'trainliveRelLayoutTrainno'");
    view = finder.findRequiredView(source, R.id.trainlive_search_layout, "field 'trainliveSearchLayout'");
    target.trainliveSearchLayout = finder.castView(view, R.id.trainlive_search_layout, "field 'trainliveSearchLayout'");
    view = finder.findRequiredView(source, R.id.trainlive_main_layout, "field 'trainliveMainLayout'");
    target.trainliveMainLayout = finder.castView(view, R.id.trainlive_main_layout, "field 'trainliveMainLayout'");
    view = finder.findRequiredView(source, R.id.rvStationSuggetion, "field 'rvStationSuggetion'");
    target.rvStationSuggetion = finder.castView(view, R.id.rvStationSuggetion, "field 'rvStationSuggetion'");
    view = finder.findRequiredView(source, R.id.trainlive_btn_search, "field 'trainliveBtnSearch' and method 'onClick'");
    target.trainliveBtnSearch = finder.castView(view, R.id.trainlive_btn_search, "field 'trainliveBtnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.trainliveEtTrainno = null;
    target.trainliveImgSearch = null;
    target.trainliveRelLayoutTrainno = null;
    target.trainliveSearchLayout = null;
    target.trainliveMainLayout = null;
    target.rvStationSuggetion = null;
    target.trainliveBtnSearch = null;
  }
}
