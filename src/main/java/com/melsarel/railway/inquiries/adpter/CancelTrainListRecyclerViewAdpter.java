/*
 * Shows a list of Train records as rows in a RecyclerView. onCreateViewHolder inflates an
 * item_cancel_recyclerview row and wraps it in a ViewHolder that looks up its five TextViews once.
 * onBindViewHolder then fills those views from the Train at the row's position, and getItemCount
 * reports the list's size each time it is called.
 */
package com.melsarel.railway.inquiries.adpter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.model.Train;

import java.util.ArrayList;

public class CancelTrainListRecyclerViewAdpter extends RecyclerView.Adapter<CancelTrainListRecyclerViewAdpter.ViewHolder> {
    ArrayList<Train> cancelledTrainArrayList;
    Activity activity;
    String folderName;

    SharedPreferences spCleanMaster;

    /**
     * Caches the row's TextViews, so rebinding a recycled row only sets text and does not search
     * the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSourceValue;
        public TextView tvDestinationValue;
        public TextView tvTimeValue;
        public TextView tvTypeValue;
        public TextView tvName;
        public View categoryView;

        public ViewHolder(View v) {
            super(v);
            categoryView=v;
            tvSourceValue=(TextView) v.findViewById(R.id.tvSourceValue);
            tvDestinationValue=(TextView) v.findViewById(R.id.tvDestinationValue);
            tvTimeValue=(TextView) v.findViewById(R.id.tvTimeValue);
            tvTypeValue=(TextView) v.findViewById(R.id.tvTypeValue);
            tvName=(TextView) v.findViewById(R.id.tvname);
        }
    }

    /**
     * The list is kept by reference and not copied, so items the caller adds or removes later show
     * up once the adapter is notified.
     */
    public CancelTrainListRecyclerViewAdpter(ArrayList<Train> cancelledTrainArrayList, Activity activity) {
        this.cancelledTrainArrayList = cancelledTrainArrayList;
        this.activity=activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cancel_recyclerview, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Train train=cancelledTrainArrayList.get(position);
        // Code and name are joined with " - ", so a source with code AB and name Alpha shows as AB
        // - Alpha.
        holder.tvSourceValue.setText(train.getSource().getCode()+" - "+train.getSource().getName());
        holder.tvDestinationValue.setText(train.getDest().getCode()+" - "+train.getDest().getName());
        // Time, type, number and name come from the nested object returned by getTrain, not from
        // the outer Train.
        holder.tvTimeValue.setText(train.getTrain().getStart_time());
        holder.tvTypeValue.setText(train.getTrain().getType());
        holder.tvName.setText(train.getTrain().getNumber()+" - "+train.getTrain().getName());

    }

    @Override
    public int getItemCount() {
        return cancelledTrainArrayList.size();
    }
}
