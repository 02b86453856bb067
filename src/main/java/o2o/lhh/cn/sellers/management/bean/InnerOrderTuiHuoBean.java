/*
 * Holds a returnable item from an internal order, with getters and setters and no logic. It
 * carries a brand, a spec, an exwarehouseId, a return count, itself and checked flags, and a list
 * of per-lot wares.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.util.List;

/**
 * Describe:内部订单的退货的实体
 */
public class InnerOrderTuiHuoBean {

    /**
     * brandName : Hello Nature
     * specName : 1*5L
     * wares : [{"codeNumber":"CN20110","lotNo":"20180101","hasBackStocks":2},{"codeNumber":"CN20110","lotNo":"20180109","hasBackStocks":-2},{"codeNumber":"CN20110","lotNo":"20180909","hasBackStocks":60}]
     */

    private String brandName;
    private long exwarehouseId;
    private String specName;
    /**
     * In the sample one entry's hasBackStocks is -2, so entries may carry negative values.
     */
    private List<InnerTuiBean> wares;
    /**
     * An int with no link to the per-lot counts in wares; nothing here sums them into it.
     */
    private int retreatNumber;
    /**
     * Public and also behind isItself and setItself, so it can be changed either way.
     */
    public boolean itself;

    private boolean isChecked;


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getRetreatNumber() {
        return retreatNumber;
    }

    public void setRetreatNumber(int retreatNumber) {
        this.retreatNumber = retreatNumber;
    }

    public boolean isItself() {
        return itself;
    }

    public void setItself(boolean itself) {
        this.itself = itself;
    }

    public long getExwarehouseId() {
        return exwarehouseId;
    }

    public void setExwarehouseId(long exwarehouseId) {
        this.exwarehouseId = exwarehouseId;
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

    public List<InnerTuiBean> getWares() {
        return wares;
    }

    public void setWares(List<InnerTuiBean> wares) {
        this.wares = wares;
    }

}
