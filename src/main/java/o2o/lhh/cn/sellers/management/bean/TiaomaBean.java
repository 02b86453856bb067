/*
 * Serializable row for a selectable item showing brand name, spec name and shop code. isSelected
 * starts false. The accessors follow the boolean convention isSelected and setSelected, so bean
 * tools see a property named selected.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class TiaomaBean implements Serializable{
    private boolean isSelected;
    private String shopBrandName;
    private String specName;
    private String shopCode;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getShopBrandName() {
        return shopBrandName;
    }

    public void setShopBrandName(String shopBrandName) {
        this.shopBrandName = shopBrandName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }
}
