/*
 * Serializable two-level type node: a type code and its name, with a list of SubBean children. It
 * only holds state.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A product type with its sub-types.
 */
public class YphTypeBean implements Serializable {
    private String type;
    private String typeName;
    /**
     * Null until set, and stored and returned by reference.
     */
    private List<SubBean> subs;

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

    public List<SubBean> getSubs() {
        return subs;
    }

    public void setSubs(List<SubBean> subs) {
        this.subs = subs;
    }
}
