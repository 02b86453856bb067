/*
 * Carries brand, spec and shop identifiers and names, a count and two prices as a serializable
 * bean. Every field is private and set through its own setter with no checks, so no value is tied
 * to another. allPrice is stored as given and is never computed from number and shopPrice here, so
 * a caller that changes either of them must update allPrice itself.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class BrandDtoBean implements Serializable{
    private String brandId,brandSpecId,brandSpecName,specName,brandName,shopBrandId,shopBrandName,shopBrandSpecId;
    /**
     * number is an int that starts at 0, and a negative value is stored unchanged.
     */
    private int number;
    /**
     * Both prices are doubles starting at 0.0, so sums built from them can carry binary rounding
     * error; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double shopPrice,allPrice;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandSpecId() {
        return brandSpecId;
    }

    public void setBrandSpecId(String brandSpecId) {
        this.brandSpecId = brandSpecId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getBrandSpecName() {
        return brandSpecName;
    }

    public void setBrandSpecName(String brandSpecName) {
        this.brandSpecName = brandSpecName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getShopBrandId() {
        return shopBrandId;
    }

    public void setShopBrandId(String shopBrandId) {
        this.shopBrandId = shopBrandId;
    }

    public String getShopBrandName() {
        return shopBrandName;
    }

    public void setShopBrandName(String shopBrandName) {
        this.shopBrandName = shopBrandName;
    }

    public String getShopBrandSpecId() {
        return shopBrandSpecId;
    }

    public void setShopBrandSpecId(String shopBrandSpecId) {
        this.shopBrandSpecId = shopBrandSpecId;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public double getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(double allPrice) {
        this.allPrice = allPrice;
    }
}
