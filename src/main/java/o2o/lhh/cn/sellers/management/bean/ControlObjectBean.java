/*
 * Serializable target record whose fields are public and can be written directly. Only describe
 * and url have getters.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** A control target (防治对象) of a plan: the crop symptom's id, name, picture, description, type and expert portfolio. */
public class ControlObjectBean implements Serializable {
    public String id;
    public String name;
    public String url;
    public String describe;
    public String type;
    public String portfolio;
    /**
     * Public and mutable. It defaults to false.
     */
    public boolean isSelected;

    public String getDescribe() {
        return describe;
    }

    public String getUrl() {
        return url;
    }
}
