/*
 * Serializable product record of twenty-four fields, one for each key in the header list above,
 * each with a plain getter and setter and no derived values or checks. Prices and spec size are
 * doubles, counts are int, and the icon list holds IconBean items. Availability alone uses a boxed
 * Boolean, so it can stay unset.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class ProductDetailBean implements Serializable {

    /**
     * moq : int
     * qrCode : string
     * ifShow : true
     * quantity : int
     * brandName : string
     * price : float
     * memberPrice : float
     * tradePrice : float
     * nutrientDesc : string
     * nutrientRatio : string
     * shopBrandSpecId : string
     * name : string
     * specNumber : float
     * specName : string
     * referencePrice : float
     * shopkeeperId : string
     * available : true
     * shopCode : string
     * formulationName : string
     * defIconId : string
     * defIconUrl : string
     * iconUrls : [{}]
     * bagShape:string
     * packing:string
     */

    private int moq;
    private String qrCode;
    /**
     * Primitive, so an unset flag reads false through isIfShow, unlike available, which stays
     * null.
     */
    private boolean ifShow;
    /**
     * Stored independently of moq; no check that quantity reaches moq happens here, so any such
     * rule is left to callers.
     */
    private int quantity;
    private String brandName;
    /**
     * The four prices are separate doubles with no relation kept between them, and their sums show
     * binary rounding: 0.1 + 0.2 is 0.30000000000000004.
     */
    private double price;
    private double memberPrice;
    private double tradePrice;
    private String nutrientDesc;
    /**
     * Description and ratio are free text; nothing here parses the ratio.
     */
    private String nutrientRatio;
    private String shopBrandSpecId;
    private String name;
    /**
     * specNumber is numeric while specName is text, and setting one never updates the other.
     */
    private double specNumber;
    private String specName;
    private double referencePrice;
    private String shopkeeperId;
    /**
     * The boxed Boolean defaults to null. Using getAvailable() directly as an if condition unboxes
     * it and throws NullPointerException when it is unset, so test for null first or use
     * Boolean.TRUE.equals.
     */
    private Boolean available;
    /**
     * shopCode and shopkeeperId are separate strings; nothing ties one to the other here.
     */
    private String shopCode;
    private String formulationName;
    /**
     * defIconId and defIconUrl are kept apart from iconUrls; nothing checks that the default icon
     * appears in the list.
     */
    private String defIconId;
    private String defIconUrl;
    /**
     * Null until set; getIconUrls returns this same list, so edits made through it change the
     * bean.
     */
    private List<IconBean> iconUrls;
    private String bagShape;
    private String packing;
    public int getMoq() {
        return moq;
    }

    public void setMoq(int moq) {
        this.moq = moq;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getBagShape() {
        return bagShape;
    }

    public void setBagShape(String bagShape) {
        this.bagShape = bagShape;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    /**
     * The getter for the primitive ifShow uses the is prefix, while the boxed available uses get.
     */
    public boolean isIfShow() {
        return ifShow;
    }

    public void setIfShow(boolean ifShow) {
        this.ifShow = ifShow;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public double getTradePrice() {
        return tradePrice;
    }

    public void setTradePrice(double tradePrice) {
        this.tradePrice = tradePrice;
    }

    public String getNutrientDesc() {
        return nutrientDesc;
    }

    public void setNutrientDesc(String nutrientDesc) {
        this.nutrientDesc = nutrientDesc;
    }

    public String getNutrientRatio() {
        return nutrientRatio;
    }

    public void setNutrientRatio(String nutrientRatio) {
        this.nutrientRatio = nutrientRatio;
    }

    public String getShopBrandSpecId() {
        return shopBrandSpecId;
    }

    public void setShopBrandSpecId(String shopBrandSpecId) {
        this.shopBrandSpecId = shopBrandSpecId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getSpecNumber() {
        return specNumber;
    }

    public void setSpecNumber(double specNumber) {
        this.specNumber = specNumber;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public double getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(double referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getShopkeeperId() {
        return shopkeeperId;
    }

    public void setShopkeeperId(String shopkeeperId) {
        this.shopkeeperId = shopkeeperId;
    }

    /**
     * May return null; check for null before unboxing, as noted on the field.
     */
    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getFormulationName() {
        return formulationName;
    }

    public void setFormulationName(String formulationName) {
        this.formulationName = formulationName;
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

    public List<IconBean> getIconUrls() {
        return iconUrls;
    }

    public void setIconUrls(List<IconBean> iconUrls) {
        this.iconUrls = iconUrls;
    }
}
