/*
 * Carries one entry's full detail for a management view: ids and codes, brand, packing and unit,
 * shop and supplier, stock, price, lot number, dates kept as text, validity counts, a note, flags
 * and a list of NewOrderBackBean records. All accessors read and write fields directly, and no
 * field is derived from another. Pairs such as validity and surplusValidity, or overdue and
 * hasOver, stay consistent only if the code filling the bean sets both.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class RukuManagerDetailBean implements Serializable {
    /**
     * A primitive long, so an unset bean reports id 0 rather than null.
     */
    private long id;
    private String codeNumber;
    private String relateCodeNumber;
    private String shopBrandName;
    private String packing;
    private String unitName;
    private String shopCode;
    private String supplierName;
    private int stocks;
    /**
     * Stored as a double, so binary floating-point rounding applies. For example, 0.1 + 0.2 gives
     * 0.30000000000000004, so totals built from prices need rounding before display.
     */
    private double price;
    private boolean fallback;//回库预警标示
    /**
     * Kept as text, so no date format is enforced here; operationTime is stored the same way.
     */
    private String manufactureDate;//生产日期

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    private String lotNo;

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    /**
     * overdue is a String while hasOver is a boolean that defaults to false; the bean does not
     * link the two.
     */
    private String overdue;

    public boolean isHasOver() {
        return hasOver;
    }

    public void setHasOver(boolean hasOver) {
        this.hasOver = hasOver;
    }

    private boolean hasOver;

    public List<NewOrderBackBean> getBacks() {
        return backs;
    }

    public void setBacks(List<NewOrderBackBean> backs) {
        this.backs = backs;
    }

    /**
     * The list is stored and returned by reference, not copied, and is null until setBacks is
     * called.
     */
    private List<NewOrderBackBean> backs;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public String getRelateCodeNumber() {
        return relateCodeNumber;
    }

    public void setRelateCodeNumber(String relateCodeNumber) {
        this.relateCodeNumber = relateCodeNumber;
    }

    public String getShopBrandName() {
        return shopBrandName;
    }

    public void setShopBrandName(String shopBrandName) {
        this.shopBrandName = shopBrandName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getStocks() {
        return stocks;
    }

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isFallback() {
        return fallback;
    }

    public void setFallback(boolean fallback) {
        this.fallback = fallback;
    }

    public String getManufactureDate() {
        return manufactureDate;
    }

    public void setManufactureDate(String manufactureDate) {
        this.manufactureDate = manufactureDate;
    }

    public int getValidity() {
        return validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public int getSurplusValidity() {
        return surplusValidity;
    }

    public void setSurplusValidity(int surplusValidity) {
        this.surplusValidity = surplusValidity;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    /**
     * Both are ints that default to 0. surplusValidity is not computed here from validity or
     * manufactureDate, so it must be supplied.
     */
    private int validity;//保质期
    private int surplusValidity;//剩余天数
    private String note;
    private String operationTime;

}
