/*
 * Connects CancelledActivity's fields to the views in its inflated layout and attaches its refresh
 * click handler. bind looks up each required view by id, casts it to the field's type and assigns
 * it, and unbind later clears those same fields.
 */
package com.melsarel.railway.inquiries.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

public class CancelledActivity$$ViewBinder<T extends CancelledActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing, and the quoted text names the field in that
   * error. castView converts the view to the declared field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvData, "field 'rvData'");
    target.rvData = finder.castView(view, R.id.rvData, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.tvmessage, "field 'tvmessage'");
    target.tvmessage = finder.castView(view, R.id.tvmessage, "field 'tvmessage'");
    view = finder.findRequiredView(source, R.id.displayfare_list_img_refresh, "field 'displayfareListImgRefresh' and method 'onClick'");
    target.displayfareListImgRefresh = finder.castView(view, R.id.displayfare_list_img_refresh, "field 'displayfareListImgRefresh'");
    // Clicks on the refresh icon go through ButterKnife's debouncing listener, which drops a quick
    // repeat click, before calling target.onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvLastUpdatedTime, "field 'tvLastUpdatedTime'");
    target.tvLastUpdatedTime = finder.castView(view, R.id.tvLastUpdatedTime, "field 'tvLastUpdatedTime'");
  }

  /**
   * Nulls every bound field so the activity stops holding references to its views.
   */
  @Override public void unbind(T target) {
    target.rvData = null;
    target.tvmessage = null;
    target.displayfareListImgRefresh = null;
    target.tvLastUpdatedTime = null;
  }
}
