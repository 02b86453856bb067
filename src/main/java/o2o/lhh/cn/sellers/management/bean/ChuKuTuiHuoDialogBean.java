/*
 * Pair of strings plus two int counts, stocks and backStocks, with plain accessors; unlike the
 * beans beside it, this class does not implement Serializable.
 */
package o2o.lhh.cn.sellers.management.bean;

public class ChuKuTuiHuoDialogBean {
    private String codeNumber, lotNo;
    /**
     * Both counts start at 0, and backStocks is not checked against stocks, so a value above
     * stocks is kept as given.
     */
    private int stocks, backStocks;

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

    public int getStocks() {
        return stocks;
    }

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    public int getBackStocks() {
        return backStocks;
    }

    public void setBackStocks(int backStocks) {
        this.backStocks = backStocks;
    }
}
