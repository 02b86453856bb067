/*
 * Plain Serializable holder for one stock lot, with accessors only.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A stock lot of a spec as exWarehouse/chooseWarehouse lists it. */
public class SelectChuKuBean implements Serializable {
    /**
     * id is a long, unlike the String ids of the other beans here, so it defaults to 0 rather than
     * null when never set.
     */
    private long id;
    private String codeNumber;
    private String lotNo;
    private String expireDate;
    /**
     * surplusStocks is an int and defaults to 0; nothing here stops it from being set negative.
     */
    private int surplusStocks;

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

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getSurplusStocks() {
        return surplusStocks;
    }

    public void setSurplusStocks(int surplusStocks) {
        this.surplusStocks = surplusStocks;
    }

}
