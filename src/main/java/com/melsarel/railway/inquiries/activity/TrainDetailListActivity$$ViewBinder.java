/*
 * Connects the train list screen's layout to the activity's fields. bind looks up each view by
 * resource id in the source, casts it to the field's type, and stores it on the target. It also
 * hooks the refresh image's click to the target's onClick method. unbind sets the same fifteen
 * fields back to null, so bind must run before those fields are used, and unbind only after they
 * are no longer needed.
 */
package com.melsarel.railway.inquiries.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

/**
 * Typed on TrainDetailListActivity or a subclass, so the assignments below can write the
 * activity's package-visible fields directly.
 */
public class TrainDetailListActivity$$ViewBinder<T extends TrainDetailListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails when the id is absent, and the quoted text
   * names the field (and method) in that failure message. castView turns each view into the
   * field's declared type, so a layout whose view has a different class fails here rather than
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.trainlist_lbl_startstation, "field 'trainlistLblStartstation'");
    target.trainlistLblStartstation = finder.castView(view, R.id.trainlist_lbl_startstation, "field 'trainlistLblStartstation'");
    view = finder.findRequiredView(source, R.id.tvStartStation, "field 'tvStartStation'");
    target.tvStartStation = finder.castView(view, R.id.tvStartStation, "field 'tvStartStation'");
    view = finder.findRequiredView(source, R.id.trainlist_lin_layout_startstation, "field 'trainlistLinLayoutStartstation'");
    target.trainlistLinLayoutStartstation = finder.castView(view, R.id.trainlist_lin_layout_startstation, "field 'trainlistLinLayoutStartstation'");
    view = finder.findRequiredView(source, R.id.trainlist_lbl_deststation, "field 'trainlistLblDeststation'");
    target.trainlistLblDeststation = finder.castView(view, R.id.trainlist_lbl_deststation, "field 'trainlistLblDeststation'");
    view = finder.findRequiredView(source, R.id.tvDestStation, "field 'tvDestStation'");
    target.tvDestStation = finder.castView(view, R.id.tvDestStation, "field 'tvDestStation'");
    view = finder.findRequiredView(source, R.id.trainlist_lin_layout_deststation, "field 'trainlistLinLayoutDeststation'");
    target.trainlistLinLayoutDeststation = finder.castView(view, R.id.trainlist_lin_layout_deststation, "field 'trainlistLinLayoutDeststation'");
    view = finder.findRequiredView(source, R.id.trainlist_lbl_trains, "field 'trainlistLblTrains'");
    target.trainlistLblTrains = finder.castView(view, R.id.trainlist_lbl_trains, "field 'trainlistLblTrains'");
    // The RecyclerView with id rvTrainList goes into the field named tvTrainList, and the message
    // quotes the field name, not the id.
    view = finder.findRequiredView(source, R.id.rvTrainList, "field 'tvTrainList'");
    target.tvTrainList = finder.castView(view, R.id.rvTrainList, "field 'tvTrainList'");
    view = finder.findRequiredView(source, R.id.trainlist_layout, "field 'trainlistLayout'");
    target.trainlistLayout = finder.castView(view, R.id.trainlist_layout, "field 'trainlistLayout'");
    view = finder.findRequiredView(source, R.id.trainlist_detail_layout, "field 'trainlistDetailLayout'");
    target.trainlistDetailLayout = finder.castView(view, R.id.trainlist_detail_layout, "field 'trainlistDetailLayout'");
    view = finder.findRequiredView(source, R.id.trainlist_main_layout, "field 'trainlistMainLayout'");
    target.trainlistMainLayout = finder.castView(view, R.id.trainlist_main_layout, "field 'trainlistMainLayout'");
    view = finder.findRequiredView(source, R.id.content_train_detail_list, "field 'contentTrainDetailList'");
    target.contentTrainDetailList = finder.castView(view, R.id.content_train_detail_list, "field 'contentTrainDetailList'");
    view = finder.findRequiredView(source, R.id.display_lbl_nodata, "field 'displayLblNodata'");
    target.displayLblNodata = finder.castView(view, R.id.display_lbl_nodata, "field 'displayLblNodata'");
    // This one view serves both a field and a click handler, so its message mentions the onClick
    // method as well.
    view = finder.findRequiredView(source, R.id.displayfare_list_img_refresh, "field 'displayfareListImgRefresh' and method 'onClick'");
    target.displayfareListImgRefresh = finder.castView(view, R.id.displayfare_list_img_refresh, "field 'displayfareListImgRefresh'");
    // The debouncing listener ignores a click that follows too closely on the previous one, so a
    // quick double tap on refresh does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view, and the views
   * themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.trainlistLblStartstation = null;
    target.tvStartStation = null;
    target.trainlistLinLayoutStartstation = null;
    target.trainlistLblDeststation = null;
    target.tvDestStation = null;
    target.trainlistLinLayoutDeststation = null;
    target.trainlistLblTrains = null;
    target.tvTrainList = null;
    target.trainlistLayout = null;
    target.trainlistDetailLayout = null;
    target.trainlistMainLayout = null;
    target.contentTrainDetailList = null;
    target.displayLblNodata = null;
    target.displayfareListImgRefresh = null;
  }
}
