/*
 * Holds one inventory row's id, packing, code number, brand, unit, stock count and state through
 * getters and setters with no logic.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class InvenToryManagerBean implements Serializable {

    /**
     * id : 舒卓
     * packing : 季节计划“草”
     * codeNumber : CN885
     * shopBrandName : Hello Nature
     * unitName : Bottle
     * stocks : 2311
     * state : 1
     */

    private long id;
    /**
     * Free text; nothing here splits or parses it.
     */
    private String packing;
    private String codeNumber;
    private String shopBrandName;
    private String unitName;
    /**
     * An int, so counts are whole units and default to 0 when unset.
     */
    private int stocks;
    /**
     * Read through isState, so the bean property name is state.
     */
    private boolean state;

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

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

    public String getShopBrandName() {
        return shopBrandName;
    }

    public void setShopBrandName(String shopBrandName) {
        this.shopBrandName = shopBrandName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getStocks() {
        return stocks;
    }

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
