/*
 * Holds a name and a selection flag for one selectable entry.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A growth period of a crop, shown as a chip that can be ticked. */
public class DateBean implements Serializable {
    /**
     * There is no setter for name, so the constructor fixes it; only selected changes afterwards,
     * through setSelected.
     */
    private String name;
    private boolean selected;

    public DateBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
