/*
 * Holds one plan line: identifying and descriptive text, a double price, two int quantities and
 * usage text. The five-argument constructor fills only name, spec, price, count and specId; every
 * other field keeps its default (null or 0) until a setter runs.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A product line of a plan: the spec picked, how many, its price and usage. */
public class MySpecBean implements Serializable {
    private String specId;
    private String name;
    private String spec;
    private String brandId;
    private String brandType;
    /**
     * price is a double and count an int, and no total is computed here. A price of 12.5 with a
     * count of 4 stays as those two values.
     */
    private double price;
    private int count;
    /**
     * quantity is a second int, kept apart from count. The constructor never sets it, so an
     * instance built that way reports quantity 0.
     */
    private int quantity;
    private String packing;
    private String usage;
    /**
     * amuCost and amuCropPeriod are plain strings, with no parsing or unit handling in this class.
     */
    private String amuCost;
    private String amuCropPeriod;

    public MySpecBean() {
    }

    /**
     * The constructor takes specId last, although it is the first field. Arguments must follow
     * this order, e.g. (name, spec, 12.5, 4, id). Because name and spec are both strings, swapping
     * them would still compile.
     */
    public MySpecBean(String name, String spec, double price, int count, String specId) {
        this.name = name;
        this.spec = spec;
        this.price = price;
        this.count = count;
        this.specId = specId;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getAmuCost() {
        return amuCost;
    }

    public void setAmuCost(String amuCost) {
        this.amuCost = amuCost;
    }

    public String getAmuCropPeriod() {
        return amuCropPeriod;
    }

    public void setAmuCropPeriod(String amuCropPeriod) {
        this.amuCropPeriod = amuCropPeriod;
    }
}
