/*
 * Connects SearAvailableActivity to its layout through ButterKnife. bind looks up each view by id
 * in source, casts it into the matching field of target, and gives three of the views click
 * listeners that call back into the activity. unbind clears the same fourteen fields so the
 * activity no longer holds its views. bind has to run after the layout is in place, because every
 * lookup is required.
 */
package com.melsarel.railway.inquiries.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

public class SearAvailableActivity$$ViewBinder<T extends SearAvailableActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // field in that error. castView converts to the field's declared type, so a layout view of
        // another type fails here rather than later.
        view = finder.findRequiredView(source, R.id.atvfrom, "field 'atvfrom'");
        target.atvfrom = finder.castView(view, R.id.atvfrom, "field 'atvfrom'");
        view = finder.findRequiredView(source, R.id.fromStation_textinput, "field 'fromStationTextinput'");
        target.fromStationTextinput = finder.castView(view, R.id.fromStation_textinput, "field 'fromStationTextinput'");
        view = finder.findRequiredView(source, R.id.atvTo, "field 'atvTo'");
        target.atvTo = finder.castView(view, R.id.atvTo, "field 'atvTo'");
        view = finder.findRequiredView(source, R.id.toStation_textinput, "field 'toStationTextinput'");
        target.toStationTextinput = finder.castView(view, R.id.toStation_textinput, "field 'toStationTextinput'");
        view = finder.findRequiredView(source, R.id.trainNumber_textinput, "field 'trainNumberTextinput'");
        target.trainNumberTextinput = finder.castView(view, R.id.trainNumber_textinput, "field 'trainNumberTextinput'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        // tvTime and btnSubmit share the onClick(View) handler, which switches on the view's id,
        // so the tapped view p0 is passed through unchanged. DebouncingOnClickListener ignores a
        // second tap that lands before the first has been handled, so a quick double tap makes one
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.spAge, "field 'spAge'");
        target.spAge = finder.castView(view, R.id.spAge, "field 'spAge'");
        view = finder.findRequiredView(source, R.id.spQuota, "field 'spQuota'");
        target.spQuota = finder.castView(view, R.id.spQuota, "field 'spQuota'");
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.content_sear_available, "field 'contentSearAvailable'");
        target.contentSearAvailable = finder.castView(view, R.id.content_sear_available, "field 'contentSearAvailable'");
        view = finder.findRequiredView(source, R.id.trainlive_img_search, "field 'trainliveImgSearch' and method 'onClick'");
        target.trainliveImgSearch = finder.castView(view, R.id.trainlive_img_search, "field 'trainliveImgSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // The search image goes to the no-argument onClick overload instead, so p0 is
                // dropped.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rvDestinationSuggetion, "field 'rvDestinationSuggetion'");
        target.rvDestinationSuggetion = finder.castView(view, R.id.rvDestinationSuggetion, "field 'rvDestinationSuggetion'");
        view = finder.findRequiredView(source, R.id.rvsourceSuggetion, "field 'rvsourceSuggetion'");
        target.rvsourceSuggetion = finder.castView(view, R.id.rvsourceSuggetion, "field 'rvsourceSuggetion'");
        view = finder.findRequiredView(source, R.id.rvTrainNumber, "field 'rvTrainNumber'");
        target.rvTrainNumber = finder.castView(view, R.id.rvTrainNumber, "field 'rvTrainNumber'");
    }

    /**
     * Reverses bind field by field. Listeners already set on the views stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.atvfrom = null;
        target.fromStationTextinput = null;
        target.atvTo = null;
        target.toStationTextinput = null;
        target.trainNumberTextinput = null;
        target.tvTime = null;
        target.spAge = null;
        target.spQuota = null;
        target.btnSubmit = null;
        target.contentSearAvailable = null;
        target.trainliveImgSearch = null;
        target.rvDestinationSuggetion = null;
        target.rvsourceSuggetion = null;
        target.rvTrainNumber = null;
    }
}
