/*
 * Serializable holder whose three public fields are read and written directly, without accessors;
 * price starts at 0.0.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class BranceSpecBean implements Serializable{
	public String shopBrandSpecId,shopBrandSpecName;
	public double price;
}
