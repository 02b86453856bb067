/*
 * Carries one product's descriptive detail as a mutable, Serializable holder: text attributes, a
 * brand id, a list of per-spec entries, a default image id and URL, and sales and browers
 * counters. Every accessor reads or writes its field directly with no checks. Each value is just
 * what the caller last set, and unset reference fields stay null.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class ProductDetailInfoBean implements Serializable {
    // 商品品牌
    private String brandName;
    private String trait;
    private String usage;
    private String shopBrandId;
    /**
     * The list reference is stored and returned as given, not copied. Later changes a caller makes
     * to the list passed to setSpecs, or to the one returned by getSpecs, show up in this bean;
     * null means no spec entries were set.
     */
    private List<ProductDetailBean> specs;
    private String name;
    private String type;
    private String autumn;
    private String fitArea;
    private String fitSeedtime;
    private String plantingDensity;
    private String notes;
    private String memo;

    /**
     * A primitive int, so it reads 0 until set, and the bean places no range on it.
     */
    private int referralPercent;

    public int getReferralPercent() {
        return referralPercent;
    }

    public void setReferralPercent(int referralPercent) {
        this.referralPercent = referralPercent;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getTrait() {
        return trait;
    }

    public void setTrait(String trait) {
        this.trait = trait;
    }

    public String getAutumn() {
        return autumn;
    }

    public void setAutumn(String autumn) {
        this.autumn = autumn;
    }

    public String getFitArea() {
        return fitArea;
    }

    public void setFitArea(String fitArea) {
        this.fitArea = fitArea;
    }

    public String getFitSeedtime() {
        return fitSeedtime;
    }

    public void setFitSeedtime(String fitSeedtime) {
        this.fitSeedtime = fitSeedtime;
    }

    public String getPlantingDensity() {
        return plantingDensity;
    }

    public void setPlantingDensity(String plantingDensity) {
        this.plantingDensity = plantingDensity;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<ProductDetailBean> getSpecs() {
        return specs;
    }

    public void setSpecs(List<ProductDetailBean> specs) {
        this.specs = specs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopBrandId() {
        return shopBrandId;
    }

    public void setShopBrandId(String shopBrandId) {
        this.shopBrandId = shopBrandId;
    }

    /**
     * defaultId and defaultUrl are set independently, and nothing here keeps them referring to the
     * same item.
     */
    private String defaultId;

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    private String defaultUrl;

    public String getDefaultId() {
        return defaultId;
    }

    public void setDefaultId(String defaultId) {
        this.defaultId = defaultId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * sales and browers are primitive longs that start at 0 and are never null, so a zero cannot
     * be told apart from a count that was never filled in.
     */
    private long sales;

    public long getSales() {
        return sales;
    }

    public void setSales(long sales) {
        this.sales = sales;
    }

    public long getBrowers() {
        return browers;
    }

    public void setBrowers(long browers) {
        this.browers = browers;
    }

    private long browers;
}
