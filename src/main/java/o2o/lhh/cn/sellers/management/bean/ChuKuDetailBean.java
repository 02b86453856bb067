/*
 * Serializable record of one sales item. It holds codes, brand and unit names, price, quantity,
 * order data, lot number, a fallback flag and a list of YphDetBean entries. All fields are
 * independent. The class neither derives values nor checks that fallback agrees with
 * relateCodeNumber or with the backs list.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

/** One sales item (exWarehouse/searchExWarehouseDetail); fallback marks a return, relateCodeNumber its sale. */
public class ChuKuDetailBean implements Serializable {
    private String id;
    private String codeNumber;
    /**
     * Read alongside fallback; the two values are set independently.
     */
    private String relateCodeNumber;
    private String shopBrandName;
    private String unitName;
    private String shopCode;
    /**
     * Price is a double, so decimal amounts are held approximately.
     */
    private double price;
    /**
     * The quantity is an int and defaults to 0. No total price is computed from price times sales
     * here.
     */
    private int sales;
    private String orderCode;
    /**
     * The operation time is kept as text and is not parsed.
     */
    private String operationTime;
    private String note;
    private String lotNo;
    private String orderRelate;
    /**
     * Defaults to false until set.
     */
    private boolean fallback;
    /**
     * The list is held by reference and is null until set.
     */
    private List<YphDetBean> backs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public String getRelateCodeNumber() {
        return relateCodeNumber;
    }

    public void setRelateCodeNumber(String relateCodeNumber) {
        this.relateCodeNumber = relateCodeNumber;
    }

    public String getShopBrandName() {
        return shopBrandName;
    }

    public void setShopBrandName(String shopBrandName) {
        this.shopBrandName = shopBrandName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getOrderRelate() {
        return orderRelate;
    }

    public void setOrderRelate(String orderRelate) {
        this.orderRelate = orderRelate;
    }

    public boolean isFallback() {
        return fallback;
    }

    public void setFallback(boolean fallback) {
        this.fallback = fallback;
    }

    public List<YphDetBean> getBacks() {
        return backs;
    }

    public void setBacks(List<YphDetBean> backs) {
        this.backs = backs;
    }

}
