package com.melsarel.railway.inquiries.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

/**
 * Binds PNRStatusActivity's two fields and routes the search button to its no-argument onClick().
 */
public class PNRStatusActivity$$ViewBinder<T extends PNRStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pnr_textinput, "field 'pnrTextinput'");
    target.pnrTextinput = finder.castView(view, R.id.pnr_textinput, "field 'pnrTextinput'");
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    // Debounced, so a quick double tap on search opens PNRDetailActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Clears the field references only; the search button keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.pnrTextinput = null;
    target.btnSearch = null;
  }
}
