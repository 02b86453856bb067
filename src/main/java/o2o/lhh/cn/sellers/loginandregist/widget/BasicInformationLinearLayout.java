/*
 * A form widget for the shop's basic certification details. initView inflates the layout, binds
 * its views with ButterKnife, builds the starred labels, then fills the fields from the
 * CertificationBean returned by LhhCertificationActivity.getCertificationBean. The widget and the
 * activity work on that one bean object. Click and image-delete events are passed on to listeners
 * supplied by the caller. getEditextValues and getBasicContent write the edited name, phone and
 * contact back into the bean. Every other method relies on initView having run first.
 */
package o2o.lhh.cn.sellers.loginandregist.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import o2o.lhh.cn.framework.appUtil.SpannableStringBuilderUtil;
import o2o.lhh.cn.framework.appUtil.ValidatorUtils;
import o2o.lhh.cn.framework.widget.AutoImageView;
import o2o.lhh.cn.framework.widget.CircleImageView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.loginandregist.activity.LhhCertificationActivity;
import o2o.lhh.cn.sellers.loginandregist.bean.CertificationBean;

public class BasicInformationLinearLayout extends LinearLayout {
    /**
     * Fields are package-private so the view injector can assign them directly.
     */
    @InjectView(R.id.tv_shop_head)
    TextView tv_shop_head;
    @InjectView(R.id.tv_shop_name_left)
    TextView tv_shop_name_left;
    @InjectView(R.id.tv_shop_phone_left)
    TextView tv_shop_phone_left;
    @InjectView(R.id.tv_shop_contacts_left)
    TextView tv_shop_contacts_left;
    @InjectView(R.id.tv_shop_address_left)
    TextView tv_shop_address_left;
    @InjectView(R.id.tv_shop_business_left)
    TextView tv_shop_business_left;
    @InjectView(R.id.img_avatar)
    CircleImageView img_avatar;
    @InjectView(R.id.ed_shop_name_right)
    EditText ed_shop_name_right;
    @InjectView(R.id.ed_shop_phone_right)
    EditText ed_shop_phone_right;
    @InjectView(R.id.ed_shop_contacts_right)
    EditText ed_shop_contacts_right;
    @InjectView(R.id.tv_shop_address_right)
    TextView tv_shop_address_right;
    @InjectView(R.id.tv_shop_business_right)
    TextView tv_shop_business_right;
    @InjectView(R.id.layout_shop_images)
    AutoImageView layout_shop_images;
    @InjectView(R.id.tv_shop__imgs_left)
    TextView tv_shop__imgs_left;
    OnItemActionListener mOnItemActionListener;
    protected int startColor;// 开始颜色
    protected int endColor;// 结束颜色

    private final int position = 1;
    /**
     * Set once in getBean. Most setters check it for null, but getBean itself and getBasicContent
     * do not.
     */
    protected CertificationBean certificationBean;// 数据实体

    public BasicInformationLinearLayout(Context context) {
        super(context);
        initView(context);

    }

    public BasicInformationLinearLayout(Context context,
                                        AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    /**
     * This constructor does not call initView, so no layout is added and the injected fields stay
     * null.
     */
    public BasicInformationLinearLayout(Context context,
                                        AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void initView(Context context) {
        // Inflating with a null root drops the layout's own root params, so explicit
        // MATCH_PARENT/WRAP_CONTENT params are given when the view is added.
        View view = LayoutInflater.from(context).inflate(R.layout.linearlayout_basic_info, null);
        // Injection must come before any setText below, since the view fields are null until now.
        ButterKnife.inject(this, view);
        addView(view, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Both colors go to the label builder for each "* ..." label, marking the field as
        // required.
        startColor=context.getResources().getColor(R.color.color_ff9900);
        endColor=context.getResources().getColor(R.color.color_4c4c4c);
        tv_shop_head.setText(SpannableStringBuilderUtil.String3Builder("* 店铺图像",1,startColor,endColor));
        tv_shop_name_left.setText(SpannableStringBuilderUtil.String3Builder("* 店铺名称",1,startColor,endColor));
        tv_shop_phone_left.setText(SpannableStringBuilderUtil.String3Builder("* 联系电话",1,startColor,endColor));
        tv_shop_contacts_left.setText(SpannableStringBuilderUtil.String3Builder("* 联系人",1,startColor,endColor));
        tv_shop_address_left.setText(SpannableStringBuilderUtil.String3Builder("* 店铺地址",1,startColor,endColor));
        tv_shop_business_left.setText(SpannableStringBuilderUtil.String3Builder("* 主营业务",1,startColor,endColor));
        tv_shop__imgs_left.setText(SpannableStringBuilderUtil.String3Builder("* 店铺照片",1,startColor,endColor));
        // Runs last so the data can be written into views that are already bound and labelled.
        getBean(context);
    }

    // 获取数据实体
    protected void getBean(Context context) {
        // The lines after this dereference the bean without a null check, unlike the setters
        // below, so a null result throws here.
        certificationBean = LhhCertificationActivity.getCertificationBean();
        setUserImage(context);
        setShopImages(context);
        ed_shop_name_right.setText(certificationBean.getShopName());
        ed_shop_phone_right.setText(certificationBean.getShopPhone());
        ed_shop_contacts_right.setText(certificationBean.getShopContacts());
        if (!TextUtils.isEmpty(certificationBean.getShopName())) {
            // Puts the cursor after the prefilled name. It is skipped when the name is null or
            // empty, since TextUtils.isEmpty handles both.
            ed_shop_name_right.setSelection(certificationBean.getShopName().length());
        }
        setAddress();
        setTvShopBusiness();

    }

    private OnDeleteImgListener onDeleteImgListener;

    /**
     * Wraps the caller's listener in an AutoImageView callback. It is null-checked when the event
     * fires, so passing null makes deletes forward nothing.
     */
    public void setDeleteListener(final OnDeleteImgListener onDeleteImgListener) {
        layout_shop_images.setDeleteImgListener(new AutoImageView.DeleteImgListener() {
            @Override
            public void deleteImg(ArrayList<String> imgs, int position) {
                if (onDeleteImgListener != null) {
                    onDeleteImgListener.deleteImg(imgs, position);
                }
            }
        });
    }


    /**
     *  获取编辑框中的内容
     */
    public void getBasicContent() {
        // Copies the trimmed text into the bean with no validation; getEditextValues is the
        // validating path.
        certificationBean.setShopName(ed_shop_name_right.getText().toString().trim());
        certificationBean.setShopPhone(ed_shop_phone_right.getText().toString().trim());
        certificationBean.setShopContacts(ed_shop_contacts_right.getText().toString().trim());

    }


    /**
     * 设置头像点击事件
     */
    public CircleImageView setHeadImage(final OnItemActionListener onItemActionListener) {
        if (onItemActionListener != null) {
            img_avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemActionListener.onItemClickListener(v);
                }
            });
        }
        return img_avatar;
    }

