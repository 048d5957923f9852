package com.melsarel.railway.inquiries;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melsarel.railway.inquiries.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host: the README runs this alone. It starts the railway API replacement,
 * launches HomeActivity under Robolectric and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        Screens.startApi();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + home.getTitle() + " (API: " + System.getProperty("railway.api.url") + ")");
        RecyclerView tiles = home.findViewById(R.id.rvStudio);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            TextView title = tiles.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvTitle);
            System.out.println("  tile " + (i + 1) + ": " + title.getText());
        }
    }
}
