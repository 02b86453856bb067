/*
 * Holds one named group of SuCaiInnerBean items together with two independent flags, selected and
 * clicked, as a serializable list entry.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class SuCaiBean implements Serializable {

    private boolean isSelected;
    private boolean isClick;
    private String name;
    private List<SuCaiInnerBean> list;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SuCaiInnerBean> getList() {
        return list;
    }

    public void setList(List<SuCaiInnerBean> list) {
        this.list = list;
    }

    public SuCaiBean() {
    }

    /**
     * Sets only the selected flag and the name; isClick stays false and list stays null until
     * their setters run.
     */
    public SuCaiBean(boolean isSelected, String name) {
        this.isSelected = isSelected;
        this.name = name;
    }
}
