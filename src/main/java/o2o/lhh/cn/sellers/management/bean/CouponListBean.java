/*
 * List entry for one coupon: id, title, creation date, time type and two counts. Every value is
 * returned exactly as set.
 */
package o2o.lhh.cn.sellers.management.bean;

public class CouponListBean {
    private String id;
    private String couponTitle;
    private String createDate;
    private String timeType;
    /**
     * Both counts are ints defaulting to 0. Nothing here relates userCouponCount to couponCount,
     * for example by checking it stays at or below it.
     */
    private int couponCount;
    private int userCouponCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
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

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getUserCouponCount() {
        return userCouponCount;
    }

    public void setUserCouponCount(int userCouponCount) {
        this.userCouponCount = userCouponCount;
    }
}
