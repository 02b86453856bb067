/*
 * Shows up to three image slots from the image_item layout, each a RelativeLayout holding an
 * ImageView and a delete icon. listLayout, listImage and listImageDelete are index-aligned, so
 * index i always refers to the same slot. setImages is the edit mode: it hides every slot, stores
 * the URLs, loads one slot per URL with Glide, and may add a placeholder slot with no delete icon.
 * setShowImages is the view-only mode, which never shows delete icons. A delete icon tap only
 * hands the stored URL list and the slot index to DeleteImgListener; to redraw, the caller must
 * call setImages again.
 */
package o2o.lhh.cn.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.R;

/**
 * 自定义上传图片
 */

public class AutoImageView extends LinearLayout {

    /**
     * Holds the URLs from the latest setImages or setShowImages call; the delete listener receives
     * this same list object, not a copy.
     */
    protected ArrayList<String> listImageUrl = new ArrayList<>();
    /**
     * Slot order 0, 1, 2 is fixed by the adds in initView.
     */
    protected List<ImageView> listImage = new ArrayList<>();
    protected List<ImageView> listImageDelete = new ArrayList<>();
    protected List<RelativeLayout> listLayout = new ArrayList<>();

    private LinearLayout layoutShopImages;
    ImageView imgShopImages0, imgShopImages1, imgShopImages2;
    ImageView deleteImg1, deleteImg2, deleteImg3;

    RelativeLayout relative1, relative2, relative3;

    private DeleteImgListener deleteImgListener;


    /**
     * Every constructor calls initView, so the slot lists always hold their three slots.
     */
    public AutoImageView(Context context) {
        super(context);
        initView(context);
    }

