/*
 * Pairs an id with a url through plain accessors. Both stay null until set, and nothing links the
 * url to the id.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * One image of a product or spec: its id and served url.
 */
public class IconBean implements Serializable {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
