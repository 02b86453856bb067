/*
 * Pairs a display name with a type code and a selected flag, all settable and read back unchanged.
 */
package o2o.lhh.cn.sellers.management.bean;

/**
 * A product type of otherBrand/toCreate: its name and type code; selected marks the pick.
 */
public class NongziTypeBean {
    private String name;
    private String type;
    /**
     * selected is false on creation. Nothing here clears other entries when one is selected.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
