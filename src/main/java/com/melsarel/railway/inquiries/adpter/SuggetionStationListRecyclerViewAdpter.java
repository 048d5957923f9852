package com.melsarel.railway.inquiries.adpter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarel.railway.inquiries.R;

import java.util.ArrayList;

/**
 * Abstract: a subclass must implement onItemClick to handle taps. Each row shows one plain string
 * from the list as-is.
 */
public abstract class SuggetionStationListRecyclerViewAdpter extends RecyclerView.Adapter<SuggetionStationListRecyclerViewAdpter.ViewHolder> {

    ArrayList<String> stationList;
    Activity activity;


    public SuggetionStationListRecyclerViewAdpter(ArrayList<String> stationList, Activity activity) {
        this.stationList = stationList;
        this.activity = activity;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.suggetion_row, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position1) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.tvName.setText(stationList.get(position1));
        // A new listener is set on every bind. It replaces the one left on a reused row, so each
        // row has only one click handler at a time.
        holder.categoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound. If the list changes
                // without the row being rebound, it can differ from the row's current index.
                onItemClick(position1);
            }
        });
    }

    /**
     * Receives the tapped row's index into the string list, as it was at bind time.
     */
    public abstract void onItemClick(int position);

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The list must not be null. An empty list shows no rows.
        return stationList.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // each data item is just a string in this case
        public View categoryView;
        public TextView tvName;


        public ViewHolder(View v) {
            super(v);
            categoryView = v;
            tvName = (TextView) v.findViewById(R.id.tvName);

        }
    }


}
