/*
 * Gson maps a list response onto this shape: a "data" array whose entries each carry a title,
 * description, thumbnail and web URL.
 */
package com.garvalia.bean.init;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponeL implements Serializable {

    @SerializedName("data")
    public List<Item> data;

    public class Item implements Serializable{

        @SerializedName("title")
        public String title;

        @SerializedName("description")
        public String description;

        @SerializedName("thumb")
        public String thumb;

        /**
         * DidiaoShoucangListUtils passes web_url and thumb as the first two Video constructor
         * arguments.
         */
        @SerializedName("web_url")
        public String web_url;
    }
}
