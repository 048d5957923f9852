package com.melsarel.railway.inquiries.adpter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.model.Route;

import java.util.ArrayList;

/**
 * Shows one row per Route stop, using route_list_row. The list is kept by reference, so the caller
 * must notify the adapter after changing it.
 */
public class RouteListRecyclerViewAdpter extends RecyclerView.Adapter<RouteListRecyclerViewAdpter.ViewHolder> {

    ArrayList<Route> routeArrayList;
    Activity activity;


    public RouteListRecyclerViewAdpter(ArrayList<Route> routeArrayList, Activity activity) {
        this.routeArrayList = routeArrayList;
        this.activity = activity;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.route_list_row, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final Route route = routeArrayList.get(position);
        // The station is shown as code then full name, so code "X" and name "Y" give "X - Y".
        holder.tvStaionInfo.setText(route.getCode() + " - " + route.getFullname());
        holder.tvArrival.setText(route.getScharr());
        holder.tvDepature.setText(route.getSchdep());
        // Appending "" passes halt and distance to setText as text. If either getter returns an
        // int, setText(int) would treat it as a string resource id instead.
        holder.tvHalt.setText(route.getHalt() +"");
        holder.tvDistance.setText(route.getDistance() + "");

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The list must not be null. An empty list shows no rows.
        return routeArrayList.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View categoryView;
        public TextView tvStaionInfo, tvArrival, tvDepature, tvHalt,tvDistance;

        public ViewHolder(View v) {
            super(v);
            categoryView = v;
            tvStaionInfo = (TextView) v.findViewById(R.id.tvStationInfo);
            tvArrival = (TextView) v.findViewById(R.id.tvArrival);
            // The field is spelled tvDepature, but the id is tvDeparture. The id is the one the
            // layout must define.
            tvDepature = (TextView) v.findViewById(R.id.tvDeparture);
            tvHalt = (TextView) v.findViewById(R.id.tvHalt);
            tvDistance = (TextView) v.findViewById(R.id.tvDistance);

        }
    }


}
