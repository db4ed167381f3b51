package com.garvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.garvalia.activity.init.MainActivity;
import com.garvalia.fragment.init.HuliShipinListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheTwelveCategoryTabsInOrder() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        String[] expected = {"头条", "中超", "深度", "闲情", "国际", "专题", "英超", "西甲", "德甲", "意甲", "五洲", "装备"};
        assertEquals(expected.length, tabs.getTabCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], tabs.getTabAt(i).getText().toString());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        // the pager has made the first tab's list fragment
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0) instanceof HuliShipinListFragment);
    }
}
