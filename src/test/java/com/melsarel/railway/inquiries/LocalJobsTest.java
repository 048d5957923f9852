/*
 * Robolectric tests that drive the input screens against the station and train data the app ships
 * with. They cover suggestions filling lists and taps writing rows back, and the find-trains
 * history being saved, reopened and deleted. They also cover route tiles coloured by running day,
 * and empty fields or a lost network stopping a search. Each test opens screens through open, acts
 * through click and field, and reads lists through rows or history, which run layout first so that
 * every row has a bound view holder. Started screens are read as intents from the activity
 * shadow's queue, and only some are then built from those intents.
 */
package com.melsarel.railway.inquiries;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarel.railway.inquiries.activity.CodeToNameActivity;
import com.melsarel.railway.inquiries.activity.FairInquiryActivty;
import com.melsarel.railway.inquiries.activity.FindTrainActivity;
import com.melsarel.railway.inquiries.activity.HomeActivity;
import com.melsarel.railway.inquiries.activity.LiveStatusActivity;
import com.melsarel.railway.inquiries.activity.NameToCodeActivity;
import com.melsarel.railway.inquiries.activity.PNRStatusActivity;
import com.melsarel.railway.inquiries.activity.RouteActivity;
import com.melsarel.railway.inquiries.activity.RouteDetailActivity;
import com.melsarel.railway.inquiries.activity.SearAvailableActivity;
import com.melsarel.railway.inquiries.activity.TrainArriveActivity;
import com.melsarel.railway.inquiries.activity.TrainDetailListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs that run on the local database: suggestions, find-trains history, running days, input checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LocalJobsTest {

    /**
     * Runs once for the class, before the per-test launch that builds the home screen.
     */
    @BeforeClass
    public static void api() throws Exception {
        Screens.startApi();
    }

    /** The first launch copies the station and train database, as the app does. */
    @Before
    public void launchApp() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Runs whatever setup posted to the main looper, so each test starts with the home
        // screen's startup work done.
        idle();
    }

    @Test
    public void stationPrefixListsMatchesByCodeOrNameAndTapFillsTheField() {
        // Each row holds a screen class, the field to type in, and the suggestion list that field
        // drives. The same list id can serve different fields on different screens.
        Object[][] fields = {
                {FairInquiryActivty.class, R.id.fromStation_textinput, R.id.rvsourceSuggetion},
                {FairInquiryActivty.class, R.id.toStation_textinput, R.id.rvDestinationSuggetion},
                {FindTrainActivity.class, R.id.trains_et_fromstation, R.id.rvsourceSuggetion},
                {FindTrainActivity.class, R.id.trains_et_tostation, R.id.rvDestinationSuggetion},
                {SearAvailableActivity.class, R.id.fromStation_textinput, R.id.rvsourceSuggetion},
                {SearAvailableActivity.class, R.id.toStation_textinput, R.id.rvDestinationSuggetion},
                {TrainArriveActivity.class, R.id.fromStation_textinput, R.id.rvStationSuggetion},
                {CodeToNameActivity.class, R.id.trainlive_et_trainno, R.id.rvStationSuggetion},
                {NameToCodeActivity.class, R.id.trainlive_et_trainno, R.id.rvStationSuggetion},
        };
        for (Object[] f : fields) {
            Activity screen = open(cast(f[0]));
            // Adds the field's resource name to the failure message, so a failure names the screen
            // and the field.
            String where = ((Class<?>) f[0]).getSimpleName() + " " + screen.getResources().getResourceEntryName((int) f[1]);
            // "b" must match both stations whose code starts with B. Only these two are expected,
            // in this order.
            suggest(where, screen, (int) f[1], (int) f[2], "b", "BRC - Vadodara Junction", "BPL - Bhopal Junction");
            // Lowercase "kanpur" must still match Kanpur Central by name.
            suggest(where, screen, (int) f[1], (int) f[2], "kanpur", "CNB - Kanpur Central");
            // The list still holds the single Kanpur row from the step before, so its first row is
            // the one tapped.
            tapFirstAndCheckFilled(where, screen, (int) f[1], (int) f[2], "CNB - Kanpur Central");
        }
    }

    @Test
    public void trainPrefixListsMatchesByNumberOrNameAndTapFillsTheField() {
        // Live status and route reuse the station list id for their train suggestions.
        Object[][] fields = {
                {FairInquiryActivty.class, R.id.trainNumber_textinput, R.id.rvTrainNumber},
                {SearAvailableActivity.class, R.id.trainNumber_textinput, R.id.rvTrainNumber},
                {LiveStatusActivity.class, R.id.trainlive_et_trainno, R.id.rvStationSuggetion},
                {RouteActivity.class, R.id.trainlive_et_trainno, R.id.rvStationSuggetion},
        };
        for (Object[] f : fields) {
            Activity screen = open(cast(f[0]));
            String where = ((Class<?>) f[0]).getSimpleName();
            // "1295" is a number prefix that must match exactly the two trains numbered 12951 and
            // 12952.
            suggest(where, screen, (int) f[1], (int) f[2], "1295",
                    "12951 - Mumbai Rajdhani Express", "12952 - New Delhi Mumbai Rajdhani Express");
            // "prayag" matches only by name, since no train number contains letters.
            suggest(where, screen, (int) f[1], (int) f[2], "prayag", "12417 - Prayagraj Express");
            tapFirstAndCheckFilled(where, screen, (int) f[1], (int) f[2], "12417 - Prayagraj Express");
        }
    }

    @Test
    public void typingInAnotherFieldClosesTheListOpenOnTheFirst() {
        // A screen's suggestion lists share their rows, so a list left open would show and pick the other field's.
        Object[][] pairs = {
                {FairInquiryActivty.class, R.id.fromStation_textinput, R.id.rvsourceSuggetion, "k", R.id.toStation_textinput, R.id.rvDestinationSuggetion, "n"},
                {FairInquiryActivty.class, R.id.trainNumber_textinput, R.id.rvTrainNumber, "12", R.id.fromStation_textinput, R.id.rvsourceSuggetion, "k"},
                {FindTrainActivity.class, R.id.trains_et_fromstation, R.id.rvsourceSuggetion, "k", R.id.trains_et_tostation, R.id.rvDestinationSuggetion, "n"},
                {SearAvailableActivity.class, R.id.toStation_textinput, R.id.rvDestinationSuggetion, "k", R.id.trainNumber_textinput, R.id.rvTrainNumber, "12"},
        };
        for (Object[] p : pairs) {
            Activity screen = open(cast(p[0]));
            String where = ((Class<?>) p[0]).getSimpleName() + " " + screen.getResources().getResourceEntryName((int) p[1]);
            // Typing a prefix makes the first field's list visible.
            field(screen, (int) p[1]).setText((String) p[3]);
            // layout runs the pending pass before visibility is read, so it reflects the text just
            // typed.
            RecyclerView first = layout(screen.findViewById((int) p[2]));
            assertEquals(where, View.VISIBLE, first.getVisibility());
            // Typing in the second field must hide the first list, and must leave the second one
            // showing.
            field(screen, (int) p[4]).setText((String) p[6]);
            // A fresh pass is needed because the hide happens through the watcher of the second
            // field.
            layout(first);
            assertEquals(where, View.GONE, first.getVisibility());
            assertEquals(where, View.VISIBLE, screen.findViewById((int) p[5]).getVisibility());
        }
    }

    @Test
    public void searchIconListsEveryTrainAndTapFillsTheField() {
        // Every train in the data, in the order the dialog is expected to list them.
        List<String> all = Arrays.asList("12951 - Mumbai Rajdhani Express", "12952 - New Delhi Mumbai Rajdhani Express",
                "12301 - Howrah Rajdhani Express", "12381 - Poorva Express",
                "12002 - New Delhi Bhopal Shatabdi Express", "12417 - Prayagraj Express");
        for (Class<? extends Activity> type : Arrays.<Class<? extends Activity>>asList(LiveStatusActivity.class, RouteActivity.class)) {
            Activity screen = open(type);
            // The search icon opens a dialog that lists all trains without any typed prefix.
            click(screen.findViewById(R.id.trainlive_img_search));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(type.getSimpleName(), dialog.isShowing());
            RecyclerView trains = dialog.findViewById(R.id.rvTrainList);
            assertEquals(type.getSimpleName(), all, rows(trains, R.id.tvTraininfo));
            // Row 3 is Poorva Express in the list above. Tapping it must fill the field and
            // dismiss the dialog.
            click(trains.findViewHolderForAdapterPosition(3).itemView);
            assertEquals(type.getSimpleName(), "12381 - Poorva Express", field(screen, R.id.trainlive_et_trainno).getText().toString());
            assertFalse(type.getSimpleName(), dialog.isShowing());
        }
    }

    @Test
    public void findTrainsSavesSearchesListsThemReopensDeletesOneAndClearsAll() {
        FindTrainActivity screen = open(FindTrainActivity.class);
        // No search has been made yet in this test, so the history list starts out empty.
        assertEquals(0, history(screen).size());
        // search returns the date the picker wrote, and both saved rows are compared against it.
        String today = search(screen, "NDLS - New Delhi", "MMCT - Mumbai Central");
        // A second screen instance searches too, so the next screen sees two saves made on
        // separate screens.
        search(open(FindTrainActivity.class), "HWH - Howrah Junction", "CNB - Kanpur Central");

        // A freshly opened screen must list both saved searches, oldest first.
        screen = open(FindTrainActivity.class);
        assertEquals(Arrays.asList("NDLS - New Delhi|MMCT - Mumbai Central|" + today,
                "HWH - Howrah Junction|CNB - Kanpur Central|" + today), history(screen));
        // Tapping a history row must start the same search with that row's stations and date.
        click(historyRow(screen, 1).itemView);
        assertSearchOpened(screen, "HWH - Howrah Junction", "CNB - Kanpur Central", today);

        screen = open(FindTrainActivity.class);
        // The clear icon on row 0 asks for confirmation. Only the positive answer deletes the row.
        click(historyRow(screen, 0).itemView.findViewById(R.id.ivClearIcon));
        confirm();
        // The open screen's list updates in place, leaving only the Howrah to Kanpur search.
        assertEquals(Arrays.asList("HWH - Howrah Junction|CNB - Kanpur Central|" + today), history(screen));
        screen = open(FindTrainActivity.class);
        // Reopening shows that the delete reached storage and did not only change the adapter.
        assertEquals(1, history(screen).size());

        // Clear all also confirms first, then must empty both the visible list and what a new
        // screen loads.
        click(screen.findViewById(R.id.trains_lbl_clearall));
        confirm();
        assertEquals(0, history(screen).size());
        assertEquals(0, history(open(FindTrainActivity.class)).size());
    }

    @Test
    public void routeRunningDaysTilesFollowEachDaysFlagInTheDatabase() throws Exception {
        // Tiles Sunday to Saturday, "1" on and "0" off: 12381 runs Sun/Wed/Thu, 12301 every day but Sunday.
        checkRunningDays("12381", "12381 - Poorva Express", "1001100");
        checkRunningDays("12301", "12301 - Howrah Rajdhani Express", "0111111");
    }

    @Test
    public void emptyFieldsShowTheirErrorsAndOpenNothing() {
        // The exact error texts each screen sets on an empty field.
        String source = "Please Enter Your Source";
        String dest = "Please Enter Your destination";
        String train = "Please Enter Your train number";
        String trainNo = "Please Enter Your Train No";
        checkEmpty(FairInquiryActivty.class, R.id.btnSubmit, R.id.fromStation_textinput, source,
                R.id.toStation_textinput, dest, R.id.trainNumber_textinput, train);
        // On these screens the search icon checks only the two stations, not the train number.
        checkEmpty(FairInquiryActivty.class, R.id.trainlive_img_search, R.id.fromStation_textinput, source,
                R.id.toStation_textinput, dest);
        checkEmpty(SearAvailableActivity.class, R.id.btnSubmit, R.id.fromStation_textinput, source,
                R.id.toStation_textinput, dest, R.id.trainNumber_textinput, train);
        checkEmpty(SearAvailableActivity.class, R.id.trainlive_img_search, R.id.fromStation_textinput, source,
                R.id.toStation_textinput, dest);
        // Find trains also requires a date, whose error text is set on the date field.
        checkEmpty(FindTrainActivity.class, R.id.trains_btn_findtrains, R.id.trains_et_fromstation, "Please Enter Your source",
                R.id.trains_et_tostation, "Please Enter Your Source", R.id.trains_et_date, "Please Select Your Date");
        checkEmpty(LiveStatusActivity.class, R.id.trainlive_btn_search, R.id.trainlive_et_trainno, trainNo);
        checkEmpty(RouteActivity.class, R.id.trainlive_btn_search, R.id.trainlive_et_trainno, trainNo);
        checkEmpty(PNRStatusActivity.class, R.id.btnSearch, R.id.pnr_textinput, "Please Enter Your PNR No");
        checkEmpty(TrainArriveActivity.class, R.id.btnSearch, R.id.fromStation_textinput, "Please Enter Your Station code");
        checkEmpty(CodeToNameActivity.class, R.id.trainlive_img_search, R.id.trainlive_et_trainno, "Please Enter Station Code");
        checkEmpty(NameToCodeActivity.class, R.id.trainlive_img_search, R.id.trainlive_et_trainno, "Please Enter Station Name");

        RouteActivity route = open(RouteActivity.class);
        // "1295" is not empty, so it passes the empty check, but it is not a full train number.
        // The route screen must reject it with a different error and start nothing.
        field(route, R.id.trainlive_et_trainno).setText("1295");
        click(route.findViewById(R.id.trainlive_btn_search));
        assertEquals("Please Enter Valid Train No", String.valueOf(field(route, R.id.trainlive_et_trainno).getError()));
        assertNull(shadowOf(route).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkEachInputScreenShowsTheNetworkDialogInstead() {
        // Each row holds a screen, a field to fill, and the button or icon that starts its search.
        // Fare inquiry appears twice because both its submit button and its search icon are
        // checked.
        Object[][] screens = {
                {FairInquiryActivty.class, R.id.fromStation_textinput, R.id.btnSubmit},
                {FairInquiryActivty.class, R.id.fromStation_textinput, R.id.trainlive_img_search},
                {FindTrainActivity.class, R.id.trains_et_fromstation, R.id.trains_btn_findtrains},
                {LiveStatusActivity.class, R.id.trainlive_et_trainno, R.id.trainlive_btn_search},
                {PNRStatusActivity.class, R.id.pnr_textinput, R.id.btnSearch},
                {RouteActivity.class, R.id.trainlive_et_trainno, R.id.trainlive_btn_search},
                {SearAvailableActivity.class, R.id.fromStation_textinput, R.id.btnSubmit},
                {TrainArriveActivity.class, R.id.fromStation_textinput, R.id.btnSearch},
                {CodeToNameActivity.class, R.id.trainlive_et_trainno, R.id.trainlive_img_search},
                {NameToCodeActivity.class, R.id.trainlive_et_trainno, R.id.trainlive_img_search},
        };
        for (Object[] s : screens) {
            Activity screen = open(cast(s[0]));
            // Clearing the active network info makes the screen see no connection when the button
            // is clicked.
            shadowOf((ConnectivityManager) screen.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            // The field gets a value, so no empty-field check can be what stops the click. Only
            // the network dialog may.
            field(screen, (int) s[1]).setText("12951");
            // The latest dialog may be left over from an earlier row. Comparing it with the one
            // after the click proves that a new dialog opened.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            click(screen.findViewById((int) s[2]));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            String where = ((Class<?>) s[0]).getSimpleName();
            assertNotSame(where, before, dialog);
            assertTrue(where, dialog.isShowing());
            assertEquals(where, "No Internet Connection", String.valueOf(shadowOf(dialog).getTitle()));
            assertNull(where, shadowOf(screen).getNextStartedActivity());
            // Dismissing through the positive button keeps an open dialog from carrying over into
            // the next row's screen.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
    }

    // --- helpers ---

    private static void checkRunningDays(String typed, String title, String week) throws Exception {
        // Typed in full so that the route search passes its checks and starts the detail screen.
        RouteActivity route = open(RouteActivity.class);
        field(route, R.id.trainlive_et_trainno).setText(typed);
        click(route.findViewById(R.id.trainlive_btn_search));
        Intent started = shadowOf(route).getNextStartedActivity();
        assertEquals(RouteDetailActivity.class.getName(), started.getComponent().getClassName());
        // Builds the detail screen from the search intent, as the app would start it.
        final RouteDetailActivity detail = Robolectric.buildActivity(RouteDetailActivity.class, started).setup().get();
        assertEquals(title, ((TextView) detail.findViewById(R.id.route_txt_traininfo)).getText().toString());
        int[] tiles = {R.id.route_rel_sunday, R.id.route_rel_monday, R.id.route_rel_tuesday, R.id.route_rel_wednesday,
                R.id.route_rel_thursday, R.id.route_rel_friday, R.id.route_rel_saturday};
        // Each tile is compared with these two colours, which are read from resources so the test
        // follows any palette change.
        int on = detail.getResources().getColor(R.color.days_on);
        int off = detail.getResources().getColor(R.color.days_off);
        StringBuilder shown = new StringBuilder();
        for (int tile : tiles) {
            int colour = ((GradientDrawable) detail.findViewById(tile).getBackground()).getColor().getDefaultColor();
            // A colour that is neither on nor off becomes "?", so the week string fails and shows
            // which tile was wrong.
            shown.append(colour == on ? "1" : colour == off ? "0" : "?");
        }
        assertEquals(typed + " tiles Sunday to Saturday", week, shown.toString());
        // Let the route call answer, so no callback of this screen is left for a later test.
        final RecyclerView stops = detail.findViewById(R.id.route_list);
        Screens.waitFor(() -> stops.getAdapter().getItemCount() > 0);
    }

    /** Types the prefix and asserts the list shows exactly the expected rows. */
    private static void suggest(String where, Activity screen, int fieldId, int listId, String prefix, String... expected) {
        // Setting the text fires the field's watcher, which fills and shows the list.
        field(screen, fieldId).setText(prefix);
        RecyclerView list = screen.findViewById(listId);
        assertEquals(where + " typed " + prefix, View.VISIBLE, list.getVisibility());
        // rows lays the list out first, so every matching row is read and not only the bound ones.
        assertEquals(where + " typed " + prefix, Arrays.asList(expected), rows(list, R.id.tvName));
    }

    /**
     * Expects the list to still hold the rows from the last suggest call on the same field.
     */
    private static void tapFirstAndCheckFilled(String where, Activity screen, int fieldId, int listId, String expected) {
        RecyclerView list = screen.findViewById(listId);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(where, expected, field(screen, fieldId).getText().toString());
        // The list must also hide once a row is picked.
        assertEquals(where, View.GONE, list.getVisibility());
    }

    /** Fills both stations, picks today in the date dialog and searches; returns the date shown. */
    private static String search(FindTrainActivity screen, String from, String to) {
        field(screen, R.id.trains_et_fromstation).setText(from);
        field(screen, R.id.trains_et_tostation).setText(to);
        // The calendar icon opens a date picker. Its positive button accepts the date the picker
        // opens with, which the test expects to be today.
        click(screen.findViewById(R.id.trains_img_calender));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Calendar now = Calendar.getInstance();
        // Matches the field's day-month-year form with no zero padding. Calendar months count from
        // zero, so 1 is added.
        String today = now.get(Calendar.DAY_OF_MONTH) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.YEAR);
        assertEquals(today, field(screen, R.id.trains_et_date).getText().toString());
        // With both stations and the date filled, the button must start the train list.
        click(screen.findViewById(R.id.trains_btn_findtrains));
        assertSearchOpened(screen, from, to, today);
        return today;
    }

    private static void assertSearchOpened(Activity screen, String from, String to, String date) {
        // Reads the next queued intent, which must be the train list with source, dest and Date
        // extras equal to the inputs.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(TrainDetailListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(from, started.getStringExtra("source"));
        assertEquals(to, started.getStringExtra("dest"));
        assertEquals(date, started.getStringExtra("Date"));
    }

    /** The history rows as shown, "from|to|date". */
    private static List<String> history(FindTrainActivity screen) {
        // layout runs before the count, so every history row is bound to a view holder.
        RecyclerView list = screen.findViewById(R.id.trains_searchhistory_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < layout(list).getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Joins from, to and date with "|", so one string comparison checks a whole row.
            shown.add(text(row, R.id.tvFrom) + "|" + text(row, R.id.tvTo) + "|" + text(row, R.id.tvDate));
        }
        return shown;
    }

    private static RecyclerView.ViewHolder historyRow(FindTrainActivity screen, int position) {
        // Lays the list out first, so the view holder at this position exists and can be clicked.
        return layout(screen.<RecyclerView>findViewById(R.id.trains_searchhistory_list)).findViewHolderForAdapterPosition(position);
    }

    /** Answers "yes" in the confirmation dialog the last click opened (a support-library AlertDialog). */
    private static void confirm() {
        // The cast fails the test if the last dialog is not the support-library confirmation.
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The positive button carries out the delete or the clear. Idling afterwards lets the list
        // refresh.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Clicks the button with every field empty: each named field shows its error, nothing opens. */
    private static void checkEmpty(Class<? extends Activity> type, int button, Object... fieldAndError) {
        Activity screen = open(type);
        click(screen.findViewById(button));
        for (int i = 0; i < fieldAndError.length; i += 2) {
            // Some screens put the error on the TextInputLayout, others on its EditText.
            View v = screen.findViewById((int) fieldAndError[i]);
            CharSequence error = v instanceof TextInputLayout ? ((TextInputLayout) v).getError() : null;
            error = error != null ? error : field(screen, (int) fieldAndError[i]).getError();
            // A field with no error gives "null" through String.valueOf, so the assertion reports
            // the missing message instead of throwing.
            assertEquals(type.getSimpleName() + " field " + fieldAndError[i], fieldAndError[i + 1], String.valueOf(error));
        }
        // The empty-field checks must stop the click before any screen is started.
        assertNull(type.getSimpleName(), shadowOf(screen).getNextStartedActivity());
    }

    private static List<String> rows(RecyclerView list, int textId) {
        // Runs the layout pass before reading, so findViewHolderForAdapterPosition returns a
        // holder for each row.
        layout(list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.add(text(list.findViewHolderForAdapterPosition(i).itemView, textId));
        }
        return shown;
    }

    /** Runs the pending layout pass, so the rows the adapter now holds are bound to views. */
    private static RecyclerView layout(RecyclerView list) {
        // Posted adapter updates run first, so the pass sees the rows the adapter now holds.
        idle();
        View root = list.getRootView();
        // Measures exactly at the root's current size, forcing a pass without changing any bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The field's EditText, whether the id names the EditText or its TextInputLayout. */
    private static EditText field(Activity screen, int id) {
        View v = screen.findViewById(id);
        // Casts directly when the id is not a TextInputLayout, so any other view type fails the
        // test with a ClassCastException.
        return v instanceof TextInputLayout ? ((TextInputLayout) v).getEditText() : (EditText) v;
    }

    private static <T extends Activity> T open(Class<T> type) {
        // setup takes the activity through create, start and resume. idle then runs any posted
        // startup work.
        T screen = Robolectric.buildActivity(type).setup().get();
        idle();
        return screen;
    }

    /** Clicks, then lets the looper re-enable ButterKnife's debounced clicks. */
    private static void click(View v) {
        // performClick returns false when the view has no click listener, so a dead button fails
        // here.
        assertTrue(v.performClick());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> cast(Object type) {
        return (Class<? extends Activity>) type;
    }
}
