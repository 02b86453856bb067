/*
 * Serializable line item holding a product's identity, display data, stock, and the quantity and
 * money values of the line. selectCount, subTotalAmount and offerPrice are kept as strings, while
 * stocks is an int and price a double. Nothing here converts between them or computes the
 * subtotal, so callers parse these values and keep them in step. The no-argument constructor
 * leaves strings null and numbers zero.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class TuihuoKaidanBean implements Serializable{
    private String shopBrandSpecId;//商户规格id
    /**
     * Defaults to 0, so an unset stock reads the same as an empty stock.
     */
    private int stocks;//库存量
    private String selectCount;//选择数量
    private String subTotalAmount;//小计金额
    private String offerPrice;//根据订单传递过来的或者扫描条码获取的价格
    private String packing;//根据订单传递过来的或者扫描条码获取的包装

    private String brandName;//产品名称
    private String specName;//产品规格
    private String defIconUrl;//图标
    /**
     * The only money value held as a double; it is set independently of offerPrice and is never
     * derived from it.
     */
    private double price;//单价或是零售价=====这个价格是展示列表用的  极易和offerPrice表示的价格混淆，并其容易报错
    public TuihuoKaidanBean(){

    }
    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public String getSubTotalAmount() {
        return subTotalAmount;
    }

    public void setSubTotalAmount(String subTotalAmount) {
        this.subTotalAmount = subTotalAmount;
    }

    public String getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(String selectCount) {
        this.selectCount = selectCount;
    }

    public int getStocks() {
        return stocks;
    }

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    public String getShopBrandSpecId() {
        return shopBrandSpecId;
    }

    public void setShopBrandSpecId(String shopBrandSpecId) {
        this.shopBrandSpecId = shopBrandSpecId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getDefIconUrl() {
        return defIconUrl;
    }

    public void setDefIconUrl(String defIconUrl) {
        this.defIconUrl = defIconUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }


}
