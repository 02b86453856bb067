/*
 * Holds one product as shown in listings and detail views: identity, name, price and images,
 * company and store details, registration numbers, brand, comments, spec list, and display and
 * sync flags. Most amounts (price, productSales, comment and buy counts, distance) are kept as
 * Strings, while sales and browers are separate long counters, so both forms can coexist and must
 * be filled separately. Flags typed as Boolean may be null as a third state, whereas primitive
 * boolean flags default to false. ScreenType lists the listing filter choices with their display
 * labels.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.List;

public class ProductEntity implements Serializable {
    /**
     * Starts as the empty string rather than null, so getType returns "" until setType is called;
     * passing null to setType removes that guarantee.
     */
    private String type = "";
    /**
     * 商品编号
     */
    private String productId;
    /**
     * 商品展示图片地址
     */
    private String productImgUrl;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 商品价格
     */
    private String productPrice;
    /**
     * 商品所属公司名称
     */
    private String companyName;
    /**
     * 商品展示的评分
     */
    private Float score;
    /**
     * 商品的俗名
     */
    private String commonName;
    /**
     * 商品轮换展示图片地址（可以是多张）
     */
    private String[] productImgArr;
    /**
     * 商品销量
     */
    private String productSales;
    /**
     * 商品参数分类
     */
    private String productType;
    /**
     * 商品推荐信息
     */
    private String productDes;
    /**
     * 商品详细描述
     */
    private String productContent;
    /**
     * 商品适用地点
     */
    private String productUse;
    /**
     * 商品评论数量
     */
    private String productCommentCount;
    /**
     * 商品评论列表
     */
    private List<CommentEntity> commentEntityList;
    /**
     * 商品说明书
     */
    private String usage;
    /**
     * 特有规格列表
     */
    private List<SpecEntity> specificationList;
    /**
     * 店铺编号
     */
    private String productStoreId;
    /**
     * 店铺名
     */
    private String productStoreName;
    /**
     * 店铺电话
     */
    private String productStorePhone;
    /**
     * 店铺是否开展生百惠
     */
    private Boolean productHasHui;
    /**
     * 商品距离
     */
    private String productStoreDistance;
    /**
     * 商品状态是否上下架
     */
    private Boolean productSell;
    /**
     * 注册证号
     */
    private String regNo;
    /**
     * 执行标准证号
     */
    private String productStandardNo;
    /**
     * 农药登记证号
     */
    private String pesticideRegNo;
    /**
     * 肥料批准证号
     */
    private String productApprNo;
    /**
     * 品牌类型
     */
    private String productBrandType;
    /**
     * 品牌名
     */
    private String productBrandName;

    /**
     * A primitive long that starts at 0 and is separate from the String field productSales;
     * setting one does not update the other.
     */
    private long sales;

    public long getSales() {
        return sales;
    }

    public void setSales(long sales) {
        this.sales = sales;
    }

    /**
     * Each constant carries a fixed display label returned by getDesc, while name() still gives
     * the constant name. For example, RECOMMEND.getDesc() returns "推荐产品" and RECOMMEND.name()
     * returns "RECOMMEND".
     */
    public enum ScreenType {
        SALED("本地有售"),
        RECOMMEND("推荐产品"),
        PROMOTED("促销产品"),
        ALL("全部");
        String desc;

        ScreenType(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    public void setBrowers(long browers) {
        this.browers = browers;
    }

    public long getBrowers() {
        return browers;
    }

    /**
     * Like sales, a primitive long that defaults to 0 and is never null.
     */
    private long browers;

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getProductStandardNo() {
        return productStandardNo;
    }

    public void setProductStandardNo(String productStandardNo) {
        this.productStandardNo = productStandardNo;
    }

    public String getPesticideRegNo() {
        return pesticideRegNo;
    }

    public void setPesticideRegNo(String pesticideRegNo) {
        this.pesticideRegNo = pesticideRegNo;
    }

    public String getProductApprNo() {
        return productApprNo;
    }

    public void setProductApprNo(String productApprNo) {
        this.productApprNo = productApprNo;
    }


    /**
     * Kept as text; the bean does not parse it or check that it is a number.
     */
    private String productBuyCount;

    public void setProductBuyCount(String productBuyCount) {
        this.productBuyCount = productBuyCount;
    }

    public String getProductBuyCount() {
        return productBuyCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String shopRelateId;

    public String getShopRelateId() {
        return shopRelateId;
    }

    public void setShopRelateId(String shopRelateId) {
        this.shopRelateId = shopRelateId;
    }

    /**
     * Primitive flag that defaults to false, so an entity built without setSyncPrice reads as not
     * syncing price.
     */
    private boolean syncPrice;

    public boolean isSyncPrice() {
        return syncPrice;
    }

    public void setSyncPrice(boolean syncPrice) {
        this.syncPrice = syncPrice;
    }

    /**
     * Also defaults to false; it and syncPrice are independent, and neither is read by this class.
     */
    private boolean syncShopSpec;

    public boolean isSyncShopSpec() {
        return syncShopSpec;
    }

    public void setSyncShopSpec(boolean syncShopSpec) {
        this.syncShopSpec = syncShopSpec;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    /**
     * The list reference is stored and returned as given, not copied, and it is null until set.
     */
    private List<String> manualIconUrls;

    public List<String> getManualIconUrls() {
        return manualIconUrls;
    }

    public void setManualIconUrls(List<String> manualIconUrls) {
        this.manualIconUrls = manualIconUrls;
    }

    /**
     * carriaged is a primitive boolean that defaults to false, while carriageLimit is a Double
     * that stays null until set, so an unset limit reads as null rather than 0.
     */
    private boolean carriaged;
    private Double carriageLimit;

    public void setCarriaged(boolean carriaged) {
        this.carriaged = carriaged;
    }

    public void setCarriageLimit(Double carriageLimit) {
        this.carriageLimit = carriageLimit;
    }

    public Double getCarriageLimit() {
        return carriageLimit;
    }

    public boolean getCarriaged() {
        return carriaged;
    }

    /**
     * Public as well as having accessors, so it can be read or written directly. As a Boolean it
     * may be null, and unboxing null in a condition such as if (entity.available) throws
     * NullPointerException.
     */
    public Boolean available;


    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    /**
     * promote (a String) and promoted (a Boolean) are separate fields; setting one leaves the
     * other unchanged.
     */
    private String promote;

    public void setPromote(String promote) {
        this.promote = promote;
    }

    public String getPromote() {
        return promote;
    }

    /**
     * Public and nullable like available, so check it for null before unboxing.
     */
    public Boolean promoted;

    public Boolean getPromoted() {
        return promoted;
    }

    public void setPromoted(Boolean promoted) {
        this.promoted = promoted;
    }

    /**
     * Public and nullable; its accessors are getIsRecommend and setIsRecommend, so the property
     * name keeps the is prefix.
     */
    public Boolean isRecommend;

    public Boolean getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(Boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    /**
     * 微店的商品  关联的shopProductId
     */
    private String shopProductId;

    public void setShopProductId(String shopProductId) {
        this.shopProductId = shopProductId;
    }

    public String getShopProductId() {
        return shopProductId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * A Float wrapper, so an unset score is null rather than 0.
     */
    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    /**
     * Returns the stored array itself, so a caller writing into its elements changes this entity's
     * images.
     */
    public String[] getProductImgArr() {
        return productImgArr;
    }

    public void setProductImgArr(String[] productImgArr) {
        this.productImgArr = productImgArr;
    }

    public String getProductSales() {
        return productSales;
    }

    public void setProductSales(String productSales) {
        this.productSales = productSales;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductDes() {
        return productDes;
    }

    public void setProductDes(String productDes) {
        this.productDes = productDes;
    }

    public String getProductContent() {
        return productContent;
    }

    public void setProductContent(String productContent) {
        this.productContent = productContent;
    }

    public String getProductUse() {
        return productUse;
    }

    public void setProductUse(String productUse) {
        this.productUse = productUse;
    }

    public String getProductCommentCount() {
        return productCommentCount;
    }

    public void setProductCommentCount(String productCommentCount) {
        this.productCommentCount = productCommentCount;
    }

    /**
     * Returns the stored list reference, so changes to it are seen by this entity; null until set.
     */
    public List<CommentEntity> getCommentEntityList() {
        return commentEntityList;
    }

    public void setCommentEntityList(List<CommentEntity> commentEntityList) {
        this.commentEntityList = commentEntityList;
    }

    public List<SpecEntity> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(List<SpecEntity> specificationList) {
        this.specificationList = specificationList;
    }

    public String getProductStoreId() {
        return productStoreId;
    }

    public void setProductStoreId(String productStoreId) {
        this.productStoreId = productStoreId;
    }

    public String getProductStoreName() {
        return productStoreName;
    }

    public void setProductStoreName(String productStoreName) {
        this.productStoreName = productStoreName;
    }

    public String getProductStorePhone() {
        return productStorePhone;
    }

    public void setProductStorePhone(String productStorePhone) {
        this.productStorePhone = productStorePhone;
    }

    /**
     * Boolean wrapper: null, true and false are three distinct states.
     */
    public Boolean getProductHasHui() {
        return productHasHui;
    }

    public void setProductHasHui(Boolean productHasHui) {
        this.productHasHui = productHasHui;
    }

    public String getProductStoreDistance() {
        return productStoreDistance;
    }

    public void setProductStoreDistance(String productStoreDistance) {
        this.productStoreDistance = productStoreDistance;
    }

    /**
     * Nullable like productHasHui; null means neither listing state was set.
     */
    public Boolean getProductSell() {
        return productSell;
    }

    public void setProductSell(Boolean productSell) {
        this.productSell = productSell;
    }

    public String getProductBrandType() {
        return productBrandType;
    }

    public void setProductBrandType(String productBrandType) {
        this.productBrandType = productBrandType;
    }

    public String getProductBrandName() {
        return productBrandName;
    }

    public void setProductBrandName(String productBrandName) {
        this.productBrandName = productBrandName;
    }
}
