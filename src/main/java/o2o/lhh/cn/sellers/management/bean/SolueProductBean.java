/*
 * Serializable holder for one product offered for a plan. It holds the shop brand's id and name,
 * the spec's id and name, the brand id and type, price, quantity and stock, packing and usage
 * text, per-mu cost and period, a default image address and video media. Each field has a plain
 * accessor pair, and nothing is checked or derived.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A shop product offered for a plan (推荐产品): one spec of a shop brand, with its usage, per-mu cost and video. */
public class SolueProductBean implements Serializable {
    private String shopBrandId;
    private String shopBrandName;
    /**
     * shopBrandSpecId and shopBrandSpecName belong together but are set separately, so one can be
     * updated without the other.
     */
    private String shopBrandSpecId;
    private String shopBrandSpecName;
    /**
     * brandId is kept beside shopBrandId; the two are separate ids, and neither is looked up from
     * the other here.
     */
    private String brandId;
    private String brandType;
    /**
     * price is a double; rounding before display avoids binary-fraction noise such as 0.1 plus 0.2
     * printing as 0.30000000000000004.
     */
    private double price;
    /**
     * quantity and stockNumber are independent ints defaulting to 0; nothing here keeps quantity
     * within stockNumber.
     */
    private int quantity;
    private String packing;
    private String usage;
    /**
     * amuCost and amuCropPeriod are text stored as given, not numbers.
     */
    private String amuCost;
    private String amuCropPeriod;
    /**
     * Only an image address is held, with no image id, while the video keeps an id, an address and
     * a preview image.
     */
    private String defaultUrl;
    private int stockNumber;
    private String videoId;
    private String videoUrl;
    private String videoImageUrl;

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

    public String getShopBrandSpecName() {
        return shopBrandSpecName;
    }

    public void setShopBrandSpecName(String shopBrandSpecName) {
        this.shopBrandSpecName = shopBrandSpecName;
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

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public int getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(int stockNumber) {
        this.stockNumber = stockNumber;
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

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }
}
