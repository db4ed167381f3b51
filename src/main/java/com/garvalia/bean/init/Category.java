/*
 * Pairs a display name with a string id, and is Serializable, so ObjectOutputStream can write it
 * whole, as ACache.put does.
 */
package com.garvalia.bean.init;

import java.io.Serializable;

/** id: the URL template of the category's list pages. */
public class Category implements Serializable {

    private String name;
    private String id;

    public Category(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
