/*
 * Carries one shop product specification: shop brand and brand ids, unit, packing, spec, stock
 * count, price, default image and video references. It is a plain serializable holder whose
 * accessors only store and return fields, with no checks and no derived values.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * 加载门店下指定品牌型号的产品
 */

public class SpecProductBean implements Serializable {
    private String defaultUrl;

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    /**
     * 规格/包装
     */
    private String packing;
    /**
     * 门店产品ID
     */
    private String shopBrandSpecId;
    /**
     * Kept as its own field beside packing; neither one is ever filled from the other.
     */
    private String spec;
    /**
     * These ids sit beside shopBrandSpecId, and no method relates them to each other or validates
     * them.
     */
    private String shopBrandId;
    private String brandId;
    private String unitId;
    /**
     * Primitive int and double, so stockNumber reads 0 and price reads 0.0 when never set, the
     * same as a real empty stock or a zero price.
     */
    private int stockNumber;
    private String shopBrandName;
    private double price;

    public String getVideoImgurl() {
        return videoImgurl;
    }

    public void setVideoImgurl(String videoImgurl) {
        this.videoImgurl = videoImgurl;
    }

    /**
     * The video fields are declared after their accessors. videoImgurl, videoId and videoUrl are
     * set independently, and none is derived from another.
     */
    private String videoImgurl;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    private String videoId;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    private String videoUrl;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getShopBrandId() {
        return shopBrandId;
    }

    public void setShopBrandId(String shopBrandId) {
        this.shopBrandId = shopBrandId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getShopBrandSpecId() {
        return shopBrandSpecId;
    }

    public void setShopBrandSpecId(String shopBrandSpecId) {
        this.shopBrandSpecId = shopBrandSpecId;
    }

    public String getShopBrandName() {
        return shopBrandName;
    }

    public void setShopBrandName(String shopBrandName) {
        this.shopBrandName = shopBrandName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public int getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(int stockNumber) {
        this.stockNumber = stockNumber;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
