/*
 * Binds FairInquiryActivty's view fields to the layout's views by id and wires its click handling.
 * bind looks up each required view in the source, casts it into the matching field on the target,
 * and for tvTime, btnSubmit and trainlive_img_search attaches a debouncing listener that forwards
 * to one of the target's onClick methods. unbind nulls the same twelve fields so the target stops
 * holding views. bind needs the layout to be in place already, since every lookup is required.
 */
package com.melsarel.railway.inquiries.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

public class FairInquiryActivty$$ViewBinder<T extends FairInquiryActivty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field pairs findRequiredView with castView, and the description string names the field in
   * any error raised for a missing or mistyped view. All twelve lookups must succeed for binding
   * to complete.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fromStation_textinput, "field 'fromStationTextinput'");
    target.fromStationTextinput = finder.castView(view, R.id.fromStation_textinput, "field 'fromStationTextinput'");
    view = finder.findRequiredView(source, R.id.toStation_textinput, "field 'toStationTextinput'");
    target.toStationTextinput = finder.castView(view, R.id.toStation_textinput, "field 'toStationTextinput'");
    view = finder.findRequiredView(source, R.id.trainNumber_textinput, "field 'trainNumberTextinput'");
    target.trainNumberTextinput = finder.castView(view, R.id.trainNumber_textinput, "field 'trainNumberTextinput'");
    view = finder.findRequiredView(source, R.id.content_fair_inquiry_activty, "field 'contentFairInquiryActivty'");
    target.contentFairInquiryActivty = finder.castView(view, R.id.content_fair_inquiry_activty, "field 'contentFairInquiryActivty'");
    view = finder.findRequiredView(source, R.id.spAge, "field 'spAge'");
    target.spAge = finder.castView(view, R.id.spAge, "field 'spAge'");
    view = finder.findRequiredView(source, R.id.spQuota, "field 'spQuota'");
    target.spQuota = finder.castView(view, R.id.spQuota, "field 'spQuota'");
    view = finder.findRequiredView(source, R.id.rvsourceSuggetion, "field 'rvsourceSuggetion'");
    target.rvsourceSuggetion = finder.castView(view, R.id.rvsourceSuggetion, "field 'rvsourceSuggetion'");
    view = finder.findRequiredView(source, R.id.rvDestinationSuggetion, "field 'rvDestinationSuggetion'");
    target.rvDestinationSuggetion = finder.castView(view, R.id.rvDestinationSuggetion, "field 'rvDestinationSuggetion'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    // The debouncing listener filters rapid repeat clicks before passing the view to the target's
    // onClick(View), which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trainlive_img_search, "field 'trainliveImgSearch' and method 'onClick'");
    target.trainliveImgSearch = finder.castView(view, R.id.trainlive_img_search, "field 'trainliveImgSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The search icon forwards to the no-argument onClick, not to onClick(View).
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rvTrainNumber, "field 'rvTrainNumber'");
    target.rvTrainNumber = finder.castView(view, R.id.rvTrainNumber, "field 'rvTrainNumber'");
  }

  /**
   * Clears exactly the fields that bind assigned; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.fromStationTextinput = null;
    target.toStationTextinput = null;
    target.trainNumberTextinput = null;
    target.contentFairInquiryActivty = null;
    target.spAge = null;
    target.spQuota = null;
    target.rvsourceSuggetion = null;
    target.rvDestinationSuggetion = null;
    target.tvTime = null;
    target.btnSubmit = null;
    target.trainliveImgSearch = null;
    target.rvTrainNumber = null;
  }
}
