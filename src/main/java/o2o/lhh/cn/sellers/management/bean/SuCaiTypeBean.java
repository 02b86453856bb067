/*
 * Plain holder whose category name is fixed at construction while its chosen mark can change.
 */
package o2o.lhh.cn.sellers.management.bean;

/** A category offered on the upload screens, and whether it is chosen. */
public class SuCaiTypeBean {
    private boolean selected;
    /**
     * typeName has no setter, so renaming a category means building a new bean.
     */
    private String typeName;

    public SuCaiTypeBean(boolean selected, String typeName) {
        this.selected = selected;
        this.typeName = typeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTypeName() {
        return typeName;
    }
}
