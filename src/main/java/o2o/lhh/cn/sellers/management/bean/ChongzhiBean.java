/*
 * Holds one list entry: an id, a title, a creation date and a time type. All are strings and are
 * returned as set.
 */
package o2o.lhh.cn.sellers.management.bean;

public class ChongzhiBean {
    private String id;
    private String title;
    /**
     * Date text is stored unparsed.
     */
    private String createDate;
    /**
     * Kept as a raw string, with no fixed set of values enforced here.
     */
    private String timeType;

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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }
}
