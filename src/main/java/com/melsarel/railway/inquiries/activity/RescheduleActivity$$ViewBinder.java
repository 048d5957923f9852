/*
 * Connects the reschedule screen's list, message text and refresh image to the activity's fields
 * by resource id. It routes debounced clicks on the refresh image to the activity's onClick, and
 * unbind clears the three fields.
 */
package com.melsarel.railway.inquiries.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.custom.CustomTextView;

public class RescheduleActivity$$ViewBinder<T extends RescheduleActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.rvData, "field 'rvData'");
    target.rvData = finder.castView(view, R.id.rvData, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.tvmessage, "field 'tvmessage'");
    target.tvmessage = finder.castView(view, R.id.tvmessage, "field 'tvmessage'");
    // A layout missing this id makes bind fail with the quoted description, which names both the
    // field and the click method.
    view = finder.findRequiredView(source, R.id.displayfare_list_img_refresh, "field 'displayfareListImgRefresh' and method 'onClick'");
    target.displayfareListImgRefresh = finder.castView(view, R.id.displayfare_list_img_refresh, "field 'displayfareListImgRefresh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * The click listener set in bind stays on the view; only the activity's references are released.
   */
  @Override public void unbind(T target) {
    target.rvData = null;
    target.tvmessage = null;
    target.displayfareListImgRefresh = null;
  }
}
