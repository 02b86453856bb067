/*
 * Serializable holder for one product line in an order. Every field is a String, including price
 * and count, and is only stored and returned through its getter and setter. The fields are
 * scattered among the accessors.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class OrderProductEntity implements Serializable{
    private String orderStoreId;
    private String orderProId;//商品id
    /**
     * Price is text, so a line total means parsing both this and orderProCount: "12.50" and "3"
     * give 37.5 through Double.parseDouble and Integer.parseInt, while null or blank input throws.
     */
    private String orderProPrice;//商品价格
    private String orderProImgUrl;//商品图片
    private String orderProName;//商品名称
    private String orderProSpecId;//规格id
    /**
     * Spec id and spec name are stored separately, and setting one does not update the other, so
     * both have to be set together to stay consistent.
     */
    private String orderProSpecName;//规格

    public String getBrandTypeName() {
        return brandTypeName;
    }

    public void setBrandTypeName(String brandTypeName) {
        this.brandTypeName = brandTypeName;
    }

    private String brandTypeName;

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

    /**
     * Kept as text like the other fields; nothing here validates or converts them.
     */
    private String amuCost;
    private String amuCropPeriod;

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    private String packing;

    public String getOrderStoreId() {
        return orderStoreId;
    }

    public void setOrderStoreId(String orderStoreId) {
        this.orderStoreId = orderStoreId;
    }

    public String getOrderProId() {
        return orderProId;
    }

    public void setOrderProId(String orderProId) {
        this.orderProId = orderProId;
    }

    public String getOrderProPrice() {
        return orderProPrice;
    }

    public void setOrderProPrice(String orderProPrice) {
        this.orderProPrice = orderProPrice;
    }

    public String getOrderProImgUrl() {
        return orderProImgUrl;
    }

    public void setOrderProImgUrl(String orderProImgUrl) {
        this.orderProImgUrl = orderProImgUrl;
    }

    public String getOrderProName() {
        return orderProName;
    }

    public void setOrderProName(String orderProName) {
        this.orderProName = orderProName;
    }

    public String getOrderProSpecId() {
        return orderProSpecId;
    }

    public void setOrderProSpecId(String orderProSpecId) {
        this.orderProSpecId = orderProSpecId;
    }

    public String getOrderProSpecName() {
        return orderProSpecName;
    }

    public void setOrderProSpecName(String orderProSpecName) {
        this.orderProSpecName = orderProSpecName;
    }

    public String getOrderProCount() {
        return orderProCount;
    }

    public void setOrderProCount(String orderProCount) {
        this.orderProCount = orderProCount;
    }

    /**
     * Declared last but used together with orderProPrice. Integer.parseInt rejects decimals such
     * as "2.0", so parse with Double if a count may carry a fraction.
     */
    private String orderProCount;//商品数量

}
