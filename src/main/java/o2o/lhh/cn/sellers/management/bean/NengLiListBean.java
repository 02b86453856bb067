/*
 * Holds one row of eight String values, three of them paired with a matching Label field, each
 * read and written through a plain getter and setter.
 */
package o2o.lhh.cn.sellers.management.bean;

public class NengLiListBean {
    /**
     * saleFileId : string
     * year : string
     * areaLevel : string
     * areaLevelLabel : string
     * saleLevel : string
     * saleLevelLabel : string
     * saleLevel2 : string
     * saleLevel2Label : string
     */

    private String saleFileId;
    /**
     * Year is held as text, so comparing two values compares characters: years of equal length
     * order correctly, but mixed lengths may not.
     */
    private String year;
    /**
     * Each value field below sits next to a Label field, and setting one never updates its
     * partner. A caller that changes a value has to set the label as well, or the two drift apart.
     */
    private String areaLevel;
    private String areaLevelLabel;
    private String saleLevel;
    private String saleLevelLabel;
    /**
     * saleLevel2 is a separate value from saleLevel, with its own label; neither is derived from
     * the other.
     */
    private String saleLevel2;
    private String saleLevel2Label;

    public String getSaleFileId() {
        return saleFileId;
    }

    public void setSaleFileId(String saleFileId) {
        this.saleFileId = saleFileId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getAreaLevel() {
        return areaLevel;
    }

    public void setAreaLevel(String areaLevel) {
        this.areaLevel = areaLevel;
    }

    public String getAreaLevelLabel() {
        return areaLevelLabel;
    }

    public void setAreaLevelLabel(String areaLevelLabel) {
        this.areaLevelLabel = areaLevelLabel;
    }

    public String getSaleLevel() {
        return saleLevel;
    }

    public void setSaleLevel(String saleLevel) {
        this.saleLevel = saleLevel;
    }

    public String getSaleLevelLabel() {
        return saleLevelLabel;
    }

    public void setSaleLevelLabel(String saleLevelLabel) {
        this.saleLevelLabel = saleLevelLabel;
    }

    public String getSaleLevel2() {
        return saleLevel2;
    }

    public void setSaleLevel2(String saleLevel2) {
        this.saleLevel2 = saleLevel2;
    }

    public String getSaleLevel2Label() {
        return saleLevel2Label;
    }

    public void setSaleLevel2Label(String saleLevel2Label) {
        this.saleLevel2Label = saleLevel2Label;
    }
}
