/*
 * Detail record with an id, title, start and end dates, a time type, a colour, a criteria text,
 * two int values and a published flag. Every field is set independently, and none is checked
 * against another. For example, endDate is not compared with startDate.
 */
package o2o.lhh.cn.sellers.management.bean;

public class ChongzhiDetailBean {
    private String id;
    private String title;
    private String startDate;
    private String endDate;
    private String timeType;
    /**
     * The colour is a raw string, and its format is not checked.
     */
    private String bgcolor;
    /**
     * Criteria is a single unparsed string.
     */
    private String criteria;
    /**
     * Both ints default to 0 until set and are not range-checked.
     */
    private int firstSource;
    private int firstPresent;
    /**
     * The getter is named getPublished instead of isPublished. The flag defaults to false.
     */
    private boolean published;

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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getCriteria() {
        return criteria;
    }

    public void setCriteria(String criteria) {
        this.criteria = criteria;
    }

    public int getFirstSource() {
        return firstSource;
    }

    public void setFirstSource(int firstSource) {
        this.firstSource = firstSource;
    }

    public int getFirstPresent() {
        return firstPresent;
    }

    public void setFirstPresent(int firstPresent) {
        this.firstPresent = firstPresent;
    }

    public boolean getPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }
}
