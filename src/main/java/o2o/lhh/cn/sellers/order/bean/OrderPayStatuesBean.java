/*
 * A Serializable type with no fields or methods, so its instances carry no data.
 */
package o2o.lhh.cn.sellers.order.bean;

import java.io.Serializable;

public class OrderPayStatuesBean implements Serializable {
}
