/*
 * Resolves a Video's detail synchronously. A null or empty web_url calls listener.error; otherwise
 * describe is set to web_url on the same Video and listener.success receives it. start and loading
 * are never called.
 */
package com.garvalia.fragment.init;

import android.content.Context;
import android.text.TextUtils;

import com.garvalia.bean.init.Video;

public class DidiaoShoucangDetailUtils {

    public interface LoadParseListener {
        void start();

        void loading();

        void error(String errMsg);

        void success(Video info);
    }

    public static void getDetail(Context context, Video video, LoadParseListener listener) {
        if (TextUtils.isEmpty(video.getWeb_url())) {
            listener.error("没有详情链接");
            return;
        }
        video.describe = video.getWeb_url();
        listener.success(video);
    }
}
