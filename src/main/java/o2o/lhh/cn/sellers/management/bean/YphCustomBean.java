/*
 * Serializable display item for a product: packing text, icon link, name, number, type, spec id, a
 * barcode-match flag, nutrient reference text and a suggested retail price. It is built only
 * through the nine-argument constructor, since no other constructor exists. After construction,
 * every field can be changed by its setter, and myType can only be given a value that way.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

public class YphCustomBean implements Serializable {
    //虚拟数据体
    private String packing;     //产品享用描述
    private String imgUrl;      //图标链接
    private String titleName;   //名字
    private String number;      //电话
    private String type;        //零售价
    private String specid;      //商品specid
    /**
     * Not a constructor argument, so it stays null until setMyType is called.
     */
    private String myType;      //商品layout.type
    private boolean hasQrCode;//匹配的条码是否符合要求
    private String nutrientRatio;//营养成分参考值
    private double referencePrice;//建议零售价格

    /**
     * Seven parameters are Strings, so the compiler cannot catch swapped arguments. Callers must
     * pass them in the order packing, imgUrl, titleName, number, type, specid, then the flag,
     * nutrientRatio and referencePrice.
     */
    public YphCustomBean(String packing, String imgUrl, String titleName, String number,
                         String type, String specid, boolean hasQrCode
                                ,String nutrientRatio,double referencePrice) {
        this.imgUrl = imgUrl;
        this.titleName = titleName;
        this.number = number;
        this.type = type;
        this.specid = specid;
        this.hasQrCode = hasQrCode;
        this.packing = packing;
        this.nutrientRatio = nutrientRatio;
        this.referencePrice = referencePrice;
    }

    public double getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(double referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getNutrientRatio() {
        return nutrientRatio;
    }

    public void setNutrientRatio(String nutrientRatio) {
        this.nutrientRatio = nutrientRatio;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }


    public boolean isHasQrCode() {
        return hasQrCode;
    }

    public void setHasQrCode(boolean hasQrCode) {
        this.hasQrCode = hasQrCode;
    }

    public String getMyType() {
        return myType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSpecid() {
        return specid;
    }

    public void setSpecid(String specid) {
        this.specid = specid;
    }

    /**
     * Only titleName, number, type, specid and myType appear in the text. packing, imgUrl,
     * hasQrCode, nutrientRatio and referencePrice are left out, and a null field prints as null
     * inside its quotes.
     */
    @Override
    public String toString() {
        return "YphCustomBean{" +
                ", titleName='" + titleName + '\'' +
                ", number='" + number + '\'' +
                ", type='" + type + '\'' +
                ", specid='" + specid + '\'' +
                ", myType='" + myType + '\'' +
                '}';
    }
}
