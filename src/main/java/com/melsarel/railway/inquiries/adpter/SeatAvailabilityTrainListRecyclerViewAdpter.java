package com.melsarel.railway.inquiries.adpter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.model.Availability;

import java.util.ArrayList;

/**
 * Shows one row per Availability, using availability_row, with its date and status.
 */
public class SeatAvailabilityTrainListRecyclerViewAdpter extends RecyclerView.Adapter<SeatAvailabilityTrainListRecyclerViewAdpter.ViewHolder> {

    ArrayList<Availability> availabilityArrayList;
    Activity activity;


    public SeatAvailabilityTrainListRecyclerViewAdpter(ArrayList<Availability> availabilityArrayList, Activity activity) {
        this.availabilityArrayList = availabilityArrayList;
        this.activity = activity;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.availability_row, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final Availability availability = availabilityArrayList.get(position);
        // The label and the value, e.g. "Date: D". Built from the label string, not from the
        // view's current text, so a reused row does not keep the text of its last bind.
        holder.tvDate.setText(activity.getString(R.string.row_date) + " " + availability.getDate());
        // The status is shown the same way, with a single space in between.
        holder.tvClass.setText(activity.getString(R.string.row_status) + " " + availability.getStatus());

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The list must not be null. An empty list shows no rows.
        return availabilityArrayList.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View categoryView;
        public TextView tvDate, tvClass;

        public ViewHolder(View v) {
            super(v);
            categoryView = v;
            tvDate = (TextView) v.findViewById(R.id.tvDate);
            tvClass = (TextView) v.findViewById(R.id.tvClass);

        }
    }


}
