/*
 * Holds one stock-take line as values set one by one and read back unchanged.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * A stock-take line of one product spec (盘库 tab): the note it belongs to, the change and 盘盈/盘亏.
 */
public class PanKuFragBean implements Serializable {
    /**
     * checkId is a long and checkCode a string, and they are stored independently. Setting one
     * does not update the other.
     */
    private long checkId;
    private String checkCode;
    /**
     * quantity is a long and type a separate string. The bean does not tie the sign of quantity to
     * type, so the two must be read together.
     */
    private long quantity;
    private String type;
    private String createdAt;


    public long getCheckId() {
        return checkId;
    }

    public void setCheckId(long checkId) {
        this.checkId = checkId;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
