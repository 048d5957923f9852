/*
 * Shows a list of trains as RecyclerView rows: each row gives the train's number and name, its
 * departure, arrival and travel times, one tile per travel class that turns on when that class is
 * available, and one tile per weekday that turns on when the train runs that day.
 * onCreateViewHolder inflates a row and wraps it in a ViewHolder, which finds each child view
 * once. onBindViewHolder then fills those cached views from the Train at the given position. The
 * two buttons in each row report that row's position through the Clickable given to the
 * constructor, so the caller decides what a fare or seat request does.
 */
package com.melsarel.railway.inquiries.adpter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsarel.railway.inquiries.R;
import com.melsarel.railway.inquiries.model.Day;
import com.melsarel.railway.inquiries.model.Train;

import java.util.ArrayList;

/**
 * Keeps the caller's list by reference, not a copy, so getItemCount and onBindViewHolder read
 * whatever the list holds at the moment they run; after the caller changes the list, it must
 * notify the adapter before the rows refresh.
 */
public class TrainDetailListRecyclerViewAdpter extends RecyclerView.Adapter<TrainDetailListRecyclerViewAdpter.ViewHolder> {
    /**
     * Used only to reach resources for the on and off tile drawables.
     */
    Activity activity;
    ArrayList<Train> trainArrayList;
    /**
     * Receives both button taps from every row, so it must be non-null by the time a button is
     * pressed, or the tap throws NullPointerException.
     */
    Clickable clickable;

