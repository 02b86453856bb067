/*
 * Plain Serializable holder for one supplier row, with accessors and no logic.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A supplier row of the supplier management list (intoSupplierManage) with its balances. */
public class SuppilerBean implements Serializable {
    private String id;
    private String name;
    private String mobile;
    /**
     * available is public and also has a getter and setter, so it can be changed directly or
     * through setAvailable with the same effect; it defaults to false.
     */
    public boolean available;
    /**
     * availableBalance and overallBalance are separate doubles; neither is computed from the other
     * here.
     */
    private double availableBalance;
    private double overallBalance;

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

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public double getOverallBalance() {
        return overallBalance;
    }

    public void setOverallBalance(double overallBalance) {
        this.overallBalance = overallBalance;
    }
}
