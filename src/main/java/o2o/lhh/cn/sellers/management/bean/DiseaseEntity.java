/*
 * Holds one disease entry's name, images, reading count, scores and one linked ProductEntity,
 * exposed through getters and setters with no logic.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/**
 * 我的病症内容实体
 */
public class DiseaseEntity implements Serializable {
	// 病症名称
	private String diseaseName;
	// 病症图片
	private String diseaseImgUrl;

	/**
	 * A single product rather than a list, while productsNum is stored separately; nothing keeps
	 * the two in step.
	 */
	private ProductEntity product;

	private String diseaseId;
	/**
	 * getImages returns this same array, so a caller writing into it changes the bean.
	 */
	private String[] images;
	// 病症阅读量
	private Integer browse;
	// 病症评分
	private Float rate;

	/**
	 * The boxed Float, Integer and Double fields can be null, and unboxing such a getter's result
	 * into a primitive throws NullPointerException.
	 */
	private Float depth;
	/**
	 * Free text; nothing limits it to a fixed set of values.
	 */
	private String diseaseType;
	private String description;
    /**
     * Kept as a String, so any arithmetic needs parsing that handles null or non-numeric text.
     */
    private String productsNum;
    private Double dietScore;

	public Double getDietScore() {
		return dietScore;
	}

	public void setDietScore(Double dietScore) {
		this.dietScore = dietScore;
	}

	public String getDiseaseId() {
		return diseaseId;
	}

	public void setDiseaseId(String diseaseId) {
		this.diseaseId = diseaseId;
	}

	public String getDiseaseImgUrl() {
		return diseaseImgUrl;
	}

	public void setDiseaseImgUrl(String diseaseImgUrl) {
		this.diseaseImgUrl = diseaseImgUrl;
	}

	public String getDiseaseName() {
		return diseaseName;
	}

	public void setDiseaseName(String diseaseName) {
		this.diseaseName = diseaseName;
	}

	public String getDiseaseType() {
		return diseaseType;
	}

	public void setDiseaseType(String diseaseType) {
		this.diseaseType = diseaseType;
	}

	public Integer getBrowse() {
		return browse;
	}

	public void setBrowse(Integer browse) {
		this.browse = browse;
	}

	public Float getRate() {
		return rate;
	}

	public void setRate(Float rate) {
		this.rate = rate;
	}

	public Float getDepth() {
		return depth;
	}

	public void setDepth(Float depth) {
		this.depth = depth;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String[] getImages() {
		return images;
	}

	public void setImages(String[] images) {
		this.images = images;
	}

	public String getProductsNum() {
		return productsNum;
	}

	public void setProductsNum(String productsNum) {
		this.productsNum = productsNum;
	}

	public ProductEntity getProduct() {
		return product;
	}

	public void setProduct(ProductEntity product) {
		this.product = product;
	}
}
