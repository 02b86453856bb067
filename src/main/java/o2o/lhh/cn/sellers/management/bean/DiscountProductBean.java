/*
 * Exposes eight public fields directly, with no accessors; the booleans default to false and the
 * strings to null.
 */
package o2o.lhh.cn.sellers.management.bean;

public class DiscountProductBean {
    public String id;
    public String title;
    public String shopBrandId;
    public String iconUrl;
    public String createDate;
    public boolean available;
    public boolean published;
    public boolean haveVideo;
}
