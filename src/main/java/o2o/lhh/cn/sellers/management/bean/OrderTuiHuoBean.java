/*
 * Serializable record of codes, two money figures, names, a note and a list of
 * InnerOrderTuiHuoBean items, all moved through plain getters and setters.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class OrderTuiHuoBean implements Serializable {

    /**
     * codeNumber : string
     * orderCode : string
     * orderAmount : float
     * soluteName : string
     * relateName : string
     * amount : 0
     * wareNote : string
     */

    private String codeNumber;
    private String orderCode;
    /**
     * orderAmount and amount are separate doubles; neither is computed from the other or from
     * brands, so a caller has to set each one explicitly.
     */
    private double orderAmount;
    private String soluteName;

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getSoluteName() {
        return soluteName;
    }

    public void setSoluteName(String soluteName) {
        this.soluteName = soluteName;
    }

    private String relateName;
    /**
     * Double sums carry binary rounding: adding 0.1 and 0.2 gives 0.30000000000000004, so round
     * before display or comparison.
     */
    private double amount;
    private String wareNote;
    /**
     * Null until setBrands is called; getBrands returns this same list object, so changes made
     * through it show in the bean.
     */
    private List<InnerOrderTuiHuoBean> brands;

    public String getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getRelateName() {
        return relateName;
    }

    public void setRelateName(String relateName) {
        this.relateName = relateName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getWareNote() {
        return wareNote;
    }

    public void setWareNote(String wareNote) {
        this.wareNote = wareNote;
    }

    public List<InnerOrderTuiHuoBean> getBrands() {
        return brands;
    }

    public void setBrands(List<InnerOrderTuiHuoBean> brands) {
        this.brands = brands;
    }


}
