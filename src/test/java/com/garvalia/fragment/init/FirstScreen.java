/*
 * Prints the first tab's titles and the image URL of each loaded item, with no assertions, after
 * starting the local HTTP server the app is routed to. The server is left running afterwards.
 */
package com.garvalia.fragment.init;

import com.garvalia.R;
import com.garvalia.bean.init.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** README's run: the app's first screen against the news-site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FirstScreen {

    @Test
    public void print() throws Exception {
        AppTest.startSite();
        HuliShipinListFragment list = AppTest.firstTab();
        System.out.println("tabs: " + AppTest.titles(list.getActivity().findViewById(R.id.tabLayout)));
        for (Video video : list.mDatas) {
            System.out.println("item " + video.getImg_url());
        }
    }
}
