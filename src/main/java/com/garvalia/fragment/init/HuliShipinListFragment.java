/*
 * Shows one category's items in a single-column grid, loading them page by page through
 * DidiaoShoucangListUtils and opening a tapped item's detail in WebviewActivity. The page and
 * isLoading fields are shared by refresh, scroll paging and the load callbacks: Loading builds the
 * URL from page, and success uses page to choose between replacing and appending. The fragment
 * must be created through newInstance so the category argument exists, since Loading dereferences
 * category.
 */
package com.garvalia.fragment.init;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvalia.R;
import com.garvalia.activity.init.WebviewActivity;
import com.garvalia.adapter.init.GridOnlyImageAdapter;
import com.garvalia.base.BaseAdapter;
import com.garvalia.bean.init.Category;
import com.garvalia.bean.init.Video;
import com.garvalia.utils.AutoGridLoadOnScrollListener;
import com.garvalia.utils.SpaceItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab's list. It starts at page 1, pull-to-refresh reloads page 1, and scrolling to
 * the end loads the next page.
 */
public class HuliShipinListFragment extends Fragment {


    DidiaoShoucangListUtils listUtils = new DidiaoShoucangListUtils();
    List<Video> mDatas = new ArrayList<>();
    GridOnlyImageAdapter adapter;
    Category category;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    AutoGridLoadOnScrollListener mAutoLoadOnScrollListener;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Page numbers start at 1; refresh resets page to 1 and scroll paging increments it before
     * calling Loading.
     */
    int page = 1;
    /**
     * Set by Loading and cleared by both callbacks; onLoadMore skips while it is true, so
     * scrolling does not start a second page load while one is in flight.
     */
    boolean isLoading;

    public static HuliShipinListFragment newInstance(Category category) {
        HuliShipinListFragment fragment = new HuliShipinListFragment();
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getArguments() != null) {
            category = (Category) getArguments().getSerializable("category");
        }

        View view = inflater.inflate(R.layout.frag_list, container, false);

        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        mRecyclerView = view.findViewById(R.id.recycle);

        // A GridLayoutManager with span count 1 lays items out as one column; it is held as its
        // superclass LinearLayoutManager, which the scroll listener and
        // findFirstCompletelyVisibleItemPosition use.
        mLinearLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(5, 5, 5, 5));
        adapter = new GridOnlyImageAdapter(getActivity(), mDatas);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void OnClick(View view, int position) {
                // position indexes mDatas directly because the adapter was built around this same
                // list.
                Video video = mDatas.get(position);
                parseVideoDetail(video);



            }
        });
        mRecyclerView.setAdapter(adapter);

        // The first load starts before the refresh and scroll listeners are attached, with page
        // still at 1.
        Loading();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                Loading();

            }
        });

        mAutoLoadOnScrollListener =
                new AutoGridLoadOnScrollListener(mLinearLayoutManager) {
                    @Override
                    public void onLoadMore(int currentPage) {

                        if (!isLoading) {
                            page++;
                            Loading();
                        }

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // Pull-to-refresh is enabled only while the first item is fully visible,
                        // so a downward drag in mid-list scrolls instead of refreshing.
                        mSwipeRefreshLayout.setEnabled(mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                    }
                };
        mRecyclerView.addOnScrollListener(mAutoLoadOnScrollListener);
        // The spinner is switched on here for the initial load and switched off by either callback
        // in Loading.
        mSwipeRefreshLayout.setRefreshing(true);


        return view;
    }

    private void Loading() {
        isLoading = true;

        // Example: a template ending "?page={page}" with page 3 yields a URL ending "?page=3".
        String url = category.getId().replace("{page}", String.valueOf(page));
        Logger.e(url);
        listUtils.getVideoList(getActivity(), url, new DidiaoShoucangListUtils.LoadListener() {
            @Override
            public void start() {

            }

            @Override
            public void loading() {

            }

            @Override
            public void error(String errMsg) {

                // Clearing the flag here lets the scroll listener request another page after a
                // failed or empty load.
                isLoading = false;
                mSwipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void success(List<Video> videos) {

                // Page 1 replaces the list; later pages are appended.
                if (page == 1) {
                    mDatas.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
                mDatas.addAll(videos);
                if (adapter != null) adapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);

                isLoading = false;
            }
        }, category);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * 解析
     *
     * @param video
     */
    private void parseVideoDetail(Video video) {

        DidiaoShoucangDetailUtils.getDetail(getActivity(), video, new DidiaoShoucangDetailUtils.LoadParseListener() {
            @Override
            public void start() {

            }

            @Override
            public void loading() {

            }

            @Override
            public void error(String errMsg) {

            }

            @Override
            public void success(Video info) {
                // The detail is opened by passing the describe field of the Video returned by
                // DidiaoShoucangDetailUtils to WebviewActivity, along with the defaultBlockDiv
                // array resource and a title.
                WebviewActivity.enterActivity(getActivity(), R.array.defaultBlockDiv, "详情", info.describe);
            }
        });
    }

    /**
     * 判断新数据与本地列表是否不同
     *
     * @param localVideos
     * @param videos
     * @return
     */
    public boolean isDiffData(List<Video> localVideos, List<Video> videos) {

        // Image URLs are compared position by position across the new list's length, and only when
        // the local list is non-empty and at least as long; otherwise the result is false.
        // Example: local [a,b,c] against new [a,x] gives true, while local [a] against new [a,b]
        // gives false with no comparison.
        boolean isDiff = false;
        if (localVideos.size() > 0 && localVideos.size() >= videos.size()) {
            for (int i = 0; i < videos.size(); i++) {
                //如果收到的新数据和列表中不同
                if (!localVideos.get(i).getImg_url().equals(videos.get(i).getImg_url())) {
                    isDiff = true;
                }
            }

        }
        return isDiff;
    }

}
