/*
 * Serializable holder of a code, an int stock count and a note. The note field is declared after
 * its accessors, and nothing ties the three values together.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class NewOrderBackBean implements Serializable{
    private String codeNumber;
    private int stocks;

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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    private String note;
}
