/*
 * Builds the six index pages and their titles from a string array, puts the pages in a ViewPager
 * and ties a bottom CustomTabLayout to it, one tab per title. Key presses go first to a static
 * method of the shown page's fragment class, chosen by pager index. They reach the activity's own
 * handling only if that method returns false.
 */
package com.lorrotix.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app559507.R;
import com.lorrotix.shoppingguide.adapter.BaseFragmentAdapter;
import com.lorrotix.shoppingguide.ui.fragment.base.BaseFragment;
import com.lorrotix.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.lorrotix.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.lorrotix.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.lorrotix.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.lorrotix.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.lorrotix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.lorrotix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.lorrotix.shoppingguide.ui.widget.tablayout.TabEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: the six index tabs under a bottom bar.
 */
public class MainActivity extends FragmentActivity {

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.viewpager_main);
        CustomTabLayout bottomBar = (CustomTabLayout) findViewById(R.id.tab_main_bottom);

        // The array must hold at least six entries: indexes 0, 1 and 5 are read here, and every
        // entry becomes a tab, so its length should match the six pages.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.main_tab_names));
        List<BaseFragment> pages = new ArrayList<>();
        pages.add(IndexTodayNewsFragment.newInstance(titles.get(0)));
        pages.add(IndexNineNineFragment.newInstance(titles.get(1)));
        // Page order fixes the indexes that onKeyDown switches on; moving a page means moving its
        // case there too.
        pages.add(new IndexDdqFragment());
        pages.add(new IndexBroadcastFragment());
        pages.add(new IndexShopCarFragment());
        pages.add(IndexPersonalFragment.newInstance(titles.get(5)));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setData(titles, pages);
        viewPager.setAdapter(adapter);
        // the tabs' static views stay those of their one live view tree
        viewPager.setOffscreenPageLimit(pages.size() - 1);

        List<TabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            TabEntity entity = new TabEntity();
            entity.setTitle(title);
            tabs.add(entity);
        }
        bottomBar.setViewPager(viewPager, tabs);
    }

    /**
     * The back key goes to the shown tab first; where it declines, the activity handles it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                handled = IndexNineNineFragment.isNotBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexBroadcastFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                handled = IndexShopCarFragment.handleBackKey(keyCode, event);
                break;
            // Index 5 and anything past it fall to the personal page.
            default:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
        }
        // Short-circuit: super.onKeyDown runs only when the fragment's method returned false.
        return handled || super.onKeyDown(keyCode, event);
    }
}
