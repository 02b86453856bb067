/*
 * Serializable line-item holder with ids, names, counts and two flags, each reached only through
 * its own getter and setter. The header list above covers four of the twelve fields, and its int64
 * and int32 map to long and int.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class NewRuKuIneerDetailBean implements Serializable {

    /**
     * id : int64
     * shopBrandSpecId : string
     * stocks : int32
     * surplusStocks : int32
     */

    private long id;

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    private String packing;

    public String getBaoshunCount() {
        return baoshunCount;
    }

    public void setBaoshunCount(String baoshunCount) {
        this.baoshunCount = baoshunCount;
    }

    /**
     * Held as text while myCount and stocks are int, so it has to be parsed before any arithmetic
     * with them.
     */
    private String baoshunCount;

    public int getSurplusValidity() {
        return SurplusValidity;
    }

    public void setSurplusValidity(int surplusValidity) {
        // The field name is capitalized and the parameter is not, so this unqualified assignment
        // reaches the field. If the field is renamed to surplusValidity, this line needs
        // this.surplusValidity, or it assigns the parameter to itself.
        SurplusValidity = surplusValidity;
    }

    private int SurplusValidity;

    public String getShopBrandSpecId() {
        return shopBrandSpecId;
    }

    public void setShopBrandSpecId(String shopBrandSpecId) {
        this.shopBrandSpecId = shopBrandSpecId;
    }

    public int getMyCount() {
        return myCount;
    }

    public void setMyCount(int myCount) {
        this.myCount = myCount;
    }

    private int myCount;
    private String shopBrandSpecId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShopBrandName() {
        return shopBrandName;
    }

    public void setShopBrandName(String shopBrandName) {
        this.shopBrandName = shopBrandName;
    }

    private String shopBrandName;


    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    private String specName;
    private int stocks;
    /**
     * stocks and surplusStocks are set separately; no relation between them, such as surplusStocks
     * staying at or below stocks, is kept here.
     */
    private int surplusStocks;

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

    public boolean isHasOver() {
        return hasOver;
    }

    public void setHasOver(boolean hasOver) {
        this.hasOver = hasOver;
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public void setHasBack(boolean hasBack) {
        this.hasBack = hasBack;
    }

    /**
     * Both flags start false until set, and their getters use the is prefix.
     */
    private boolean hasOver;
    private boolean hasBack;
}
