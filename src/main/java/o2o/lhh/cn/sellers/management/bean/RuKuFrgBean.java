/*
 * Describes one warehouse entry as a Serializable holder with direct accessors: its numeric id and
 * code, packing text, stock and surplus stock counts, remaining validity and two state flags.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class RuKuFrgBean implements Serializable {
    private long warehouseId;
    private String warehouseCode;
    /**
     * These int counts start at 0. Nothing here keeps surplusStocks non-negative or at or below
     * stocks, so callers must enforce any such relation.
     */
    private int stocks;
    private int surplusStocks;
    private int surplusValidity;
    /**
     * Both flags default to false and are set independently of each other and of the counts.
     */
    private boolean hasBack;
    private boolean hasOver;

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    /**
     * Along with warehouseCode, the only field that can be null; every other field is a primitive.
     */
    private String packing;

    public long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public int getStocks() {
        return stocks;
    }

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    public int getSurplusStocks() {
        return surplusStocks;
    }

    public void setSurplusStocks(int surplusStocks) {
        this.surplusStocks = surplusStocks;
    }

    public int getSurplusValidity() {
        return surplusValidity;
    }

    public void setSurplusValidity(int surplusValidity) {
        this.surplusValidity = surplusValidity;
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public void setHasBack(boolean hasBack) {
        this.hasBack = hasBack;
    }

    public boolean isHasOver() {
        return hasOver;
    }

    public void setHasOver(boolean hasOver) {
        this.hasOver = hasOver;
    }


}