    /**
     * 设置主营业务监听
     */
    public void setBusiness(final OnItemActionListener onItemActionListener) {
        if (onItemActionListener != null) {
            tv_shop_business_right.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemActionListener.onItemClickListener(v);

                }
            });
        }
    }

    /**
     * 设置地址的监听
     */
    public void setAddress(final OnItemActionListener onItemActionListener) {
        if (onItemActionListener != null) {
            tv_shop_address_right.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemActionListener.onItemClickListener(v);
                }
            });
        }
    }

    /**
     * 设置图片点击事件
     */
    public void setShopClickImages(final OnItemActionListener onItemActionListener) {
        if (onItemActionListener != null) {
            layout_shop_images.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemActionListener.onItemClickListener(v);
                }
            });
        }

    }

    /**
     * 设置图片
     */
    public void setShopImages(final Context context) {
        if(certificationBean!=null){
            // Shows whatever image list the bean holds; when the bean is null the image area is
            // left unchanged.
            layout_shop_images.setImages(certificationBean.getShopImages(),context,true);

        }
    }

    /**
     * 设置头像
     */
    public void setUserImage(final Context context) {
        if (certificationBean!=null&&!TextUtils.isEmpty(certificationBean.getUserImage())) {
            // Loads the avatar URL and falls back to ic_shop if loading fails. With an empty URL
            // nothing is loaded, so the current image stays.
            Glide.with(context).load(certificationBean.getUserImage()).error(R.mipmap.ic_shop).into(img_avatar);
        }
    }


    /**
     * 设置地址
     */
    public void setAddress() {
        if(certificationBean!=null){
            tv_shop_address_right.setText(certificationBean.getAddress());

        }
    }

    /**
     * 设置主营业务
     */

    public void setTvShopBusiness() {
        // Joins the content of each selected business entry, each followed by two spaces. For
        // example, entries A (selected), B (not), C (selected) give "A  C  ". getShopBusiness must
        // not return null.
        if(certificationBean!=null){
            StringBuffer sb=new StringBuffer();
            for (int i = 0; i < certificationBean.getShopBusiness().size(); i++) {
                if(true==certificationBean.getShopBusiness().get(i).getSelector()){

                    sb.append(certificationBean.getShopBusiness().get(i).getContent()+"  ");
                }
            }
            tv_shop_business_right.setText(sb.toString());
        }
    }

    /**
     * 始终返回 false
     */
    public Boolean nextBoolean() {

        return false;
    }


    /**
     * 获取各个条目中的值
     */
    public Boolean getEditextValues() {
        Boolean values = true;
        if(certificationBean!=null){
            String shopName = ed_shop_name_right.getText().toString().trim();
            String shopPhone = ed_shop_phone_right.getText().toString().trim();
            String shopContacts = ed_shop_contacts_right.getText().toString().trim();
            if (!TextUtils.isEmpty(shopName)) {
                certificationBean.setShopName(shopName);
            } else {
                values = false;
                ed_shop_name_right.setError("请输入有效店铺名");
            }
            // The phone must be non-empty and also pass ValidatorUtils.isMobile.
            if (!TextUtils.isEmpty(shopPhone)&& ValidatorUtils.isMobile(shopPhone)) {
                certificationBean.setShopPhone(shopPhone);
            } else {
                values = false;
                ed_shop_phone_right.setError("请输入有效电话!");
            }
            if (!TextUtils.isEmpty(shopContacts)) {
                certificationBean.setShopContacts(shopContacts);
            } else {
                values = false;
                ed_shop_contacts_right.setError("请输入有效联系人");
            }
        }

        return values;
    }

    /**
     * The callback shared by the avatar, business, address and shop-image click setters; it
     * receives the clicked view.
     */
    public interface OnItemActionListener {
        /**
         * 条目点击事件
         */
        void onItemClickListener(View v);

    }

    /**
     * Only stores the listener; the click setters use the listener passed to each of them instead.
     */
    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.mOnItemActionListener = onItemActionListener;
    }


    /**
     * Called through setDeleteListener with the image list and the index that AutoImageView
     * reports for a delete.
     */
    public interface OnDeleteImgListener {
        /**
         * 删除图片接口
         */
        void deleteImg(ArrayList<String> imgs, int position);
    }
}
