/*
 * Checks the first bottom tab of MainActivity, whose own ViewPager holds a news page followed by
 * one goods page per category, and also the search activity it opens. Most tests run against the
 * server TestApp starts from its default data, while two start no server so that loading fails or
 * is not needed. Lists fill in after the call that asks for them, so the tests pass
 * GoodsListsTest's itemCount and goodsAt checks to TestApp.waitFor, and they use TestApp.settle
 * before checking anything that a click animates.
 */
package com.lorrotix.shoppingguide.presenter.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.TestApp;
import com.lorrotix.shoppingguide.ui.activity.GoodsSearchActivity;
import com.lorrotix.shoppingguide.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.lorrotix.shoppingguide.TestApp.shown;
import static com.lorrotix.shoppingguide.presenter.fragment.GoodsListsTest.goodsAt;
import static com.lorrotix.shoppingguide.presenter.fragment.GoodsListsTest.itemCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The today-new tab as MainActivity hosts it, over the goods server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayNewsTest {

    /**
     * Runs after every test, so a server started in one test never serves the next.
     */
    @After
    public void stopServer() {
        TestApp.stopServer();
    }

    @Test
    public void firstTabShowsNewsArrivalsAndAPagePerCategoryInTheCheckedOrder() throws Exception {
        TestApp.startServer();
        MainActivity activity = TestApp.startMain();
        // Page 0 of viewpager_main is the today tab, and page 0 of that tab's inner pager is the
        // news list.
        Fragment today = TestApp.page((ViewPager) activity.findViewById(R.id.viewpager_main), 0);
        RecyclerView news = (RecyclerView) TestApp.page(today, 0).getView().findViewById(R.id.swipe_target);
        // 12 rows: the banner at position 0, followed by 11 goods.
        TestApp.waitFor(itemCount(news, 1 + 11));
        final ConvenientBanner banner = (ConvenientBanner) news.findViewHolderForAdapterPosition(0).itemView;
        // The banner gets its pages after the list has its rows, so this waits for 3 banner pages
        // and at least one laid-out child to click.
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banner.getAdapter() != null && banner.getAdapter().getCount() == 3 && banner.getChildCount() > 0;
            }
        });
        banner.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://h5.m.taobao.com/", opened.getDataString());

        // The strip's tab views are the children of its first child: 7 of them, "New" at 0 and
        // then the categories, with "Women" at 1.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals(7, tabs.getChildCount());
        assertEquals("Women", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        TestApp.settle(300);
        // Clicking strip tab 1 must move the inner pager to page 1 and mark that tab as selected.
        assertEquals(1, ((ViewPager) today.getView().findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());

        View category = TestApp.page(today, 1).getView();
        RecyclerView list = (RecyclerView) category.findViewById(R.id.swipe_target);
        // Category lists hold two leading rows (the one at position 1 has the order buttons) and
        // then 4 goods, so the first goods item is at position 2.
        TestApp.waitFor(itemCount(list, 2 + 4));
        TestApp.waitFor(goodsAt(list, 2, "Cotton T-shirt"));
        // The order buttons exist twice, once in list row 1 and once in the page's own
        // linear_order bar. A click in either one must reorder the list and check the same button
        // in the other.
        View orderRow = list.findViewHolderForAdapterPosition(1).itemView;
        orderRow.findViewById(R.id.rbt_order_by_latest).performClick();
        // Ordering by latest puts "Silk Scarf" first, where ordering by sales had "Cotton T-shirt"
        // first.
        TestApp.waitFor(goodsAt(list, 2, "Silk Scarf"));
        RadioButton pageLatest = (RadioButton) category.findViewById(R.id.linear_order).findViewById(R.id.rbt_order_by_latest);
        assertTrue(pageLatest.isChecked());

        category.findViewById(R.id.linear_order).findViewById(R.id.rbt_order_by_sell).performClick();
        TestApp.waitFor(goodsAt(list, 2, "Cotton T-shirt"));
        assertTrue(((RadioButton) orderRow.findViewById(R.id.rbt_order_by_sell)).isChecked());
    }

    @Test
    public void stripJumpBackToAPageOnlyEverANeighbourLoadsItsGoods() throws Exception {
        TestApp.startServer();
        MainActivity activity = TestApp.startMain();
        Fragment today = TestApp.page((ViewPager) activity.findViewById(R.id.viewpager_main), 0);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        // Clicking 3, then 4, then 2 means page 2 is only ever beside page 3 until the last click
        // selects it, and it must still list its goods ("Men Running Shoes" first) then.
        for (int position : new int[]{3, 4, 2}) {
            tabs.getChildAt(position).performClick();
            TestApp.settle(300);
        }
        RecyclerView list = (RecyclerView) TestApp.page(today, 2).getView().findViewById(R.id.swipe_target);
        TestApp.waitFor(goodsAt(list, 2, "Men Running Shoes"));
    }

    @Test
    public void deployArrowOpensThePopupGridWhoseItemSelectsItsPage() throws Exception {
        // No server is needed here, since the popup grid is built from the tab titles alone.
        MainActivity activity = TestApp.startMain();
        View popup = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        TestApp.settle(400);
        assertTrue(popup.isShown());
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(7, grid.getAdapter().getCount());
        assertEquals("New", grid.getAdapter().getItem(0));
        // Only the item for the shown page (item 0 at start) has the tab_selected text colour.
        int marked = activity.getResources().getColor(R.color.tab_selected);
        assertEquals(marked, ((TextView) grid.getChildAt(0)).getCurrentTextColor());
        assertTrue(marked != ((TextView) grid.getChildAt(1)).getCurrentTextColor());

        // The arguments are the item view, position 3 and id 3. Choosing item 3 must switch the
        // inner pager to page 3 and close the popup.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        TestApp.settle(600);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(3, pager.getCurrentItem());
        assertFalse(popup.isShown());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        TestApp.settle(400);
        // On reopening, the marked item follows the page, so item 3 now has tab_selected.
        assertEquals(marked, ((TextView) grid.getChildAt(3)).getCurrentTextColor());
        activity.findViewById(R.id.view_pop_close).performClick();
        TestApp.settle(600);
        assertFalse(popup.isShown());
    }

    @Test
    public void failedNewsArrivalsShowTheErrorPanelWhoseButtonRebuildsThePages() throws Exception {
        // With no server, loading the news page fails and its error panel, linear_error_reload,
        // must appear.
        MainActivity activity = TestApp.startMain();
        final Fragment today = TestApp.page((ViewPager) activity.findViewById(R.id.viewpager_main), 0);
        final View news = TestApp.page(today, 0).getView();
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(news.findViewById(R.id.linear_error_reload));
            }
        });

        // The server is started only now, so the reload button is the first request that can
        // succeed.
        TestApp.startServer();
        news.findViewById(R.id.btn_error_reload).performClick();
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The reload rebuilds the pages, so each poll looks up page 0's current view,
                // which can be null in the meantime, instead of reusing the old news view.
                View page = TestApp.page(today, 0).getView();
                // 12 is the banner plus 11 goods, the same as in the first test.
                return page != null && itemCount((RecyclerView) page.findViewById(R.id.swipe_target), 12).call();
            }
        });
        assertFalse(shown(TestApp.page(today, 0).getView().findViewById(R.id.linear_error_reload)));
    }

    @Test
    public void searchRowOpensTheSearchPageThatListsMatchingGoods() throws Exception {
        TestApp.startServer();
        MainActivity main = TestApp.startMain();
        main.findViewById(R.id.linear_title_today_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), intent.getComponent().getClassName());

        // The intent MainActivity started is handed to Robolectric.buildActivity, so the search
        // activity receives exactly what the search row sent.
        GoodsSearchActivity activity = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        final TextView hint = (TextView) activity.findViewById(R.id.tv_search_hint);
        EditText keyword = (EditText) activity.findViewById(R.id.et_search_keyword);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_search);
        // With an empty keyword the hint "Enter a keyword" is checked with no wait, so it must be
        // shown before the click returns.
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals("Enter a keyword", hint.getText().toString());
        assertTrue(shown(hint));

        keyword.setText("shirt");
        activity.findViewById(R.id.btn_search).performClick();
        // "shirt" matches exactly one item, and once it does the hint must be hidden.
        TestApp.waitFor(itemCount(list, 1));
        TestApp.waitFor(goodsAt(list, 0, "Cotton T-shirt"));
        assertFalse(shown(hint));

        keyword.setText("no such goods");
        activity.findViewById(R.id.btn_search).performClick();
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(hint) && "No goods found".equals(hint.getText().toString());
            }
        });
        // A search with no match must also empty the list, leaving none of the earlier "shirt"
        // result.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
