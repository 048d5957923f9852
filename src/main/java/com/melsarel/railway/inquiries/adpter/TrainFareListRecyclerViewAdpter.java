/*
 * Shows a list of fares as RecyclerView rows inflated from fare_rate_row, each giving a fare's
 * code and name with its amount beside them. The ViewHolder finds the two text views once, and
 * onBindViewHolder fills them for each position.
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
import com.melsarel.railway.inquiries.model.Fare;

import java.util.ArrayList;

public class TrainFareListRecyclerViewAdpter extends RecyclerView.Adapter<TrainFareListRecyclerViewAdpter.ViewHolder> {
    Activity activity;
    ArrayList<Fare> TrainFareArrayList;
    String folderName;
    SharedPreferences spCleanMaster;

    /**
     * Keeps the caller's list by reference, so changes to it appear only after the adapter is
     * notified.
     */
    public TrainFareListRecyclerViewAdpter(ArrayList<Fare> fareArrayList, Activity activity ) {
        this.TrainFareArrayList = fareArrayList;
        this.activity = activity;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fare_rate_row, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Fare fare = TrainFareArrayList.get(position);
        // Code and name are joined with a spaced dash, so code "A" and name "B" read "A - B".
        holder.tvRow.setText( fare.getCode() + " - " + fare.getName() );
        holder.tvRate.setText( fare.getFare() );


    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return TrainFareArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View categoryView;
        public TextView tvName;
        public TextView tvRate;
        public  TextView tvRow;
        public ViewHolder(View v) {
            super(v);
            categoryView = v;
            this.tvRow = (TextView) v.findViewById(R.id.tvRow);
            this.tvRate = (TextView)v.findViewById( R.id.tvRate );
        }
    }


}
