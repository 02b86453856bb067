/*
 * Holds the full detail of one product as fields, each behind a get/set pair that stores and
 * returns the value unchanged. Nothing links related fields, so an id and its matching name or url
 * can disagree if they are set separately. The class does not implement Serializable.
 */
package o2o.lhh.cn.sellers.management.bean;

public class NewProductDetailBean {
    private String id;
    private String name;
    private String remarks;
    private String createdAt;
    /**
     * brandId and brandName are independent strings, as are shopBrandId and shopBrandSpecId.
     * Setting an id neither looks up nor clears the matching name.
     */
    private String brandId;
    private String brandName;
    /**
     * businessType is free text, and no set of allowed values is enforced here.
     */
    private String businessType;
    private String shopBrandId;
    private String shopBrandSpecId;
    private String specName;
    /**
     * price is a double that defaults to 0.0, so an unset price reads the same as a real zero.
     */
    private double price;
    /**
     * defIconId and defIconUrl are stored separately, so changing one leaves the other as it was.
     */
    private String defIconId;
    private String defIconUrl;
    /**
     * videoKeyId and videoUrl are both null until set. No separate flag records whether a video
     * exists; only these values show it.
     */
    private String videoKeyId;
    private String videoUrl;
    /**
     * published starts false and is reached through isPublished and setPublished. In
     * NewProductBean, by contrast, published is a public field.
     */
    private boolean published;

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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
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

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDefIconId() {
        return defIconId;
    }

    public void setDefIconId(String defIconId) {
        this.defIconId = defIconId;
    }

    public String getDefIconUrl() {
        return defIconUrl;
    }

    public void setDefIconUrl(String defIconUrl) {
        this.defIconUrl = defIconUrl;
    }

    public String getVideoKeyId() {
        return videoKeyId;
    }

    public void setVideoKeyId(String videoKeyId) {
        this.videoKeyId = videoKeyId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }
}
