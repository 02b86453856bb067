/*
 * Plain Serializable state: a code number, an int sales count and a note, each only stored and
 * returned. Unset fields read null or 0.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** One return made from a sales item (backs). */
public class YphDetBean implements Serializable {
    private String codeNumber;
    private int sales;
    private String note;

    public String getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
