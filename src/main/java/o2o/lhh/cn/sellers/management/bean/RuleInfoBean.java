/*
 * Holds one rule as an id and its content text, both plain strings set and read through accessors;
 * it is not Serializable.
 */
package o2o.lhh.cn.sellers.management.bean;

public class RuleInfoBean {
    private String ruleId;
    private String ruleContent;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleContent() {
        return ruleContent;
    }

    public void setRuleContent(String ruleContent) {
        this.ruleContent = ruleContent;
    }
}
