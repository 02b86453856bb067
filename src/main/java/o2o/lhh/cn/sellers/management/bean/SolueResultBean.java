/*
 * Serializable description of one solution that gathers names, crop data, video references, price
 * figures, spec and brand lists and share settings behind plain accessors. It only holds values:
 * no method computes finalPrice, taoCanPrice or any other price from the rest, and no setter
 * validates or copies its argument. A fresh instance has null references, 0.0 for each double, 0
 * for referralPercent and false for isCopy and afterSalesInsuranced, so callers must fill whatever
 * they read.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class SolueResultBean implements Serializable {

    /**
     * The getter is isCopy() and the setter is setCopy(boolean), so bean-style tools see a
     * property named copy, not isCopy.
     */
    private boolean isCopy;

    private String myExcepert;
    /**
     * One of eight double fields named for prices or amounts; setting any of them leaves the
     * others, finalPrice included, untouched.
     */
    private double myMorenPrice;
    /**
     * Separate from soluationType, which is declared near memo; the two are set independently.
     */
    private String soluationTypeId;
    // 视频
    private String myVideoUrl;
    /**
     * myVideoUrl, myViedoId, myViedoIcon, videoKeyId and videoImgUrl are five independent Strings;
     * nothing keeps them consistent, so changing one leaves the rest as they were.
     */
    private String myViedoId;
    private String myViedoIcon;
    // 名字
    private String name;

    // 图标列表
    private List<ImageBean> beanList;
    // 最终的价格
    private double finalPrice;


    /**
     * cropId, cropName and corpShenZhangQi are separate Strings; setting cropId does not look up
     * or update cropName.
     */
    private String cropId;
    private String corpShenZhangQi;
    // 防治月份类型
    private String monthType;
    //防治月份
    private String month;
    // 防治范围描述
    private String resultDesc;
    // 备注
    private String details;
    // 防治范围介绍的图标列表
    private List<String> resultIconIds;
    // 防治的症状
    private List<String> cropSymptomIds;
    /**
     * Shares its element type with cropSymptomNames but is a separate list. cropSymptomIds holds
     * Strings, and nothing keeps the ids and the names at the same length or in the same order.
     */
    private List<ControlObjectBean> controlDatas;
    private String id;
    private double productAmount;
    //  包含的标准品规格
    private List<MySpecBean> specs;
    // 周期
    private String cropPeriod;

    // 商家添加的规格列表
    private List<MySpecBean> otherSpecs;
    // 附加service
    private String additional;
    private double additionalPrice;
    /**
     * areas is a single String rather than a list.
     */
    private String areas;
    // 是否含有保险信息
    private boolean afterSalesInsuranced;
    /**
     * List setters such as setBrandDtoDatas keep the caller's list itself, so later edits to that
     * list show through the matching getter.
     */
    private List<BrandDtoBean> brandDtoDatas;
    //  套餐价格
    private double taoCanPrice;
    private double expertPrice;


    private List<ControlObjectBean> cropSymptomNames;

    /**
     * A single String, while brandDtoDatas holds a list; nothing ties the two together.
     */
    private String brandType;
    // 商家的id
    private String shopExpertId;


    private String videoKeyId;
    /**
     默认分享 图标
     */
    private String defIconId;

    /**
     * An int with no range check. Any value, whether negative or above 100, is stored as given,
     * and it reads 0 until it is set.
     */
    private int referralPercent;

    public int getReferralPercent() {
        return referralPercent;
    }

    public void setReferralPercent(int referralPercent) {
        this.referralPercent = referralPercent;
    }

    /**
     * These accessors come before the productFreight and freightPrice fields they use; declaration
     * order has no effect in Java.
     */
    public double getProductFreight() {
        return productFreight;
    }

    public void setProductFreight(double productFreight) {
        this.productFreight = productFreight;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    //商品运费
    private double productFreight;
    //运费
    private double freightPrice;


    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    private String videoImgUrl;

    public String getDefIconId() {
        return defIconId;
    }

    public void setDefIconId(String defIconId) {
        this.defIconId = defIconId;
    }

    public boolean isCopy() {
        return isCopy;
    }

    /**
     * The parameter is named copy, so the unqualified isCopy on the left already refers to the
     * field and no this. prefix is needed.
     */
    public void setCopy(boolean copy) {
        isCopy = copy;
    }




    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public List<BrandDtoBean> getBrandDtoDatas() {
        return brandDtoDatas;
    }

    public void setBrandDtoDatas(List<BrandDtoBean> brandDtoDatas) {
        this.brandDtoDatas = brandDtoDatas;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public List<ControlObjectBean> getCropSymptomNames() {
        return cropSymptomNames;
    }

    public void setCropSymptomNames(List<ControlObjectBean> cropSymptomNames) {
        this.cropSymptomNames = cropSymptomNames;
    }

    /**
     * Reads soluationType, declared further down beside memo, not soluationTypeId.
     */
    public String getSoluationType() {
        return soluationType;
    }

    public void setSoluationType(String soluationType) {
        this.soluationType = soluationType;
    }

    /**
     * otherSpecs and specs are two separate MySpecBean lists; filling one leaves the other null
     * until its own setter runs.
     */
    public List<MySpecBean> getOtherSpecs() {
        return otherSpecs;
    }

    public void setOtherSpecs(List<MySpecBean> otherSpecs) {
        this.otherSpecs = otherSpecs;
    }

    /**
     * Separate from details; both are free Strings, and neither setter touches the other.
     */
    private String memo;

    private String soluationType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCorpShenZhangQi() {
        return corpShenZhangQi;
    }

    public void setCorpShenZhangQi(String corpShenZhangQi) {
        this.corpShenZhangQi = corpShenZhangQi;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    /**
     * This field sits between accessors; its position has no effect, and it starts null.
     */
    private String cropName;

    public List<ControlObjectBean> getControlDatas() {
        return controlDatas;
    }

    public void setControlDatas(List<ControlObjectBean> controlDatas) {
        this.controlDatas = controlDatas;
    }

    public double getTaoCanPrice() {
        return taoCanPrice;
    }

    public void setTaoCanPrice(double taoCanPrice) {
        this.taoCanPrice = taoCanPrice;
    }

    public String getMyVideoUrl() {
        return myVideoUrl;
    }

    public void setMyVideoUrl(String myVideoUrl) {
        this.myVideoUrl = myVideoUrl;
    }

    public String getMyViedoId() {
        return myViedoId;
    }

    public void setMyViedoId(String myViedoId) {
        this.myViedoId = myViedoId;
    }

    public String getMyViedoIcon() {
        return myViedoIcon;
    }

    public void setMyViedoIcon(String myViedoIcon) {
        this.myViedoIcon = myViedoIcon;
    }

    public List<ImageBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<ImageBean> beanList) {
        this.beanList = beanList;
    }

    /**
     * Returns only the stored value; it is not recomputed from productAmount, the freight fields
     * or additionalPrice.
     */
    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getMyExcepert() {
        return myExcepert;
    }

    public void setMyExcepert(String myExcepert) {
        this.myExcepert = myExcepert;
    }

    public double getMyMorenPrice() {
        return myMorenPrice;
    }

    public void setMyMorenPrice(double myMorenPrice) {
        this.myMorenPrice = myMorenPrice;
    }


    public String getSoluationTypeId() {
        return soluationTypeId;
    }

    public void setSoluationTypeId(String soluationTypeId) {
        this.soluationTypeId = soluationTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getCropSymptomIds() {
        return cropSymptomIds;
    }

    public void setCropSymptomIds(List<String> cropSymptomIds) {
        this.cropSymptomIds = cropSymptomIds;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCropId() {
        return cropId;
    }

    public void setCropId(String cropId) {
        this.cropId = cropId;
    }

    public String getCropPeriod() {
        return cropPeriod;
    }

    public void setCropPeriod(String cropPeriod) {
        this.cropPeriod = cropPeriod;
    }

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public double getAdditionalPrice() {
        return additionalPrice;
    }

    public void setAdditionalPrice(double additionalPrice) {
        this.additionalPrice = additionalPrice;
    }

    /**
     * False until set, because no constructor is declared and the field has no initializer.
     */
    public boolean isAfterSalesInsuranced() {
        return afterSalesInsuranced;
    }

    public void setAfterSalesInsuranced(boolean afterSalesInsuranced) {
        this.afterSalesInsuranced = afterSalesInsuranced;
    }

    public String getShopExpertId() {
        return shopExpertId;
    }

    public void setShopExpertId(String shopExpertId) {
        this.shopExpertId = shopExpertId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public List<String> getResultIconIds() {
        return resultIconIds;
    }

    public void setResultIconIds(List<String> resultIconIds) {
        this.resultIconIds = resultIconIds;
    }

    /**
     * month and monthType are stored as given, with no parsing and no check that one suits the
     * other.
     */
    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonthType() {
        return monthType;
    }

    public void setMonthType(String monthType) {
        this.monthType = monthType;
    }

    public double getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(double productAmount) {
        this.productAmount = productAmount;
    }

    public double getExpertPrice() {
        return expertPrice;
    }

    public void setExpertPrice(double expertPrice) {
        this.expertPrice = expertPrice;
    }

    public String getVideoKeyId() {
        return videoKeyId;
    }

    public void setVideoKeyId(String videoKeyId) {
        this.videoKeyId = videoKeyId;
    }

    public List<MySpecBean> getSpecs() {
        return specs;
    }

    /**
     * Keeps the caller's list itself, so adding to it after this call changes what getSpecs
     * returns.
     */
    public void setSpecs(List<MySpecBean> specs) {
        this.specs = specs;
    }
}
