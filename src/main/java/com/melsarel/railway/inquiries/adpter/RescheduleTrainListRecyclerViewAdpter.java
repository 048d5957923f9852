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

/**
 * Shows one row per Train, using item_rechedule_recyclerview, with source, destination and train.
 * The list is kept by reference, so the caller must notify the adapter after changing it.
 */
public class RescheduleTrainListRecyclerViewAdpter extends RecyclerView.Adapter<RescheduleTrainListRecyclerViewAdpter.ViewHolder> {

    ArrayList<Train> rescheduledTrainArrayList;
    Activity activity;
    String folderName;
    SharedPreferences spCleanMaster;


    public RescheduleTrainListRecyclerViewAdpter(ArrayList<Train> rescheduledTrainArrayList, Activity activity) {
        this.rescheduledTrainArrayList = rescheduledTrainArrayList;
        this.activity = activity;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rechedule_recyclerview, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final Train train = rescheduledTrainArrayList.get(position);
        // getFrom() and getTo() must not return null, or binding throws. A null code or name
        // prints as "null". A station with code "A" and name "B" shows as "A - B".
        holder.tvSourceValue.setText(train.getFrom().getCode() + " - " + train.getFrom().getName());
        holder.tvDestinationValue.setText(train.getTo().getCode() + " - " + train.getTo().getName());
        // The train number comes first, then the name, joined by " - ".
        holder.tvName.setText(train.getNumber() + " - " + train.getName());

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return rescheduledTrainArrayList.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View categoryView;
        public TextView tvSourceValue, tvDestinationValue, tvName;


        public ViewHolder(View v) {
            super(v);
            categoryView = v;
            tvSourceValue = (TextView) v.findViewById(R.id.tvSourceValue);
            tvDestinationValue = (TextView) v.findViewById(R.id.tvDestinationValue);
            // The id here is lowercase tvname, unlike the field name. It must match the layout
            // exactly.
            tvName = (TextView) v.findViewById(R.id.tvname);

        }
    }


}
