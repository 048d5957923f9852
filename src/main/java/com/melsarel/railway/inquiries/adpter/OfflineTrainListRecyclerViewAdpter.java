/*
 * Shows trains from TrainDatas records in rows with a seven-day strip, using the
 * offline_all_trains_row layout. onCreateViewHolder inflates the row, and the ViewHolder finds the
 * label and the seven day RelativeLayouts once. onBindViewHolder writes the number and name, then
 * sets each day cell to the on or off drawable from that day's own field. Row taps go to
 * onItemClick, which subclasses supply.
 */
package com.melsarel.railway.inquiries.adpter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.model.TrainDatas;

import java.util.ArrayList;

public abstract class OfflineTrainListRecyclerViewAdpter extends RecyclerView.Adapter<OfflineTrainListRecyclerViewAdpter.ViewHolder> {
    ArrayList<TrainDatas> trainDatasArrayList;
    Activity activity;

    /**
     * One RelativeLayout per weekday lets the bind step restyle each day cell directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlSaturday;
        public RelativeLayout rlSunday;
        public RelativeLayout rlMonday;
        public RelativeLayout rlTuesday;
        public RelativeLayout rlWednesday;
        public  RelativeLayout rlThursday;
        public RelativeLayout rlFriday;
        public TextView tvTraininfo;

        public View categoryView;

        public ViewHolder(View v) {
            super(v);
            categoryView=v;
            tvTraininfo=(TextView) v.findViewById(R.id.tvTraininfo);
            rlSaturday=(RelativeLayout) v.findViewById(R.id.rlSaturday);
            rlSunday=(RelativeLayout) v.findViewById(R.id.rlSunday);
            rlMonday=(RelativeLayout) v.findViewById(R.id.rlMonday);
            rlTuesday=(RelativeLayout) v.findViewById(R.id.rlTuesday);
            rlWednesday=(RelativeLayout) v.findViewById(R.id.rlWednesday);
            rlThursday=(RelativeLayout) v.findViewById(R.id.rlThursday);
            rlFriday=(RelativeLayout) v.findViewById(R.id.rlFriday);
        }
    }

    /**
     * The activity supplies the resources for the day backgrounds; the list is held by reference
     * and not copied.
     */
    public OfflineTrainListRecyclerViewAdpter(ArrayList<TrainDatas> trainDatasArrayList, Activity activity) {
        this.trainDatasArrayList = trainDatasArrayList;
        this.activity=activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offline_all_trains_row, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TrainDatas trainDatas=trainDatasArrayList.get(position);
        // Number and name are joined with " - ", so number 100 and name Alpha show as 100 - Alpha.
        holder.tvTraininfo.setText(trainDatas.getTrainNumber()+" - "+trainDatas.getTrainName());
        // All seven days are set on every bind, so a recycled row never keeps a day colour from
        // the train it showed before. A field of exactly 1 gives the on background, and 0 or any
        // other text gives off.
        if(trainDatas.getSaturday().equals("1"))
            holder.rlSaturday.setBackground(activity.getResources().getDrawable(R.drawable.days_on_background));
        else
            holder.rlSaturday.setBackground(activity.getResources().getDrawable(R.drawable.days_off_background));
        // Friday is read through getFirday and Thursday through getThursDay. Each day getter must
        // return non-null, since equals is called on its result.
        if(trainDatas.getFirday().equals("1"))
            holder.rlFriday.setBackground(activity.getResources().getDrawable(R.drawable.days_on_background));
        else
            holder.rlFriday.setBackground(activity.getResources().getDrawable(R.drawable.days_off_background));

        if(trainDatas.getMonday().equals("1"))
            holder.rlMonday.setBackground(activity.getResources().getDrawable(R.drawable.days_on_background));
        else
            holder.rlMonday.setBackground(activity.getResources().getDrawable(R.drawable.days_off_background));

        if(trainDatas.getTuesday().equals("1"))
            holder.rlTuesday.setBackground(activity.getResources().getDrawable(R.drawable.days_on_background));
        else
            holder.rlTuesday.setBackground(activity.getResources().getDrawable(R.drawable.days_off_background));

        if(trainDatas.getSunday().equals("1"))
            holder.rlSunday.setBackground(activity.getResources().getDrawable(R.drawable.days_on_background));
        else
            holder.rlSunday.setBackground(activity.getResources().getDrawable(R.drawable.days_off_background));

        if(trainDatas.getWednesday().equals("1"))
            holder.rlWednesday.setBackground(activity.getResources().getDrawable(R.drawable.days_on_background));
        else
            holder.rlWednesday.setBackground(activity.getResources().getDrawable(R.drawable.days_off_background));

        if(trainDatas.getThursDay().equals("1"))
            holder.rlThursday.setBackground(activity.getResources().getDrawable(R.drawable.days_on_background));
        else
            holder.rlThursday.setBackground(activity.getResources().getDrawable(R.drawable.days_off_background));

        // A new listener per bind replaces the one a recycled row held and reports the position
        // this row was bound at.
        holder.categoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return trainDatasArrayList.size();
    }

    /**
     * Subclasses decide what a tap does; position indexes the list given to the constructor.
     */
    public abstract void onItemClick(int position);


}
