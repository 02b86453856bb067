/*
 * An immutable triple of strings. The constructor sets type, specId and price once and there are
 * no setters. The price stays text and is not parsed or checked here.
 */
package o2o.lhh.cn.sellers.management.bean;

/**
 * A chosen catalogue spec grouped under its product name for shopkeeper/createProductOfQuickCreate.
 */
public class YphBean {
    private String type;
    private String specId;
    private String price;

    public YphBean(String type, String specId, String price) {
        this.type = type;
        this.specId = specId;
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public String getSpecId() {
        return specId;
    }

    public String getPrice() {
        return price;
    }
}
