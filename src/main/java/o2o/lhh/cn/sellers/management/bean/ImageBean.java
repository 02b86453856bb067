/*
 * Holds an id, a url and a selection flag, which starts false.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * A stored picture: its id and address; selected marks it ticked in a picker grid.
 */
public class ImageBean implements Serializable {
    private String id;
    /**
     * url is public yet also has a getter and setter. Both routes read and write the same field,
     * so getUrl sees a direct assignment.
     */
    public String url;
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
