/*
 * Groups ledger data into five lists of TaizhangTypeBean, covering purchases, delivers, delivers
 * returns, purchases returns and stocks, plus a flag for custom ledgers. It only stores and
 * returns these values. Each list is null until its setter runs, and each getter returns the
 * stored reference.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 台账数据bean
 */

public class TaizhangDataBean implements Serializable {
    private List<TaizhangTypeBean> purchases;
    private List<TaizhangTypeBean> delivers;
    private List<TaizhangTypeBean> deliversReturn;
    //自定义台账
    private boolean hasCustom;

    public List<TaizhangTypeBean> getPurchasesReturn() {
        return purchasesReturn;
    }

    public void setPurchasesReturn(List<TaizhangTypeBean> purchasesReturn) {
        this.purchasesReturn = purchasesReturn;
    }

    private List<TaizhangTypeBean> purchasesReturn;

    public List<TaizhangTypeBean> getDeliversReturn() {
        return deliversReturn;
    }

    public void setDeliversReturn(List<TaizhangTypeBean> deliversReturn) {
        this.deliversReturn = deliversReturn;
    }

    /**
     * Primitive, so it reads false unless setHasCustom(true) was called. The getter is named
     * isHasCustom, after the field.
     */
    public boolean isHasCustom() {
        return hasCustom;
    }

    public void setHasCustom(boolean hasCustom) {
        this.hasCustom = hasCustom;
    }

    public List<TaizhangTypeBean> getPurchases() {
        return purchases;
    }

    public void setPurchases(List<TaizhangTypeBean> purchases) {
        this.purchases = purchases;
    }

    public List<TaizhangTypeBean> getDelivers() {
        return delivers;
    }

    public void setDelivers(List<TaizhangTypeBean> delivers) {
        this.delivers = delivers;
    }

    private List<TaizhangTypeBean> stocks;

    public List<TaizhangTypeBean> getStocks() {
        return stocks;
    }

    public void setStocks(List<TaizhangTypeBean> stocks) {
        this.stocks = stocks;
    }
}
