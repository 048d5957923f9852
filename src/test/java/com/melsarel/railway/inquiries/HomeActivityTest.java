/*
 * A Robolectric test that builds the home screen and checks its twelve tiles by label and by what
 * tapping each one starts. It then checks the two header icons and the station and train data the
 * app ships with. Each click queues an intent on the home activity's shadow, and
 * getNextStartedActivity removes them one at a time in start order, so each assertion reads the
 * intent from the click just made. The screens the tiles start are built from those intents to
 * show that they come up.
 */
package com.melsarel.railway.inquiries;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melsarel.railway.inquiries.activity.CancelledActivity;
import com.melsarel.railway.inquiries.activity.CodeToNameActivity;
import com.melsarel.railway.inquiries.activity.FairInquiryActivty;
import com.melsarel.railway.inquiries.activity.FindTrainActivity;
import com.melsarel.railway.inquiries.activity.HomeActivity;
import com.melsarel.railway.inquiries.activity.LiveStatusActivity;
import com.melsarel.railway.inquiries.activity.NameToCodeActivity;
import com.melsarel.railway.inquiries.activity.PNRStatusActivity;
import com.melsarel.railway.inquiries.activity.PrivacyPolicyActivity;
import com.melsarel.railway.inquiries.activity.RescheduleActivity;
import com.melsarel.railway.inquiries.activity.RouteActivity;
import com.melsarel.railway.inquiries.activity.SearAvailableActivity;
import com.melsarel.railway.inquiries.activity.TrainArriveActivity;
import com.melsarel.railway.inquiries.sqllite.SqlLiteDbHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The h2000dp qualifier gives a screen tall enough to lay out all twelve tiles at once.
 * findViewHolderForAdapterPosition returns null for a row that has not been laid out, so on a
 * shorter screen the loop would fail partway through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeActivityTest {

    /**
     * Runs once for the class, before any activity in it is built.
     */
    @BeforeClass
    public static void api() throws Exception {
        Screens.startApi();
    }

    @Test
    public void homeListsTwelveTilesOpensEachScreenAndCopiesTheDatabase() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView tiles = home.findViewById(R.id.rvStudio);
        // Runs the work that setup posted to the main looper, so the tiles are bound before the
        // loop reads them.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> labels = Arrays.asList("Fare Inquiry", "Find Trains", "Live Train Status", "PNR Status",
                "Route & Schedule", "Seat Availability", "Trains at Station", "Cancelled Trains",
                "Rescheduled Trains", "Station Code to Name", "Station Name to Code", "Rate Us");
        // These follow the order of the first eleven labels. The twelfth tile, Rate Us, opens the
        // store rather than a screen, so this list has no twelfth entry.
        List<Class<? extends Activity>> screens = Arrays.asList(FairInquiryActivty.class, FindTrainActivity.class,
                LiveStatusActivity.class, PNRStatusActivity.class, RouteActivity.class, SearAvailableActivity.class,
                TrainArriveActivity.class, CancelledActivity.class, RescheduleActivity.class,
                CodeToNameActivity.class, NameToCodeActivity.class);
        assertEquals(12, tiles.getAdapter().getItemCount());
        for (int i = 0; i < 12; i++) {
            RecyclerView.ViewHolder tile = tiles.findViewHolderForAdapterPosition(i);
            assertEquals(labels.get(i), ((TextView) tile.itemView.findViewById(R.id.tvTitle)).getText().toString());
            tile.itemView.performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            // Indexes 0 to 10 map one-to-one onto screens. Index 11 is Rate Us, which must send a
            // view intent instead.
            if (i < 11) {
                assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
                // Building the target activity from the captured intent checks that it gets
                // through setup with exactly what home passed it.
                assertNotNull(Robolectric.buildActivity(screens.get(i), started).setup().get());
            } else {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                // The data must end with this app's store details query.
                assertTrue(started.getDataString().endsWith("details?id=com.melsarel.railway.inquiries"));
            }
        }

        // The more icon is expected to send a view intent to the developer's store page.
        home.findViewById(R.id.ivMore).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().contains("store/apps/developer"));
        // Lets the looper settle between the two icon clicks, as after every other step.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ivPolicy).performClick();
        Intent policy = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup();

        // The helper is built on the home context after home's setup has run. The assertions
        // expect 10 stations, with train 12951 at the head of the train list.
        SqlLiteDbHelper db = new SqlLiteDbHelper(home);
        assertEquals(10, db.getStationDetail().size());
        assertEquals("12951", db.getTrains().get(0).getTrainNumber());
    }
}
