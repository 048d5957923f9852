/*
 * Shows past searches in a RecyclerView as rows of from, to and date, using
 * train_search_history_row. Each row has two tap targets. The clear icon calls the Deleted
 * callback given to the constructor, and the rest of the row calls onItemClick, which subclasses
 * supply; both pass the row's bound position. updateList swaps the backing list and redraws all
 * rows.
 */
package com.melsarel.railway.inquiries.adpter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.model.HistoryData;

import java.util.ArrayList;

public abstract class OfflineHistoryTrainListRecyclerViewAdpter extends RecyclerView.Adapter<OfflineHistoryTrainListRecyclerViewAdpter.ViewHolder> {
    ArrayList<HistoryData> historyDataArrayList;
    Activity activity;
    Deleted deleted;

    public OfflineHistoryTrainListRecyclerViewAdpter(ArrayList<HistoryData> historyDataArrayList, Activity activity,Deleted deleted) {
        this.historyDataArrayList = historyDataArrayList;
        this.activity=activity;
        this.deleted=deleted;
    }

    /**
     * Callback for the clear icon, which receives the adapter position. The adapter itself removes
     * nothing, so any removal and refresh must be done by the receiver.
     */
    public interface Deleted {
        void ondelete(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.train_search_history_row, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HistoryData historyData=historyDataArrayList.get(position);
        holder.tvTo.setText(historyData.getTo());
        holder.tvFrom.setText(historyData.getFrom());
        holder.tvDate.setText(historyData.getDate());

        // The clear icon is a child of the row, so its own listener handles taps on it instead of
        // the row listener below.
        holder.ivClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleted.ondelete(position);
            }
        });
        holder.categoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });

    }



    @Override
    public int getItemCount() {
        return historyDataArrayList.size();
    }

    public abstract void onItemClick(int position);


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTo;
        public TextView tvFrom;
        public TextView tvDate;
        ImageView ivClearIcon;

        public View categoryView;

        public ViewHolder(View v) {
            super(v);
            categoryView=v;
            ivClearIcon=(ImageView) v.findViewById(R.id.ivClearIcon);
            tvDate=(TextView) v.findViewById(R.id.tvDate);
            tvFrom=(TextView) v.findViewById(R.id.tvFrom);
            tvTo=(TextView) v.findViewById(R.id.tvTo);
        }
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row rebinds and
     * the new positions reach both listeners.
     */
    public void updateList(ArrayList<HistoryData> historyDataArrayList) {
        this.historyDataArrayList = historyDataArrayList;
        notifyDataSetChanged();
    }
}
