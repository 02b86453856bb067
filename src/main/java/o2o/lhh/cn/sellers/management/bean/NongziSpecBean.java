/*
 * Holds one spec's values as strings plus a list of icon ids, each set and read back unchanged.
 * Prices and counts stay as text, so no arithmetic or validation takes place in the bean.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One spec of an "other" product, made in CreateSpecActivity and sent by CreateNongZiActivity.
 */
public class NongziSpecBean implements Serializable {
    private String specName;
    private String shopCode;
    private String qrCode;
    /**
     * price, memberPrice and tradePrice are strings. An empty value, or one like "12.50", is kept
     * verbatim and must be parsed before use as a number. No order among the three prices is
     * checked.
     */
    private String price;
    private String memberPrice;
    private String tradePrice;
    private String bagShape;
    private String packing;
    /**
     * quantity is also text, unlike the int and long counts held by other beans.
     */
    private String quantity;
    /**
     * showImgUrl and iconIds are separate, so setting one neither fills nor clears the other.
     */
    private String showImgUrl;
    /**
     * iconIds is null until set and is kept by reference, so adding to the caller's list after
     * setIconIds changes this bean too. For serialization the list's implementation must be
     * serializable; String elements already are.
     */
    private List<String> iconIds;

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getTradePrice() {
        return tradePrice;
    }

    public void setTradePrice(String tradePrice) {
        this.tradePrice = tradePrice;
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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getShowImgUrl() {
        return showImgUrl;
    }

    public void setShowImgUrl(String showImgUrl) {
        this.showImgUrl = showImgUrl;
    }

    public List<String> getIconIds() {
        return iconIds;
    }

    public void setIconIds(List<String> iconIds) {
        this.iconIds = iconIds;
    }
}
