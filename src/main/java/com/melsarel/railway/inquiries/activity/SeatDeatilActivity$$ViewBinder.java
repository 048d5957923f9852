/*
 * Binds the seat-availability screen's views into the activity's fields and connects two image
 * buttons to its click handler, then clears those fields again on unbind. bind looks each view up
 * by id through the Finder, casts it to the field's type and assigns it. findRequiredView reports
 * the quoted description when a view is absent from the layout. Both image buttons forward their
 * clicks to the same target.onClick(view), which tells them apart by view id. unbind nulls the
 * same nine fields that bind filled.
 */
package com.melsarel.railway.inquiries.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

public class SeatDeatilActivity$$ViewBinder<T extends SeatDeatilActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTrainInfo, "field 'tvTrainInfo'");
    target.tvTrainInfo = finder.castView(view, R.id.tvTrainInfo, "field 'tvTrainInfo'");
    view = finder.findRequiredView(source, R.id.spSeatAvailibility, "field 'spSeatAvailibility'");
    target.spSeatAvailibility = finder.castView(view, R.id.spSeatAvailibility, "field 'spSeatAvailibility'");
    view = finder.findRequiredView(source, R.id.spQuota, "field 'spQuota'");
    target.spQuota = finder.castView(view, R.id.spQuota, "field 'spQuota'");
    view = finder.findRequiredView(source, R.id.tvStartStation, "field 'tvStartStation'");
    target.tvStartStation = finder.castView(view, R.id.tvStartStation, "field 'tvStartStation'");
    view = finder.findRequiredView(source, R.id.tvDestStation, "field 'tvDestStation'");
    target.tvDestStation = finder.castView(view, R.id.tvDestStation, "field 'tvDestStation'");
    view = finder.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onClick'");
    target.ivNext = finder.castView(view, R.id.ivNext, "field 'ivNext'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. It passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = finder.castView(view, R.id.ivRefresh, "field 'ivRefresh'");
    // Same forwarding as for ivNext, so refresh and next share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNoClass, "field 'tvNoClass'");
    target.tvNoClass = finder.castView(view, R.id.tvNoClass, "field 'tvNoClass'");
    view = finder.findRequiredView(source, R.id.rvSeatAvailibility, "field 'rvSeatAvailibility'");
    target.rvSeatAvailibility = finder.castView(view, R.id.rvSeatAvailibility, "field 'rvSeatAvailibility'");
  }

  /**
   * Nulls every field bind assigned so the activity no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.tvTrainInfo = null;
    target.spSeatAvailibility = null;
    target.spQuota = null;
    target.tvStartStation = null;
    target.tvDestStation = null;
    target.ivNext = null;
    target.ivRefresh = null;
    target.tvNoClass = null;
    target.rvSeatAvailibility = null;
  }
}