    /**
     * Callbacks from a row's two buttons. Each gets the position the row had when it was last
     * bound, which indexes the same list this adapter shows.
     */
    public interface Clickable {
        void seatAvailableClick( int position );
        void getFareClick( int position );
    }
    /**
     * Stores the three arguments as given, with no checks.
     */
    public TrainDetailListRecyclerViewAdpter(ArrayList<Train> trainArrayList, Activity activity,
                                             Clickable clickable ) {
        this.trainArrayList = trainArrayList;
        this.activity = activity;
        this.clickable = clickable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the RecyclerView to add the view itself; attaching here as
        // well would add it twice.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.trains_between_stations_row, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position must lie within the list's current size, or get throws
        // IndexOutOfBoundsException, which can happen if the list shrank without the adapter being
        // notified.
        Train train = this.trainArrayList.get(position);
        // Every tile starts off, as in the layout, so a recycled row keeps no colour from the
        // train it showed before; a class or day missing from the lists below stays off.
        for (View tile : new View[]{holder.alltrains_rel_1a, holder.alltrains_rel_2a, holder.alltrains_rel_3a,
                holder.alltrains_rel_2s, holder.alltrains_rel_3e, holder.alltrains_rel_cc, holder.alltrains_rel_fc,
                holder.alltrains_rel_sl, holder.alltrains_row_rel_sunday, holder.alltrains_row_rel_monday,
                holder.alltrains_row_rel_tuesday, holder.alltrains_row_rel_wednesday, holder.alltrains_row_rel_thrusday,
                holder.alltrains_row_rel_friday, holder.alltrains_row_rel_saturday}) {
            tile.setBackground(this.activity.getResources().getDrawable(R.drawable.days_off_background));
        }
        // Each class code is compared with the text currently shown by the eight class labels, in
        // the order 1a, 2a, 3a, 2s, 3e, cc, fc, sl. The comparison is exact and case-sensitive.
        // Only the first label whose text equals the code has its tile set, and a code that
        // matches no label changes nothing. For example, if a class's code equals the text of the
        // 3a label and its availability is "Y", alltrains_rel_3a turns on; with "N", or any value
        // other than exactly "Y", the tile stays off.
        for( com.melsarel.railway.inquiries.model.Class aClass : train.getClasses() ) {
            if( aClass.getClassCode().equals( holder.alltrains_txt_1a.getText().toString() ) ) {
                // If the same code appears twice, the later entry decides the tile. Because equals
                // is called on the returned value, a null availability or a null class code throws
                // NullPointerException.
                if (aClass.getAvailable().equals("Y")) {
                    holder.alltrains_rel_1a.setBackground(this.activity.getResources().getDrawable( R.drawable.days_on_background) );
                } else {
                    holder.alltrains_rel_1a.setBackground(this.activity.getResources().getDrawable( R.drawable.days_off_background ) );
                }
            } else
                if( aClass.getClassCode().equals( holder.alltrains_txt_2a.getText().toString() ) ) {
                    if (aClass.getAvailable().equals("Y")) {
                        holder.alltrains_rel_2a.setBackground(this.activity.getResources().getDrawable( R.drawable.days_on_background));
                    } else {
                        holder.alltrains_rel_2a.setBackground(this.activity.getResources().getDrawable( R.drawable.days_off_background ));
                    }
                } else
                    if( aClass.getClassCode().equals( holder.alltrains_txt_3a.getText().toString() ) ) {
                        if (aClass.getAvailable().equals("Y")) {
                            holder.alltrains_rel_3a.setBackground(this.activity.getResources().getDrawable( R.drawable.days_on_background));
                        } else {
                            holder.alltrains_rel_3a.setBackground(this.activity.getResources().getDrawable( R.drawable.days_off_background ));
                        }
                    } else
                        if( aClass.getClassCode().equals( holder.alltrains_txt_2s.getText().toString() ) ) {
                            if (aClass.getAvailable().equals("Y")) {
                                holder.alltrains_rel_2s.setBackground(this.activity.getResources().getDrawable( R.drawable.days_on_background));
                            } else {
                                holder.alltrains_rel_2s.setBackground(this.activity.getResources().getDrawable( R.drawable.days_off_background ));
                            }
                        } else
                            if( aClass.getClassCode().equals( holder.alltrains_txt_3e.getText().toString() ) ) {
                                if (aClass.getAvailable().equals("Y")) {
                                    holder.alltrains_rel_3e.setBackground(this.activity.getResources().getDrawable( R.drawable.days_on_background));
                                } else {
                                    holder.alltrains_rel_3e.setBackground(this.activity.getResources().getDrawable( R.drawable.days_off_background ));
                                }
                            } else
                                if( aClass.getClassCode().equals( holder.alltrains_txt_cc.getText().toString() ) ) {
                                    if (aClass.getAvailable().equals("Y")) {
                                        holder.alltrains_rel_cc.setBackground(this.activity.getResources().getDrawable( R.drawable.days_on_background));
                                    } else {
                                        holder.alltrains_rel_cc.setBackground(this.activity.getResources().getDrawable( R.drawable.days_off_background ));
                                    }
                                } else
                                    if( aClass.getClassCode().equals( holder.alltrains_txt_fc.getText().toString() ) ) {
                                        if (aClass.getAvailable().equals("Y")) {
                                            holder.alltrains_rel_fc.setBackground(this.activity.getResources().getDrawable( R.drawable.days_on_background));
                                        } else {
                                            holder.alltrains_rel_fc.setBackground(this.activity.getResources().getDrawable( R.drawable.days_off_background ));
                                        }
                                    } else
                                        if( aClass.getClassCode().equals( holder.alltrains_txt_sl.getText().toString() ) ) {
                                            if (aClass.getAvailable().equals("Y")) {
                                                holder.alltrains_rel_sl.setBackground(this.activity.getResources().getDrawable( R.drawable.days_on_background));
                                            } else {
                                                holder.alltrains_rel_sl.setBackground(this.activity.getResources().getDrawable( R.drawable.days_off_background ));
                                            }
                                        }
        }
        // The times are shown exactly as the Train returns them, with no parsing or formatting.
        holder.tvArrivalTime.setText( train.getDest_arrival_time() );
        holder.tvDepartureTime.setText( train.getSrc_departure_time() );
        holder.tvTravelTime.setText( train.getTravel_time() );
        // Number and name are joined with a spaced dash, so number 12345 and name Mail show as
        // "12345 - Mail".
        holder.tvTrainInfo.setText( train.getNumber() + " - " + train.getName() );

        // A day's tile turns on only when that day appears in train.getDays(). When a code
        // repeats, the later entry wins.
        for( Day day : train.getDays() ) {
            // A day code must be exactly one of the upper-case three-letter codes MON to SUN. Any
            // other code, such as "Mon", matches nothing and leaves that day's tile off from the
            // reset above. Only a runs value of exactly "Y" turns a tile on.
            if(day.getDayCode().equals("MON")){
                if(day.getRuns().equals("Y")){
                        holder.alltrains_row_rel_monday.setBackground(this.activity.getResources().getDrawable( R.drawable.days_on_background));
                }else{
                        holder.alltrains_row_rel_monday.setBackground(this.activity.getResources().getDrawable( R.drawable.days_off_background));
                }
            }else
                if(day.getDayCode().equals("TUE")){
                    if(day.getRuns().equals("Y")){
                            holder.alltrains_row_rel_tuesday.setBackground(this.activity.getResources().getDrawable( R.drawable.days_on_background));
                    }else{
                            holder.alltrains_row_rel_tuesday.setBackground(this.activity.getResources().getDrawable( R.drawable.days_off_background));
                    }
                }else
                    if(day.getDayCode().equals("WED")){
                        if(day.getRuns().equals("Y")){
                                holder.alltrains_row_rel_wednesday.setBackground(this.activity.getResources().getDrawable( R.drawable.days_on_background));
                        }else{
                                holder.alltrains_row_rel_wednesday.setBackground(this.activity.getResources().getDrawable( R.drawable.days_off_background));
                        }
                    }else
                        if(day.getDayCode().equals("THU")){
                            if(day.getRuns().equals("Y")){
                                    holder.alltrains_row_rel_thrusday.setBackground(this.activity.getResources().getDrawable( R.drawable.days_on_background));
                            }else{
                                    holder.alltrains_row_rel_thrusday.setBackground(this.activity.getResources().getDrawable( R.drawable.days_off_background));
                            }
                        }else
                            if(day.getDayCode().equals("FRI")){
                                if(day.getRuns().equals("Y")){
                                        holder.alltrains_row_rel_friday.setBackground(this.activity.getResources().getDrawable( R.drawable.days_on_background));
                                }else{
                                        holder.alltrains_row_rel_friday.setBackground(this.activity.getResources().getDrawable( R.drawable.days_off_background));
                                }
                            }else
                                if(day.getDayCode().equals("SAT")){
                                    if(day.getRuns().equals("Y")){
                                            holder.alltrains_row_rel_saturday.setBackground(this.activity.getResources().getDrawable( R.drawable.days_on_background));
                                    }else{
                                            holder.alltrains_row_rel_saturday.setBackground(this.activity.getResources().getDrawable( R.drawable.days_off_background));
                                    }
                                }else
                                    if(day.getDayCode().equals("SUN")){
                                        if(day.getRuns().equals("Y")){
                                                holder.alltrains_row_rel_sunday.setBackground(this.activity.getResources().getDrawable( R.drawable.days_on_background));
                                        }else{
                                                holder.alltrains_row_rel_sunday.setBackground(this.activity.getResources().getDrawable( R.drawable.days_off_background));
                                        }
                                    }

        }
        // Each bind sets a new listener, which replaces the one left over from the train this
        // recycled row showed before. The listener captures the position passed to this call, so a
        // tap reports that value until the row is bound again.
        holder.btnGetFare.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickable.getFareClick( position );
            }
        } );
        // Works like the fare button, but calls seatAvailableClick instead.
        holder.btnSeatAvilability.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickable.seatAvailableClick( position );
            }
        } );


    }

    @Override
    public int getItemCount() {
      // Gives the list's size at call time, so an empty list shows no rows. A null list passed to
      // the constructor throws NullPointerException here.
      return trainArrayList.size();
    }

    /**
     * Looks up each child view once, when a row is inflated, so each bind only writes to stored
     * references. The fields spelled thrusday are tied to the thursday ids, and the day tiles use
     * the ids rlSunday to rlSaturday rather than ids named like their fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View categoryView;
        public TextView tvTrainInfo;
        public  TextView tvDepartureTime;
        public TextView tvArrivalTime;
        public TextView tvTravelTime;
        public TextView alltrains_txt_fc;
        public TextView alltrains_txt_3e;
        public TextView alltrains_txt_cc;
        public TextView alltrains_txt_sl;
        public TextView alltrains_txt_2s;
        public TextView alltrains_txt_2a;
        public TextView alltrains_txt_3a;
        public TextView alltrains_txt_1a;
        public TextView alltrains_row_txt_sunday;
        public TextView alltrains_row_txt_monday;
        public TextView alltrains_row_txt_tuesday;
        public TextView alltrains_row_txt_wednesday;
        public TextView alltrains_row_txt_thrusday;
        public TextView alltrains_row_txt_friday;
        public TextView alltrains_row_txt_saturday;
        /**
         * The eight class tiles, each paired with the label above that has the same suffix.
         * onBindViewHolder sets their backgrounds to on or off.
         */
        RelativeLayout alltrains_rel_1a;
        RelativeLayout alltrains_rel_2a;
        RelativeLayout alltrains_rel_2s;
        RelativeLayout alltrains_rel_3a;
        RelativeLayout alltrains_rel_3e;
        RelativeLayout alltrains_rel_cc;
        RelativeLayout alltrains_rel_fc;
        RelativeLayout alltrains_rel_sl;
        /**
         * The seven day tiles, which onBindViewHolder first turns off and then turns on for the
         * days the train runs.
         */
        public RelativeLayout alltrains_row_rel_sunday;
        public RelativeLayout alltrains_row_rel_monday;
        public RelativeLayout alltrains_row_rel_tuesday;
        public RelativeLayout alltrains_row_rel_wednesday;
        public RelativeLayout alltrains_row_rel_thrusday;
        public RelativeLayout alltrains_row_rel_friday;
        public RelativeLayout alltrains_row_rel_saturday;
        public Button btnGetFare;
        public Button btnSeatAvilability;

        public ViewHolder(View v) {
            super(v);
            categoryView = v;
            // findViewById returns null when an id is missing from the inflated layout, so each of
            // these ids must exist in trains_between_stations_row, or binding throws
            // NullPointerException.
            this.tvTrainInfo = (TextView) v.findViewById(R.id.tvTrainInfo);
            this.tvDepartureTime = (TextView) v.findViewById(R.id.tvDepartureTime);
            this.tvArrivalTime = (TextView) v.findViewById(R.id.tvArrivalTime);
            this.tvTravelTime = (TextView) v.findViewById(R.id.tvTravelTime);
            this.alltrains_txt_fc = (TextView) v.findViewById(R.id.alltrains_txt_fc);
            this.alltrains_txt_3e = (TextView) v.findViewById(R.id.alltrains_txt_3e);
            this.alltrains_txt_cc = (TextView) v.findViewById(R.id.alltrains_txt_cc);
            this.alltrains_txt_sl = (TextView) v.findViewById(R.id.alltrains_txt_sl);
            this.alltrains_txt_2s = (TextView) v.findViewById(R.id.alltrains_txt_2s);
            this.alltrains_txt_2a = (TextView) v.findViewById(R.id.alltrains_txt_2a);
            this.alltrains_txt_3a = (TextView) v.findViewById(R.id.alltrains_txt_3a);
            this.alltrains_txt_1a = (TextView) v.findViewById(R.id.alltrains_txt_1a);
            this.alltrains_rel_1a = (RelativeLayout) v.findViewById(R.id.alltrains_rel_1a);
            this.alltrains_rel_2a = (RelativeLayout) v.findViewById(R.id.alltrains_rel_2a);
            this.alltrains_rel_2s = (RelativeLayout) v.findViewById(R.id.alltrains_rel_2s);
            this.alltrains_rel_3a = (RelativeLayout) v.findViewById(R.id.alltrains_rel_3a);
            this.alltrains_rel_3e = (RelativeLayout) v.findViewById(R.id.alltrains_rel_3e);
            this.alltrains_rel_cc = (RelativeLayout) v.findViewById(R.id.alltrains_rel_cc);
            this.alltrains_rel_fc = (RelativeLayout) v.findViewById(R.id.alltrains_rel_fc);
            this.alltrains_rel_sl = (RelativeLayout) v.findViewById(R.id.alltrains_rel_sl);
            this.alltrains_row_txt_sunday = (TextView) v.findViewById(R.id.alltrains_row_txt_sunday);
            this.alltrains_row_txt_monday = (TextView) v.findViewById(R.id.alltrains_row_txt_monday);
            this.alltrains_row_txt_tuesday = (TextView) v.findViewById(R.id.alltrains_row_txt_tuesday);
            this.alltrains_row_txt_wednesday = (TextView) v.findViewById(R.id.alltrains_row_txt_wednesday);
            this.alltrains_row_txt_thrusday = (TextView) v.findViewById(R.id.alltrains_row_txt_thursday);
            this.alltrains_row_txt_friday = (TextView) v.findViewById(R.id.alltrains_row_txt_friday);
            this.alltrains_row_txt_saturday = (TextView) v.findViewById(R.id.alltrains_row_txt_saturday);
            this.alltrains_row_rel_sunday = (RelativeLayout) v.findViewById(R.id.rlSunday);
            this.alltrains_row_rel_monday = (RelativeLayout) v.findViewById(R.id.rlMonday);
            this.alltrains_row_rel_tuesday = (RelativeLayout) v.findViewById(R.id.rlTuesday);
            this.alltrains_row_rel_wednesday = (RelativeLayout) v.findViewById(R.id.rlWednesday);
            this.alltrains_row_rel_thrusday = (RelativeLayout) v.findViewById(R.id.rlThursday);
            this.alltrains_row_rel_friday = (RelativeLayout) v.findViewById(R.id.rlFriday);
            this.alltrains_row_rel_saturday = (RelativeLayout) v.findViewById(R.id.rlSaturday);
            // The two buttons that onBindViewHolder wires to the Clickable callbacks.
            this.btnGetFare = (Button)v.findViewById( R.id.btnGetFare );
            this.btnSeatAvilability = (Button)v.findViewById( R.id.btnSeatAvilability );


        }
    }


}
