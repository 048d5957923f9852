/*
 * Each test reaches its screen the way a user would. open starts a fresh HomeActivity and clicks
 * the tile whose list position equals the screen's index in TILES, and next builds the activity
 * that the last click started, from that same intent. Results are read only after waitFor sees a
 * list filled or a label shown. Requests go through the static BaseApplication.retrofit, which the
 * two error tests swap for one aimed at an unreachable port or an empty local server, so its value
 * is shared by every test in the run. Spinner and date picks idle the main looper so the screen
 * reacts before the next step, and row forces a layout when a list has not bound its rows yet.
 */
package com.melsarel.railway.inquiries;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.melsarel.railway.inquiries.activity.CancelledActivity;
import com.melsarel.railway.inquiries.activity.CodeToNameActivity;
import com.melsarel.railway.inquiries.activity.FairDetailActivity;
import com.melsarel.railway.inquiries.activity.FairInquiryActivty;
import com.melsarel.railway.inquiries.activity.FindTrainActivity;
import com.melsarel.railway.inquiries.activity.HomeActivity;
import com.melsarel.railway.inquiries.activity.LiveStatusActivity;
import com.melsarel.railway.inquiries.activity.LiveStatusDetailActivity;
import com.melsarel.railway.inquiries.activity.NameToCodeActivity;
import com.melsarel.railway.inquiries.activity.PNRDetailActivity;
import com.melsarel.railway.inquiries.activity.PNRStatusActivity;
import com.melsarel.railway.inquiries.activity.RescheduleActivity;
import com.melsarel.railway.inquiries.activity.RouteActivity;
import com.melsarel.railway.inquiries.activity.RouteDetailActivity;
import com.melsarel.railway.inquiries.activity.SearAvailableActivity;
import com.melsarel.railway.inquiries.activity.SeatDeatilActivity;
import com.melsarel.railway.inquiries.activity.TrainArriveActivity;
import com.melsarel.railway.inquiries.activity.TrainArriveDetailActivity;
import com.melsarel.railway.inquiries.activity.TrainDetailListActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each job that calls the railway API, driven through its screens against the replacement in
 * stubs/railway-api (clock fixed at 09:00 today), then the error paths the screens handle.
 * Expected rows come from stubs/railway-api/data.json.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ApiJobsTest {
    /**
     * The label text a screen shows when a request gets no answer at all; the PNR, arrivals and
     * train-list screens all use this same wording.
     */
    private static final String POOR = "There might be poor connectivity. Could not fetch your requested data.";
    /**
     * Read once when the class loads, and every picked date, weekday count and expected date
     * string is worked out from it.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * The order must match the tile positions on the home list, because open clicks the row at
     * TILES.indexOf(screen); a class left out of the list gives -1 and no row.
     */
    private static final List<Class<? extends Activity>> TILES = Arrays.asList(FairInquiryActivty.class,
            FindTrainActivity.class, LiveStatusActivity.class, PNRStatusActivity.class, RouteActivity.class,
            SearAvailableActivity.class, TrainArriveActivity.class, CancelledActivity.class, RescheduleActivity.class,
            CodeToNameActivity.class, NameToCodeActivity.class);

    /**
     * Runs once for the whole class, before any test opens a screen, so every search the screens
     * send reaches the replacement API.
     */
    @BeforeClass
    public static void api() throws Exception {
        Screens.startApi();
    }

    @Test
    public void fareInquiryListsTrainsBetweenAndShowsTheFareTable() throws Exception {
        FairInquiryActivty form = open(FairInquiryActivty.class);
        type(form, R.id.fromStation_textinput, "MMCT - Mumbai Central");
        type(form, R.id.toStation_textinput, "NDLS - New Delhi");
        form.findViewById(R.id.trainlive_img_search).performClick();
        // The station search opens a dialog that lists the trains between the two stations; its
        // list fills only when the answer arrives, hence the waitFor before counting.
        RecyclerView trains = ShadowDialog.getLatestDialog().findViewById(R.id.rvTrainList);
        waitFor(() -> trains.getAdapter().getItemCount() > 0);
        assertEquals(1, trains.getAdapter().getItemCount()); // only 12951 runs Mumbai -> Delhi
        // Tapping the first row copies that train, as number and name, into the form's train
        // field, which the next assertion checks.
        row(trains, 0).performClick();
        assertEquals("12951 - Mumbai Rajdhani Express", field(form, R.id.trainNumber_textinput));
        form.findViewById(R.id.tvTime).performClick();
        pickDate(TODAY.plusDays(1));
        select(form.findViewById(R.id.spAge), 2); // senior citizen
        form.findViewById(R.id.btnSubmit).performClick();

        // btnSubmit started the fare screen, and next builds it from that intent so the train,
        // stations and concession reach it.
        FairDetailActivity fare = next(form, FairDetailActivity.class);
        RecyclerView rows = fare.findViewById(R.id.rvFairList);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("12951 - Mumbai Rajdhani Express", text(fare, R.id.tvTrainInfo));
        assertEquals("MMCT - Mumbai Central", text(fare, R.id.tvStartStation));
        assertEquals("NDLS - New Delhi", text(fare, R.id.tvDestStation));
        // No quota was picked on the form, and the fare screen still reports the general quota.
        assertEquals("GN - General Quota", text(fare, R.id.tvQuota));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("1A - First AC", text(rows, 0, R.id.tvRow));
        // 1384 times 3.8 is 5259.2, and 0.6 of that is 3155.52, which the row shows rounded as
        // 3156.
        assertEquals("3156", text(rows, 0, R.id.tvRate)); // 1384 km x 3.8 x 0.6 senior concession
    }

    @Test
    public void findTrainsListsDaysAndClassesAndOpensFareAndSeatAvailability() throws Exception {
        // nextOrSame gives today when today is a Wednesday and otherwise the coming one, so the
        // date is 0 to 6 days ahead and always indexes the seven-entry slTatkal table below.
        LocalDate wednesday = TODAY.with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY));
        TrainDetailListActivity list = findTrains("HWH - Howrah Junction", wednesday);
        RecyclerView trains = list.findViewById(R.id.rvTrainList);
        waitFor(() -> trains.getAdapter().getItemCount() > 0);
        assertEquals(2, trains.getAdapter().getItemCount()); // both leave Howrah on Wednesdays
        View rajdhani = row(trains, 0);
        assertEquals("12301 - Howrah Rajdhani Express", text(rajdhani, R.id.tvTrainInfo));
        assertEquals("16:50", text(rajdhani, R.id.tvDepartureTime));
        assertEquals("10:00", text(rajdhani, R.id.tvArrivalTime));
        // Leaving at 16:50 and arriving at 10:00 the next morning is 7 h 10 to midnight plus 10 h,
        // so 17:10.
        assertEquals("17:10", text(rajdhani, R.id.tvTravelTime));
        // A tile is on when the train runs that day or carries that class: the Rajdhani runs
        // Mondays and Saturdays, not Sundays, and has 1A but no SL.
        assertTiles(list, rajdhani, true, R.id.rlMonday, R.id.rlSaturday, R.id.alltrains_rel_1a);
        assertTiles(list, rajdhani, false, R.id.rlSunday, R.id.alltrains_rel_sl);
        View poorva = row(trains, 1);
        assertEquals("12381 - Poorva Express", text(poorva, R.id.tvTrainInfo));
        // The Poorva is the reverse case: it runs Wednesdays and Sundays, not Mondays, and has SL
        // but no 1A.
        assertTiles(list, poorva, true, R.id.rlWednesday, R.id.rlSunday, R.id.alltrains_rel_sl);
        assertTiles(list, poorva, false, R.id.rlMonday, R.id.alltrains_rel_1a);

        poorva.findViewById(R.id.btnGetFare).performClick();
        Dialog fareDialog = ShadowDialog.getLatestDialog();
        select(fareDialog.findViewById(R.id.spAge), 1); // child
        fareDialog.findViewById(R.id.btnGetFare).performClick();
        // The fare dialog belongs to the list screen, so the started intent is read from list, not
        // from the dialog.
        FairDetailActivity fare = next(list, FairDetailActivity.class);
        RecyclerView fares = fare.findViewById(R.id.rvFairList);
        waitFor(() -> fares.getAdapter().getItemCount() > 0);
        assertEquals("12381 - Poorva Express", text(fare, R.id.tvTrainInfo));
        assertEquals(4, fares.getAdapter().getItemCount());
        assertEquals("SL - Sleeper Class", text(fares, 2, R.id.tvRow));
        // 1451 times 0.42 is 609.42, half of that is 304.71, shown rounded as 305.
        assertEquals("305", text(fares, 2, R.id.tvRate)); // 1451 km x 0.42 x 0.5 child concession

        poorva.findViewById(R.id.btnSeatAvilability).performClick();
        Dialog seatDialog = ShadowDialog.getLatestDialog();
        select(seatDialog.findViewById(R.id.spClass), 3); // SL, which the Poorva has and 1A not
        select(seatDialog.findViewById(R.id.spQuota), 1); // Tatkal
        seatDialog.findViewById(R.id.btnGetAvailability).performClick();
        SeatDeatilActivity seats = next(list, SeatDeatilActivity.class);
        RecyclerView days = seats.findViewById(R.id.rvSeatAvailibility);
        waitFor(() -> days.getAdapter().getItemCount() > 0);
        assertEquals("12381 - Poorva Express", text(seats, R.id.tvTrainInfo));
        assertSpinners(seats, "SL - Sleeper Class", "CK - Tatkal");
        // Six days are listed, starting with the picked date.
        assertEquals(6, days.getAdapter().getItemCount());
        // Row dates use dmy, without zero padding, unlike the dd-MM-yyyy dates on other screens.
        assertEquals("Date: " + dmy(wednesday), text(days, 0, R.id.tvDate));
        // A tenth of the 576 berths against a tenth of the SL bookings, by days from today
        String[] slTatkal = {"WL 4", "WL 2", "AVAILABLE 2", "AVAILABLE 10", "AVAILABLE 20", "AVAILABLE 33", "AVAILABLE 46"};
        // The index is the number of days from today to the picked Wednesday: if today is a Monday
        // it is 2, so the first row must read "Status: AVAILABLE 2".
        assertEquals("Status: " + slTatkal[(int) (wednesday.toEpochDay() - TODAY.toEpochDay())], text(days, 0, R.id.tvClass));
        // Row 2 is the picked Wednesday plus two days, so always a Friday.
        assertEquals("Status: NOT RUNNING", text(days, 2, R.id.tvClass)); // no Poorva leaves on Fridays
    }

    @Test
    public void liveStatusShowsStopsWithTimesAndStatusAndOpensTheRoute() throws Exception {
        LiveStatusActivity form = open(LiveStatusActivity.class);
        ((EditText) form.findViewById(R.id.trainlive_et_trainno)).setText("12002 - New Delhi Bhopal Shatabdi Express");
        // The train is typed straight into the EditText as "number - name", the same form the
        // other screens display.
        form.findViewById(R.id.trainlive_btn_search).performClick();

        LiveStatusDetailActivity live = next(form, LiveStatusDetailActivity.class);
        RecyclerView stops = live.findViewById(R.id.rvLiveStatusList);
        waitFor(() -> stops.getAdapter().getItemCount() > 0);
        assertEquals("12002 - New Delhi Bhopal Shatabdi Express", text(live, R.id.tvTrainInfo));
        assertEquals(3, stops.getAdapter().getItemCount());
        // 68 min late: at 09:00 it stands at Agra (arrived 08:58, leaves 09:03).
        View agra = row(stops, 1);
        assertEquals("AGC - Agra Cantt", text(agra, R.id.tvStationInfo));
        assertEquals("07:50", text(agra, R.id.tvScharrivalTime));
        assertEquals("07:55", text(agra, R.id.tvSchdepartureTime));
        // Scheduled 07:50 plus 68 minutes is 08:58, and 07:55 plus 68 is 09:03, which is why at
        // 09:00 the train has arrived at Agra but not yet departed.
        assertEquals("08:58", text(agra, R.id.tvActarrivalTime));
        assertEquals("09:03", text(agra, R.id.tvActdepartureTime));
        // The arrived and departed flags are shown as the literal texts "true" and "false".
        assertEquals("true", text(agra, R.id.tvArrived));
        assertEquals("false", text(agra, R.id.tvDeparted));
        assertEquals("Arrived at 08:58, 68 min late", text(agra, R.id.tvStatus));
        // Around Agra, the first stop is already departed and the last is not yet reached.
        assertEquals("true", text(stops, 0, R.id.tvDeparted));
        assertEquals("false", text(stops, 2, R.id.tvArrived));

        // The route button on the live screen opens the route of the same train.
        live.findViewById(R.id.btnRoute).performClick();
        RouteDetailActivity route = next(live, RouteDetailActivity.class);
        RecyclerView routeStops = route.findViewById(R.id.route_list);
        waitFor(() -> routeStops.getAdapter().getItemCount() > 0);
        assertEquals(3, routeStops.getAdapter().getItemCount());
        assertEquals("BPL - Bhopal Junction", text(routeStops, 2, R.id.tvStationInfo));
    }

    @Test
    public void pnrStatusShowsJourneyAndPassengersAndAnUnknownPnrIsFlushed() throws Exception {
        PNRDetailActivity pnr = searchPnr("4521367890");
        RecyclerView passengers = pnr.findViewById(R.id.rvPassengerlist);
        waitFor(() -> passengers.getAdapter().getItemCount() > 0);
        assertEquals("12951 - Mumbai Rajdhani Express", text(pnr, R.id.tvTrainInfo));
        // The travel date is two days ahead and zero-padded as dd-MM-yyyy, unlike the seat rows,
        // which use dmy.
        assertEquals(TODAY.plusDays(2).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(pnr, R.id.tvTravelDate));
        assertEquals("3A", text(pnr, R.id.tvClass));
        assertEquals("MMCT - Mumbai Central", text(pnr, R.id.tvStartStation));
        assertEquals("NDLS - New Delhi", text(pnr, R.id.tvDestStation));
        assertEquals("MMCT - Mumbai Central", text(pnr, R.id.tvBoardingPoint));
        assertEquals(2, passengers.getAdapter().getItemCount());
        // The booking status ends with the quota code, GN, and the current status drops it.
        assertEquals("CNF/B3/42/GN", text(passengers, 1, R.id.tvBookingStatus));
        assertEquals("CNF/B3/42", text(passengers, 1, R.id.tvCurrentStatus));
        assertEquals("7", text(passengers, 1, R.id.tvCoachPosition));

        // A second, separate search runs from a fresh home screen for a PNR the stub holds no
        // record of.
        PNRDetailActivity unknown = searchPnr("1234567890");
        waitFor(() -> shown(unknown, R.id.pnr_lbl_nodata));
        assertEquals("Flushed PNR / PNR not yet generated", text(unknown, R.id.pnr_lbl_nodata));
        assertTrue(shown(unknown, R.id.pnr_list_img_refresh));
        // For the unknown PNR the passenger list stays empty while the label and refresh icon
        // show.
        assertEquals(0, ((RecyclerView) unknown.findViewById(R.id.rvPassengerlist)).getAdapter().getItemCount());
    }

    @Test
    public void routeShowsStopsWithHaltAndDistance() throws Exception {
        RouteActivity form = open(RouteActivity.class);
        ((EditText) form.findViewById(R.id.trainlive_et_trainno)).setText("12301");
        // Only the bare number "12301" is typed here, with no name after it.
        form.findViewById(R.id.trainlive_btn_search).performClick();

        RouteDetailActivity route = next(form, RouteDetailActivity.class);
        RecyclerView stops = route.findViewById(R.id.route_list);
        waitFor(() -> stops.getAdapter().getItemCount() > 0);
        // Only the number was typed, yet the header reads number and name.
        assertEquals("12301 - Howrah Rajdhani Express", text(route, R.id.route_txt_traininfo));
        assertEquals(4, stops.getAdapter().getItemCount());
        View prayagraj = row(stops, 1);
        assertEquals("PRYJ - Prayagraj Junction", text(prayagraj, R.id.tvStationInfo));
        assertEquals("00:30", text(prayagraj, R.id.tvArrival));
        assertEquals("00:35", text(prayagraj, R.id.tvDeparture));
        // The halt is departure minus arrival: 00:35 minus 00:30 is 5 minutes.
        assertEquals("5", text(prayagraj, R.id.tvHalt));
        assertEquals("835", text(prayagraj, R.id.tvDistance));
        assertEquals("NDLS - New Delhi", text(stops, 3, R.id.tvStationInfo));
        // Distances add up from Howrah: 835 at Prayagraj and 1451 at New Delhi, the same 1451 km
        // used in the Poorva SL fare.
        assertEquals("1451", text(stops, 3, R.id.tvDistance));
    }

    @Test
    public void seatAvailabilityShowsDatesAndRequeriesOnClassAndQuota() throws Exception {
        SearAvailableActivity form = open(SearAvailableActivity.class);
        type(form, R.id.fromStation_textinput, "MMCT - Mumbai Central");
        type(form, R.id.toStation_textinput, "NDLS - New Delhi");
        form.findViewById(R.id.trainlive_img_search).performClick();
        RecyclerView trains = ShadowDialog.getLatestDialog().findViewById(R.id.rvTrainList);
        waitFor(() -> trains.getAdapter().getItemCount() > 0);
        row(trains, 0).performClick();
        assertEquals("12951 - Mumbai Rajdhani Express", field(form, R.id.trainNumber_textinput));
        form.findViewById(R.id.tvTime).performClick();
        // Picking today makes row 0 today and row 2 the day after tomorrow.
        pickDate(TODAY);
        // On this form the spinner with id spAge picks the class, not an age.
        select(form.findViewById(R.id.spAge), 2); // 3A
        select(form.findViewById(R.id.spQuota), 1); // Tatkal
        form.findViewById(R.id.btnSubmit).performClick();

        SeatDeatilActivity seats = next(form, SeatDeatilActivity.class);
        RecyclerView days = seats.findViewById(R.id.rvSeatAvailibility);
        // 19 Tatkal berths less 18 booked leaves 1, and row 2 is two days from today.
        waitForSeats(days, "Status: AVAILABLE 1"); // 18 of 3A's 19 Tatkal berths booked in two days
        assertEquals("12951 - Mumbai Rajdhani Express", text(seats, R.id.tvTrainInfo));
        assertEquals("MMCT - Mumbai Central", text(seats, R.id.tvStartStation));
        assertSpinners(seats, "3A - Third AC", "CK - Tatkal");
        assertEquals(6, days.getAdapter().getItemCount());
        assertEquals("Date: " + dmy(TODAY), text(days, 0, R.id.tvDate));
        assertEquals("Status: WL 3", text(days, 0, R.id.tvClass)); // 21 booked today

        // Changing the quota on the detail screen sends a new query, and the rows are read again
        // only once it has been answered.
        select(seats.findViewById(R.id.spQuota), 0); // General: 180 of 192
        // 192 General berths less 180 booked leaves 12.
        waitForSeats(days, "Status: AVAILABLE 12");
        assertEquals("Date: " + dmy(TODAY.plusDays(2)), text(days, 2, R.id.tvDate));
        select(seats.findViewById(R.id.spSeatAvailibility), 0); // 1A: 20 of 24
        // 24 1A berths less 20 booked leaves 4.
        waitForSeats(days, "Status: AVAILABLE 4");
    }

    /** Waits until the third day's row reads status and no request is left to answer. */
    private static void waitForSeats(RecyclerView days, String status) throws Exception {
        // The Retrofit call factory is the OkHttpClient, whose dispatcher counts calls still in
        // flight.
        OkHttpClient client = (OkHttpClient) BaseApplication.retrofit.callFactory();
        // The row text alone could match while a requery for the new spinner value is still out,
        // so the check also requires that no call is running, after which the rows cannot change
        // again.
        waitFor(() -> days.getAdapter().getItemCount() > 2 && status.equals(text(days, 2, R.id.tvClass))
                && client.dispatcher().runningCallsCount() == 0);
    }

    private static void assertSpinners(Activity seats, String seatClass, String quota) {
        // Each spinner's selected item is compared as its full label string, such as "3A - Third
        // AC".
        assertEquals(seatClass, ((Spinner) seats.findViewById(R.id.spSeatAvailibility)).getSelectedItem());
        assertEquals(quota, ((Spinner) seats.findViewById(R.id.spQuota)).getSelectedItem());
    }

    @Test
    public void arrivalsAtAStationWithinTwoAndFourHours() throws Exception {
        // New Delhi from 09:00: the Howrah Rajdhani (due 10:00) left Howrah yesterday unless that
        // was a Sunday; the Mumbai Rajdhani (due 08:32) runs 180 min late, so it comes at 11:32.
        List<String> two = new ArrayList<>();
        // If today is a Monday, yesterday was a Sunday, the day the Howrah Rajdhani does not
        // leave.
        if (TODAY.getDayOfWeek() != DayOfWeek.MONDAY) {
            two.add("Howrah Rajdhani Express");
        }
        List<String> four = new ArrayList<>(two);
        // The Mumbai Rajdhani comes at 11:32, 2 h 32 after 09:00, so it is outside the two-hour
        // window but inside the four-hour one, and it is expected first in that list.
        four.add(0, "Mumbai Rajdhani Express");
        // Hours spinner position 0 is the two-hour window and position 1 the four-hour window.
        assertEquals(two, arrivals(0));
        assertEquals(four, arrivals(1));
    }

    @Test
    public void cancelledTrainsTodayWithLastUpdatedTime() throws Exception {
        CancelledActivity cancelled = open(CancelledActivity.class);
        // The cancelled list loads when the screen opens, with no search step, so the test waits
        // for the last-updated text to appear.
        waitFor(() -> text(cancelled, R.id.tvLastUpdatedTime).length() > 0);
        // The last-updated text pairs the stub's fixed 09:00 with today's date in dd-MM-yyyy.
        assertEquals("09:00 , " + TODAY.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                text(cancelled, R.id.tvLastUpdatedTime));
        DayOfWeek day = TODAY.getDayOfWeek(); // 12417 daily, 12002 on weekends, 12381 on Wednesdays
        // On a Saturday this is 1 + 1 + 0 = 2, on a Wednesday 1 + 0 + 1 = 2, and on a Monday just
        // 1.
        int expected = 1 + (day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY ? 1 : 0)
                + (day == DayOfWeek.WEDNESDAY ? 1 : 0);
        RecyclerView rows = cancelled.findViewById(R.id.rvData);
        assertEquals(expected, rows.getAdapter().getItemCount());
        // Row 0 is the daily train, so it is there whatever the weekday.
        View row = row(rows, 0); // 12417 is cancelled between Kanpur and Delhi every day
        assertEquals("12417 - Prayagraj Express", text(row, R.id.tvname));
        assertEquals("CNB - Kanpur Central", text(row, R.id.tvSourceValue));
        assertEquals("NDLS - New Delhi", text(row, R.id.tvDestinationValue));
        assertEquals("22:00", text(row, R.id.tvTimeValue));
        assertEquals("Partially Cancelled", text(row, R.id.tvTypeValue));
    }

    @Test
    public void rescheduledTrainsToday() throws Exception {
        RescheduleActivity rescheduled = open(RescheduleActivity.class);
        RecyclerView rows = rescheduled.findViewById(R.id.rvData);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        DayOfWeek day = TODAY.getDayOfWeek(); // 12952 daily, 12301 on Mondays, Tuesdays and Fridays
        boolean howrahToo = day == DayOfWeek.MONDAY || day == DayOfWeek.TUESDAY || day == DayOfWeek.FRIDAY;
        // On a Friday howrahToo is true and two rows are expected; on a Thursday, one.
        assertEquals(howrahToo ? 2 : 1, rows.getAdapter().getItemCount());
        View row = row(rows, 0); // 12952 is rescheduled every day
        assertEquals("12952 - New Delhi Mumbai Rajdhani Express", text(row, R.id.tvname));
        assertEquals("NDLS - New Delhi", text(row, R.id.tvSourceValue));
        assertEquals("MMCT - Mumbai Central", text(row, R.id.tvDestinationValue));
    }

    @Test
    public void stationCodeToName() throws Exception {
        CodeToNameActivity screen = open(CodeToNameActivity.class);
        ((EditText) screen.findViewById(R.id.trainlive_et_trainno)).setText("KOTA - Kota Junction");
        // The code-to-name search takes the "CODE - Name" text as it stands.
        screen.findViewById(R.id.trainlive_img_search).performClick();
        RecyclerView rows = screen.findViewById(R.id.rvData);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("KOTA - Kota Junction", text(rows, 0, R.id.tvStationName));
        assertEquals("Rajasthan", text(rows, 0, R.id.tvStateName));
    }

    @Test
    public void stationNameToCode() throws Exception {
        NameToCodeActivity screen = open(NameToCodeActivity.class);
        ((EditText) screen.findViewById(R.id.trainlive_et_trainno)).setText("Junction");
        screen.findViewById(R.id.trainlive_img_search).performClick();
        RecyclerView rows = screen.findViewById(R.id.rvData);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(6, rows.getAdapter().getItemCount()); // six station names hold "Junction"
        assertEquals("BRC - Vadodara Junction", text(rows, 0, R.id.tvStationName));
        assertEquals("Gujarat", text(rows, 0, R.id.tvStateName));

        // A hyphen inside a name is no "CODE - Name" separator: the text is sent whole.
        ((EditText) screen.findViewById(R.id.trainlive_et_trainno)).setText("Mumbai-Central");
        // The whole text matches no station name, so the message label comes up.
        screen.findViewById(R.id.trainlive_img_search).performClick();
        waitFor(() -> shown(screen, R.id.tvmessage));
        // The next answer replaces the earlier stations.
        ((EditText) screen.findViewById(R.id.trainlive_et_trainno)).setText("Kota");
        screen.findViewById(R.id.trainlive_img_search).performClick();
        // Waiting for a non-empty list could pass at once while earlier rows are still bound, so
        // the test waits for the progress dialog this search opened to close instead.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // After that, exactly one row means Kota's answer replaced the earlier six stations.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("KOTA - Kota Junction", text(rows, 0, R.id.tvStationName));
    }

    @Test
    public void anHttpErrorStatusLeavesTheTrainSearchDialogEmpty() throws Exception {
        // A server with no contexts answers 404 to every path, and port 0 lets the system pick a
        // free port.
        HttpServer none = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0); // 404 for every path
        none.start();
        // BaseApplication.retrofit is static, so every screen opened after this point sends its
        // requests to the empty server.
        BaseApplication.retrofit = BaseApplication.retrofit.newBuilder()
                .baseUrl("http://127.0.0.1:" + none.getAddress().getPort() + "/").build();
        FairInquiryActivty form = open(FairInquiryActivty.class);
        type(form, R.id.fromStation_textinput, "MMCT - Mumbai Central");
        type(form, R.id.toStation_textinput, "NDLS - New Delhi");
        form.findViewById(R.id.trainlive_img_search).performClick();
        Dialog trains = ShadowDialog.getLatestDialog();
        OkHttpClient client = (OkHttpClient) BaseApplication.retrofit.callFactory();
        // Once the call has finished, idling the main looper runs the response callback before the
        // dialog is checked.
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // stop(0) shuts the server down at once, without waiting for open exchanges.
        none.stop(0);
        // Under a 404 the train dialog stays open with an empty list rather than closing.
        assertTrue(trains.isShowing());
        assertEquals(0, ((RecyclerView) trains.findViewById(R.id.rvTrainList)).getAdapter().getItemCount());
    }

    @Test
    public void answersOtherThanSuccessShowTheNoDataLabelAndRefresh() throws Exception {
        CodeToNameActivity codes = open(CodeToNameActivity.class);
        ((EditText) codes.findViewById(R.id.trainlive_et_trainno)).setText("ZZZ");
        codes.findViewById(R.id.trainlive_img_search).performClick();
        waitFor(() -> shown(codes, R.id.tvmessage));
        assertEquals("No station found. Tap refresh to try again.", text(codes, R.id.tvmessage));
        assertTrue(shown(codes, R.id.ivRefresh));
        assertEquals(0, ((RecyclerView) codes.findViewById(R.id.rvData)).getAdapter().getItemCount());

        TrainDetailListActivity list = findTrains("ZZZ", TODAY);
        waitFor(() -> shown(list, R.id.display_lbl_nodata));
        assertEquals("No trains found between these stations. Tap refresh to try again.", text(list, R.id.display_lbl_nodata));
        assertTrue(shown(list, R.id.displayfare_list_img_refresh));

        SearAvailableActivity form = open(SearAvailableActivity.class);
        type(form, R.id.fromStation_textinput, "NDLS - New Delhi");
        type(form, R.id.toStation_textinput, "MMCT - Mumbai Central"); // 12951 runs the other way
        // The train is typed in directly, which skips the station search dialog.
        type(form, R.id.trainNumber_textinput, "12951 - Mumbai Rajdhani Express");
        form.findViewById(R.id.tvTime).performClick();
        pickDate(TODAY);
        form.findViewById(R.id.btnSubmit).performClick();
        SeatDeatilActivity seats = next(form, SeatDeatilActivity.class);
        waitFor(() -> shown(seats, R.id.tvNoClass));
        // For a train that does not run between these stations, the seat screen shows this message
        // with a refresh icon.
        assertEquals("Railway server responding slow or wrong parameters given", text(seats, R.id.tvNoClass));
        assertTrue(shown(seats, R.id.ivRefresh));
    }

    @Test
    public void noAnswerShowsPoorConnectivityAndRefreshRetries() throws Exception {
        // Kept so the working API can be restored later in this test.
        Retrofit working = BaseApplication.retrofit;
        // Nothing listens on loopback port 1, so each connection is refused and no answer comes.
        BaseApplication.retrofit = working.newBuilder().baseUrl("http://127.0.0.1:1/").build();
        PNRDetailActivity pnr = searchPnr("4521367890");
        waitFor(() -> shown(pnr, R.id.pnr_lbl_nodata));
        assertEquals(POOR, text(pnr, R.id.pnr_lbl_nodata));
        assertTrue(shown(pnr, R.id.pnr_list_img_refresh));

        // Position 1 asks for the four-hour window, which gets no answer either.
        TrainArriveDetailActivity arrivals = arrivalsAtNewDelhi(1);
        waitFor(() -> shown(arrivals, R.id.display_lbl_nodata));
        assertEquals(POOR, text(arrivals, R.id.display_lbl_nodata));
        assertTrue(shown(arrivals, R.id.displayfare_list_img_refresh));

        TrainDetailListActivity list = findTrains("MMCT - Mumbai Central", TODAY);
        waitFor(() -> shown(list, R.id.display_lbl_nodata));
        assertEquals(POOR, text(list, R.id.display_lbl_nodata));

        BaseApplication.retrofit = working; // the server answers again
        // Refresh sends the PNR search again, and this time it reaches the working API.
        pnr.findViewById(R.id.pnr_list_img_refresh).performClick();
        RecyclerView passengers = pnr.findViewById(R.id.rvPassengerlist);
        waitFor(() -> passengers.getAdapter().getItemCount() > 0);
        assertEquals("12951 - Mumbai Rajdhani Express", text(pnr, R.id.tvTrainInfo));
        assertEquals(2, passengers.getAdapter().getItemCount());
        // With passengers shown, the no-data label is hidden again.
        assertFalse(shown(pnr, R.id.pnr_lbl_nodata));

        // The train list's refresh retries the same way and now fills.
        list.findViewById(R.id.displayfare_list_img_refresh).performClick();
        RecyclerView trains = list.findViewById(R.id.rvTrainList);
        waitFor(() -> trains.getAdapter().getItemCount() > 0);
        assertEquals("12951 - Mumbai Rajdhani Express", text(trains, 0, R.id.tvTrainInfo));
        assertFalse(shown(list, R.id.display_lbl_nodata));
    }

    // ------------------------------------------------------------------ helpers

    private static PNRDetailActivity searchPnr(String number) {
        // Each search starts over from a fresh home screen and PNR form.
        PNRStatusActivity form = open(PNRStatusActivity.class);
        type(form, R.id.pnr_textinput, number);
        form.findViewById(R.id.btnSearch).performClick();
        return next(form, PNRDetailActivity.class);
    }

    /** Searches trains from a station to New Delhi on a date, as the find-trains screen does. */
    private static TrainDetailListActivity findTrains(String from, LocalDate date) {
        // The destination is always New Delhi, and only the origin and date vary between callers.
        FindTrainActivity find = open(FindTrainActivity.class);
        ((EditText) find.findViewById(R.id.trains_et_fromstation)).setText(from);
        ((EditText) find.findViewById(R.id.trains_et_tostation)).setText("NDLS - New Delhi");
        // The calendar image opens the date dialog that pickDate fills and confirms.
        find.findViewById(R.id.trains_img_calender).performClick();
        pickDate(date);
        find.findViewById(R.id.trains_btn_findtrains).performClick();
        return next(find, TrainDetailListActivity.class);
    }

    /**
     * hoursPosition indexes the hours spinner: 0 for two hours, 1 for four.
     */
    private static TrainArriveDetailActivity arrivalsAtNewDelhi(int hoursPosition) {
        TrainArriveActivity form = open(TrainArriveActivity.class);
        type(form, R.id.fromStation_textinput, "NDLS - New Delhi");
        select(form.findViewById(R.id.spHours), hoursPosition);
        form.findViewById(R.id.btnSearch).performClick();
        return next(form, TrainArriveDetailActivity.class);
    }

    /** Train names the arrivals screen lists for New Delhi with the hours spinner at position. */
    private static List<String> arrivals(int hoursPosition) throws Exception {
        TrainArriveDetailActivity detail = arrivalsAtNewDelhi(hoursPosition);
        // The detail header shows the station that was searched.
        assertEquals("NDLS - New Delhi", text(detail, R.id.arrivallist_txt_stationinfo));
        // An empty list is a valid answer (the two-hour list on a Monday), so the test cannot wait
        // for rows and waits for the progress dialog to close.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        RecyclerView rows = detail.findViewById(R.id.rvStatinTrainList);
        List<String> names = new ArrayList<>();
        // Names are collected in the order the list shows them, so the equality check in the test
        // also checks the order.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            names.add(text(rows, i, R.id.tvTrainName));
        }
        return names;
    }

    /** Launches the app and taps the home tile of the screen (the first launch copies the database). */
    private static <T extends Activity> T open(Class<T> screen) {
        // setup runs the whole create, start and resume sequence, so the tile list is laid out and
        // clickable.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tile position is the screen's index in TILES.
        row(home.findViewById(R.id.rvStudio), TILES.indexOf(screen)).performClick();
        return next(home, screen);
    }

    /** Builds the screen the last click started, checking it is the expected one. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Robolectric hands back the queued intent and removes it, so each click's intent is read
        // only once.
        Intent started = shadowOf(from).getNextStartedActivity();
        // The class names are compared, so a click that started the wrong screen fails here.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The screen is built from the started intent itself, so whatever the intent carries
        // reaches it.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // All waiting goes through Screens.waitFor, so every test polls the same way.
        Screens.waitFor(condition);
    }

    /**
     * The field ids name TextInputLayouts, and the text goes into the EditText they wrap.
     */
    private static void type(Activity screen, int textInput, String text) {
        ((TextInputLayout) screen.findViewById(textInput)).getEditText().setText(text);
    }

    private static String field(Activity screen, int textInput) {
        // Reads the text back from the EditText inside the layout.
        return ((TextInputLayout) screen.findViewById(textInput)).getEditText().getText().toString();
    }

    /** Selects a spinner item and lets the spinner report it, as a user's pick does. */
    private static void select(View spinner, int position) {
        ((Spinner) spinner).setSelection(position);
        // Idling runs the selection callback the spinner posts, so the screen reacts as it would
        // to a user.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the date in the date dialog the last click opened and confirms it. */
    private static void pickDate(LocalDate date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so getMonthValue, which counts from 1, is lowered by
        // one.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The positive button runs the date-set listener, which writes the date into the form.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets any work the listener posted finish before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dmy(LocalDate date) {
        // A single-digit day or month stays unpadded, so these strings differ from the dd-MM-yyyy
        // dates elsewhere.
        return date.getDayOfMonth() + "-" + date.getMonthValue() + "-" + date.getYear();
    }

    private static boolean shown(Activity screen, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity screen, int id) {
        // The id must be a TextView, or the cast fails.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(RecyclerView list, int position, int id) {
        // Looks up the row view first and then the text view inside it.
        return text(row(list, position), id);
    }

    /** The bound row at position, laying the list out if it has not been yet (as in a dialog). */
    private static View row(RecyclerView list, int position) {
        // Idling first lets pending adapter updates bind before any row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // A list that was never laid out, such as one inside a dialog, is given a fixed 1080
            // by 20000 box, tall enough to bind every row these lists hold.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        // If the position is still not bound after layout, holder stays null and this line throws
        // a NullPointerException.
        return holder.itemView;
    }

    /** Day and class tiles are coloured days_on when the train runs / has the class, else days_off. */
    private static void assertTiles(Activity screen, View row, boolean on, int... tiles) {
        // The expected colour comes from days_on or days_off, resolved through the screen's
        // resources.
        int expected = screen.getResources().getColor(on ? R.color.days_on : R.color.days_off);
        for (int tile : tiles) {
            // Each tile's background is a GradientDrawable, and its fill is checked through the
            // default colour of its colour state list.
            GradientDrawable background = (GradientDrawable) row.findViewById(tile).getBackground();
            // The failure message is the tile's resource entry name, so a failing check names the
            // tile.
            assertEquals(screen.getResources().getResourceEntryName(tile), expected,
                    background.getColor().getDefaultColor());
        }
    }
}
