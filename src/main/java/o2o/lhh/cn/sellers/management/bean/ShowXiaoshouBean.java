/*
 * Serializable summary of one order: name, telephone, order id, a list of SelectProductBean rows
 * and a set of money fields, all behind plain accessors. Every field apart from datas is a String,
 * so amounts stay as text, and no method derives one amount from another or from the rows.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class ShowXiaoshouBean implements Serializable {
    private String orderId;
    /**
     * Separate from payWay, which is declared below; setting one leaves the other unchanged.
     */
    private String payType;

    public String getQiankuanMoney() {
        return qiankuanMoney;
    }

    public void setQiankuanMoney(String qiankuanMoney) {
        this.qiankuanMoney = qiankuanMoney;
    }

    /**
     * qiankuanMoney and shishouMoney are stored as given; nothing here checks them against
     * hejiPrice.
     */
    private String qiankuanMoney;

    public String getShishouMoney() {
        return shishouMoney;
    }

    public void setShishouMoney(String shishouMoney) {
        this.shishouMoney = shishouMoney;
    }

    private String shishouMoney;


    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }


    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    private String telephone;
    /**
     * A free String; no fixed set of values is enforced here.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;
    /**
     * setDatas stores the caller's list itself, so later changes to that list appear through
     * getDatas.
     */
    private List<SelectProductBean> datas;
    /**
     * A String here, unlike the double hejiPrice in ShowJinhuoBean, so code that handles both
     * types must convert between them.
     */
    private String hejiPrice;
    private String youhuiPrice;
    private String diafuPrice;
    private String payWay;
    /**
     * shenfenCode and etMark are plain Strings with no format check.
     */
    private String shenfenCode;
    private String etMark;

    public List<SelectProductBean> getDatas() {
        return datas;
    }

    public void setDatas(List<SelectProductBean> datas) {
        this.datas = datas;
    }

    public String getHejiPrice() {
        return hejiPrice;
    }

    public void setHejiPrice(String hejiPrice) {
        this.hejiPrice = hejiPrice;
    }

    public String getYouhuiPrice() {
        return youhuiPrice;
    }

    public void setYouhuiPrice(String youhuiPrice) {
        this.youhuiPrice = youhuiPrice;
    }

    public String getDiafuPrice() {
        return diafuPrice;
    }

    public void setDiafuPrice(String diafuPrice) {
        this.diafuPrice = diafuPrice;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getShenfenCode() {
        return shenfenCode;
    }

    public void setShenfenCode(String shenfenCode) {
        this.shenfenCode = shenfenCode;
    }

    public String getEtMark() {
        return etMark;
    }

    public void setEtMark(String etMark) {
        this.etMark = etMark;
    }
}
