package com.melsarel.railway.inquiries.adpter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.model.Train;

import java.util.ArrayList;

/**
 * Shows one row per Train, using arrival_list_row, with the name plus actual and scheduled arrival
 * and departure times.
 */
public class TrainArivelListRecyclerViewAdpter extends RecyclerView.Adapter<TrainArivelListRecyclerViewAdpter.ViewHolder> {

    ArrayList<Train> ArrivelTrainArrayList;
    Activity activity;


    public TrainArivelListRecyclerViewAdpter(ArrayList<Train> arrivelTrainArrayList, Activity activity) {
        this.ArrivelTrainArrayList = arrivelTrainArrayList;
        this.activity = activity;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.arrival_list_row, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final Train train = ArrivelTrainArrayList.get(position);
        holder.tvTrainName.setText(train.getName());
        // Actual and scheduled times each go to their own view, so the order of these calls does
        // not matter.
        holder.tvActarrivalTime.setText(train.getActarr());
        holder.tvActdepartureTime.setText(train.getActdep());
        holder.tvScharrivalTime.setText(train.getScharr());
        holder.tvSchdepartureTime.setText(train.getSchdep());

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The list must not be null. An empty list shows no rows.
        return ArrivelTrainArrayList.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View categoryView;
        /**
         * The fields are declared in a different order from the binding. Each one is matched to
         * its view by id in the constructor, not by position.
         */
        public TextView tvTrainName, tvSchdepartureTime, tvScharrivalTime, tvActdepartureTime, tvActarrivalTime;

        public ViewHolder(View v) {
            super(v);
            categoryView = v;
            tvTrainName = (TextView) v.findViewById(R.id.tvTrainName);
            tvSchdepartureTime = (TextView) v.findViewById(R.id.tvSchdepartureTime);
            tvScharrivalTime = (TextView) v.findViewById(R.id.tvScharrivalTime);
            tvActdepartureTime = (TextView) v.findViewById(R.id.tvActdepartureTime);
            tvActarrivalTime = (TextView) v.findViewById(R.id.tvActarrivalTime);

        }
    }


}
