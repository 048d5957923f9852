/*
 * Shows trains in rows with a seven-day strip, using the offline_all_trains_row layout.
 * onCreateViewHolder inflates the row, and the ViewHolder finds the train label and the seven day
 * RelativeLayouts once. onBindViewHolder writes the number and name, then walks the Train's Day
 * list and sets the background of each named day to the on or off drawable. Row taps go to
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
import com.melsarel.railway.inquiries.model.Day;
import com.melsarel.railway.inquiries.model.Train;

import java.util.ArrayList;

public abstract class OfflineApiTrainListRecyclerViewAdpter extends RecyclerView.Adapter<OfflineApiTrainListRecyclerViewAdpter.ViewHolder> {
    ArrayList<Train> trainArrayList;
    Activity activity;

    /**
     * Holds one RelativeLayout per weekday, so binding can restyle each day cell directly.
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
     * The activity is kept to reach the resources for the day backgrounds; the list is held by
     * reference.
     */
    public OfflineApiTrainListRecyclerViewAdpter(ArrayList<Train> trainArrayList, Activity activity) {
        this.trainArrayList = trainArrayList;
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
        Train train=trainArrayList.get(position);
        // The label is the number and the name joined by " - ", so number 100 and name Alpha give
        // 100 - Alpha.
        holder.tvTraininfo.setText(train.getNumber()+" - "+train.getName());

        // Only the day views whose code appears in getDays are restyled. A day missing from the
        // list keeps the background the recycled row last had, and if a code repeats, the last
        // entry wins.
        for(Day day:train.getDays()) {
            // Codes are matched exactly and case-sensitively against MON to SUN, so mon or Monday
            // match no branch and change nothing. getDayCode must not return null, since equals is
            // called on its result.
            if (day.getDayCode().equals("MON")) {
                // Only the exact string Y counts as running, so N or y give the off background.
                // getRuns must not return null either.
                if (day.getRuns().equals("Y"))
                    holder.rlMonday.setBackground(activity.getResources().getDrawable(R.drawable.days_on_background));
                else
                    holder.rlMonday.setBackground(activity.getResources().getDrawable(R.drawable.days_off_background));
            } else if (day.getDayCode().equals("TUE")) {
                if (day.getRuns().equals("Y"))
                    holder.rlTuesday.setBackground(activity.getResources().getDrawable(R.drawable.days_on_background));
                else
                    holder.rlTuesday.setBackground(activity.getResources().getDrawable(R.drawable.days_off_background));
            } else if (day.getDayCode().equals("WED")) {
                if (day.getRuns().equals("Y"))
                    holder.rlWednesday.setBackground(activity.getResources().getDrawable(R.drawable.days_on_background));
                else
                    holder.rlWednesday.setBackground(activity.getResources().getDrawable(R.drawable.days_off_background));
            } else if (day.getDayCode().equals("THU")) {
                if (day.getRuns().equals("Y"))
                    holder.rlThursday.setBackground(activity.getResources().getDrawable(R.drawable.days_on_background));
                else
                    holder.rlThursday.setBackground(activity.getResources().getDrawable(R.drawable.days_off_background));
            } else if (day.getDayCode().equals("FRI")) {
                if (day.getRuns().equals("Y"))
                    holder.rlFriday.setBackground(activity.getResources().getDrawable(R.drawable.days_on_background));
                else
                    holder.rlFriday.setBackground(activity.getResources().getDrawable(R.drawable.days_off_background));
            } else if (day.getDayCode().equals("SAT")) {
                if (day.getRuns().equals("Y"))
                    holder.rlSaturday.setBackground(activity.getResources().getDrawable(R.drawable.days_on_background));
                else
                    holder.rlSaturday.setBackground(activity.getResources().getDrawable(R.drawable.days_off_background));
            } else if (day.getDayCode().equals("SUN")) {
                if (day.getRuns().equals("Y"))
                    holder.rlSunday.setBackground(activity.getResources().getDrawable(R.drawable.days_on_background));
                else
                    holder.rlSunday.setBackground(activity.getResources().getDrawable(R.drawable.days_off_background));
            }

        }


        // A new listener per bind replaces any listener left on a recycled row and reports the
        // position this row was bound at.
        holder.categoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return trainArrayList.size();
    }

    /**
     * Subclasses decide what a tap does; the position indexes the list passed to the constructor.
     */
    public abstract void onItemClick(int position);


}
