/*
 * Serializable group entry with a label in middleName, a list of CropBean items and a selection
 * flag that starts false.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

/*选择植物实体类*/
public class ChooisePlantBean implements Serializable{
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private String middleName;

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public List<CropBean> getCrops() {
        return crops;
    }

    public void setCrops(List<CropBean> crops) {
        this.crops = crops;
    }

    /**
     * The list reference is stored and returned as is, so changes a caller makes to it show
     * through this bean; it is null until setCrops runs.
     */
    private List<CropBean> crops;
}
