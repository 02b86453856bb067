/*
 * Holds display text for one ruler entry: a rulerId plus five String fields, all set and read
 * through plain accessors with no parsing.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class RulerShowBean implements Serializable {
    //商品
    private String shangPin;
    //单位
    private String danwei;

    public String getRulerId() {
        return rulerId;
    }

    public void setRulerId(String rulerId) {
        this.rulerId = rulerId;
    }

    private String rulerId;

    public String getShangPin() {
        return shangPin;
    }

    public void setShangPin(String shangPin) {
        this.shangPin = shangPin;
    }

    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    public String getPing() {
        return ping;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }

    public String getGe() {
        return ge;
    }

    public void setGe(String ge) {
        this.ge = ge;
    }

    public String getFen() {
        return fen;
    }

    public void setFen(String fen) {
        this.fen = fen;
    }

    /**
     * ping, ge and fen are plain Strings that stay null until set; the bean gives them no format
     * and no relation to each other.
     */
    private String ping;
    private String ge;
    private String fen;
}
