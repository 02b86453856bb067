/*
 * Shows and edits certification data: card ID, registration number, business licence name,
 * pesticide licence number, address parts and document images. initView inflates the layout, binds
 * its views, colours the field labels and fills every field from a CertificationBean obtained from
 * LhhCertificationActivity, then enables or locks the edit fields according to YphUtil.canModify.
 * The host wires taps through the set... methods, each forwarding the tapped view to an
 * OnItemActionListener, and writes picked values back with setMyAddress, setMyStreet and
 * setDetailAddress. getEditText, getCerContent and getEnterpriseName copy typed text back into
 * that bean.
 */
package o2o.lhh.cn.sellers.loginandregist.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.framework.appUtil.SpannableStringBuilderUtil;
import o2o.lhh.cn.framework.appUtil.ValidatorUtils;
import o2o.lhh.cn.framework.widget.AutoImageView;
import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.loginandregist.activity.LhhCertificationActivity;
import o2o.lhh.cn.sellers.loginandregist.bean.CertificationBean;

/**
 * 证件资料信息view
 */

public class CertificationInformationLinearLayout extends LinearLayout {

    @InjectView(R.id.tv_shop_head)
    TextView tv_shop_head;

    @InjectView(R.id.tv_id_card)
    TextView tv_id_card;

    @InjectView(R.id.tv_bus_code)
    TextView tv_bus_code;

    @InjectView(R.id.tv_bus_code_er)
    TextView tv_bus_code_er;

    @InjectView(R.id.tv_shop_business_left)
    TextView tv_shop_business_left;

    @InjectView(R.id.tv_shop_business_right)
    TextView tv_shop_business_right;

    @InjectView(R.id.tv_bussiness_lincese_name)
    TextView tv_bussiness_lincese_name;

    @InjectView(R.id.business_license_right)
    EditText business_license_right;

    @InjectView(R.id.tv_registed_left)
    TextView tv_registed_left;

    @InjectView(R.id.layout_card_id)
    AutoImageView layout_card_id;

    @InjectView(R.id.img_license)
    ImageView img_license;

    @InjectView(R.id.img_licenseCode)
    ImageView img_licenseCode;

    @InjectView(R.id.ed_cardID_right)
    EditText ed_cardID_right;

    @InjectView(R.id.ed_shop__right)
    EditText ed_shop_right;

    @InjectView(R.id.pesticide_business_license_right)
    EditText pesticide_business_license_right;

    @InjectView(R.id.pesticide_business_license_img)
    ImageView pesticide_business_license_img;

    @InjectView(R.id.linear_pesticide)
    LinearLayout linear_pesticide;

    @InjectView(R.id.tv_shop_address_left)
    TextView tv_shop_address_left;

    @InjectView(R.id.tv_shop_address_right)
    TextView tv_shop_address_right;

    @InjectView(R.id.tvStreet)
    TextView tvStreet;

    @InjectView(R.id.tvStreetRight)
    TextView tvStreetRight;

    @InjectView(R.id.etDetailAddress)
    EditText etDetailAddress;

    /**
     * Stored by setOnItemActionListener; the click setters below take their own listener instead
     * of this one.
     */
    OnItemActionListener mOnItemActionListener;

    /**
     * Types of the selected shop-business entries, rebuilt by setTvShopBusiness; a "PESTICIDE"
     * entry decides whether the pesticide section is shown.
     */
    private List<String> typeList;
    //起始颜色
    protected int startColor;
    //结束颜色
    protected int endColor;
    //证件资料信息类
    protected CertificationBean certificationBean;
    private OnDeleteCardImgListener onDeleteCardImgListener;
    /**
     * Fixed at 1 by every constructor.
     */
    private final int position;

    /**
     * One callback shape shared by all the click setters; it receives the tapped view, so a single
     * listener can tell the sources apart by view id.
     */
    public interface OnItemActionListener {
        void onItemClickListener(View v);
    }

    /**
     * Instances created in code inflate and fill themselves at once, so the bean from
     * LhhCertificationActivity must be non-null by then.
     */
    public CertificationInformationLinearLayout(Context context) {
        super(context);
        position = 1;
        this.initView(context);
    }

