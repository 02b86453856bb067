/*
 * Pairs an enumKey String with an enumLabel String through plain accessors; both start null, and
 * nothing checks that the two belong together.
 */
package o2o.lhh.cn.sellers.management.bean;

public class SelectStrBean {

    private String enumKey;
    private String enumLabel;

    public String getEnumKey() {
        return enumKey;
    }

    public void setEnumKey(String enumKey) {
        this.enumKey = enumKey;
    }

    public String getEnumLabel() {
        return enumLabel;
    }

    public void setEnumLabel(String enumLabel) {
        this.enumLabel = enumLabel;
    }
}
