/*
 * Serializable plan row whose id, name, date and icon go through accessors, while the published
 * and haveVideo flags are public fields read and written directly.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A row of the shop's plan list. */
public class SolutionBean implements Serializable {
    private String solutionId;
    private String solutionName;
    private String createDate;
    private String iconUrl;
    /**
     * Both flags default to false and have no getters or setters, so code reaches them as
     * bean.published and bean.haveVideo.
     */
    public boolean published;
    public boolean haveVideo;

    public String getSolutionId() {
        return solutionId;
    }

    public void setSolutionId(String solutionId) {
        this.solutionId = solutionId;
    }

    public String getSolutionName() {
        return solutionName;
    }

    public void setSolutionName(String solutionName) {
        this.solutionName = solutionName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
