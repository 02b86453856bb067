/*
 * Holds one record as a mutable, serializable object: String fields for ids, names and text, four
 * float fields, a double price, an int quantity, one boolean and two lists of ImageBean. Each
 * method only reads or writes one field, so values come back exactly as set. Unset fields read as
 * null, 0, 0.0 or false. Setters can be called in any order, and only the two lists are shared, by
 * reference, with the callers who pass them in.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the runtime derives one from the class's members. Any field
 * or method change therefore makes bytes written earlier fail to deserialize with
 * InvalidClassException.
 */
@SuppressWarnings("serial")
public class CreateFarmGuideBean implements Serializable {
    private String id;
    private String shopkeeperId;
    private String name;
    private String cropCategory;
    private String cropId;
    private String cropName;
    private String symptomId;
    private String symptomType;
    private String symptomName;
    private String shopBrandId;
    private String portfolio;
    private String videoIcon;
    private String videoUrl;
    private String shopBrandName;
    private String videoKeyId;
    /**
     * Despite the Ids suffix, both lists hold ImageBean objects, not id strings. Serializing this
     * bean needs ImageBean and the list class to be serializable, or writeObject throws
     * NotSerializableException.
     */
    private List<ImageBean> symptomIconIds;
    private List<ImageBean> farmImgIds;
    /**
     * rate, severity, need and recommed are floats with about seven significant digits. They
     * default to 0.0f, and the setters accept any float, including negatives and NaN.
     */
    private float rate;
    private float severity;
    private float need;
    private float recommed;
    private String desc;
    private String memo;
    private String areas;
    private String shopBrandSpecId;
    private boolean isCopy;
    private String aliases;
    private String provinceNames;
    private String brandIconUrl;
    /**
     * price is a binary double, so decimal amounts are approximate: 0.1 + 0.2 gives
     * 0.30000000000000004. No rounding to currency units happens here.
     */
    private double price;
    private String defIconId;
    private String specName;
    private String shengZhangQi;
    /**
     * quantity defaults to 0 and accepts any int, including negatives. Its largest value is
     * 2147483647, and adding 1 to that wraps to -2147483648.
     */
    private int quantity;
    private String videoImgUrl;
    private String brandId;

    private String usage;
    private String amuCost;
    private String amuCropPeriod;

    /**
     * nationWide is a String, not a boolean, so its value is never parsed or checked here.
     */
    private String nationWide;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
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

    /**
     * With isCopy() and setCopy(), JavaBeans introspection names this property "copy", and an
     * unset bean reads false.
     */
    public boolean isCopy() {
        return isCopy;
    }

    public void setCopy(boolean copy) {
        isCopy = copy;
    }

    public String getAliases() {
        return aliases;
    }

    public void setAliases(String aliases) {
        this.aliases = aliases;
    }

    public String getNationWide() {
        return nationWide;
    }

    public void setNationWide(String nationWide) {
        this.nationWide = nationWide;
    }

    public String getCropCategory() {
        return cropCategory;
    }

    public void setCropCategory(String cropCategory) {
        this.cropCategory = cropCategory;
    }

    public String getPortfolio() {
        return portfolio;
    }

    public void setPortfolio(String portfolio) {
        this.portfolio = portfolio;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public String getProvinceNames() {
        return provinceNames;
    }

    public void setProvinceNames(String provinceNames) {
        this.provinceNames = provinceNames;
    }

    public String getDefIconId() {
        return defIconId;
    }

    public void setDefIconId(String defIconId) {
        this.defIconId = defIconId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getShopBrandSpecId() {
        return shopBrandSpecId;
    }

    public void setShopBrandSpecId(String shopBrandSpecId) {
        this.shopBrandSpecId = shopBrandSpecId;
    }

    public String getShengZhangQi() {
        return shengZhangQi;
    }

    public void setShengZhangQi(String shengZhangQi) {
        this.shengZhangQi = shengZhangQi;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getBrandIconUrl() {
        return brandIconUrl;
    }

    public void setBrandIconUrl(String brandIconUrl) {
        this.brandIconUrl = brandIconUrl;
    }

    public String getShopBrandName() {
        return shopBrandName;
    }

    public void setShopBrandName(String shopBrandName) {
        this.shopBrandName = shopBrandName;
    }

    public String getVideoIcon() {
        return videoIcon;
    }

    public void setVideoIcon(String videoIcon) {
        this.videoIcon = videoIcon;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getSymptomName() {
        return symptomName;
    }

    public void setSymptomName(String symptomName) {
        this.symptomName = symptomName;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSymptomType() {
        return symptomType;
    }

    public void setSymptomType(String symptomType) {
        this.symptomType = symptomType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCropId() {
        return cropId;
    }

    public void setCropId(String cropId) {
        this.cropId = cropId;
    }

    public String getSymptomId() {
        return symptomId;
    }

    public void setSymptomId(String symptomId) {
        this.symptomId = symptomId;
    }

    public String getShopBrandId() {
        return shopBrandId;
    }

    public void setShopBrandId(String shopBrandId) {
        this.shopBrandId = shopBrandId;
    }

    public List<ImageBean> getSymptomIconIds() {
        return symptomIconIds;
    }

    /**
     * The list passed in is stored, not copied, and getSymptomIconIds returns that same object, so
     * changes on either side show up in this bean.
     */
    public void setSymptomIconIds(List<ImageBean> symptomIconIds) {
        this.symptomIconIds = symptomIconIds;
    }

    public List<ImageBean> getFarmImgIds() {
        return farmImgIds;
    }

    public void setFarmImgIds(List<ImageBean> farmImgIds) {
        this.farmImgIds = farmImgIds;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getSeverity() {
        return severity;
    }

    public void setSeverity(float severity) {
        this.severity = severity;
    }

    public float getNeed() {
        return need;
    }

    public void setNeed(float need) {
        this.need = need;
    }

    public float getRecommed() {
        return recommed;
    }

    public void setRecommed(float recommed) {
        this.recommed = recommed;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getShopkeeperId() {
        return shopkeeperId;
    }

    public void setShopkeeperId(String shopkeeperId) {
        this.shopkeeperId = shopkeeperId;
    }

    public String getVideoKeyId() {
        return videoKeyId;
    }

    /**
     * Every setter overwrites its field unconditionally, so passing null clears a value and cannot
     * be told apart from one never set.
     */
    public void setVideoKeyId(String videoKeyId) {
        this.videoKeyId = videoKeyId;
    }
}
