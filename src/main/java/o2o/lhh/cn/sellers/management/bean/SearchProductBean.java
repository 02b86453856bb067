/*
 * Holds one search result row for a shop's product spec: shop code, brand link and name, product
 * name, spec and spec id, prices, stock figures, lot, packing, moq, images, QR code and flags.
 * Accessors read and write fields directly, and three boolean flags are also public fields. price
 * is a primitive double exposed through Double accessors, so it is boxed on read and unboxed on
 * write.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class SearchProductBean implements Serializable {
    /**
     * shopCode:微店Code
     * shopBrandId:微店关联产品Id
     * shopName:微店名称
     */
    private String shopCode;
    private String shopBrandId;
    private String shopName;
    /**
     * 商品名称
     */
    private String name;
    /**
     * 商品规格
     */
    private String spec;
    /**
     * 商品规格id
     */
    private String specId;
    /**
     * 商品价格
     */
    private double price;

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * A primitive double that defaults to 0.0 and is not derived from price here, so both must be
     * set.
     */
    private double discountPrice;


    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Public as well as having accessors; a primitive that defaults to false.
     */
    public boolean available;

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getShopBrandId() {
        return shopBrandId;
    }

    public void setShopBrandId(String shopBrandId) {
        this.shopBrandId = shopBrandId;
    }

    /**
     * 商品规格数量
     */
    private long stockNumber;

    public long getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(long stockNumber) {
        this.stockNumber = stockNumber;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    /**
     * Returns the primitive field boxed as a Double, so the result is never null.
     */
    public Double getPrice() {
        return price;
    }

    /**
     * The Double argument is unboxed into the primitive field, so setPrice(null) throws
     * NullPointerException; pass a value such as 0.0 instead.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    public String getDefaultIconUrl() {
        return defaultIconUrl;
    }

    public void setDefaultIconUrl(String defaultIconUrl) {
        this.defaultIconUrl = defaultIconUrl;
    }

    /**
     * 默认图片
     */
    private String defaultIconUrl;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    private String qrCode;//二维码

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    public boolean isConfined() {
        return confined;
    }

    public void setConfined(boolean confined) {
        this.confined = confined;
    }

    /**
     * Public like available and hasSurplusStocksWare, and it also defaults to false.
     */
    public boolean confined;

    public long getSurplusStocks() {
        return surplusStocks;
    }

    public void setSurplusStocks(long surplusStocks) {
        this.surplusStocks = surplusStocks;
    }

    /**
     * surplusStocks and stockNumber are separate long counters that default to 0; neither is
     * computed from the other.
     */
    private long surplusStocks;

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    private String lotNo;


    public boolean isHasSurplusStocksWare() {
        return hasSurplusStocksWare;
    }

    public void setHasSurplusStocksWare(boolean hasSurplusStocksWare) {
        this.hasSurplusStocksWare = hasSurplusStocksWare;
    }

    /**
     * Public and primitive; it is not derived from surplusStocks, so a value of 0 stock can still
     * pair with true here.
     */
    public boolean hasSurplusStocksWare;

    public String getPankuCount() {
        return pankuCount;
    }

    public void setPankuCount(String pankuCount) {
        this.pankuCount = pankuCount;
    }

    /**
     * Kept as text rather than a number, so any arithmetic on it requires the caller to parse it
     * first.
     */
    private String pankuCount;

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    private String packing;

    public int getMoq() {
        return moq;
    }

    public void setMoq(int moq) {
        this.moq = moq;
    }

    /**
     * An int that defaults to 0; the bean does not check it against stockNumber or surplusStocks.
     */
    private int moq;
}
