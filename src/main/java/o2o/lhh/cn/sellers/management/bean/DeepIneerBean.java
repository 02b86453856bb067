/*
 * Carries one lot number, a product code number and an int sales count, with getters and setters
 * only.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class DeepIneerBean implements Serializable{
    private String lotNo;
    /**
     * An int that defaults to 0 when unset, so a 0 cannot be told apart from a value that was
     * never set.
     */
    private int sales;
    private String codeNumber;

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }
}
