/*
 * Binds five views of the arrivals search screen to TrainArriveActivity fields and routes the
 * search button's clicks to its onClick; unbind nulls the same fields. Views are looked up by id,
 * cast to the field types, and reported by the quoted description if absent.
 */
package com.melsarel.railway.inquiries.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

public class TrainArriveActivity$$ViewBinder<T extends TrainArriveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fromStation_textinput, "field 'fromStationTextinput'");
    target.fromStationTextinput = finder.castView(view, R.id.fromStation_textinput, "field 'fromStationTextinput'");
    view = finder.findRequiredView(source, R.id.spHours, "field 'spHours'");
    target.spHours = finder.castView(view, R.id.spHours, "field 'spHours'");
    view = finder.findRequiredView(source, R.id.content_train_arrive, "field 'contentTrainArrive'");
    target.contentTrainArrive = finder.castView(view, R.id.content_train_arrive, "field 'contentTrainArrive'");
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    // The target's onClick takes no arguments, so the clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rvStationSuggetion, "field 'rvStationSuggetion'");
    target.rvStationSuggetion = finder.castView(view, R.id.rvStationSuggetion, "field 'rvStationSuggetion'");
  }

  /**
   * Clears every field bind assigned.
   */
  @Override public void unbind(T target) {
    target.fromStationTextinput = null;
    target.spHours = null;
    target.contentTrainArrive = null;
    target.btnSearch = null;
    target.rvStationSuggetion = null;
  }
}
