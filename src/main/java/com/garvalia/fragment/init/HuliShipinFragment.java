/*
 * Builds a tabbed screen with one tab per fixed Category, each backed by a HuliShipinListFragment
 * that loads that category's URL template. onViewCreated hides the toolbar, fills the categories
 * list, derives tab titles and child fragments from it in the same order, then hands both to a
 * FragmentStateViewPagerAdapter and links the TabLayout to the ViewPager.
 */
package com.garvalia.fragment.init;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvalia.R;
import com.garvalia.adapter.init.FragmentStateViewPagerAdapter;
import com.garvalia.bean.init.Category;

import java.util.ArrayList;
import java.util.List;

public class HuliShipinFragment extends BaseFragment {

    TabLayout tabLayout;
    ViewPager viewPager;
    private String[] titles;
    /**
     * onViewCreated only appends to these two lists and does not clear them first, so each call
     * adds another twelve categories and fragments.
     */
    private List<Category> categories = new ArrayList<Category>();
    private List<Fragment> fragments = new ArrayList<>();

    public static HuliShipinFragment newInstance() {
        return new HuliShipinFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_yase, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("买家秀");
        toolbar.setVisibility(View.GONE);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);

        // Each Category's second argument is a URL template whose {page} placeholder
        // HuliShipinListFragment replaces with its current page number before requesting it.
        categories.add(new Category("头条", "http://www.dongqiudi.net/archives/1?page={page}"));
        categories.add(new Category("中超", "http://www.dongqiudi.net/archives/56?page={page}"));
        categories.add(new Category("深度", "http://www.dongqiudi.net/archives/55?page={page}"));

        categories.add(new Category("闲情", "http://www.dongqiudi.net/archives/37?page={page}"));
        categories.add(new Category("国际", "http://www.dongqiudi.net/archives/120?page={page}"));
        categories.add(new Category("专题", "http://www.dongqiudi.net/archives/99?page={page}"));


        categories.add(new Category("英超", "http://www.dongqiudi.net/archives/3?page={page}"));
        categories.add(new Category("西甲", "http://www.dongqiudi.net/archives/5?page={page}"));
        categories.add(new Category("德甲", "http://www.dongqiudi.net/archives/6?page={page}"));

        categories.add(new Category("意甲", "http://www.dongqiudi.net/archives/4?page={page}"));
        categories.add(new Category("五洲", "http://www.dongqiudi.net/archives/57?page={page}"));
        categories.add(new Category("装备", "http://www.dongqiudi.net/archives/68?page={page}"));

        // Titles and fragments are built in the same loop, so titles[i] labels fragments[i] when
        // both are passed to the adapter.
        List<String> titleLists = new ArrayList<>();
        for (Category category : categories) {
            titleLists.add(category.getName());
            fragments.add(HuliShipinListFragment.newInstance(category));
        }
        titles = titleLists.toArray(new String[titleLists.size()]);

        viewPager.setAdapter(new FragmentStateViewPagerAdapter(getChildFragmentManager(),
                fragments, titles));
        // setupWithViewPager is called after setAdapter so the tabs are created from the adapter's
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

}
