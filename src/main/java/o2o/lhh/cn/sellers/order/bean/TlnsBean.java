/*
 * Serializable entry pairing a nutrient ratio and name with its list of SpeciBean specifications.
 * AddSpecitificationBean holds a list of these.
 */
package o2o.lhh.cn.sellers.order.bean;

import java.io.Serializable;
import java.util.List;

public class TlnsBean implements Serializable {
    /**
     * nutrientRatio : bb
     * tlnName : aa
     * specs : [{"specId":"熊本熊","specName":"熊本熊","packing":"非果肥","defaultSpecIconUrl":"op/lmmtTest","referencePrice":888,"hasQrCode":true}]
     */

    public String nutrientRatio;
    public String tlnName;
    public List<SpeciBean> specs;

}
