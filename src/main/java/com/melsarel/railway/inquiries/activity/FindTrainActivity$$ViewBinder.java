/*
 * Connects FindTrainActivity to its inflated layout. bind looks up each of seventeen views by
 * resource id, casts it to the type of the matching field, stores it there, and wires three of
 * them to the activity's click handlers. unbind sets the same seventeen fields back to null so the
 * activity no longer holds the views. bind must run before any of those fields is used. The
 * activity calls ButterKnife.bind in onCreate right after setContentView, and ButterKnife hands
 * the work to this binder.
 */
package com.melsarel.railway.inquiries.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarel.railway.inquiries.R;

/**
 * Generic over T so a subclass of FindTrainActivity can use the same bindings. The fields it
 * writes have no access modifier on the activity, so this class must stay in the activity's
 * package.
 */
public class FindTrainActivity$$ViewBinder<T extends FindTrainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView raises an error that quotes the
        // given description when the id is not in source, so binding stops at the first view the
        // layout lacks.
        View view;
        view = finder.findRequiredView(source, R.id.trains_lbl_fromstation, "field 'trainsLblFromstation'");
        // castView converts the found view to the field's declared type and reports the same field
        // description if the view is of another type.
        target.trainsLblFromstation = finder.castView(view, R.id.trains_lbl_fromstation, "field 'trainsLblFromstation'");
        view = finder.findRequiredView(source, R.id.trains_et_fromstation, "field 'trainsEtFromstation'");
        target.trainsEtFromstation = finder.castView(view, R.id.trains_et_fromstation, "field 'trainsEtFromstation'");
        view = finder.findRequiredView(source, R.id.trains_lin_layout_fromstation, "field 'trainsLinLayoutFromstation'");
        target.trainsLinLayoutFromstation = finder.castView(view, R.id.trains_lin_layout_fromstation, "field 'trainsLinLayoutFromstation'");
        view = finder.findRequiredView(source, R.id.trains_lbl_tostation, "field 'trainsLblTostation'");
        target.trainsLblTostation = finder.castView(view, R.id.trains_lbl_tostation, "field 'trainsLblTostation'");
        view = finder.findRequiredView(source, R.id.trains_et_tostation, "field 'trainsEtTostation'");
        target.trainsEtTostation = finder.castView(view, R.id.trains_et_tostation, "field 'trainsEtTostation'");
        view = finder.findRequiredView(source, R.id.trains_lin_layout_tostation, "field 'trainsLinLayoutTostation'");
        target.trainsLinLayoutTostation = finder.castView(view, R.id.trains_lin_layout_tostation, "field 'trainsLinLayoutTostation'");
        view = finder.findRequiredView(source, R.id.trains_lbl_date, "field 'trainsLblDate'");
        target.trainsLblDate = finder.castView(view, R.id.trains_lbl_date, "field 'trainsLblDate'");
        view = finder.findRequiredView(source, R.id.trains_et_date, "field 'trainsEtDate'");
        target.trainsEtDate = finder.castView(view, R.id.trains_et_date, "field 'trainsEtDate'");
        // The description names both the field and the handler, since this one view is stored and
        // also given a click listener.
        view = finder.findRequiredView(source, R.id.trains_img_calender, "field 'trainsImgCalender' and method 'onClick'");
        target.trainsImgCalender = finder.castView(view, R.id.trains_img_calender, "field 'trainsImgCalender'");
        // The debouncing listener drops a repeat click that arrives before the earlier one has
        // been handled. The tapped view is forwarded so onClick(View) can switch on its id to open
        // the date picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.trains_lin_layout_date, "field 'trainsLinLayoutDate'");
        target.trainsLinLayoutDate = finder.castView(view, R.id.trains_lin_layout_date, "field 'trainsLinLayoutDate'");
        view = finder.findRequiredView(source, R.id.trains_btn_findtrains, "field 'trainsBtnFindtrains' and method 'onClick'");
        target.trainsBtnFindtrains = finder.castView(view, R.id.trains_btn_findtrains, "field 'trainsBtnFindtrains'");
        // The same forwarding is used for the search button. There onClick(View) may save a
        // history row and start the next screen, so debouncing keeps a quick double tap from doing
        // that twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.trains_lbl_clearall, "field 'trainsLblClearall' and method 'onClick'");
        target.trainsLblClearall = finder.castView(view, R.id.trains_lbl_clearall, "field 'trainsLblClearall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clear-all label calls the no-argument onClick overload rather than
                // onClick(View). It therefore skips the id switch and goes straight to the
                // clear-all confirmation.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.trains_root_layout, "field 'trainsRootLayout'");
        target.trainsRootLayout = finder.castView(view, R.id.trains_root_layout, "field 'trainsRootLayout'");
        view = finder.findRequiredView(source, R.id.trains_main_layout, "field 'trainsMainLayout'");
        target.trainsMainLayout = finder.castView(view, R.id.trains_main_layout, "field 'trainsMainLayout'");
        view = finder.findRequiredView(source, R.id.rvsourceSuggetion, "field 'rvsourceSuggetion'");
        target.rvsourceSuggetion = finder.castView(view, R.id.rvsourceSuggetion, "field 'rvsourceSuggetion'");
        view = finder.findRequiredView(source, R.id.rvDestinationSuggetion, "field 'rvDestinationSuggetion'");
        target.rvDestinationSuggetion = finder.castView(view, R.id.rvDestinationSuggetion, "field 'rvDestinationSuggetion'");
        view = finder.findRequiredView(source, R.id.trains_searchhistory_list, "field 'trainsSearchhistoryList'");
        target.trainsSearchhistoryList = finder.castView(view, R.id.trains_searchhistory_list, "field 'trainsSearchhistoryList'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same fields that bind assigned. After this they are null, and any later use
        // of them throws NullPointerException.
        target.trainsLblFromstation = null;
        target.trainsEtFromstation = null;
        target.trainsLinLayoutFromstation = null;
        target.trainsLblTostation = null;
        target.trainsEtTostation = null;
        target.trainsLinLayoutTostation = null;
        target.trainsLblDate = null;
        target.trainsEtDate = null;
        target.trainsImgCalender = null;
        target.trainsLinLayoutDate = null;
        target.trainsBtnFindtrains = null;
        target.trainsLblClearall = null;
        target.trainsRootLayout = null;
        target.trainsMainLayout = null;
        target.rvsourceSuggetion = null;
        target.rvDestinationSuggetion = null;
        target.trainsSearchhistoryList = null;
    }
}
