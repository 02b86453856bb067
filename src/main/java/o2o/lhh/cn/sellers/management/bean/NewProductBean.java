/*
 * Holds a product summary: private text fields behind get/set pairs, plus two public boolean
 * flags.
 */
package o2o.lhh.cn.sellers.management.bean;

public class NewProductBean {
    private String id;
    private String name;
    private String iconUrl;
    private String createdAt;
    /**
     * haveVideo and published have no accessors, so they are read and written directly as fields.
     * Both start false.
     */
    public boolean haveVideo;
    public boolean published;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
