/*
 * Exposes its values as public fields with no accessors; published and haveVideo are false until
 * assigned.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A row of the farm-guidance list, also used for the trial list. */
public class FarmGuideBean implements Serializable {
    public String id;
    public String name;
    public String createDate;
    public String iconUrl;
    public String shopBrandId;
    public boolean published;
    public boolean haveVideo;
}
