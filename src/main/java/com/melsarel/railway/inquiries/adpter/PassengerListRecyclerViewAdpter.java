package com.melsarel.railway.inquiries.adpter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.model.Passenger;

import java.util.ArrayList;

/**
 * Shows one row per Passenger, using passenger_list_row. The list is kept by reference, not
 * copied, so the caller must notify the adapter after changing it.
 */
public class PassengerListRecyclerViewAdpter extends RecyclerView.Adapter<PassengerListRecyclerViewAdpter.ViewHolder> {

    ArrayList<Passenger> passengerArrayList;
    Activity activity;
    String folderName;
    SharedPreferences spCleanMaster;


    public PassengerListRecyclerViewAdpter(ArrayList<Passenger> passengerArrayList, Activity activity) {
        this.passengerArrayList = passengerArrayList;
        this.activity = activity;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.passenger_list_row, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final Passenger passenger = passengerArrayList.get(position);
        // The passenger number comes from the row position, not from the data: index 0 shows "1"
        // and index 2 shows "3". Reordering the list renumbers the rows.
        holder.tvPassengerNo.setText((position + 1) + "");
        holder.tvBookingStatus.setText(passenger.getBooking_status());
        holder.tvCurrentStatus.setText(passenger.getCurrent_status());
        // Appending "" turns the value into text. A null coach position shows as "null".
        holder.tvCoachPosition.setText(passenger.getCoach_position()+"");


    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The list must not be null. An empty list just shows no rows.
        return passengerArrayList.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View categoryView;
        public TextView tvPassengerNo, tvBookingStatus, tvCurrentStatus, tvCoachPosition;

        /**
         * Each view is looked up once per inflated row, so rebinding a reused row skips the
         * lookups.
         */
        public ViewHolder(View v) {
            super(v);
            categoryView = v;
            tvPassengerNo = (TextView) v.findViewById(R.id.tvPassengerNo);
            tvBookingStatus = (TextView) v.findViewById(R.id.tvBookingStatus);
            tvCurrentStatus = (TextView) v.findViewById(R.id.tvCurrentStatus);
            tvCoachPosition = (TextView) v.findViewById(R.id.tvCoachPosition);

        }
    }


}
