/*
 * Editable form of the same record. It holds id, title, start and end dates, colour and a list of
 * ChongzhiRuleBean rules. No date ordering is enforced between startDate and endDate.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.util.List;

public class ChongzhiModifyBean {
    private String id;
    private String title;
    private String startDate;
    private String endDate;
    private String bgcolor;
    /**
     * The list is held by reference and is null until set. Edits to the caller's list show through
     * this bean.
     */
    private List<ChongzhiRuleBean> rules;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public List<ChongzhiRuleBean> getRules() {
        return rules;
    }

    public void setRules(List<ChongzhiRuleBean> rules) {
        this.rules = rules;
    }
}
