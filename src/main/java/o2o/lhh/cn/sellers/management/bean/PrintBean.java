/*
 * Holds an address string, three double amounts and free text. It does not implement Serializable,
 * so passing it to ObjectOutputStream fails with NotSerializableException.
 */
package o2o.lhh.cn.sellers.management.bean;

public class PrintBean {
    private String addressStr;
    private double creditAmount;
    private double actualAmount;
    /**
     * Stored as given and not computed from creditAmount or actualAmount, so callers have to set
     * all three consistently.
     */
    private double overallBalance;
    private String printWords;

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public double getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public double getOverallBalance() {
        return overallBalance;
    }

    public void setOverallBalance(double overallBalance) {
        this.overallBalance = overallBalance;
    }

    public String getPrintWords() {
        return printWords;
    }

    public void setPrintWords(String printWords) {
        this.printWords = printWords;
    }
}
