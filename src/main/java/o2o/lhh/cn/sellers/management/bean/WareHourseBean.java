/*
 * Serializable supplier record with no logic: identity and contact strings, a type code, an
 * availability flag, the id of a head store and two balances. Each accessor only stores or returns
 * its field, so unset strings read null, available reads false and both balances read 0.0. The two
 * balances are held separately, and nothing here derives one from the other.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A supplier as the supplier lists and pickers read it (findSupplierList, findSupplierListOfStock, findHeadStoreSupplier). */
public class WareHourseBean implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String type;
    private String address;
    /**
     * Primitive, so a record that never had it set reads as not available.
     */
    private boolean available;
    /**
     * A String that reads null when not set, so check for null before calling methods on it.
     */
    private String headStoreId;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getHeadStoreId() {
        return headStoreId;
    }

    public void setHeadStoreId(String headStoreId) {
        this.headStoreId = headStoreId;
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
