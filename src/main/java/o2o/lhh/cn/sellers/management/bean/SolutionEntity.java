/*
 * Holds one solution package as a serializable set of values: identity, shop and expert contacts,
 * price and sales figures, product lists, insurance, video and logistics data. Every member is a
 * private field with a plain getter and setter, and no method checks, converts or derives
 * anything, so each getter returns exactly what the last setter stored. Getters hand back the
 * stored List and SparseArray references themselves, so a caller that edits a returned list edits
 * this entity. Wrapper-typed fields start as null and primitive ones start at zero or false, and
 * that decides how each getter must be read.
 */
package o2o.lhh.cn.sellers.management.bean;

import android.util.SparseArray;

import java.io.Serializable;
import java.util.List;

/**
 * 解决方案
 */

public class SolutionEntity implements Serializable {

    /**
     * 解决方案ID
     */
    private String id;
    /**
     * 解决方案ID
     */
    private String solutionId;
    /**
     * 解决方案名称
     */
    private String solutionName;
    /**
     * 适用时间
     */
    private String fitTime;
    /**
     * Primitive, so it reads false until setIsHot is called. Its getter is isHot() and its setter
     * is setIsHot, not setHot.
     */
    private boolean isHot;
    /**
     * 店铺ID
     */
    private String storeId;
    /**
     * 店铺名称
     */
    private String storeName;
    /**
     * 客服联系电话
     */
    private String storePhone;
    /**
     * 解决方案价格
     */
    private double solutionPrice;
    /**
     * 解决方案成交量
     */
    private String solutionBuyers;
    /**
     * 解决方案浏览量
     */
    private String solutionBrowsers;
    /**
     * 解决方案评分
     */
    private String solutionScore;
    /**
     * 解决方案评论次数
     */
    private String solutionCommentsCount;
    /**
     * 解决方案套餐产品列表
     */
    private List<OrderProductEntity> solutionProduct;
    /**
     * 用于一键会试与验证方案不同的方案产品
     */
    private List<OrderProductEntity> otherSolutionProduct;
    /**
     * 解决方案使用周期
     */
    private String solutionPeriod;
    /**
     * 解决方案套餐产品数量
     */
    private Integer solutionCount;
    /**
     * 解决方案作物
     */
    private String solutionCrop;
    /**
     * 解决方案描述
     */
    private String solutionDes;
    /**
     * 解决方案-一键检测报告URL
     */
    private String urlDetail;
    /**
     * 保险,根据保险类型标示保险的值
     */
    private SparseArray<String> solutionInsurance;
    /**
     * 师傅电话
     */
    private String expertPhone;

    /**
     * Kept as text, so nothing here parses or checks it as a date; the string passed to the setter
     * comes back unchanged.
     */
    private String createDate;

    /**
     * Stored by reference through setNoticeDatas and null until set, so code that iterates it must
     * check for null first.
     */
    private List<SendNoticeBean> noticeDatas;

    private String orderCode;
    /**
     * 物流费
     */
    private Double carriageLimit;
    /**
     * 物流费已经支付
     */
    private boolean carriaged;

    /**
     * Wrapper types: solutionRating and solutionIsShowDes stay null until set. Unboxing them into
     * float or boolean, for example by using getSolutionIsShowDes() directly in an if, throws
     * NullPointerException while they are null.
     */
    private Float solutionRating;
    private Boolean solutionIsShowDes;
    private String solutionEffectDes;
    /**
     * Starts as an empty string rather than null, so equals or length can be called on
     * getSolutionBrandType() before any setter runs. Passing null to the setter removes that
     * guarantee.
     */
    private String solutionBrandType = "";
    /**
     * Null until set. The number of icons is not tied to solutionEffectDes or to any other field.
     */
    private List<String> solutionEffectIcons;

