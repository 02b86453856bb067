/*
 * Serializable holder of a custom type's name and a flag, set through the constructor or setters;
 * the flag is a boxed Boolean, so it may be null as well as true or false.
 */
package o2o.lhh.cn.framework.widget.bean;

import java.io.Serializable;

public class CustomTypeViewBean implements Serializable {
    private String customTypeName;
    private Boolean normalBoolean;
    public  CustomTypeViewBean(String customTypeName,Boolean normalBoolean){
        this.customTypeName=customTypeName;
        this.normalBoolean =normalBoolean;
    }
    public String getCustomTypeName() {
        return customTypeName;
    }

    public void setCustomTypeName(String customTypeName) {
        this.customTypeName = customTypeName;
    }

    public Boolean getNormalBoolean() {
        return normalBoolean;
    }

    public void setNormalBoolean(Boolean normalBoolean) {
        this.normalBoolean = normalBoolean;
    }
}
