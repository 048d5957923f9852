/*
 * Binds the live-status screen's views into the fields of a LiveStatusDetailActivity and routes
 * two of them to its onClick. bind looks up each view by id under source with findRequiredView,
 * casts it to the field's type with castView and stores it on target. For btnRoute and the refresh
 * image it also attaches a DebouncingOnClickListener that forwards the tapped view to
 * target.onClick. unbind later clears the same eight fields, so bind must run first, after the
 * layout that holds these ids is set.
 */
package com.melsarel.railway.inquiries.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

public class LiveStatusDetailActivity$$ViewBinder<T extends LiveStatusDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root searched for each id; the first required view that is missing stops binding
   * with an error naming the field in the quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // This view is both stored in a field and given a click listener, as the description text
    // notes.
    view = finder.findRequiredView(source, R.id.btnRoute, "field 'btnRoute' and method 'onClick'");
    target.btnRoute = finder.castView(view, R.id.btnRoute, "field 'btnRoute'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTrainInfo, "field 'tvTrainInfo'");
    target.tvTrainInfo = finder.castView(view, R.id.tvTrainInfo, "field 'tvTrainInfo'");
    view = finder.findRequiredView(source, R.id.rvLiveStatusList, "field 'rvLiveStatusList'");
    target.rvLiveStatusList = finder.castView(view, R.id.rvLiveStatusList, "field 'rvLiveStatusList'");
    view = finder.findRequiredView(source, R.id.display_lbl_nodata, "field 'displayLblNodata'");
    target.displayLblNodata = finder.castView(view, R.id.display_lbl_nodata, "field 'displayLblNodata'");
    view = finder.findRequiredView(source, R.id.livestatus_main_layout, "field 'livestatusMainLayout'");
    target.livestatusMainLayout = finder.castView(view, R.id.livestatus_main_layout, "field 'livestatusMainLayout'");
    view = finder.findRequiredView(source, R.id.content_live_status_detail, "field 'contentLiveStatusDetail'");
    target.contentLiveStatusDetail = finder.castView(view, R.id.content_live_status_detail, "field 'contentLiveStatusDetail'");
    view = finder.findRequiredView(source, R.id.displayfare_list_img_refresh, "field 'displayfareListImgRefresh' and method 'onClick'");
    target.displayfareListImgRefresh = finder.castView(view, R.id.displayfare_list_img_refresh, "field 'displayfareListImgRefresh'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared here; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.btnRoute = null;
    target.tvTrainInfo = null;
    target.rvLiveStatusList = null;
    target.displayLblNodata = null;
    target.livestatusMainLayout = null;
    target.contentLiveStatusDetail = null;
    target.displayfareListImgRefresh = null;
  }
}
