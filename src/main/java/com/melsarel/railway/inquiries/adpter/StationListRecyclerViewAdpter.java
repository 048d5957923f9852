package com.melsarel.railway.inquiries.adpter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.model.Stations;

import java.util.ArrayList;

/**
 * Shows one row per Stations item, using search_station_row. The list is kept by reference, so the
 * caller must notify the adapter after changing it.
 */
public class StationListRecyclerViewAdpter extends RecyclerView.Adapter<StationListRecyclerViewAdpter.ViewHolder> {

    ArrayList<Stations> stationsArrayList;
    Activity activity;


    public StationListRecyclerViewAdpter(ArrayList<Stations> stationsArrayList, Activity activity) {
        this.stationsArrayList = stationsArrayList;
        this.activity = activity;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_station_row, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final Stations stations = stationsArrayList.get(position);
        // Code comes first, then full name, joined by " - ", so code "X" and name "Y" give "X -
        // Y". A null part prints as "null".
        holder.tvStationName.setText(stations.getCode() + " - " + stations.getFullname());
        // The state is shown exactly as returned, with no prefix.
        holder.tvStateName.setText(stations.getState());


    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The list must not be null. An empty list shows no rows.
        return stationsArrayList.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View categoryView;
        public TextView tvStateName, tvStationName;


        public ViewHolder(View v) {
            super(v);
            categoryView = v;
            tvStateName = (TextView) v.findViewById(R.id.tvStateName);
            tvStationName = (TextView) v.findViewById(R.id.tvStationName);

        }
    }


}
