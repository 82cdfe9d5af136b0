/*
 * Reaches the main screen through the real start-up and login, then checks the home list from the
 * stub's product table, the home refusal without login, the bottom navigation and pager staying in
 * step, and the mine tab's mobile, links and logout.
 */
package com.ql.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ql.app.framework.utils.SpsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends TestSupport {

    /** Starts the app, logs in, and opens the main screen that login starts. */
    private MainActivity loggedIn() throws Exception {
        // Running start-up first stores the links that the mine tab opens.
        launch();
        LoginActivity login = login("81234567");
        await(login::isFinishing);
        // The main screen is built from the intent that login started.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @Test
    public void homeListsProductsAndOpensTheTappedOne() throws Exception {
        MainActivity main = loggedIn();
        RecyclerView list = main.findViewById(R.id.list);
        // Rows only appear once the home reply arrives, so it waits for at least two.
        await(() -> list.getChildCount() >= 2);
        // The second row holds the second product of products.tsv, whose link ends in its code
        // P002.
        TextView title = list.getChildAt(1).findViewById(R.id.title);
        assertEquals("Kredit Pintar", title.getText().toString());
        list.getChildAt(1).performClick();
        assertEquals(server + "/product/P002", shownUrl(H5Activity.class, shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void homeWithoutLoginShowsTheRefusal() throws Exception {
        // Without logging in there is no uid to send, so the stub answers code 100002 and the
        // fragment toasts its message.
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Silakan masuk terlebih dahulu", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationAndPagerFollowEachOther() throws Exception {
        MainActivity main = loggedIn();
        ViewPager pager = main.findViewById(R.id.pager);
        BottomNavigationView nav = main.findViewById(R.id.nav);
        nav.findViewById(R.id.mine).performClick();
        assertEquals(1, pager.getCurrentItem());
        nav.findViewById(R.id.home).performClick();
        assertEquals(0, pager.getCurrentItem());
        // The link also runs the other way: a page change selects the matching tab.
        pager.setCurrentItem(1);
        assertEquals(R.id.mine, nav.getSelectedItemId());
    }

    @Test
    public void mineShowsMobileOpensLinksAndLogsOut() throws Exception {
        MainActivity main = loggedIn();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        assertEquals("81234567", ((TextView) main.findViewById(R.id.Phone)).getText().toString());
        // Rows and page names are paired by index; each row opens its stored link in H5Activity.
        int[] rows = {R.id.Share, R.id.Pertanyaan, R.id.About};
        String[] pages = {"share", "feedback", "about_us"};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(server + "/page/" + pages[i], shownUrl(H5Activity.class, shadowOf(main).getNextStartedActivity()));
        }

        main.findViewById(R.id.DropOut).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Reading with default true proves the flag was stored as false rather than just removed.
        assertFalse(SpsUtil.getBoolean("login", true));
        // A fresh start-up then routes to login again.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }
}