    /**
     * Null until setDiseaseEntities runs; the getter returns the same list instance that was
     * passed in.
     */
    private List<DiseaseEntity> diseaseEntities;
    //视频
    private String videoTitle;//视频标题
    private String videoUrl;//视频url
    /**
     * The three video fields are independent, so setting videoUrl leaves videoTitle and
     * videoDefIconUrl as they were.
     */
    private String videoDefIconUrl;//视频图标url
    /**
     * 质量服务得分
     */
    private float dietScore;
    //店铺id
    private String shopkeeperId;
    //门店
    private String shopName;
    /**
     * A third phone field beside storePhone and expertPhone. No getter falls back from one of them
     * to another.
     */
    private String telephone;
    private String companyName;

    private String expertName;
    /**
     * Primitive double, so it reads 0.0 when never set, and a zero price cannot be told apart from
     * a missing one.
     */
    private double expertPrice;

    /**
     * Boolean wrapper with three states, null, TRUE and FALSE. Unboxing the null state throws.
     */
    private Boolean solutionSelectExpert;


    /**
     * id and solutionId are separate fields with separate setters. Nothing here copies one into
     * the other, so callers must read whichever one their source filled.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<SendNoticeBean> getNoticeDatas() {
        return noticeDatas;
    }

    public void setNoticeDatas(List<SendNoticeBean> noticeDatas) {
        this.noticeDatas = noticeDatas;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoDefIconUrl(String videoDefIconUrl) {
        this.videoDefIconUrl = videoDefIconUrl;
    }

    public String getVideoDefIconUrl() {
        return videoDefIconUrl;
    }

    public float getDietScore() {
        return dietScore;
    }

    public void setDietScore(float dietScore) {
        this.dietScore = dietScore;
    }

    /**
     * shopkeeperId and shopName are held apart from storeId and storeName; the class never copies
     * or compares them.
     */
    public String getShopkeeperId() {
        return shopkeeperId;
    }

