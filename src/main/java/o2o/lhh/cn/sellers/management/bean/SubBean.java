/*
 * Plain Serializable holder for a sub-type's name and sortCodes, both strings with accessors only.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * A sub-type of a product type.
 */
public class SubBean implements Serializable {
    private String subTypeName;
    /**
     * sortCodes is a String, so any ordering by it compares text, and "10" sorts before "9".
     */
    private String sortCodes;

    public String getSubTypeName() {
        return subTypeName;
    }

    public void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }

    public String getSortCodes() {
        return sortCodes;
    }

    public void setSortCodes(String sortCodes) {
        this.sortCodes = sortCodes;
    }
}
