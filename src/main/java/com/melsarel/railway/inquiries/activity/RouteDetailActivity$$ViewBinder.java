/*
 * Connects RouteDetailActivity's fields to the views in its layout and wires the refresh image's
 * tap to the activity's onClick. bind handles one view id at a time: the Finder looks the id up in
 * the source, casts the view to the field's declared type and stores it on the target. unbind sets
 * the same fields back to null, so the two methods must list the same fields. bind must run after
 * the layout is inflated, because every lookup is required and a missing view stops the binding
 * instead of being skipped.
 */
package com.melsarel.railway.inquiries.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

/**
 * The bound T admits RouteDetailActivity or a subclass; because fields are written directly as
 * target.x, every bound field must be visible from this package, so none may be private.
 */
public class RouteDetailActivity$$ViewBinder<T extends com.melsarel.railway.inquiries.activity.RouteDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * source is where ids are looked up and target is where the found views are stored; for an
   * activity both can be the same object.
   */
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup; only the first view is needed again after its cast, to
    // attach the click listener.
    View view;
    // The description names both the field and the click method, so a missing id produces an error
    // that says which binding needed it.
    view = finder.findRequiredView(source, R.id.displayfare_list_img_refresh, "field 'displayfareListImgRefresh' and method 'onClick'");
    // castView converts the view to the ImageView field type, so a layout element of the wrong
    // kind fails here at bind time rather than later at first use.
    target.displayfareListImgRefresh = finder.castView(view, R.id.displayfare_list_img_refresh, "field 'displayfareListImgRefresh'");
    // The listener goes on the same view that was just stored; the debouncing base drops rapid
    // repeat taps, so a quick double tap does not start two refreshes at once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The tapped view argument is ignored because the activity's onClick takes no
          // parameters.
          target.onClick();
        }
      }
    );
    // The remaining lookups only assign fields and attach no listeners; their order does not
    // matter, but all of them must succeed for bind to finish.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.route_btn_livestatus, "field 'routeBtnLivestatus'");
    target.routeBtnLivestatus = finder.castView(view, R.id.route_btn_livestatus, "field 'routeBtnLivestatus'");
    view = finder.findRequiredView(source, R.id.route_txt_traininfo, "field 'routeTxtTraininfo'");
    target.routeTxtTraininfo = finder.castView(view, R.id.route_txt_traininfo, "field 'routeTxtTraininfo'");
    view = finder.findRequiredView(source, R.id.route_traineinfo_layout, "field 'routeTraineinfoLayout'");
    target.routeTraineinfoLayout = finder.castView(view, R.id.route_traineinfo_layout, "field 'routeTraineinfoLayout'");
    view = finder.findRequiredView(source, R.id.route_txt_sunday, "field 'routeTxtSunday'");
    target.routeTxtSunday = finder.castView(view, R.id.route_txt_sunday, "field 'routeTxtSunday'");
    view = finder.findRequiredView(source, R.id.route_rel_sunday, "field 'routeRelSunday'");
    target.routeRelSunday = finder.castView(view, R.id.route_rel_sunday, "field 'routeRelSunday'");
    view = finder.findRequiredView(source, R.id.route_txt_monday, "field 'routeTxtMonday'");
    target.routeTxtMonday = finder.castView(view, R.id.route_txt_monday, "field 'routeTxtMonday'");
    view = finder.findRequiredView(source, R.id.route_rel_monday, "field 'routeRelMonday'");
    target.routeRelMonday = finder.castView(view, R.id.route_rel_monday, "field 'routeRelMonday'");
    view = finder.findRequiredView(source, R.id.route_txt_tuesday, "field 'routeTxtTuesday'");
    target.routeTxtTuesday = finder.castView(view, R.id.route_txt_tuesday, "field 'routeTxtTuesday'");
    view = finder.findRequiredView(source, R.id.route_rel_tuesday, "field 'routeRelTuesday'");
    target.routeRelTuesday = finder.castView(view, R.id.route_rel_tuesday, "field 'routeRelTuesday'");
    view = finder.findRequiredView(source, R.id.route_txt_wednesday, "field 'routeTxtWednesday'");
    target.routeTxtWednesday = finder.castView(view, R.id.route_txt_wednesday, "field 'routeTxtWednesday'");
    view = finder.findRequiredView(source, R.id.route_rel_wednesday, "field 'routeRelWednesday'");
    target.routeRelWednesday = finder.castView(view, R.id.route_rel_wednesday, "field 'routeRelWednesday'");
    view = finder.findRequiredView(source, R.id.route_txt_thursday, "field 'routeTxtThursday'");
    target.routeTxtThursday = finder.castView(view, R.id.route_txt_thursday, "field 'routeTxtThursday'");
    view = finder.findRequiredView(source, R.id.route_rel_thursday, "field 'routeRelThursday'");
    target.routeRelThursday = finder.castView(view, R.id.route_rel_thursday, "field 'routeRelThursday'");
    view = finder.findRequiredView(source, R.id.route_txt_friday, "field 'routeTxtFriday'");
    target.routeTxtFriday = finder.castView(view, R.id.route_txt_friday, "field 'routeTxtFriday'");
    view = finder.findRequiredView(source, R.id.route_rel_friday, "field 'routeRelFriday'");
    target.routeRelFriday = finder.castView(view, R.id.route_rel_friday, "field 'routeRelFriday'");
    view = finder.findRequiredView(source, R.id.route_txt_saturday, "field 'routeTxtSaturday'");
    target.routeTxtSaturday = finder.castView(view, R.id.route_txt_saturday, "field 'routeTxtSaturday'");
    view = finder.findRequiredView(source, R.id.route_rel_saturday, "field 'routeRelSaturday'");
    target.routeRelSaturday = finder.castView(view, R.id.route_rel_saturday, "field 'routeRelSaturday'");
    view = finder.findRequiredView(source, R.id.route_time_layout_days, "field 'routeTimeLayoutDays'");
    target.routeTimeLayoutDays = finder.castView(view, R.id.route_time_layout_days, "field 'routeTimeLayoutDays'");
    view = finder.findRequiredView(source, R.id.route_rel_days, "field 'routeRelDays'");
    target.routeRelDays = finder.castView(view, R.id.route_rel_days, "field 'routeRelDays'");
    view = finder.findRequiredView(source, R.id.route_trainedetail_layout, "field 'routeTrainedetailLayout'");
    target.routeTrainedetailLayout = finder.castView(view, R.id.route_trainedetail_layout, "field 'routeTrainedetailLayout'");
    // routeList is cast to RecyclerView, which the activity then gives a layout manager and an
    // adapter.
    view = finder.findRequiredView(source, R.id.route_list, "field 'routeList'");
    target.routeList = finder.castView(view, R.id.route_list, "field 'routeList'");
    view = finder.findRequiredView(source, R.id.display_lbl_nodata, "field 'displayLblNodata'");
    target.displayLblNodata = finder.castView(view, R.id.display_lbl_nodata, "field 'displayLblNodata'");
    view = finder.findRequiredView(source, R.id.route_main_layout, "field 'routeMainLayout'");
    target.routeMainLayout = finder.castView(view, R.id.route_main_layout, "field 'routeMainLayout'");
    view = finder.findRequiredView(source, R.id.content_route_detail, "field 'contentRouteDetail'");
    target.contentRouteDetail = finder.castView(view, R.id.content_route_detail, "field 'contentRouteDetail'");
  }

  /**
   * Clearing the fields means the activity no longer refers to the views once unbound; the click
   * listener stays attached to the view itself and is not removed here.
   */
  @Override
  public void unbind(T target) {
    // All 26 fields assigned in bind are nulled here, in the same order, so a field added to bind
    // needs a matching line here.
    target.displayfareListImgRefresh = null;
    target.toolbar = null;
    target.routeBtnLivestatus = null;
    target.routeTxtTraininfo = null;
    target.routeTraineinfoLayout = null;
    target.routeTxtSunday = null;
    target.routeRelSunday = null;
    target.routeTxtMonday = null;
    target.routeRelMonday = null;
    target.routeTxtTuesday = null;
    target.routeRelTuesday = null;
    target.routeTxtWednesday = null;
    target.routeRelWednesday = null;
    target.routeTxtThursday = null;
    target.routeRelThursday = null;
    target.routeTxtFriday = null;
    target.routeRelFriday = null;
    target.routeTxtSaturday = null;
    target.routeRelSaturday = null;
    target.routeTimeLayoutDays = null;
    target.routeRelDays = null;
    target.routeTrainedetailLayout = null;
    target.routeList = null;
    target.displayLblNodata = null;
    target.routeMainLayout = null;
    target.contentRouteDetail = null;
  }
}
