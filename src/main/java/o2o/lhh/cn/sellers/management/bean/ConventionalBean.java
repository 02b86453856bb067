/*
 * Serializable product row: id, name, default icon id, short name and brand name. All are strings
 * and are returned as set.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * A conventional (control) product row of demonstration/searchCommonOfDemotest.
 */
public class ConventionalBean implements Serializable {
    private String id;
    private String name;
    /**
     * Holds an icon id, not an image address. This class turns it into nothing.
     */
    private String defIconId;
    private String shortName;
    private String brandName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDefIconId() {
        return defIconId;
    }

    public void setDefIconId(String defIconId) {
        this.defIconId = defIconId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
