/*
 * Holds five tables of text cells, each a list of rows in which every row is a list of strings,
 * with getters and setters only.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class DaochuBean implements Serializable{

    /**
     * purchases : [["交易时间","交易流水","交易对象","交易类型","商品","商品编码","交易数量","交易单价","交易金额","备注","生产批号"]]
     * delivers : [["交易时间","交易流水","交易对象","交易类型","商品","商品编码","交易数量","交易单价","交易金额","备注"]]
     * stocks : [["品牌","商品","商品编码","生产批号","库存数量"]]
     * deliversReturn : [["交易时间","交易流水","交易对象","交易类型","商品","商品编码","交易数量","交易单价","交易金额","备注"]]
     * purchasesReturn : [["交易时间","交易流水","交易对象","交易类型","商品","商品编码","交易数量","交易单价","交易金额","备注","生产批号"]]
     */

    private List<List<String>> purchases;
    /**
     * The Javadoc sample gives delivers and deliversReturn ten heading columns and purchases and
     * purchasesReturn eleven, the extra last one being a production lot number. Nothing here
     * checks row lengths, so readers should not assume every row matches the first.
     */
    private List<List<String>> delivers;
    /**
     * In the sample, stocks has five columns: brand, product, product code, lot number and stock
     * quantity.
     */
    private List<List<String>> stocks;
    private List<List<String>> deliversReturn;
    private List<List<String>> purchasesReturn;

    public List<List<String>> getPurchases() {
        return purchases;
    }

    public void setPurchases(List<List<String>> purchases) {
        this.purchases = purchases;
    }

    public List<List<String>> getDelivers() {
        return delivers;
    }

    public void setDelivers(List<List<String>> delivers) {
        this.delivers = delivers;
    }

    public List<List<String>> getStocks() {
        return stocks;
    }

    public void setStocks(List<List<String>> stocks) {
        this.stocks = stocks;
    }

    public List<List<String>> getDeliversReturn() {
        return deliversReturn;
    }

    public void setDeliversReturn(List<List<String>> deliversReturn) {
        this.deliversReturn = deliversReturn;
    }

    public List<List<String>> getPurchasesReturn() {
        return purchasesReturn;
    }

    public void setPurchasesReturn(List<List<String>> purchasesReturn) {
        this.purchasesReturn = purchasesReturn;
    }
}
