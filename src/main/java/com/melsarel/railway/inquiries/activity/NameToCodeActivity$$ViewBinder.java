/*
 * Binds the station name-to-code screen's views into the fields of a NameToCodeActivity and links
 * two of them to its onClick. bind finds each view by id under source with findRequiredView, casts
 * it with castView to the field's type and stores it on target. The search image and the refresh
 * image also get a DebouncingOnClickListener that passes the tapped view to target.onClick. unbind
 * afterwards sets the same eight fields back to null, so it pairs with one earlier bind over a
 * layout holding all of these ids.
 */
package com.melsarel.railway.inquiries.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.custom.CustomEditText;
import com.melsarel.railway.inquiries.custom.CustomTextView;

public class NameToCodeActivity$$ViewBinder<T extends NameToCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root searched; a missing required view stops binding with an error naming the
   * field in the quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trainlive_et_trainno, "field 'trainliveEtTrainno'");
    target.trainliveEtTrainno = finder.castView(view, R.id.trainlive_et_trainno, "field 'trainliveEtTrainno'");
    // This view is stored in a field and also gets a click listener, as the description says.
    view = finder.findRequiredView(source, R.id.trainlive_img_search, "field 'trainliveImgSearch' and method 'onClick'");
    target.trainliveImgSearch = finder.castView(view, R.id.trainlive_img_search, "field 'trainliveImgSearch'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trainlive_rel_layout_trainno, "field 'trainliveRelLayoutTrainno'");
    target.trainliveRelLayoutTrainno = finder.castView(view, R.id.trainlive_rel_layout_trainno, "field 'trainliveRelLayoutTrainno'");
    view = finder.findRequiredView(source, R.id.rvData, "field 'rvData'");
    target.rvData = finder.castView(view, R.id.rvData, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.content_name_to_code, "field 'contentNameToCode'");
    target.contentNameToCode = finder.castView(view, R.id.content_name_to_code, "field 'contentNameToCode'");
    view = finder.findRequiredView(source, R.id.rvStationSuggetion, "field 'rvStationSuggetion'");
    target.rvStationSuggetion = finder.castView(view, R.id.rvStationSuggetion, "field 'rvStationSuggetion'");
    view = finder.findRequiredView(source, R.id.tvmessage, "field 'tvmessage'");
    target.tvmessage = finder.castView(view, R.id.tvmessage, "field 'tvmessage'");
    view = finder.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = finder.castView(view, R.id.ivRefresh, "field 'ivRefresh'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.trainliveEtTrainno = null;
    target.trainliveImgSearch = null;
    target.trainliveRelLayoutTrainno = null;
    target.rvData = null;
    target.contentNameToCode = null;
    target.rvStationSuggetion = null;
    target.tvmessage = null;
    target.ivRefresh = null;
  }
}
