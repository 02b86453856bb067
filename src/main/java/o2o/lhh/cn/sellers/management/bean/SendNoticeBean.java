/*
 * Plain Serializable holder for one notice row, with accessors only.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * A notice sent to members about a solution or trial.
 */
public class SendNoticeBean implements Serializable {
    private String id;
    private String title;
    private String subtitle;
    /**
     * publishDate is text kept as given, not parsed into a date, so any ordering by it is a string
     * comparison.
     */
    private String publishDate;
    /**
     * number is an int that defaults to 0 when never set.
     */
    private int number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
