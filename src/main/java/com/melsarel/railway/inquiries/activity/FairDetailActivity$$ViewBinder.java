/*
 * Wires the views of the fare-detail screen into the fields of a FairDetailActivity, and clears
 * them again. bind looks up each view by its resource id in source through the ButterKnife Finder,
 * casts it to the field's declared type and stores it on target. The refresh image also gets a
 * click listener that calls target.onClick(). unbind sets the same twenty fields back to null. So
 * bind must run after the layout is set and before the activity reads any of these fields, and
 * nothing may use them after unbind.
 */
package com.melsarel.railway.inquiries.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

/**
 * The type parameter lets this binder serve FairDetailActivity or any subclass of it, because it
 * only touches fields declared on that class.
 */
public class FairDetailActivity$$ViewBinder<T extends FairDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps first calls findRequiredView, which throws an exception quoting the given
   * description when source has no view with that id. It then calls castView, which converts the
   * view to the field's type and fails with the same description on a mismatch. So a layout that
   * lacks any of these ids stops binding at that field, and every later field stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each step reads only the value assigned just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.display_fare_lbl_traininfo, "field 'displayFareLblTraininfo'");
    target.displayFareLblTraininfo = finder.castView(view, R.id.display_fare_lbl_traininfo, "field 'displayFareLblTraininfo'");
    view = finder.findRequiredView(source, R.id.tvTrainInfo, "field 'tvTrainInfo'");
    target.tvTrainInfo = finder.castView(view, R.id.tvTrainInfo, "field 'tvTrainInfo'");
    view = finder.findRequiredView(source, R.id.display_fare_lin_layout_traininfo, "field 'displayFareLinLayoutTraininfo'");
    target.displayFareLinLayoutTraininfo = finder.castView(view, R.id.display_fare_lin_layout_traininfo, "field 'displayFareLinLayoutTraininfo'");
    view = finder.findRequiredView(source, R.id.display_fare_lbl_startstation, "field 'displayFareLblStartstation'");
    target.displayFareLblStartstation = finder.castView(view, R.id.display_fare_lbl_startstation, "field 'displayFareLblStartstation'");
    view = finder.findRequiredView(source, R.id.tvStartStation, "field 'tvStartStation'");
    target.tvStartStation = finder.castView(view, R.id.tvStartStation, "field 'tvStartStation'");
    view = finder.findRequiredView(source, R.id.display_fare_lin_layout_startstation, "field 'displayFareLinLayoutStartstation'");
    target.displayFareLinLayoutStartstation = finder.castView(view, R.id.display_fare_lin_layout_startstation, "field 'displayFareLinLayoutStartstation'");
    view = finder.findRequiredView(source, R.id.display_fare_lbl_deststation, "field 'displayFareLblDeststation'");
    target.displayFareLblDeststation = finder.castView(view, R.id.display_fare_lbl_deststation, "field 'displayFareLblDeststation'");
    view = finder.findRequiredView(source, R.id.tvDestStation, "field 'tvDestStation'");
    target.tvDestStation = finder.castView(view, R.id.tvDestStation, "field 'tvDestStation'");
    view = finder.findRequiredView(source, R.id.display_fare_lin_layout_deststation, "field 'displayFareLinLayoutDeststation'");
    target.displayFareLinLayoutDeststation = finder.castView(view, R.id.display_fare_lin_layout_deststation, "field 'displayFareLinLayoutDeststation'");
    view = finder.findRequiredView(source, R.id.display_fare_lbl_quota, "field 'displayFareLblQuota'");
    target.displayFareLblQuota = finder.castView(view, R.id.display_fare_lbl_quota, "field 'displayFareLblQuota'");
    view = finder.findRequiredView(source, R.id.tvQuota, "field 'tvQuota'");
    target.tvQuota = finder.castView(view, R.id.tvQuota, "field 'tvQuota'");
    view = finder.findRequiredView(source, R.id.display_fare_lin_layout_quota, "field 'displayFareLinLayoutQuota'");
    target.displayFareLinLayoutQuota = finder.castView(view, R.id.display_fare_lin_layout_quota, "field 'displayFareLinLayoutQuota'");
    view = finder.findRequiredView(source, R.id.display_fare_lbl_fare, "field 'displayFareLblFare'");
    target.displayFareLblFare = finder.castView(view, R.id.display_fare_lbl_fare, "field 'displayFareLblFare'");
    view = finder.findRequiredView(source, R.id.rvFairList, "field 'rvFairList'");
    target.rvFairList = finder.castView(view, R.id.rvFairList, "field 'rvFairList'");
    // The description names both the field and onClick because this one lookup feeds both the
    // field assignment and the click listener below.
    view = finder.findRequiredView(source, R.id.displayfare_list_img_refresh, "field 'displayfareListImgRefresh' and method 'onClick'");
    target.displayfareListImgRefresh = finder.castView(view, R.id.displayfare_list_img_refresh, "field 'displayfareListImgRefresh'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a message
    // posted to the view. A fast double tap on refresh therefore calls onClick once and starts one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view p0 is unused. target comes from bind's final parameter, which the
      // anonymous class captures.
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.display_lbl_nodata, "field 'displayLblNodata'");
    target.displayLblNodata = finder.castView(view, R.id.display_lbl_nodata, "field 'displayLblNodata'");
    view = finder.findRequiredView(source, R.id.display_fare_faredetail_layout, "field 'displayFareFaredetailLayout'");
    target.displayFareFaredetailLayout = finder.castView(view, R.id.display_fare_faredetail_layout, "field 'displayFareFaredetailLayout'");
    view = finder.findRequiredView(source, R.id.display_fare_detail_layout, "field 'displayFareDetailLayout'");
    target.displayFareDetailLayout = finder.castView(view, R.id.display_fare_detail_layout, "field 'displayFareDetailLayout'");
    view = finder.findRequiredView(source, R.id.display_fare_main_layout, "field 'displayFareMainLayout'");
    target.displayFareMainLayout = finder.castView(view, R.id.display_fare_main_layout, "field 'displayFareMainLayout'");
    // This is the last lookup, so reaching it means all twenty fields were assigned.
    view = finder.findRequiredView(source, R.id.content_fair_detail, "field 'contentFairDetail'");
    target.contentFairDetail = finder.castView(view, R.id.content_fair_detail, "field 'contentFairDetail'");
  }

  /**
   * Nulls each field that bind assigned, in the same order, so the activity no longer refers to
   * its views. The click listener set in bind stays on the view, because nothing here removes it.
   */
  @Override public void unbind(T target) {
    target.displayFareLblTraininfo = null;
    target.tvTrainInfo = null;
    target.displayFareLinLayoutTraininfo = null;
    target.displayFareLblStartstation = null;
    target.tvStartStation = null;
    target.displayFareLinLayoutStartstation = null;
    target.displayFareLblDeststation = null;
    target.tvDestStation = null;
    target.displayFareLinLayoutDeststation = null;
    target.displayFareLblQuota = null;
    target.tvQuota = null;
    target.displayFareLinLayoutQuota = null;
    target.displayFareLblFare = null;
    target.rvFairList = null;
    target.displayfareListImgRefresh = null;
    target.displayLblNodata = null;
    target.displayFareFaredetailLayout = null;
    target.displayFareDetailLayout = null;
    target.displayFareMainLayout = null;
    target.contentFairDetail = null;
  }
}
