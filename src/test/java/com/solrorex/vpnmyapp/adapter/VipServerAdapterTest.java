/*
 * Robolectric tests of VipServerAdapter in a RecyclerView hosted by a plain ComponentActivity.
 * show() attaches a fresh adapter whose click callback appends the chosen Server to selected, sets
 * the data and drains the looper, so rows are laid out before a test reads them. The tests cover
 * labels, flags from the square flag library, choosing single-server rows, expanding a
 * multi-server row into its sub-list, resetting a reused row, and the branch where
 * WebAPI.IS_ONECONNECT_ENABLED loads the flag from a URL with Glide. tearDown resets that static
 * field and Glide, so each test starts from the same state.
 */
package com.solrorex.vpnmyapp.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.solrorex.vpnmyapp.R;
import com.solrorex.vpnmyapp.api.WebAPI;
import com.solrorex.vpnmyapp.model.MergedServer;
import com.solrorex.vpnmyapp.model.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipServerAdapterTest {
    /**
     * Flag URL of de1, the first Germany server; the Glide test looks for it in the request's
     * model.
     */
    private static final String DE_URL = "https://flags.example/de.png";

    private final List<Server> selected = new ArrayList<>();
    private final Server de1 = new Server(1, "Germany", DE_URL);
    private final Server de2 = new Server(2, "Germany", "https://flags.example/de2.png");
    private final Server de3 = new Server(3, "Germany", "https://flags.example/de3.png");
    private final Server fr = new Server(4, "France", "https://flags.example/fr.png");
    /**
     * A country name with no known code, used to check the default flag.
     */
    private final Server unknown = new Server(5, "Atlantis", "https://flags.example/xx.png");
    private final Activity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);

    @After
    public void tearDown() {
        WebAPI.IS_ONECONNECT_ENABLED = false;
        Glide.tearDown();
    }

    private void show() {
        show(Arrays.asList(
                new MergedServer("Germany", Arrays.asList(de1, de2, de3)),
                new MergedServer("France", Collections.singletonList(fr)),
                new MergedServer("Atlantis", Collections.singletonList(unknown))));
    }

    private void show(List<MergedServer> data) {
        list.setLayoutManager(new LinearLayoutManager(activity));
        // selected::add records every server the adapter reports as chosen, in click order.
        VipServerAdapter adapter = new VipServerAdapter(activity, selected::add);
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.setData(data);
        idle(0);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.countryName)).getText().toString();
    }

    private static int flagRes(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.flag)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsCountriesSelectsAndExpands() {
        show();
        View germany = list.getChildAt(0), france = list.getChildAt(1), atlantis = list.getChildAt(2);
        View arrow = germany.findViewById(R.id.ivArrow);
        RecyclerView subList = germany.findViewById(R.id.rvServerSubList);
        // Three servers give the label a count, a visible arrow and a collapsed sub-list;
        // one-server France gets no count and no arrow.
        assertEquals("Germany (3)", text(germany));
        assertEquals(View.VISIBLE, arrow.getVisibility());
        assertEquals(View.GONE, subList.getVisibility());
        assertEquals(ph.talrenor.squareflagselector.R.drawable.de, flagRes(germany));
        assertEquals("France", text(france));
        assertEquals(View.GONE, france.findViewById(R.id.ivArrow).getVisibility());
        assertEquals(ph.talrenor.squareflagselector.R.drawable.fr, flagRes(france));
        assertEquals(ph.talrenor.squareflagselector.R.drawable.ic_default, flagRes(atlantis));

        // Tapping a single-server row chooses its server at once.
        france.performClick();
        assertEquals(Collections.singletonList(fr), selected);

        // Tapping a multi-server row expands it instead of choosing; after 400 ms of animation the
        // arrow is at -180°, and sub-rows are labelled with the country and a 1-based index, e.g.
        // the second is "Germany #2".
        germany.performClick();
        idle(400);
        assertEquals(View.VISIBLE, subList.getVisibility());
        assertEquals(-180f, arrow.getRotation(), 0f);
        assertEquals(3, subList.getChildCount());
        View second = subList.getChildAt(1);
        assertEquals("Germany #2", text(second));
        assertEquals(ph.talrenor.squareflagselector.R.drawable.de, flagRes(second));
        second.performClick();
        assertEquals(Arrays.asList(fr, de2), selected);

        // A second tap collapses the row, turns the arrow back to 0 and chooses nothing.
        germany.performClick();
        idle(400);
        assertEquals(View.GONE, subList.getVisibility());
        assertEquals(0f, arrow.getRotation(), 0f);
        assertEquals(2, selected.size());
    }

    @Test
    public void aRecycledRowStartsCollapsed() {
        List<MergedServer> data = new ArrayList<>();
        data.add(new MergedServer("Germany", Arrays.asList(de1, de2, de3)));
        // Sixty one-server rows make the list long enough for Germany's row to scroll off and its
        // view to be reused.
        for (int i = 0; i < 60; i++) {
            data.add(new MergedServer("France", Collections.singletonList(fr)));
        }
        show(data);
        View germany = list.getChildAt(0);
        germany.performClick();
        idle(400);
        assertEquals(View.VISIBLE, germany.findViewById(R.id.rvServerSubList).getVisibility());

        // Scrolling far down hands Germany's row holder on to a one-server country.
        list.scrollBy(0, 4000);
        idle(0);
        // The same View object is still attached, now bound to France, so binding has to reset the
        // expanded sub-list and the arrow.
        assertEquals(list, germany.getParent());
        assertEquals("France", text(germany));
        assertEquals(View.GONE, germany.findViewById(R.id.rvServerSubList).getVisibility());
        assertEquals(0f, germany.findViewById(R.id.ivArrow).getRotation(), 0f);
    }

    @Test
    public void urlBranchLoadsFirstServersFlagWithGlide() {
        WebAPI.IS_ONECONNECT_ENABLED = true;
        // Paused requests are tracked but never begun, so nothing is fetched.
        Glide.with(activity).pauseRequests();
        show();
        ImageView flag = list.getChildAt(0).findViewById(R.id.flag);
        // A new target on the same ImageView returns the request Glide keeps for that view; its
        // text holds the model, the first Germany server's URL, and with requests paused it is not
        // running and no drawable is set.
        Request request = new DrawableImageViewTarget(flag).getRequest();
        assertTrue(request.toString().contains("[model=" + DE_URL + ","));
        assertFalse(request.isRunning());
        assertNull(flag.getDrawable());
    }
}