    public void setShopkeeperId(String shopkeeperId) {
        this.shopkeeperId = shopkeeperId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Accepts null, and getCarriageLimit then returns null. Arithmetic such as getCarriageLimit()
     * + price unboxes the value and throws in that case.
     */
    public void setCarriageLimit(Double carriageLimit) {
        this.carriageLimit = carriageLimit;
    }

    public void setCarriaged(boolean carriaged) {
        this.carriaged = carriaged;
    }

    public Double getCarriageLimit() {
        return carriageLimit;
    }

    /**
     * Boxes the primitive carriaged field, so unlike the other Boolean getters it never returns
     * null; an unset value comes back as Boolean.FALSE.
     */
    public Boolean getCarriaged() {
        return carriaged;
    }

    /**
     * A field declared among the methods. It has no tie to id or solutionId.
     */
    private String soulateId;

    public String getFitTime() {
        return fitTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setSoulateId(String soulateId) {
        this.soulateId = soulateId;
    }

    public String getSoulateId() {
        return soulateId;
    }

    public void setFitTime(String fitTime) {
        this.fitTime = fitTime;
    }

    public String getSolutionId() {
        return solutionId;
    }

    public void setSolutionId(String solutionId) {
        this.solutionId = solutionId;
    }

    public String getSolutionName() {
        return solutionName;
    }

    public void setSolutionName(String solutionName) {
        this.solutionName = solutionName;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setIsHot(boolean isHot) {
        this.isHot = isHot;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    /**
     * Primitive double that defaults to 0.0, whereas solutionBuyers, solutionBrowsers,
     * solutionScore and solutionCommentsCount are strings that callers must parse before any
     * arithmetic.
     */
    public double getSolutionPrice() {
        return solutionPrice;
    }

    public void setSolutionPrice(double solutionPrice) {
        this.solutionPrice = solutionPrice;
    }

    public String getSolutionBuyers() {
        return solutionBuyers;
    }

    public void setSolutionBuyers(String solutionBuyers) {
        this.solutionBuyers = solutionBuyers;
    }

    public String getSolutionBrowsers() {
        return solutionBrowsers;
    }

    public void setSolutionBrowsers(String solutionBrowsers) {
        this.solutionBrowsers = solutionBrowsers;
    }

    public String getSolutionScore() {
        return solutionScore;
    }

    public void setSolutionScore(String solutionScore) {
        this.solutionScore = solutionScore;
    }

    public String getSolutionCommentsCount() {
        return solutionCommentsCount;
    }

    public void setSolutionCommentsCount(String solutionCommentsCount) {
        this.solutionCommentsCount = solutionCommentsCount;
    }

    public String getSolutionPeriod() {
        return solutionPeriod;
    }

    public void setSolutionPeriod(String solutionPeriod) {
        this.solutionPeriod = solutionPeriod;
    }

    public String getSolutionCrop() {
        return solutionCrop;
    }

    public void setSolutionCrop(String solutionCrop) {
        this.solutionCrop = solutionCrop;
    }

    public String getSolutionDes() {
        return solutionDes;
    }

    public void setSolutionDes(String solutionDes) {
        this.solutionDes = solutionDes;
    }

    /**
     * Returns the stored SparseArray itself, keyed by int. A get on a key that is not present
     * returns null.
     */
    public SparseArray<String> getSolutionInsurance() {
        return solutionInsurance;
    }

    public void setSolutionInsurance(SparseArray<String> solutionInsurance) {
        this.solutionInsurance = solutionInsurance;
    }

    /**
     * Kept apart from solutionProduct. The two lists are set and read on their own, and nothing
     * here merges them.
     */
    public List<OrderProductEntity> getOtherSolutionProduct() {
        return otherSolutionProduct;
    }

    public void setOtherSolutionProduct(List<OrderProductEntity> otherSolutionProduct) {
        this.otherSolutionProduct = otherSolutionProduct;
    }

    public List<OrderProductEntity> getSolutionProduct() {
        return solutionProduct;
    }

    public void setSolutionProduct(List<OrderProductEntity> solutionProduct) {
        this.solutionProduct = solutionProduct;
    }

    /**
     * The Integer may be null, and assigning it to an int then throws NullPointerException. It is
     * not checked against the size of solutionProduct.
     */
    public Integer getSolutionCount() {
        return solutionCount;
    }

    public void setSolutionCount(Integer solutionCount) {
        this.solutionCount = solutionCount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getUrlDetail() {
        return urlDetail;
    }

    public void setUrlDetail(String urlDetail) {
        this.urlDetail = urlDetail;
    }

    public String getExpertPhone() {
        return expertPhone;
    }

    public void setExpertPhone(String expertPhone) {
        this.expertPhone = expertPhone;
    }

    public Float getSolutionRating() {
        return solutionRating;
    }

    public void setSolutionRating(Float solutionRating) {
        this.solutionRating = solutionRating;
    }

    public Boolean getSolutionIsShowDes() {
        return solutionIsShowDes;
    }

    public void setSolutionIsShowDes(Boolean solutionIsShowDes) {
        this.solutionIsShowDes = solutionIsShowDes;
    }

    public String getSolutionEffectDes() {
        return solutionEffectDes;
    }

    public void setSolutionEffectDes(String solutionEffectDes) {
        this.solutionEffectDes = solutionEffectDes;
    }

    public List<String> getSolutionEffectIcons() {
        return solutionEffectIcons;
    }

    public void setSolutionEffectIcons(List<String> solutionEffectIcons) {
        this.solutionEffectIcons = solutionEffectIcons;
    }

    public List<DiseaseEntity> getDiseaseEntities() {
        return diseaseEntities;
    }

    public void setDiseaseEntities(List<DiseaseEntity> diseaseEntities) {
        this.diseaseEntities = diseaseEntities;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public double getExpertPrice() {
        return expertPrice;
    }

    public void setExpertPrice(double expertPrice) {
        this.expertPrice = expertPrice;
    }

    public Boolean getSolutionSelectExpert() {
        return solutionSelectExpert;
    }

    public void setSolutionSelectExpert(Boolean solutionSelectExpert) {
        this.solutionSelectExpert = solutionSelectExpert;
    }

    public String getSolutionBrandType() {
        return solutionBrandType;
    }

    public void setSolutionBrandType(String solutionBrandType) {
        this.solutionBrandType = solutionBrandType;
    }
}
