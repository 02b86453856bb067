/*
 * Serializable data holder for adding a product, carrying an image path, crop and brand names, and
 * a list of TlnsBean entries that each hold their own specification list.
 */
package o2o.lhh.cn.sellers.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 添加产品接口
 */
public class AddSpecitificationBean implements Serializable {


    /**
     * imgUrl : op/lmmtTest
     * tlns : [{"nutrientRatio":"bb","tlnName":"aa","specs":[{"specId":"熊本熊","specName":"熊本熊","packing":"非果肥","defaultSpecIconUrl":"op/lmmtTest","referencePrice":888,"hasQrCode":true}]}]
     * cropName : 水果
     * brandName : ceshi019
     */


    public String imgUrl;
    public String cropName;
    public String brandName;
    public List<TlnsBean> tlns;

}
