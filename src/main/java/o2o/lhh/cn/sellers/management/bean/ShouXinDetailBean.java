/*
 * Serializable holder with three public fields and no accessors; amount defaults to 0.0.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class ShouXinDetailBean implements Serializable{

    public String orderCode;
    public String createAt;
    public double amount;
}
