/*
 * Serializable form data for a new product entry. It covers title and memo text, brand and shop
 * brand ids, product name, spec and price, and icon and video data. Every field is set on its own,
 * and none is derived from another. Ids and their matching addresses, such as productIconId and
 * productIconUrl, are kept apart, and nothing keeps them in step.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class CreateNewProductBean implements Serializable {
    private String id;
    private String title;
    private String subTitle;
    private String memo;
    /**
     * brandId, brandType, shopBrandId and shopBrandSpecId are independent strings, and no lookup
     * ties them together here.
     */
    private String brandId;
    private String brandType;
    private String shopBrandId;
    private String shopBrandSpecId;
    private String productName;
    private String specName;
    /**
     * The price is a double and defaults to 0.0. Decimal prices are held approximately, with no
     * rounding.
     */
    private double productPrice;
    /**
     * The icon id and icon URL are stored separately. Setting one leaves the other unchanged.
     */
    private String productIconId;
    private String productIconUrl;
    /**
     * The four video fields are independent. A video id can be set with no URL, and the reverse.
     */
    private String videoId;
    private String videoUrl;
    private String videoImgUrl;
    private String videoIconUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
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

    public String getShopBrandId() {
        return shopBrandId;
    }

    public void setShopBrandId(String shopBrandId) {
        this.shopBrandId = shopBrandId;
    }

    public String getShopBrandSpecId() {
        return shopBrandSpecId;
    }

    public void setShopBrandSpecId(String shopBrandSpecId) {
        this.shopBrandSpecId = shopBrandSpecId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductIconId() {
        return productIconId;
    }

    public void setProductIconId(String productIconId) {
        this.productIconId = productIconId;
    }

    public String getProductIconUrl() {
        return productIconUrl;
    }

    public void setProductIconUrl(String productIconUrl) {
        this.productIconUrl = productIconUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public String getVideoIconUrl() {
        return videoIconUrl;
    }

    public void setVideoIconUrl(String videoIconUrl) {
        this.videoIconUrl = videoIconUrl;
    }
}
