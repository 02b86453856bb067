/*
 * Plain Serializable state with no logic. The picture is kept twice, once as iconId and once as
 * iconUrl, and the two are never checked against each other here.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** One detail of a trial record: a note and a picture for one side (testType) of the trial. */
public class TextControlBean implements Serializable {
    private String memo;
    private String testType;
    private String iconId;
    private String iconUrl;
    /**
     * False by default. The class only stores it, so acting on an extended row is left to the code
     * that reads it.
     */
    private boolean extended;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isExtended() {
        return extended;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }
}
