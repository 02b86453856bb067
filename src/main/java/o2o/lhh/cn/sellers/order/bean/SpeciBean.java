package o2o.lhh.cn.sellers.order.bean;

import java.io.Serializable;

public class SpeciBean implements Serializable {
    /**
     * specId : 熊本熊
     * specName : 熊本熊
     * packing : 糊状
     * defaultSpecIconUrl : op/lmmtTest
     * referencePrice : 888.0
     * hasQrCode : true
     */

    public String specId;
    public String specName;
    public String packing;
    public String defaultSpecIconUrl;
    /**
     * Stored as double, so a whole price such as 888 reads back as 888.0.
     */
    public double referencePrice;
    public boolean hasQrCode;

}