    public AutoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AutoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Clearing first keeps each list at exactly three entries if initView runs more than once.
     */
    protected void initView(Context context) {
        listImageDelete.clear();
        listImage.clear();
        listLayout.clear();
        // Inflated without a parent; the layout params come from the addView call at the end.
        View view = LayoutInflater.from(context).inflate(R.layout.image_item, null);
        imgShopImages0 = (ImageView) view.findViewById(R.id.img_shop_images0);
        imgShopImages1 = (ImageView) view.findViewById(R.id.img_shop_images1);
        imgShopImages2 = (ImageView) view.findViewById(R.id.img_shop_images2);
        layoutShopImages = (LinearLayout) view.findViewById(R.id.layout_shop_images);
        listImage.add(imgShopImages0);
        listImage.add(imgShopImages1);
        listImage.add(imgShopImages2);

        relative1 = (RelativeLayout) view.findViewById(R.id.relative_img1);
        relative2 = (RelativeLayout) view.findViewById(R.id.relative_img2);
        relative3 = (RelativeLayout) view.findViewById(R.id.relative_img3);
        listLayout.add(relative1);
        listLayout.add(relative2);
        listLayout.add(relative3);


        deleteImg1 = (ImageView) view.findViewById(R.id.img_delete1);
        deleteImg2 = (ImageView) view.findViewById(R.id.img_delete2);
        deleteImg3 = (ImageView) view.findViewById(R.id.img_delete3);
        listImageDelete.add(deleteImg1);
        listImageDelete.add(deleteImg2);
        listImageDelete.add(deleteImg3);

        // This must come after the delete icons are looked up, because setListener dereferences
        // them.
        setListener();
        // Full width and wrap-content height, so the row is as tall as the inflated slots.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }


    /**
     * 设置删除监听
     */
    private void setListener() {
        deleteImg1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteImgListener != null) {
                    // Each icon passes its fixed slot index, here 0, which matches the URL at that
                    // index in listImageUrl.
                    deleteImgListener.deleteImg(listImageUrl, 0);
                }
            }
        });
        deleteImg2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteImgListener != null) {
                    deleteImgListener.deleteImg(listImageUrl, 1);
                }
            }
        });
        deleteImg3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteImgListener != null) {
                    deleteImgListener.deleteImg(listImageUrl, 2);
                }
            }
        });
    }

    /**
     * 删除图片监听
     */
    public interface DeleteImgListener {
        /**
         * The list is the view's own stored list, so a listener that edits it also changes what a
         * later setImages call replaces.
         */
        void deleteImg(ArrayList<String> listImgUrl, int position);
    }

    /**
     * 删除图片监听
     */
    public void setDeleteImgListener(DeleteImgListener deleteImgListener) {
        this.deleteImgListener = deleteImgListener;
    }

    /**
     * 设置图片
     *
     * @param listImgUrl 图片路径
     * @param context
     * @param image      true 不足三张时显示加号，false 仅一张时显示加号
     */
    public void setImages(List<String> listImgUrl, Context context, boolean image) {
        // Any exception, such as a null list failing in addAll after the slots are hidden and
        // listImageUrl is cleared, is printed, which leaves the view empty.
        try {
            // With image false, the single URL case is the only one that gets an extra placeholder
            // slot.
            if (!image) {
                for (int i = 0; i < listLayout.size(); i++) {
                    listLayout.get(i).setVisibility(GONE);
                }
                listImageUrl.clear();
                listImageUrl.addAll(listImgUrl);
                // Two or three URLs fill that many slots, each with a delete icon, and add no
                // placeholder.
                if (listImgUrl.size() > 1) {
                    // More than three URLs fail this check, so every slot stays hidden.
                    if (listImgUrl.size() <= 3) {
                        for (int i = 0; i < listImgUrl.size(); i++) {
                            listLayout.get(i).setVisibility(VISIBLE);
                            listImageDelete.get(i).setVisibility(VISIBLE);
                            // If a load fails, error() shows the ic_shop image in that slot.
                            Glide.with(context).load(listImgUrl.get(i)).error(R.mipmap.ic_shop).into(listImage.get(i));
                        }

                    }
                } else if (listImgUrl.size() == 1) {
                    listImageDelete.get(0).setVisibility(VISIBLE);
                    listLayout.get(0).setVisibility(VISIBLE);
                    Glide.with(context).load(listImgUrl.get(0)).error(R.mipmap.ic_shop).into(listImage.get(0));
                    listImage.get(1).setImageResource(R.mipmap.ic_shop);

                    listLayout.get(1).setVisibility(VISIBLE);
                    // The placeholder slot has no delete icon because it maps to no URL.
                    listImageDelete.get(1).setVisibility(GONE);
                } else if (listImgUrl.size() <= 0) {
                    listImage.get(0).setImageResource(R.mipmap.ic_shop);
                    listLayout.get(0).setVisibility(VISIBLE);
                    listImageDelete.get(0).setVisibility(GONE);
                }

            } else {
                for (int i = 0; i < listLayout.size(); i++) {
                    listLayout.get(i).setVisibility(GONE);
                }
                listImageUrl.clear();
                listImageUrl.addAll(listImgUrl);
                // With image true, three URLs fill all slots with no placeholder, and more than
                // three leave all slots hidden.
                if (listImgUrl.size() > 2) {
                    if (listImgUrl.size() <= 3) {
                        for (int i = 0; i < listImgUrl.size(); i++) {
                            listLayout.get(i).setVisibility(VISIBLE);
                            listImageDelete.get(i).setVisibility(VISIBLE);
                            Glide.with(context).load(listImgUrl.get(i)).error(R.mipmap.ic_shop).into(listImage.get(i));
                        }

                    }
                } else if (listImgUrl.size() == 2) {
                    listImageDelete.get(0).setVisibility(VISIBLE);
                    listLayout.get(0).setVisibility(VISIBLE);
                    Glide.with(context).load(listImgUrl.get(0)).error(R.mipmap.ic_shop).into(listImage.get(0));
                    listImageDelete.get(1).setVisibility(VISIBLE);
                    listLayout.get(1).setVisibility(VISIBLE);
                    Glide.with(context).load(listImgUrl.get(1)).error(R.mipmap.ic_shop).into(listImage.get(1));

                    listImage.get(2).setImageResource(R.mipmap.ic_shop);
                    listLayout.get(2).setVisibility(VISIBLE);
                    listImageDelete.get(2).setVisibility(GONE);
                } else if (listImgUrl.size() == 1) {
                    listImageDelete.get(0).setVisibility(VISIBLE);
                    listLayout.get(0).setVisibility(VISIBLE);
                    Glide.with(context).load(listImgUrl.get(0)).error(R.mipmap.ic_shop).into(listImage.get(0));
                    listImage.get(1).setImageResource(R.mipmap.ic_shop);

                    listLayout.get(1).setVisibility(VISIBLE);
                    listImageDelete.get(1).setVisibility(GONE);
                } else if (listImgUrl.size() <= 0) {
                    listImage.get(0).setImageResource(R.mipmap.ic_shop);
                    listLayout.get(0).setVisibility(VISIBLE);
                    listImageDelete.get(0).setVisibility(GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示图片
     *
     * @param listImgUrl 图片集
     */
    public void setShowImages(List<String> listImgUrl, Context context) {
        try {

            // View-only mode, so every delete icon is hidden first and none is shown again.
            for (int i = 0; i < listImageDelete.size(); i++) {
                listImageDelete.get(i).setVisibility(GONE);
            }

            for (int i = 0; i < listLayout.size(); i++) {
                listLayout.get(i).setVisibility(GONE);
            }
            listImageUrl.clear();
            listImageUrl.addAll(listImgUrl);
            // Between one and three URLs fill that many slots; more than three leave every slot
            // hidden.
            if (listImgUrl.size() > 0) {
                if (listImgUrl.size() <= 3) {
                    for (int i = 0; i < listImgUrl.size(); i++) {
                        listLayout.get(i).setVisibility(VISIBLE);
                        Glide.with(context).load(listImgUrl.get(i)).error(R.mipmap.ic_shop).into(listImage.get(i));
                    }

                }
            } else if (listImgUrl.size() <= 0) {
                listImage.get(0).setImageResource(R.mipmap.ic_shop);
                listLayout.get(0).setVisibility(VISIBLE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
