/*
 * Holds a member's name, a type string, two money figures and a list of JiZhangTypeBean choices,
 * each through plain accessors.
 */
package o2o.lhh.cn.sellers.management.bean;

/**
 * A member's account for a bookkeeping entry or top-up (intoBookkeeping).
 */
public class HuiYuanJiZhangBean {
    private String name;
    private String type;
    /**
     * arrearsAmount and overallBalance are separate doubles. Nothing here nets one against the
     * other, and both read 0 until set.
     */
    private double arrearsAmount;
    private double overallBalance;
    private java.util.List<JiZhangTypeBean> types;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public double getOverallBalance() {
        return overallBalance;
    }

    public void setOverallBalance(double overallBalance) {
        this.overallBalance = overallBalance;
    }

    public java.util.List<JiZhangTypeBean> getTypes() {
        return types;
    }

    /**
     * The list is stored and returned by reference, not copied, so a caller that edits it changes
     * what getTypes later yields; null stays null.
     */
    public void setTypes(java.util.List<JiZhangTypeBean> types) {
        this.types = types;
    }
}
