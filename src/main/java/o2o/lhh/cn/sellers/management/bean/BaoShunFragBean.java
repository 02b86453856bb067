/*
 * Serializable record of one loss entry: an id, a code number, the quantity lost and the supplier
 * name. The two numeric fields default to 0 until set.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * A loss report of one product spec (报损 tab).
 */
public class BaoShunFragBean implements Serializable {
    private long id;
    private String codeNumber;
    /**
     * A long quantity, held as given without a sign or range check.
     */
    private long lossNumber;
    private String supplierName;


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

    public long getLossNumber() {
        return lossNumber;
    }

    public void setLossNumber(long lossNumber) {
        this.lossNumber = lossNumber;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
