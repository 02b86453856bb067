/*
 * Four public string fields for an invited expert's id, name, mobile number and remarks, with no
 * methods.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * 邀请专家
 */

public class ExpertBean implements Serializable {
    public String remarks; //备注
    public String mobile;
    public String expertName;
    public String expertId;
}
