/*
 * Serializable record of four public fields, read and written directly, with no accessors or
 * checks.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class MyRecoderBean implements Serializable {
    public String backCode;//退货单号
    public String operationTime;//退货日期
    public double amount;//货款金额
    public String memo;//退货理由
}
