/*
 * Stores the state of one supplier bookkeeping screen and has no logic. Each getter returns
 * exactly what its setter last stored, so the two balances read 0.0 and the name and category list
 * read null until they are set.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

/** The supplier bookkeeping screen (intoBookkeeping): name, balances and categories. */
public class SupplierJiZhangBean implements Serializable {
    private String supplierName;
    private double availableBalance;
    private double overallBalance;
    /**
     * Stored by reference and never copied, so later changes to the list passed to setTypes show
     * through getTypes.
     */
    private List<SupplierJiZhangTypeBean> types;

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public double getOverallBalance() {
        return overallBalance;
    }

    public void setOverallBalance(double overallBalance) {
        this.overallBalance = overallBalance;
    }

    public List<SupplierJiZhangTypeBean> getTypes() {
        return types;
    }

    public void setTypes(List<SupplierJiZhangTypeBean> types) {
        this.types = types;
    }
}
