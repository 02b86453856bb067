/*
 * Holds the values of one order row as private fields with plain getters and setters and no logic.
 * Because it is Serializable and every field is a String, int or boolean, a row can be put in an
 * Intent as a Serializable extra and read back whole on another screen.
 */
package o2o.lhh.cn.sellers.order.bean;

import java.io.Serializable;

/** One online order of order/findListOrderByShop. */
public class OrderBean implements Serializable {
    private String orderCode;
    private String bizStatus;
    /**
     * Kept as received text; nothing here parses the time.
     */
    private String createTime;
    private String name;
    private String telephone;
    private String address;
    /**
     * Status, delivery mode and payment values stay as raw strings; this class does no mapping or
     * validation.
     */
    private String distrModeType;
    private String paymentTerms;
    private String soulateName;
    /**
     * Reads 0 if never set, so a missing number can't be told apart from a real zero.
     */
    private int orderNumber;
    private boolean haveBack;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(String bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrModeType() {
        return distrModeType;
    }

    public void setDistrModeType(String distrModeType) {
        this.distrModeType = distrModeType;
    }

    public String getPaymentTerms() {
        return paymentTerms;
    }

    public void setPaymentTerms(String paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    public String getSoulateName() {
        return soulateName;
    }

    public void setSoulateName(String soulateName) {
        this.soulateName = soulateName;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * The is- prefix makes the bean property haveBack.
     */
    public boolean isHaveBack() {
        return haveBack;
    }

    public void setHaveBack(boolean haveBack) {
        this.haveBack = haveBack;
    }

}
