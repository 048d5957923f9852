/*
 * Shows a list of titles, each with one icon. The constructor and updateList set the title list,
 * and onCreateViewHolder inflates an item_recycleview_home row into a PhotoesHolder.
 * onBindViewHolder puts the title at a position next to the drawable at the same index in Image.
 * Taps are passed to onItemClick, which each subclass must supply.
 */
package com.melsarel.railway.inquiries.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarel.railway.inquiries.R;

import java.util.List;

public abstract class HomeRecyclerViewAdapter extends RecyclerView.Adapter<HomeRecyclerViewAdapter.PhotoesHolder> {
    private List<String> listTitles;
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Icons are matched to titles only by index: title 0 gets fair_enquiry and title 11 gets
     * rateus, so this array's order has to follow the order of the title list.
     */
    int[] Image={R.drawable.fair_enquiry,R.drawable.find_trains,R.drawable.live_status,R.drawable.pnr_status,R.drawable.routscheduled,
            R.drawable.seat,R.drawable.train_arrivals,R.drawable.canceled_train,R.drawable.rescheduled,R.drawable.code_name,R.drawable.name_code,R.drawable.rateus};
    Selecteble selecteble;
    public interface Selecteble {
        void selectImages(int count);
    }

    public HomeRecyclerViewAdapter(Context context, List<String> listTitles) {
        this.listTitles = listTitles;
        // Built once here and reused for every row created in onCreateViewHolder.
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context=context;
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged, so RecyclerView rereads getItemCount
     * and rebinds every visible row.
     */
    public void updateList(List<String> listTitles) {
        this.listTitles = listTitles;
        notifyDataSetChanged();
    }

    @Override
    public PhotoesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoesHolder(mLayoutInflater.inflate(R.layout.item_recycleview_home, parent, false));
    }

    public void changeLongPressed(boolean isEnabled) {

    }

    /**
     * Returns the held list itself, so the caller sees, and can change, the same data the adapter
     * binds from.
     */
    public List<String> dataSet(){
        return this.listTitles;
    }

    @Override
    public void onBindViewHolder(PhotoesHolder holder, final int position) {
        String title = listTitles.get(position);
        holder.tvTitle.setText(title);
        // A fresh listener is set on each bind and replaces the one a recycled row carried; it
        // passes the position this row was bound at.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position,v);
            }
        });

        holder.ivIcon.setImageDrawable(context.getResources().getDrawable(Image[position]));
    }

    @Override
    public int getItemCount() {
        return listTitles.size();
    }


    public abstract void onItemClick(int position,View v);

    static class PhotoesHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvTitle;
        ImageView ivIcon;


        public PhotoesHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);


        }
    }
}
