/*
 * Pairs an id string with a name string through plain accessors. Both fields are null until set,
 * and nothing checks that either one is present.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A named item with an id: a crop, or a plan type. */
public class FangZhiDuiXiangBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
