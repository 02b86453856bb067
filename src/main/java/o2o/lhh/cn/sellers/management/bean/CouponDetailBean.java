/*
 * Holds one coupon's title, dates, share link, time type, counts, values, color and default icons,
 * each set independently through plain accessors. The class does not implement Serializable. Dates
 * and the color are plain Strings, so no parsing or format check happens here, and none of the
 * three counts is compared with another.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.util.List;

public class CouponDetailBean {
	private String id;
	/**
	 * startDate and endDate are plain text and their order is not checked, so an end date before
	 * the start date is kept.
	 */
	private String couponTitle,startDate,endDate,shortShareUrl,timeType;
	private boolean published,available;
	private int couponCount,reviceCouponCount,userCouponCount;
	/**
	 * useLimit, sourceValue and couponValue are whole numbers starting at 0, so they cannot hold a
	 * fractional amount such as 0.5.
	 */
	private int useLimit,sourceValue,couponValue;
	private String bgcolor;
	/**
	 * Held by reference and null until setDefaultIcons runs.
	 */
	private List<ImageBean> defaultIcons;


	public List<ImageBean> getDefaultIcons() {
		return defaultIcons;
	}

	public void setDefaultIcons(List<ImageBean> defaultIcons) {
		this.defaultIcons = defaultIcons;
	}

	/**
	 * Returns the same field as getPublished, so both reads always agree.
	 */
	public boolean isPublished() {
		return published;
	}

	public int getSourceValue() {
		return sourceValue;
	}

	public int getCouponValue() {
		return couponValue;
	}

	public void setSourceValue(int sourceValue) {
		this.sourceValue = sourceValue;
	}

	public void setCouponValue(int couponValue) {
		this.couponValue = couponValue;
	}

	public int getUseLimit() {
		return useLimit;
	}

	public void setUseLimit(int useLimit) {
		this.useLimit = useLimit;
	}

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

	public boolean getPublished() {
		return published;
	}

	public void setPublished(boolean published) {
		this.published = published;
	}

	public String getShortShareUrl() {
		return shortShareUrl;
	}

	public void setShortShareUrl(String shortShareUrl) {
		this.shortShareUrl = shortShareUrl;
	}

	public String getTimeType() {
		return timeType;
	}

	public void setTimeType(String timeType) {
		this.timeType = timeType;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	public int getCouponCount() {
		return couponCount;
	}

	public void setCouponCount(int couponCount) {
		this.couponCount = couponCount;
	}

	public int getReviceCouponCount() {
		return reviceCouponCount;
	}

	public void setReviceCouponCount(int reviceCouponCount) {
		this.reviceCouponCount = reviceCouponCount;
	}

	public int getUserCouponCount() {
		return userCouponCount;
	}

	public void setUserCouponCount(int userCouponCount) {
		this.userCouponCount = userCouponCount;
	}

	public String getBgcolor() {
		return bgcolor;
	}

	public void setBgcolor(String bgcolor) {
		this.bgcolor = bgcolor;
	}
	
	
}
