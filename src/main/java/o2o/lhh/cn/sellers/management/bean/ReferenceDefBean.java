/*
 * Plain Serializable holder for one piece of fertiliser advice, each value set and read through
 * its own accessor pair.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** Fertiliser advice for a deficiency: yield per mu and the general, base and additional usage. */
public class ReferenceDefBean implements Serializable {
    /**
     * All four values are Strings held as given, with no parsing or checking, so a caller that
     * needs a number must convert them itself.
     */
    private String perMuYield;
    private String generalUsage;
    private String baseUsage;
    private String additionalUsage;

    public String getPerMuYield() {
        return perMuYield;
    }

    public void setPerMuYield(String perMuYield) {
        this.perMuYield = perMuYield;
    }

    public String getGeneralUsage() {
        return generalUsage;
    }

    public void setGeneralUsage(String generalUsage) {
        this.generalUsage = generalUsage;
    }

    public String getBaseUsage() {
        return baseUsage;
    }

    public void setBaseUsage(String baseUsage) {
        this.baseUsage = baseUsage;
    }

    public String getAdditionalUsage() {
        return additionalUsage;
    }

    public void setAdditionalUsage(String additionalUsage) {
        this.additionalUsage = additionalUsage;
    }
}
