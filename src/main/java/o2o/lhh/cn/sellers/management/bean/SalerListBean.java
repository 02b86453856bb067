/*
 * Plain Serializable holder for one salesperson row, filled and read only through getter and
 * setter pairs with no checks.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * A salesperson of the shop.
 */
public class SalerListBean implements Serializable {
    private String id;
    private String name;
    private String telephone;
    /**
     * dept and saleArea are free text kept as given; nothing here checks them against any list.
     */
    private String dept;
    private String saleArea;
    /**
     * available defaults to false, so a row whose data never sets it reads as unavailable.
     */
    private boolean available;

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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getSaleArea() {
        return saleArea;
    }

    public void setSaleArea(String saleArea) {
        this.saleArea = saleArea;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
