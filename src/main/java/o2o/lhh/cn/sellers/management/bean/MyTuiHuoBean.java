/*
 * Serializable holder of two int counts and a String code, set by the constructor and changeable
 * through setters.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class MyTuiHuoBean implements Serializable {
    private int totalCount;
    private int backNumber;
    private String warehouseCode;

    /**
     * Argument order is backNumber, warehouseCode, totalCount, unlike the field order; passing the
     * two ints the other way round still compiles and swaps their meaning.
     */
    public MyTuiHuoBean(int backNumber, String warehouseCode, int totalCount) {
        this.totalCount = totalCount;
        this.backNumber = backNumber;
        this.warehouseCode = warehouseCode;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getBackNumber() {
        return backNumber;
    }

    public void setBackNumber(int backNumber) {
        this.backNumber = backNumber;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }
}
