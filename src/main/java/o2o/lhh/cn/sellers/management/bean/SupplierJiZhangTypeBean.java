/*
 * Serializable holder for one category option: a code, the label shown for it and a flag, with no
 * behaviour of its own.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A bookkeeping category offered by intoBookkeeping; selected marks the chosen one. */
public class SupplierJiZhangTypeBean implements Serializable {
    private String category;
    private String categoryLabel;
    /**
     * False until set. Nothing here keeps only one category of a list selected, so code that marks
     * one must clear the others itself.
     */
    private boolean selected;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryLabel() {
        return categoryLabel;
    }

    public void setCategoryLabel(String categoryLabel) {
        this.categoryLabel = categoryLabel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
