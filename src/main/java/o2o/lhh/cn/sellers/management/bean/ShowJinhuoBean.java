/*
 * Serializable summary of one record: name, telephone, a list of SelectProductBean rows and
 * several totals, all behind plain accessors. No method sums datas into hejiPrice or relates the
 * totals to each other, so callers fill each one.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class ShowJinhuoBean implements Serializable {
    private String name;
    private String telephone;

    public String getQianPrice() {
        return qianPrice;
    }

    public void setQianPrice(String qianPrice) {
        this.qianPrice = qianPrice;
    }

    private String qianPrice;


    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The setter stores the caller's list itself, not a copy, so edits made to that list later
     * show through getDatas.
     */
    private List<SelectProductBean> datas;
    /**
     * The only double here, starting at 0.0; qianPrice, yufuPrice and shifuPrice are Strings that
     * start null and need parsing before any arithmetic.
     */
    private double hejiPrice;
    private String yufuPrice;
    private String shifuPrice;
    private String note;

    public List<SelectProductBean> getDatas() {
        return datas;
    }

    public void setDatas(List<SelectProductBean> datas) {
        this.datas = datas;
    }

    public double getHejiPrice() {
        return hejiPrice;
    }

    public void setHejiPrice(double hejiPrice) {
        this.hejiPrice = hejiPrice;
    }

    public String getYufuPrice() {
        return yufuPrice;
    }

    public void setYufuPrice(String yufuPrice) {
        this.yufuPrice = yufuPrice;
    }

    public String getShifuPrice() {
        return shifuPrice;
    }

    public void setShifuPrice(String shifuPrice) {
        this.shifuPrice = shifuPrice;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
