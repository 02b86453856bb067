/*
 * Plain holder for one member-in-debt row; it names java.io.Serializable in full instead of
 * importing it, with the same effect.
 */
package o2o.lhh.cn.sellers.management.bean;

/**
 * A member in debt, offered as a reminder recipient (findArrearsList).
 */
public class SelectCuiKuanBean implements java.io.Serializable {
    private String id;
    private String name;
    private String mobile;
    private String headIconUrl;
    private String type;
    /**
     * arrearsAmount is a double stored as given; nothing here checks that it is above zero.
     */
    private double arrearsAmount;
    /**
     * checked starts false, so every row begins unticked until setChecked is called; the bean does
     * not count or limit how many rows are ticked.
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getArrearsAmount() {
        return arrearsAmount;
    }

    public void setArrearsAmount(double arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
