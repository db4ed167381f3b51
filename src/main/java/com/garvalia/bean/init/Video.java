package com.garvalia.bean.init;

/**
 * One list item. describe is filled by DidiaoShoucangDetailUtils with the page to open.
 */
public class Video {

    private String web_url;
    private String img_url;
    private String title;
    private Category category;
    public String describe;
    private String extra;

    public Video(String web_url, String img_url, String title, Category category, String describe, String extra) {
        this.web_url = web_url;
        this.img_url = img_url;
        this.title = title;
        this.category = category;
        this.describe = describe;
        this.extra = extra;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getImg_url() {
        return img_url;
    }
}
