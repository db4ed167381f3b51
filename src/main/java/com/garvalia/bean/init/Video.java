/*
 * Holds an item's page link, image URL and description; describe is public so callers rewrite it
 * in place, as DidiaoShoucangDetailUtils.getDetail does.
 */
package com.garvalia.bean.init;

public class Video {

    private String web_url;
    private String img_url;
    public String describe;

    public Video(String web_url, String img_url, String title, Category category, String describe, String extra) {
        this.web_url = web_url;
        this.img_url = img_url;
        this.describe = describe;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getImg_url() {
        return img_url;
    }
}
