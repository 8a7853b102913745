/*
 * Drives the app in Robolectric against a local goods server started from the default data file.
 * The tests cover the 9.9 tab's two lists and its error and reload panel, the snap-up rows and the
 * list activity with its float button, the empty panel, and the price and picture-address helpers.
 * Each test starts the server itself if it needs one. The @After method stops it, so a test that
 * never starts one sees every request fail.
 */
package com.lorrotix.shoppingguide.presenter.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.TestApp;
import com.lorrotix.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.lorrotix.shoppingguide.ui.activity.DdqActivity;
import com.lorrotix.shoppingguide.ui.activity.MainActivity;
import com.lorrotix.shoppingguide.util.ImageUrlBuilder;
import com.lorrotix.shoppingguide.util.PriceFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.lorrotix.shoppingguide.TestApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 9.9 lists and the snap-up list, through the app over the goods server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest {

    @After
    public void stopServer() {
        TestApp.stopServer();
    }

    /**
     * Holds once the list has an adapter with exactly count items; an adapter not yet set counts
     * as not yet.
     */
    static Callable<Boolean> itemCount(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        };
    }

    /**
     * Holds once the row at position is laid out and its trimmed name equals title; rows off
     * screen have no holder, so only visible positions can match.
     */
    static Callable<Boolean> goodsAt(final RecyclerView list, final int position, final String title) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                return holder != null && title.equals(text(holder.itemView, R.id.item_snap_recycler_tv_goods_name).trim());
            }
        };
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void nineNineTabShowsBothListsInTheCheckedOrderAndRefreshes() throws Exception {
        TestApp.startServer();
        MainActivity activity = TestApp.startMain();
        Fragment nineNine = TestApp.selectTab(activity, 1);
        View page = TestApp.page(nineNine, 0).getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        // The first 9.9 page is expected to show 11 rows from the default data.
        TestApp.waitFor(itemCount(list, 11));
        TestApp.waitFor(goodsAt(list, 0, "Cotton T-shirt"));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The first row's shown price, coupon, sales count and one-based rank, compared as
        // strings.
        assertEquals("9.9", text(first, R.id.item_snap_recycler_tv_goods_price));
        assertEquals("3", text(first, R.id.item_snap_recycler_tv_goods_coupon));
        assertEquals("5210", text(first, R.id.item_snap_recycler_tv_sale_num));
        assertEquals("1", text(first, R.id.item_snap_recycler_rank));
        // The loading panel must be gone once rows have come.
        assertFalse(shown(page.findViewById(R.id.linear_loading)));

        // Each order button reloads the list; the new first row shows that the reordered answer
        // arrived, not just that the click happened.
        page.findViewById(R.id.rbt_order_by_sell).performClick();
        TestApp.waitFor(goodsAt(list, 0, "Sports Socks 5 Pairs"));
        page.findViewById(R.id.rbt_order_by_latest).performClick();
        TestApp.waitFor(goodsAt(list, 0, "Phone Stand"));

        final SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.findViewById(R.id.swipeToLoadLayout);
        // a finger's pull down over the list, far enough for a refresh
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Moves from y 50 to 810 in 40 px steps, 20 events, for an 800 px pull from the down at y
        // 10.
        for (int y = 50; y <= 810; y += 40) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 900, MotionEvent.ACTION_UP, 100, 810, 0));
        // Refreshing starts right on the up event, before any answer.
        assertTrue(swipe.isRefreshing());
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !swipe.isRefreshing();
            }
        });
        // Still 11 after the refresh: the reload replaced the rows rather than adding to them.
        assertEquals(11, list.getAdapter().getItemCount());

        ((ViewPager) nineNine.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView second = (RecyclerView) TestApp.page(nineNine, 1).getView().findViewById(R.id.swipe_target);
        // The second 9.9 page loads its own list, 9 rows, once selected.
        TestApp.waitFor(itemCount(second, 9));
        TestApp.waitFor(goodsAt(second, 0, "Summer Dress"));

        // the tab's view made again on the same fragment keeps two tabs over two pages
        activity.getSupportFragmentManager().beginTransaction().detach(nineNine).commit();
        // Runs the detach now, and below the attach, so getView afterwards is the rebuilt view.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().beginTransaction().attach(nineNine).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) nineNine.getView().findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        // More than 2 children would mean titles added on top of the old ones.
        assertEquals(2, tabs.getChildCount());
        assertEquals(2, ((ViewPager) nineNine.getView().findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void failedLoadShowsTheErrorPanelWhoseButtonLoadsAgain() throws Exception {
        // No server is started yet, so the first load fails.
        MainActivity activity = TestApp.startMain();
        final View page = TestApp.page(TestApp.selectTab(activity, 1), 0).getView();
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(page.findViewById(R.id.linear_error_reload));
            }
        });
        // An error also ends the loading state.
        assertFalse(shown(page.findViewById(R.id.linear_loading)));

        // The server is up only now, so the reload button's request is the first that can succeed.
        TestApp.startServer();
        page.findViewById(R.id.btn_error_reload).performClick();
        // Checked right after the click, before any answer: the error panel gives way to the
        // loading panel at once.
        assertFalse(shown(page.findViewById(R.id.linear_error_reload)));
        assertTrue(shown(page.findViewById(R.id.linear_loading)));
        TestApp.waitFor(itemCount((RecyclerView) page.findViewById(R.id.swipe_target), 11));
        assertFalse(shown(page.findViewById(R.id.linear_loading)));
    }

    @Test
    public void snapUpRowsOpenTheirDaysListWhoseFloatButtonCountsAndGoesToTop() throws Exception {
        TestApp.startServer();
        MainActivity main = TestApp.startMain();
        View ddqTab = TestApp.selectTab(main, 2).getView();
        // The tomorrow row starts DdqActivity with goods type 3; getNextStartedActivity takes that
        // intent off the queue, so the next call sees the yesterday row's intent.
        ddqTab.findViewById(R.id.linear_title_ddq_to_tmr).performClick();
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra(DdqActivity.EXTRA_GOODS_TYPE, 0));
        ddqTab.findViewById(R.id.linear_title_ddq_to_ytd).performClick();
        Intent yesterday = shadowOf(main).getNextStartedActivity();
        assertEquals(DdqActivity.class.getName(), yesterday.getComponent().getClassName());

        // Built from the captured intent, so it gets the yesterday row's goods type.
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class, yesterday).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        TestApp.waitFor(itemCount(list, 10));
        TestApp.waitFor(goodsAt(list, 0, "Cotton T-shirt"));
        // Snap-up rows use the linear holder type.
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof SnapUpGoodsListLinearVH);
        // At the top of the list, the float button is hidden.
        assertFalse(shown(DdqActivity.getFloatBtnLayout()));

        // After a 600 px scroll and 100 ms of looper time, the float button shows in its to-top
        // form.
        list.scrollBy(0, 600);
        TestApp.settle(100);
        assertTrue(shown(DdqActivity.getFloatBtnLayout()));
        assertTrue(shown(DdqActivity.getFloatToTopLayout()));
        assertFalse(shown(DdqActivity.getFloatNumLayout()));

        // A drag whose finger moves up from y 300 to 100 scrolls the list on; while it lasts, the
        // counter replaces the to-top part.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 100, 150, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_MOVE, 100, 100, 0));
        assertTrue(shown(DdqActivity.getFloatNumLayout()));
        assertFalse(shown(DdqActivity.getFloatToTopLayout()));
        // The total is the row count, 10; the current value is the last visible position plus one,
        // so a last visible index of 4 shows 5.
        assertEquals("10", DdqActivity.getFloatNumTotal().getText().toString());
        int last = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
        assertEquals(String.valueOf(last + 1), DdqActivity.getFloatNumCurrent().getText().toString());
        // After the finger lifts, the to-top part returns within 100 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 100, 100, 0));
        TestApp.settle(100);
        assertTrue(shown(DdqActivity.getFloatToTopLayout()));

        // Tapping to-top scrolls back to row 0 and hides the whole float button.
        DdqActivity.getFloatToTopLayout().performClick();
        TestApp.settle(200);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertFalse(shown(DdqActivity.getFloatBtnLayout()));
    }

    @Test
    public void snapUpTypeWithoutGoodsShowsTheEmptyPanel() throws Exception {
        TestApp.startServer();
        // Goods type 9 is expected to have no goods; the server is up, so the empty panel shows
        // and the error panel does not.
        Intent intent = new Intent().putExtra(DdqActivity.EXTRA_GOODS_TYPE, 9);
        final DdqActivity activity = Robolectric.buildActivity(DdqActivity.class, intent).setup().get();
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(activity.findViewById(R.id.relative_empty_base));
            }
        });
        assertFalse(shown(activity.findViewById(R.id.linear_error_reload)));
    }

    @Test
    public void pricesDropTrailingZerosAndPicturesAskTheirSize() {
        // Values without trailing zeros, such as 12.35, stay as written.
        assertEquals("9.9", PriceFormatter.format(9.90));
        assertEquals("10", PriceFormatter.format(10.00));
        assertEquals("0.5", PriceFormatter.format(0.50));
        assertEquals("12.35", PriceFormatter.format(12.35));

        // Known types append their size query; any other type returns the address as it is, and an
        // empty address stays empty.
        assertEquals("http://h/img/a.png?size=310x310", ImageUrlBuilder.build("http://h/img/a.png", 40001));
        assertEquals("http://h/img/a.png?size=750x300", ImageUrlBuilder.build("http://h/img/a.png", 40003));
        assertEquals("http://h/img/a.png", ImageUrlBuilder.build("http://h/img/a.png", 1));
        assertEquals("", ImageUrlBuilder.build("", 40001));
    }
}
