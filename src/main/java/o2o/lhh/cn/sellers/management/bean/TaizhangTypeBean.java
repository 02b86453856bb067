/*
 * Serializable column descriptor with a type code, a display name and two flags; it only holds
 * state and never combines the flags.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * A ledger column (台账): default columns are always exported, the others when chosen.
 */
public class TaizhangTypeBean implements Serializable {
    private String type;
    private String name;
    /**
     * Because the field is named isDefault, its accessors are isDefault() and setDefault(), so
     * JavaBeans introspection sees a property called default, not isDefault.
     */
    private boolean isDefault;
    private boolean choose;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
