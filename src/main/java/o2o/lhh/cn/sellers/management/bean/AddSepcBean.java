/*
 * Holds five text values for a spec as a serializable bean. Each private field is reached only
 * through its own getter and setter, with no checks, conversion or defaults, so every value stays
 * null until set and any string, even an empty one, is stored as given.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class AddSepcBean implements Serializable{
	/**
	 * All five fields share one String declaration and none is parsed here, so a ratio kept in
	 * nutrientRatio stays text and callers must convert it themselves.
	 */
	private String brandSpecId,specName,nutrientDesc,nutrientRatio,packing;

	public String getPacking() {
		return packing;
	}

	public void setPacking(String packing) {
		this.packing = packing;
	}

	public String getBrandSpecId() {
		return brandSpecId;
	}

	public void setBrandSpecId(String brandSpecId) {
		this.brandSpecId = brandSpecId;
	}

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	public String getNutrientDesc() {
		return nutrientDesc;
	}

	public void setNutrientDesc(String nutrientDesc) {
		this.nutrientDesc = nutrientDesc;
	}

	public String getNutrientRatio() {
		return nutrientRatio;
	}

	public void setNutrientRatio(String nutrientRatio) {
		this.nutrientRatio = nutrientRatio;
	}

}
