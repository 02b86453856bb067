/*
 * Holds one lot of a product by code number, with an int hasBackStocks and a separately set
 * tuihuoCount.
 */
package o2o.lhh.cn.sellers.management.bean;

public class InnerTuiBean {
    /**
     * codeNumber : CN20110
     * lotNo : 20180101
     * hasBackStocks : 2
     */

    private String codeNumber;
    private String lotNo;
    private int hasBackStocks;
    /**
     * Absent from the sample and defaults to 0. Nothing here caps it at hasBackStocks, which the
     * sample shows can be negative.
     */
    private int tuihuoCount;

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public int getTuihuoCount() {
        return tuihuoCount;
    }

    public void setTuihuoCount(int tuihuoCount) {
        this.tuihuoCount = tuihuoCount;
    }


    public String getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public int getHasBackStocks() {
        return hasBackStocks;
    }

    public void setHasBackStocks(int hasBackStocks) {
        this.hasBackStocks = hasBackStocks;
    }
}
