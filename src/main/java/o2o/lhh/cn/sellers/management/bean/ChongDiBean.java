/*
 * Serializable record for one product spec: brand and spec names, an other-stock count and a list
 * of PiciBean entries. The fields are set independently.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A product spec's other stock with the batches it can be moved into or taken from.
 */
public class ChongDiBean implements Serializable {
    private String brandName;
    private String specName;
    /**
     * A long, held as given, with no sign check.
     */
    private long otherStock;
    /**
     * The list is kept by reference and is null until set.
     */
    private List<PiciBean> wares;


    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public long getOtherStock() {
        return otherStock;
    }

    public void setOtherStock(long otherStock) {
        this.otherStock = otherStock;
    }

    public List<PiciBean> getWares() {
        return wares;
    }

    public void setWares(List<PiciBean> wares) {
        this.wares = wares;
    }
}
