/*
 * Serializable holder filled once through its constructor and changeable afterwards through plain
 * setters; no method derives or checks any value.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class MySelectChuKuBean implements Serializable {
    /**
     * Parameters arrive in a different order from the fields: packing, myCode, myTime, myCount,
     * myStock, id, pici. The four leading Strings are interchangeable to the compiler, so a
     * swapped argument still compiles and lands in the wrong field.
     */
    public MySelectChuKuBean(String packing, String myCode, String myTime, String myCount, int myStock, long id, String pici) {
        this.myStock = myStock;
        this.myCode = myCode;
        this.myTime = myTime;
        this.myCount = myCount;
        this.id = id;
        this.pici = pici;
        this.packing = packing;
    }

    private String pici;
    private int myStock;
    private String myCode;
    private String myTime;
    /**
     * Held as text while myStock is an int, so any arithmetic on it needs parsing first.
     */
    private String myCount;
    private String packing;
    private long id;

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getPici() {
        return pici;
    }

    public void setPici(String pici) {
        this.pici = pici;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMyStock() {
        return myStock;
    }

    public void setMyStock(int myStock) {
        this.myStock = myStock;
    }

    public String getMyCode() {
        return myCode;
    }

    public void setMyCode(String myCode) {
        this.myCode = myCode;
    }

    public String getMyTime() {
        return myTime;
    }

    public void setMyTime(String myTime) {
        this.myTime = myTime;
    }

    public String getMyCount() {
        return myCount;
    }

    public void setMyCount(String myCount) {
        this.myCount = myCount;
    }
}
