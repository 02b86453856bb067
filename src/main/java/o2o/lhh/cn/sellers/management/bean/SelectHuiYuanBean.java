/*
 * Plain holder for one member row offered for choosing, filled and read through accessors; unlike
 * most sibling beans, it is not Serializable.
 */
package o2o.lhh.cn.sellers.management.bean;

/**
 * A member offered for choosing.
 */
public class SelectHuiYuanBean {
    private String id;
    private String name;
    private String mobile;
    private String headIconUrl;
    private String addressName;
    /**
     * checked defaults to false, so a new row starts unchosen; no limit on how many rows are
     * checked is kept here.
     */
    private boolean checked;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
