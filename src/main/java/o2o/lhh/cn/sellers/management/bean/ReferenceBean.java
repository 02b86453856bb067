/*
 * Holds a target name, a manufacturers string, a popular flag and a percent value as a
 * Serializable record with direct accessors.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class ReferenceBean implements Serializable{
    private String targetName;
    private String manufacturers;
    /**
     * Primitives, so popular defaults to false and percent to 0.0; the bean places no range on
     * percent.
     */
    private boolean popular;
    private double percent;

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getManufacturers() {
        return manufacturers;
    }

    public void setManufacturers(String manufacturers) {
        this.manufacturers = manufacturers;
    }

    public boolean isPopular() {
        return popular;
    }

    public void setPopular(boolean popular) {
        this.popular = popular;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
