/*
 * Groups a type code, its display label and a list of FarmFangZhiDuiXiangBean entries.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

/** One symptom type of a crop (病虫害/缺素...): its code, label and the targets under it. */
public class FangBean implements Serializable {
    private String type;
    private String typeName;
    private List<FarmFangZhiDuiXiangBean> symtoms;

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

    public List<FarmFangZhiDuiXiangBean> getSymtoms() {
        return symtoms;
    }

    /**
     * The list is stored by reference, not copied. Later changes to the caller's list show through
     * getSymtoms, and a null list stays null.
     */
    public void setSymtoms(List<FarmFangZhiDuiXiangBean> symtoms) {
        this.symtoms = symtoms;
    }
}
