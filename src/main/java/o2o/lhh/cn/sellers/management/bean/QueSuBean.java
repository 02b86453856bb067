/*
 * Plain Serializable holder for one type row, set and read only through its accessors.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A row of the left type list in the target pickers: type code, label, whether it is the shown one. */
public class QueSuBean implements Serializable {
    private String type;
    private String typeName;
    /**
     * Starts false, so a new row reads as not chosen until a caller sets it.
     */
    private boolean selected;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
