/*
 * Serializable list row for one sales return: a code number, a name, the amount as a double and
 * the time as text. The accessors only store and return.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** One sales-return record of exWarehouse/findSaleReturnList. */
public class XiaoshouTuihuoRecordBean implements Serializable {
    private String codeNumber;
    private String name;
    private double amount;
    /**
     * Kept as the text it was set with and never parsed or formatted here, so any sorting on it as
     * stored is textual.
     */
    private String operationTime;

    public String getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

}
