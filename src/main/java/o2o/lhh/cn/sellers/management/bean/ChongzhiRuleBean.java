/*
 * Serializable pair of whole-number amounts, sourceAmount and presentAmount, each set and read on
 * its own. Both start at 0, and no relation between them is enforced.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class ChongzhiRuleBean implements Serializable{
	private int sourceAmount,presentAmount;

	public int getSourceAmount() {
		return sourceAmount;
	}

	public void setSourceAmount(int sourceAmount) {
		this.sourceAmount = sourceAmount;
	}

	public int getPresentAmount() {
		return presentAmount;
	}

	public void setPresentAmount(int presentAmount) {
		this.presentAmount = presentAmount;
	}

}
