/*
 * Fetches one page of list items over HTTP, turns each entry into a Video tagged with the caller's
 * category, and reports the outcome through LoadListener. A successful response is cached under
 * its URL before conversion, so a later failed request for the same URL can replay it. pass strips
 * HTML markup from a string and treats null as empty.
 */
package com.garvalia.fragment.init;

import android.content.Context;
import android.text.Html;

import com.garvalia.bean.init.Category;
import com.garvalia.bean.init.ResponeL;
import com.garvalia.bean.init.Video;
import com.garvalia.http.BaseObserver;
import com.garvalia.http.HttpConnect;
import com.garvalia.http.RetroFactory;
import com.garvalia.utils.ACache;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DidiaoShoucangListUtils {

    public DidiaoShoucangListUtils() {
    }

    /**
     * getVideoList invokes only error and success on this listener; start and loading are not
     * called here.
     */
    public interface LoadListener {
        void start();

        void loading();

        void error(String errMsg);

        void success(List<Video> videoList);
    }

    public void getVideoList(final Context context, final String url, final LoadListener loadListener, final Category category) {

        // Each call fills its own list, so two requests in flight do not mix their items.
        final List<Video> videos = new ArrayList<>();
        Observable<ResponeL> observable = RetroFactory.getInstance().list(url);
        HttpConnect.networkRequest(observable, new BaseObserver<ResponeL>(context,null) {
            @Override
            protected void onHandleSuccess(ResponeL data) {
                ACache.get(context).put(url,data);
                showVideos(data);
            }

            private void showVideos(ResponeL data) {
                if (data != null && data.data != null) {
                    for (ResponeL.Item element : data.data) {
                        videos.add(new Video(element.web_url, element.thumb, element.title, category,"",""));
                    }
                }
                // A missing or empty data array is reported as an error rather than as an empty
                // success, so success always receives at least one Video.
                if (videos.size() > 0) loadListener.success(videos);
                else loadListener.error("加载数据异常");
            }

            @Override
            public void onError(Throwable e) {
                // On network failure this falls back to the cached response for this URL.
                ResponeL data = (ResponeL) ACache.get(context).getAsObject(url);
                showVideos(data);

                // super.onError runs after the cache replay, so the listener has its result before
                // the base observer's own error handling.
                super.onError(e);
            }
        });


    }
    public String pass(String s) {
        if (s == null) s = "";
        try {
            s = Html.fromHtml(s).toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return s;
    }
}
