/*
 * Carries the editable text of one item (a source id, title, subtitle and content), plus an icon
 * given both as an id and as a url. Each field is set and read on its own, so nothing keeps iconId
 * and iconUrl pointing at the same picture; a caller that changes one must update the other.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class EditSolueBean implements Serializable {
    private String sourceId;
    private String title;
    private String subtitle;
    private String content;
    private String iconId;
    private String iconUrl;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
}
