/*
 * Holds one rule's id, a source value, a promote number, a promote text value and an optional use
 * limit, as a Serializable holder.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class RulerTextBean implements Serializable {
    private String ruleId;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public int getSourceValue() {
        return sourceValue;
    }

    public void setSourceValue(int sourceValue) {
        this.sourceValue = sourceValue;
    }

    public int getPromoteNumber() {
        return promoteNumber;
    }

    public void setPromoteNumber(int promoteNumber) {
        this.promoteNumber = promoteNumber;
    }

    public String getPromoteValue() {
        return promoteValue;
    }

    public void setPromoteValue(String promoteValue) {
        this.promoteValue = promoteValue;
    }

    public Integer getUseLimit() {
        return useLimit;
    }

    public void setUseLimit(Integer useLimit) {
        this.useLimit = useLimit;
    }

    /**
     * sourceValue and promoteNumber are primitive ints that default to 0.
     */
    private int sourceValue;


    private int promoteNumber;
    private String promoteValue;
    /**
     * Integer rather than int, so an unset limit stays null and can be told apart from 0; unboxing
     * it while null throws NullPointerException.
     */
    private Integer useLimit;
}
