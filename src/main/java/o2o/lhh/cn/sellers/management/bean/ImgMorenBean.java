/*
 * Keeps an id, a url and a selection flag through accessors only. selected starts false, and
 * setting one entry true clears nothing else, so keeping just one entry ticked across a list is up
 * to the caller.
 */
package o2o.lhh.cn.sellers.management.bean;

/**
 * An image of shopkeeper/findBrandSpecImages offered as the default image; selected marks the pick.
 */
public class ImgMorenBean {
    private String id;
    private String url;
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
