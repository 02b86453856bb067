/*
 * Serializable holder for one material, with plain accessors and no logic.
 */
package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One material (image or video) of a category in myshop/material/findList: its id, the uploaded file's
 * id and address, and the categories it is filed under. bytes holds a video thumbnail made on the phone;
 * selected and expend are the pickers' marks.
 */
public class SuCaiInnerBean implements Serializable {
    private String id;
    private String imageId;
    private String url;
    /**
     * Despite its name, name holds a list of category names; getName returns this same list, so
     * changes a caller makes to it show up in the bean.
     */
    private ArrayList<String> name;
    /**
     * getBytes and setBytes pass the array itself, not a copy, so editing the returned array edits
     * the stored thumbnail.
     */
    private byte[] bytes;
    private boolean selected;
    /**
     * selected and expend both default to false, so a new item is neither picked nor expanded.
     */
    private boolean expend;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ArrayList<String> getName() {
        return name;
    }

    public void setName(ArrayList<String> name) {
        this.name = name;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpend() {
        return expend;
    }

    public void setExpend(boolean expend) {
        this.expend = expend;
    }
}
