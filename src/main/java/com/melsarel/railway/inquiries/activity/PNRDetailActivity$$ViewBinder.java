/*
 * Wires the PNR detail screen's views into the activity's fields. bind looks up each required view
 * by resource id in the source, casts it to the field's type and stores it on the target. It also
 * attaches a debouncing click listener to the refresh image that calls the target's onClick.
 * unbind clears the same ten fields, so the activity stops holding the views. bind must run before
 * any of these fields is read.
 */
package com.melsarel.railway.inquiries.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

public class PNRDetailActivity$$ViewBinder<T extends PNRDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // If the bound layout lacks any of these ids, findRequiredView fails and uses the quoted text
    // to name the missing field, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tvPNRNo, "field 'tvPNRNo'");
    target.tvPNRNo = finder.castView(view, R.id.tvPNRNo, "field 'tvPNRNo'");
    view = finder.findRequiredView(source, R.id.tvTrainInfo, "field 'tvTrainInfo'");
    target.tvTrainInfo = finder.castView(view, R.id.tvTrainInfo, "field 'tvTrainInfo'");
    view = finder.findRequiredView(source, R.id.tvTravelDate, "field 'tvTravelDate'");
    target.tvTravelDate = finder.castView(view, R.id.tvTravelDate, "field 'tvTravelDate'");
    view = finder.findRequiredView(source, R.id.tvClass, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tvClass, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.tvStartStation, "field 'tvStartStation'");
    target.tvStartStation = finder.castView(view, R.id.tvStartStation, "field 'tvStartStation'");
    view = finder.findRequiredView(source, R.id.tvDestStation, "field 'tvDestStation'");
    target.tvDestStation = finder.castView(view, R.id.tvDestStation, "field 'tvDestStation'");
    view = finder.findRequiredView(source, R.id.tvBoardingPoint, "field 'tvBoardingPoint'");
    target.tvBoardingPoint = finder.castView(view, R.id.tvBoardingPoint, "field 'tvBoardingPoint'");
    // This view both fills a field and receives the click handler, which is why its description
    // names the method as well.
    view = finder.findRequiredView(source, R.id.pnr_list_img_refresh, "field 'pnrListImgRefresh' and method 'onClick'");
    target.pnrListImgRefresh = finder.castView(view, R.id.pnr_list_img_refresh, "field 'pnrListImgRefresh'");
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap on
    // refresh starts one reload rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.pnr_lbl_nodata, "field 'pnrLblNodata'");
    target.pnrLblNodata = finder.castView(view, R.id.pnr_lbl_nodata, "field 'pnrLblNodata'");
    view = finder.findRequiredView(source, R.id.rvPassengerlist, "field 'rvPassengerlist'");
    target.rvPassengerlist = finder.castView(view, R.id.rvPassengerlist, "field 'rvPassengerlist'");
  }

  /**
   * Only the activity's references are dropped here; the click listener set in bind stays on the
   * view.
   */
  @Override public void unbind(T target) {
    target.tvPNRNo = null;
    target.tvTrainInfo = null;
    target.tvTravelDate = null;
    target.tvClass = null;
    target.tvStartStation = null;
    target.tvDestStation = null;
    target.tvBoardingPoint = null;
    target.pnrListImgRefresh = null;
    target.pnrLblNodata = null;
    target.rvPassengerlist = null;
  }
}
