/*
 * Shows one row per Route entry of a live train status in a RecyclerView. onCreateViewHolder
 * inflates live_route_row, and its ViewHolder finds the eight TextViews once. onBindViewHolder
 * copies into them the station, the scheduled and actual arrival and departure times, the arrived
 * and departed flags and the status text of the Route at that position. No click handling is set
 * on these rows.
 */
package com.melsarel.railway.inquiries.adpter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.model.LiveTrainStatusData;

import java.util.ArrayList;

public class LiveRouteListRecyclerViewAdpter extends RecyclerView.Adapter<LiveRouteListRecyclerViewAdpter.ViewHolder> {
    ArrayList<LiveTrainStatusData.Route> routeArrayList;
    Activity activity;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStaionInfo;
        public TextView tvActdepartureTime;
        public TextView tvScharrivalTime;
        public TextView tvSchdepartureTime;
        public TextView tvActarrivalTime;

        public TextView tvArrived;
        public TextView tvDeparted;
        public TextView tvStatus;

        public View categoryView;

        public ViewHolder(View v) {
            super(v);
            categoryView=v;
            tvStaionInfo=(TextView) v.findViewById(R.id.tvStationInfo);
            tvActdepartureTime=(TextView) v.findViewById(R.id.tvActdepartureTime);
            tvScharrivalTime=(TextView) v.findViewById(R.id.tvScharrivalTime);
            tvSchdepartureTime=(TextView) v.findViewById(R.id.tvSchdepartureTime);
            tvActarrivalTime=(TextView) v.findViewById(R.id.tvActarrivalTime);
            tvArrived=(TextView) v.findViewById(R.id.tvArrived);
            tvDeparted=(TextView) v.findViewById(R.id.tvDeparted);
            tvStatus=(TextView) v.findViewById(R.id.tvStatus);
        }
    }

    /**
     * The list is held by reference, so getItemCount and binding read whatever changes the caller
     * later makes to it.
     */
    public LiveRouteListRecyclerViewAdpter(ArrayList<LiveTrainStatusData.Route> routeArrayList, Activity activity) {
        this.routeArrayList = routeArrayList;
        this.activity=activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent on its own.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_route_row, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LiveTrainStatusData.Route data=routeArrayList.get(position);

        // Station text joins code and name with " - ", so code AB and name Alpha give AB - Alpha.
        holder.tvStaionInfo.setText(data.getStation_().getCode()+" - "+data.getStation_().getName());
        holder.tvActarrivalTime.setText(data.getActarr());
        holder.tvActdepartureTime.setText(data.getActdep());
        // Concatenation turns the flag into a String for setText, so a boolean true shows as true.
        // A numeric value is also kept away from setText(int), which would read it as a resource
        // id.
        holder.tvArrived.setText(data.getHas_arrived()+"");
        holder.tvDeparted.setText(data.getHas_departed()+"");
        holder.tvScharrivalTime.setText(data.getScharr());
        holder.tvSchdepartureTime.setText(data.getSchdep());
        holder.tvStatus.setText(data.getStatus());
    }


    @Override
    public int getItemCount() {
        return routeArrayList.size();
    }
}