    /**
     * Constructor used when the view is inflated from XML; it builds the content the same way as
     * the one-argument form.
     */
    public CertificationInformationLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        position = 1;
        this.initView(context);
    }

    public CertificationInformationLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        position = 1;
    }

    /**
     * Builds the whole view; everything after ButterKnife.inject depends on the bound fields, and
     * the image and business setters at the end depend on certificationBean having been loaded
     * first.
     */
    protected void initView(Context context) {
        typeList = new ArrayList<>();
        // Inflated without a parent, so the root's own layout params are dropped; addView below
        // supplies full width and wrap-content height instead.
        View view = LayoutInflater.from(context).inflate(R.layout.linearlayout_cer_info, null);
        // Runs the ViewInjector against the inflated view; every @InjectView field is null before
        // this line.
        ButterKnife.inject(this, view);
        addView(view, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        // Both colours go to every label builder below, together with 1; each label text starts
        // with "* ".
        startColor = context.getResources().getColor(R.color.color_ff9900);
        endColor = context.getResources().getColor(R.color.color_4c4c4c);

        tv_shop_head.setText(SpannableStringBuilderUtil.String3Builder("* \u6cd5\u4eba\u8eab\u4efd\u8bc1\u7167",
                1, startColor, endColor));

        tv_id_card.setText(SpannableStringBuilderUtil.String3Builder("* \u6cd5\u4eba\u8eab\u4efd\u8bc1\u53f7",
                1, startColor, endColor));

        tv_bus_code.setText(SpannableStringBuilderUtil.String3Builder("* \u8425\u4e1a\u6267\u7167",
                1, startColor, endColor));

        tv_bus_code_er.setText(SpannableStringBuilderUtil.String3Builder("* \u8425\u4e1a\u6267\u7167\u4e8c\u7ef4\u7801",
                1, startColor, endColor));

        tv_shop_business_left.setText(SpannableStringBuilderUtil.String3Builder("* \u4e3b\u8425\u4e1a\u52a1",
                1, startColor, endColor));

        tv_bussiness_lincese_name.setText(SpannableStringBuilderUtil.String3Builder("* \u4f01\u4e1a\u540d\u79f0",
                1, startColor, endColor));

        tv_registed_left.setText(SpannableStringBuilderUtil.String3Builder("* \u6ce8\u518c\u53f7",
                1, startColor, endColor));

        tv_shop_address_left.setText(SpannableStringBuilderUtil.String3Builder("* \u6240\u5728\u5730\u533a",
                1, startColor, endColor));

        tvStreet.setText(SpannableStringBuilderUtil.String3Builder("* \u4e61\u9547-\u8857\u9053",
                1, startColor, endColor));
        // Reads the bean through the activity's static getter; setters later in this class write
        // into this object, and a null bean fails at the next line.
        certificationBean = LhhCertificationActivity.getCertificationBean();
        ed_cardID_right.setText(certificationBean.getCardId());
        ed_shop_right.setText(certificationBean.getRegistrationNumber());
        pesticide_business_license_right.setText(certificationBean.getPesticideNumber());
        business_license_right.setText(certificationBean.getBusinessLicenseName());
        tv_shop_address_right.setText(certificationBean.getAddress());


        // canModify is read only here, so changing it later does not unlock or re-lock fields
        // already built. Focus is requested on each field in turn, so a later request takes focus
        // from an earlier one.
        if (YphUtil.canModify) {
            ed_cardID_right.setFocusableInTouchMode(true);
            ed_cardID_right.setFocusable(true);
            ed_cardID_right.requestFocus();
            ed_shop_right.setFocusableInTouchMode(true);
            ed_shop_right.setFocusable(true);
            ed_shop_right.requestFocus();

            pesticide_business_license_right.setFocusableInTouchMode(true);
            pesticide_business_license_right.setFocusable(true);
            pesticide_business_license_right.requestFocus();

            business_license_right.setFocusableInTouchMode(true);
            business_license_right.setFocusable(true);
            business_license_right.requestFocus();

            //设置详细地址可焦点和获焦点
            etDetailAddress.setFocusableInTouchMode(true);
            etDetailAddress.setFocusable(true);
            etDetailAddress.requestFocus();

        } else {
            // Without focus the fields cannot be typed into, yet setText from code still works, so
            // the host can still fill them.
            ed_cardID_right.setFocusable(false);
            ed_cardID_right.setFocusableInTouchMode(false);
            ed_shop_right.setFocusable(false);
            ed_shop_right.setFocusableInTouchMode(false);

            pesticide_business_license_right.setFocusable(false);
            pesticide_business_license_right.setFocusableInTouchMode(false);

            business_license_right.setFocusable(false);
            business_license_right.setFocusableInTouchMode(false);

            etDetailAddress.setFocusable(false);
            etDetailAddress.setFocusableInTouchMode(false);
        }

        // Moves the cursor to the end of a preloaded card ID; the check keeps a null ID away from
        // length().
        if (!TextUtils.isEmpty(certificationBean.getCardId())) {
            ed_cardID_right.setSelection(certificationBean.getCardId().length());
        }

        // Image loads and the business summary run last because they read certificationBean, and
        // the summary also shows or hides the pesticide section.
        setCardIDImage(context);
        setlicenseImage(context);
        setlicenseCodeImage(context);
        setPesticideImage(context);

        setTvShopBusiness();


    }

    //点击选择街道
    public void setStreetAddress(final OnItemActionListener onItemActionListener) {
        // A null listener leaves any click listener set earlier in place; the same holds for each
        // of the other click setters below.
        if (onItemActionListener != null) {
            tvStreetRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemActionListener.onItemClickListener(v);
                }
            });
        }
    }

    /**
     * 设置地址
     */
    public void setMyAddress(String s) {
        tv_shop_address_right.setText(s);
    }

    public void setMyStreet(String s) {
        tvStreetRight.setText(s);
    }

    //获取街道数据
    public String getMyStreet() {
        // Trimmed, so trailing spaces are dropped; getStreetStr returns the same value.
        return tvStreetRight.getText().toString().trim();
    }

    /**
     * 获取地址数据
     */
    public String getAddressStr() {
        return tv_shop_address_right.getText().toString().trim();
    }

    public String getStreetStr() {
        return tvStreetRight.getText().toString().trim();
    }

    public String getDetailStr() {
        return etDetailAddress.getText().toString().trim();
    }

    /**
     * Makes the region text tappable; the tapped view is handed to the listener.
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
     * Overload with no arguments restores the region text from the bean and does nothing when no
     * bean is set.
     */
    public void setAddress() {
        if (null != certificationBean) {
            tv_shop_address_right.setText(certificationBean.getAddress());
        }
    }

    public interface OnDeleteCardImgListener {
        void deleteCardImg(ArrayList<String> list, int postion);
    }

    /**
     * Always installs a wrapper on the card-image view; the wrapper checks the passed listener for
     * null on each deleteImg callback, so passing null makes those callbacks go unreported instead
     * of keeping an older listener.
     */
    public void setDeleteCradImgListener(final OnDeleteCardImgListener onDeleteCardImgListener) {
        layout_card_id.setDeleteImgListener(new AutoImageView.DeleteImgListener() {
            @Override
            public void deleteImg(ArrayList<String> list, int position) {
                if (onDeleteCardImgListener != null) {
                    onDeleteCardImgListener.deleteCardImg(list, position);
                }
            }
        });
    }


    /**
     * Has a side effect: the trimmed enterprise name is stored in certificationBean before being
     * returned.
     */
    public String getEnterpriseName() {
        certificationBean.setBusinessLicenseName(business_license_right.getText().toString().trim());
        return business_license_right.getText().toString().trim();
    }

    /**
     * Returns nothing; it copies the trimmed field texts into the bean, overwriting what each
     * field held there before.
     */
    public void getCerContent() {
        certificationBean.setPesticideNumber(pesticide_business_license_right.getText().toString().trim());
        certificationBean.setRegistrationNumber(ed_shop_right.getText().toString().trim());
        certificationBean.setBusinessLicenseName(business_license_right.getText().toString().trim());
        certificationBean.setCardId(ed_cardID_right.getText().toString().trim());
        // The three address parts are joined with no separator: region "A", street "B" and detail
        // "C " give "ABC". The joined value replaces the bean's address, which initView shows in
        // the region field.
        certificationBean.setAddress(tv_shop_address_right.getText().toString().trim() + tvStreetRight.getText().toString().trim() + etDetailAddress.getText().toString().trim());

    }

    public void setDetailAddress(String detail) {
        etDetailAddress.setText(detail);
    }

    public void setCardID(final OnItemActionListener listener) {
        if (listener != null) {
            layout_card_id.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener(v);
                }
            });
        }
    }

    public void setlicense(final OnItemActionListener listener) {
        if (listener != null) {
            img_license.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener(v);
                }
            });
        }
    }

    public void setlicenseCode(final OnItemActionListener listener) {
        if (listener != null) {
            img_licenseCode.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener(v);
                }
            });
        }
    }

    public void setPesticideBusinessLicenseImg(final OnItemActionListener listener) {
        if (listener != null) {
            pesticide_business_license_img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener(v);
                }
            });
        }
    }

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
     * Clears typeList first so repeated calls do not pile up types from earlier selections.
     */
    public void setTvShopBusiness() {
        typeList.clear();
        if (certificationBean != null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < certificationBean.getShopBusiness().size(); i++) {
                // Only selected entries count: each adds its content plus two spaces to the
                // summary and its type to typeList. With selected contents "A" and "B" the buffer
                // holds "A  B  ", which trim turns into "A  B".
                if (true == certificationBean.getShopBusiness().get(i).getSelector()) {
                    sb.append(certificationBean.getShopBusiness().get(i).getContent() + "  ");
                    typeList.add(certificationBean.getShopBusiness().get(i).getType());
                }
            }
            // The pesticide section is shown only while a selected entry has type "PESTICIDE";
            // otherwise GONE removes it from the layout entirely.
            if (typeList.contains("PESTICIDE")) {
                linear_pesticide.setVisibility(VISIBLE);
            } else {
                linear_pesticide.setVisibility(GONE);
            }
            tv_shop_business_right.setText(sb.toString().trim());
        }
    }


    /**
     * 展示图片
     */
    public void setCardIDImage(Context context) {
        // Skipped when the bean has no card images, leaving whatever the view already shows.
        if (certificationBean.getUserCardImages() != null) {
            layout_card_id.setImages(certificationBean.getUserCardImages(), context, false);
        }
    }

    /**
     * 展示图片
     */
    public void setlicenseImage(Context context) {
        if (certificationBean.getLicense() != null) {
            // Glide loads the value into the view asynchronously and shows ic_shop if loading
            // fails; the pesticide and licence-code images use the same pattern.
            Glide.with(context).load(certificationBean.getLicense()).error(R.mipmap.ic_shop).into(img_license);
        }
    }

    public void setPesticideImage(Context context) {
        if (certificationBean.getPesticideImgPath() != null) {
            Glide.with(context).load(certificationBean.getPesticideImgPath()).error(R.mipmap.ic_shop).into(pesticide_business_license_img);
        }
    }

    /**
     * 展示图片
     */
    public void setlicenseCodeImage(Context context) {
        if (certificationBean.getLicenseCode() != null) {
            Glide.with(context).load(certificationBean.getLicenseCode()).error(R.mipmap.ic_shop).into(img_licenseCode);
        }
    }

    /**
     * 获取输入框输入的数据
     */
    public Boolean getEditText() {

        // Starts true, so with no bean the check passes without validating anything.
        boolean flag = true;
        try {
            if (certificationBean != null) {
                String cardid = ed_cardID_right.getText().toString().trim();
                String registrationNumberStr = ed_shop_right.getText().toString().trim();
                // A card ID is accepted only when non-empty and IDCardValidate returns an empty
                // string; anything else puts an error message on the field and makes the result
                // false, and the bean keeps its old card ID.
                if (!TextUtils.isEmpty(cardid) && TextUtils.isEmpty(ValidatorUtils.IdHolder.IDCardValidate(cardid))) {
                    certificationBean.setCardId(cardid);
                } else {
                    flag = false;
                    ed_cardID_right.setError("请输入有效的身份证");
                }
                // The registration number is stored whether or not the card ID passed.
                certificationBean.setRegistrationNumber(registrationNumberStr);
            }

        } catch (Exception e) {
            // The exception is only printed; the method still returns flag as it stood when the
            // exception was thrown.
            e.printStackTrace();
        }
        return flag;

    }

    /**
     * Replaces any listener set before; passing null clears it.
     */
    public void setOnItemActionListener(OnItemActionListener listener) {
        mOnItemActionListener = listener;
    }

}
