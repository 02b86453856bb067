/*
 * Serializable detail record with a creation time, an order code, two names and a list of
 * ChuKuInfoBean lines in specs. The time is kept as a String, so no date parsing or format check
 * happens here.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class ChuKuProDetailBean implements Serializable{
    private String createdAt, orderCode, relateName, solutionName;

    public String getRelateName() {
        return relateName;
    }

    public void setRelateName(String relateName) {
        this.relateName = relateName;
    }

    public String getSolutionName() {
        return solutionName;
    }

    public void setSolutionName(String solutionName) {
        this.solutionName = solutionName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public List<ChuKuInfoBean> getSpecs() {
        return specs;
    }

    public void setSpecs(List<ChuKuInfoBean> specs) {
        this.specs = specs;
    }

    /**
     * The list is held by reference and is null until setSpecs runs; each element carries its own
     * flags and counts.
     */
    private List<ChuKuInfoBean> specs;
}
