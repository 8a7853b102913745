/*
 * Checks MainActivity under Robolectric: its bottom bar of six tabs over the viewpager_main pager,
 * which fragment type each tab shows, that a destroyed activity can be garbage-collected, and how
 * key presses reach the shown tab before the activity. Most tests start the activity through
 * TestApp.startMain, but the leak test builds its own controller so that it can destroy the
 * activity.
 */
package com.lorrotix.shoppingguide.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.TestApp;
import com.lorrotix.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.lorrotix.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.lorrotix.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.lorrotix.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.lorrotix.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.lorrotix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheTodayTabUnderSixTitledTabs() {
        MainActivity activity = TestApp.startMain();
        // The tab views are the children of the bottom bar's first child.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_main_bottom)).getChildAt(0);
        assertEquals(6, tabs.getChildCount());
        assertEquals("Today", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager_main);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(TestApp.page(pager, 0) instanceof IndexTodayNewsFragment);
        // A true user-visible hint means the pager has marked page 0 as the shown page.
        assertTrue(TestApp.page(pager, 0).getUserVisibleHint());
    }

    @Test
    public void eachTabOpensItsScreenFromTheBottomBar() throws Exception {
        MainActivity activity = TestApp.startMain();
        Class<?>[] screens = {IndexTodayNewsFragment.class, IndexNineNineFragment.class, IndexDdqFragment.class,
                IndexBroadcastFragment.class, IndexShopCarFragment.class, IndexPersonalFragment.class};
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_main_bottom)).getChildAt(0);
        // Tabs are visited from 5 down to 0, so every selection moves away from the page shown
        // before, and tab 0 is chosen again after the others.
        for (int i = screens.length - 1; i >= 0; i--) {
            Fragment page = TestApp.selectTab(activity, i);
            assertEquals(i, ((ViewPager) activity.findViewById(R.id.viewpager_main)).getCurrentItem());
            assertTrue(screens[i].isInstance(page));
            assertNotNull(page.getView());
            assertTrue(page.getUserVisibleHint());
            assertTrue(tabs.getChildAt(i).isSelected());
        }
        // Page 3's view is expected to still exist once the loop has ended on tab 0, with its
        // progress bar at 48.
        ProgressBar bar = (ProgressBar) TestApp.page((ViewPager) activity.findViewById(R.id.viewpager_main), 3)
                .getView().findViewById(R.id.bar_ProgressBar);
        assertEquals(48, bar.getProgress());
    }

    @Test
    public void aClosedMainActivityIsLetGo() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Tabs 4 and 1 are opened first so that their views exist when the activity is destroyed.
        TestApp.selectTab(controller.get(), 4);
        TestApp.selectTab(controller.get(), 1);
        // The weak reference does not keep the activity alive, so it is cleared once the activity
        // is collected.
        WeakReference<MainActivity> closed = new WeakReference<>(controller.get());
        controller.pause().stop().destroy();
        // The controller holds the activity strongly, so it has to be dropped before the activity
        // can be collected.
        controller = null;
        TestApp.settle(500);
        // System.gc is only a request, so it is retried up to 20 times with 50 ms pauses, about
        // one second in all.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(closed.get());
    }

    @Test
    public void backKeyGoesToTheShownTabsHandlerFirst() throws Exception {
        MainActivity activity = TestApp.startMain();
        // the today tab closes its open popup and keeps the key
        activity.findViewById(R.id.linear_today_deploy).performClick();
        TestApp.settle(400);
        assertTrue(activity.findViewById(R.id.layout_today_pop).isShown());
        // A true result means the tab kept the key, so the activity does nothing else with it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        TestApp.settle(600);
        assertFalse(activity.findViewById(R.id.layout_today_pop).isShown());
        assertFalse(activity.isFinishing());

        // the live tab keeps every other key, and leaves back to the activity, which closes
        TestApp.selectTab(activity, 3);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // Back is sent as a down and then an up through dispatchKeyEvent. Android's Activity calls
        // onBackPressed on the up of a tracked back key, so both events are needed to finish.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
