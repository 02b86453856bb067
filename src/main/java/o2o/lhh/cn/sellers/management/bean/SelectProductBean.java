/*
 * Serializable record for one selected product line, with two constructors that fill different
 * subsets of its fields. Anything a constructor skips keeps its Java default: null for Strings and
 * lists, 0 for moq and surplusStocks, and false for the booleans except ifWrite, whose initializer
 * makes it true. Quantities, prices and subtotals are Strings, and no method computes
 * subTotalAmount or checks selectCount against moq or surplusStocks, so that arithmetic is left to
 * callers.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class SelectProductBean implements Serializable {

    private String productDate;
    private String validityTime;
    private String speciId;
    private String name;
    private String singlePrice;
    private String specification;
    private String selectCount;
    private String subTotalAmount;
    /**
     * Kept apart from singlePrice and offerPrice; nothing here ties the three together, so each
     * one must be set on its own.
     */
    private String price;//单价
    private String brandType;
    private String shopBrandId;
    private String packing;
    /**
     * An int, unlike the String selectCount, so comparing the two needs selectCount parsed first;
     * it reads 0 until setMoq is called, because neither constructor sets it.
     */
    private int moq;

    public int getMoq() {
        return moq;
    }

    public void setMoq(int moq) {
        this.moq = moq;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public boolean isIfWrite() {
        return ifWrite;
    }

    public void setIfWrite(boolean ifWrite) {
        this.ifWrite = ifWrite;
    }

    /**
     * Declared after its accessors, which has no effect. The initializer runs before either
     * constructor body and neither constructor touches this field, so every new instance starts
     * true.
     */
    private boolean ifWrite = true;

    public boolean isHasSurplusStocksWare() {
        return hasSurplusStocksWare;
    }

    public void setHasSurplusStocksWare(boolean hasSurplusStocksWare) {
        this.hasSurplusStocksWare = hasSurplusStocksWare;
    }

    private boolean hasSurplusStocksWare;

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    private String lotNo;
    /**
     * A long kept apart from hasSurplusStocksWare; setting one does not update the other.
     */
    private long surplusStocks;


    public long getSurplusStocks() {
        return surplusStocks;
    }

    public void setSurplusStocks(long surplusStocks) {
        this.surplusStocks = surplusStocks;
    }

    public boolean isConfined() {
        return confined;
    }

    public void setConfined(boolean confined) {
        this.confined = confined;
    }

    private boolean confined;
    private String pici;

    public String getPici() {
        return pici;
    }

    public void setPici(String pici) {
        this.pici = pici;
    }

    //单件优惠价
    private String offerPrice;
    /**
     * Both setDiList and the second constructor store the caller's list itself, so later changes
     * to that list show through getDiList.
     */
    private List<KaiDanChukuBean> diList;

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public List<KaiDanChukuBean> getDiList() {
        return diList;
    }

    public void setDiList(List<KaiDanChukuBean> diList) {
        this.diList = diList;
    }

    private String shopCode;

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getProductDate() {
        return productDate;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    public String getShopBrandId() {
        return shopBrandId;
    }

    public void setShopBrandId(String shopBrandId) {
        this.shopBrandId = shopBrandId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public String getSpeciId() {
        return speciId;
    }

    public void setSpeciId(String speciId) {
        this.speciId = speciId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(String selectCount) {
        this.selectCount = selectCount;
    }

    public String getSubTotalAmount() {
        return subTotalAmount;
    }

    public void setSubTotalAmount(String subTotalAmount) {
        this.subTotalAmount = subTotalAmount;
    }

    /**
     * Leaves every field at its default value; only ifWrite starts true.
     */
    public SelectProductBean() {

    }

    /**
     * Parameter order differs from field order: packing comes first and pici last. All thirteen
     * parameters are Strings, so swapped arguments still compile; passing productDate and
     * validityTime in each other's slot would store them reversed without error. This constructor
     * leaves shopCode, diList, offerPrice and lotNo null, confined false and moq 0.
     */
    public SelectProductBean(String packing, String speciId, String name, String singlePrice, String specification, String selectCount, String subTotalAmount, String price, String brandType, String shopBrandId, String productDate, String validityTime, String pici) {
        this.productDate = productDate;
        this.validityTime = validityTime;
        this.speciId = speciId;
        this.name = name;
        this.singlePrice = singlePrice;
        this.specification = specification;
        this.selectCount = selectCount;
        this.subTotalAmount = subTotalAmount;
        this.price = price;
        this.brandType = brandType;
        this.shopBrandId = shopBrandId;
        this.pici = pici;
        this.packing = packing;
    }

    /**
     * Fills shopCode, diList, offerPrice and confined. The fields packing, price, brandType,
     * shopBrandId, productDate, validityTime, pici and lotNo stay null.
     */
    public SelectProductBean(String speciId, String name, String singlePrice, String specification, String selectCount, String subTotalAmount, String shopCode, List<KaiDanChukuBean> diList, String offerPrice, boolean confined) {
        this.diList = diList;
        this.shopCode = shopCode;
        this.speciId = speciId;
        this.name = name;
        this.singlePrice = singlePrice;
        this.specification = specification;
        this.selectCount = selectCount;
        this.subTotalAmount = subTotalAmount;
        this.offerPrice = offerPrice;
        this.confined = confined;
    }
}
