/*
 * Binds HomeActivity's views once its layout is inflated. It finds three required views in source,
 * casts each into a field of target, and sends taps on the two image views to target.onClick
 * through debouncing listeners. unbind clears the same three fields.
 */
package com.melsarel.railway.inquiries.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The RecyclerView is looked up under the rvStudio id, matching the @Bind on the field. The
    // quoted text only names the field when reporting a missing view.
    view = finder.findRequiredView(source, R.id.rvStudio, "field 'rvHome'");
    target.rvHome = finder.castView(view, R.id.rvStudio, "field 'rvHome'");
    view = finder.findRequiredView(source, R.id.ivPolicy, "field 'ivPolicy' and method 'onClick'");
    target.ivPolicy = finder.castView(view, R.id.ivPolicy, "field 'ivPolicy'");
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both image views share one onClick, so target must tell them apart by view id.
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
    target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.rvHome = null;
    target.ivPolicy = null;
    target.ivMore = null;
  }
}
