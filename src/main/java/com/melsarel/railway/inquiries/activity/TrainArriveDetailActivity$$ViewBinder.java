/*
 * Binds six views of TrainArriveDetailActivity's layout to the activity's fields through
 * ButterKnife's Finder, and routes clicks on the refresh image to the activity's no-argument
 * onClick. bind has to run before the activity reads any of these fields. unbind nulls the same
 * six fields.
 */
package com.melsarel.railway.inquiries.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

public class TrainArriveDetailActivity$$ViewBinder<T extends TrainArriveDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup makes ButterKnife throw when the id is absent from the layout, and the
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.arrivallist_txt_stationinfo, "field 'arrivallistTxtStationinfo'");
    target.arrivallistTxtStationinfo = finder.castView(view, R.id.arrivallist_txt_stationinfo, "field 'arrivallistTxtStationinfo'");
    view = finder.findRequiredView(source, R.id.arrivallist_txt_totaltrains, "field 'arrivallistTxtTotaltrains'");
    target.arrivallistTxtTotaltrains = finder.castView(view, R.id.arrivallist_txt_totaltrains, "field 'arrivallistTxtTotaltrains'");
    view = finder.findRequiredView(source, R.id.rvStatinTrainList, "field 'rvStatinTrainList'");
    target.rvStatinTrainList = finder.castView(view, R.id.rvStatinTrainList, "field 'rvStatinTrainList'");
    view = finder.findRequiredView(source, R.id.display_lbl_nodata, "field 'displayLblNodata'");
    target.displayLblNodata = finder.castView(view, R.id.display_lbl_nodata, "field 'displayLblNodata'");
    view = finder.findRequiredView(source, R.id.arrivallist_main_layout, "field 'arrivallistMainLayout'");
    target.arrivallistMainLayout = finder.castView(view, R.id.arrivallist_main_layout, "field 'arrivallistMainLayout'");
    // This one view both fills a field and gets the click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.displayfare_list_img_refresh, "field 'displayfareListImgRefresh' and method 'onClick'");
    target.displayfareListImgRefresh = finder.castView(view, R.id.displayfare_list_img_refresh, "field 'displayfareListImgRefresh'");
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The clicked view p0 is not passed on, because the target's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling each bound field drops the activity's references to views from a torn-down layout.
    target.arrivallistTxtStationinfo = null;
    target.arrivallistTxtTotaltrains = null;
    target.rvStatinTrainList = null;
    target.displayLblNodata = null;
    target.arrivallistMainLayout = null;
    target.displayfareListImgRefresh = null;
  }
}
