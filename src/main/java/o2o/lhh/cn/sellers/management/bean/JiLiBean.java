/*
 * Holds one JiLi record as plain fields, each behind a get/set pair that stores and returns the
 * value unchanged. No method reads another field, so the setters can be called in any order.
 */
package o2o.lhh.cn.sellers.management.bean;

public class JiLiBean {
    private String shareIncentiveId;
    private String noticeType;
    private String relateId;
    private String title;
    private String cropName;
    /**
     * productIds and productSpecIds are single strings, not lists. If a string holds several ids,
     * the separator between them is kept as given and never split here.
     */
    private String productIds;
    private String productSpecIds;
    private String memo;
    /**
     * startDate, endDate and updateDate are text, so no parsing or range check happens. An endDate
     * earlier than startDate, or an empty date, is stored as is.
     */
    private String startDate;
    private String endDate;
    private String updateDate;
    /**
     * available is false on a new instance and stays false until setAvailable(true) runs. Its
     * getter is isAvailable, following the JavaBeans naming for a boolean.
     */
    private boolean available;

    public String getShareIncentiveId() {
        return shareIncentiveId;
    }

    public void setShareIncentiveId(String shareIncentiveId) {
        this.shareIncentiveId = shareIncentiveId;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public String getProductSpecIds() {
        return productSpecIds;
    }

    public void setProductSpecIds(String productSpecIds) {
        this.productSpecIds = productSpecIds;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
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

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
