/*
 * Shows a seller's promotion dashboard. After inflating and binding its layout, it fetches shop
 * content counts into six count labels, and on each resume it fetches the quota number and expiry
 * date for tvShengyiCount, also saving the quota numbers in shared preferences. Click handlers
 * open list, purchase, material and group screens or launch a WeChat mini program, and pulling the
 * swipe layout repeats the count, user-detail and quota requests. All these handlers are attached
 * only when the user's certifiedOver flag is false. Network callbacks can arrive after
 * onDestroyView has nulled the bound views, so they check a field before touching the UI.
 */
package o2o.lhh.cn.sellers;

import o2o.lhh.cn.framework.appUtil.LhhURLConstant;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import o2o.lhh.cn.framework.appUtil.GsonUtil;
import o2o.lhh.cn.framework.appUtil.SharedPreferencesUtil;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.http.KHttpRequest;
import o2o.lhh.cn.sellers.http.ResultCallback;
import o2o.lhh.cn.sellers.loginandregist.bean.MainUserDetailBean;
import o2o.lhh.cn.sellers.management.activity.product.BuyActivity;
import o2o.lhh.cn.sellers.management.activity.product.ChongzhiListActivity;
import o2o.lhh.cn.sellers.management.activity.product.CouponListActivity;
import o2o.lhh.cn.sellers.management.activity.product.DemoTextListActivity;
import o2o.lhh.cn.sellers.management.activity.product.DiscountListActivity;
import o2o.lhh.cn.sellers.management.activity.product.FarmGuideListActivity;
import o2o.lhh.cn.sellers.management.activity.product.NewProductListActivity;
import o2o.lhh.cn.sellers.management.activity.product.SolutionListActivity;
import o2o.lhh.cn.sellers.management.activity.product.TuPianSucaiActivity;
import o2o.lhh.cn.sellers.management.activity.product.VideoSucaiActivity;
import o2o.lhh.cn.sellers.management.activity.vip.LhhGroupManagmentMainActivity;
import o2o.lhh.cn.sellers.management.util.GroupByutil;

import org.json.JSONException;
import org.json.JSONObject;

public class TuiGuangFragment extends Fragment {
    @InjectView(R.id.img_left_back)
    ImageView imgLeftBack;
    @InjectView(R.id.tv_notifyText)
    TextView tvNotifyText;
    @InjectView(R.id.frame_right)
    FrameLayout frameRight;
    /**
     * This label and the five that follow receive their numbers from request(), and setListener
     * makes each one open its matching list screen.
     */
    @InjectView(R.id.tvFarmCount)
    TextView tvFarmCount;
    @InjectView(R.id.tvSolutionCount)
    TextView tvSolutionCount;
    @InjectView(R.id.tvDemoCount)
    TextView tvDemoCount;
    @InjectView(R.id.tvProductCount)
    TextView tvProductCount;
    @InjectView(R.id.tvNewBrandCount)
    TextView tvNewBrandCount;
    @InjectView(R.id.tvOfferCount)
    TextView tvOfferCount;
    @InjectView(R.id.linearOne)
    LinearLayout linearOne;
    @InjectView(R.id.linearTwo)
    LinearLayout linearTwo;
    @InjectView(R.id.linearThree)
    LinearLayout linearThree;
    @InjectView(R.id.linearFour)
    LinearLayout linearFour;
    @InjectView(R.id.linearFive)
    LinearLayout linearFive;
    @InjectView(R.id.tvMsgCount)
    TextView tvMsgCount;
    @InjectView(R.id.linearMsg)
    LinearLayout linearMsg;
    @InjectView(R.id.linearSeven)
    LinearLayout linearSeven;
    @InjectView(R.id.linearEight)
    LinearLayout linearEight;
    @InjectView(R.id.linearNine)
    LinearLayout linearNine;
    @InjectView(R.id.linearPlant)
    LinearLayout linearPlant;
    @InjectView(R.id.linearChong)
    LinearLayout linearChong;
    /**
     * Receives either the padded quota number or the fixed expiry text from requestBuyCount.
     */
    @InjectView(R.id.tvShengyiCount)
    TextView tvShengyiCount;
    @InjectView(R.id.tvBuy)
    TextView tvBuy;

    /**
     * tvOne to tvThree receive fixed two-line captions in onCreateView.
     */
    @InjectView(R.id.tvOne)
    TextView tvOne;
    @InjectView(R.id.tvTwo)
    TextView tvTwo;
    @InjectView(R.id.tvThree)
    TextView tvThree;

    /**
     * Its refresh listener reruns all three requests; requestNum stops the spinner in every
     * callback, and request stops it when a reply arrives.
     */
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_tuiguang, container, false);
        // Binding must come before request() and setClick(), which read the injected fields and
        // would otherwise hit null.
        ButterKnife.inject(this, view);
        // Counts are fetched once for each view creation; after that, only the swipe refresh
        // fetches them again.
        request();
        setClick();
        // The embedded newline puts the parenthesised part of each caption on a second line.
        tvOne.setText("解决方案" + "\n(作物诊断)");
        tvTwo.setText("示范试验" + "\n(作物诊断)");
        tvThree.setText("农事指导" + "\n(作物诊断)");
        return view;
    }

    /**
     * Reads the static user detail held by MainActivity, which must already be loaded with a
     * message. When getCertifiedOver() is true, no click or refresh handler is set on any view.
     */
    public void setClick() {
        if (!MainActivity.mainUserDetailBean.getMessage().getCertifiedOver()) {
            setListener();
        }

    }

    /**
     * Most handlers start one activity in this app and then apply the push_left_in/push_left_out
     * transition; the exceptions are the mini program launch, the swipe refresh and the group
     * screen.
     */
    private void setListener() {
        linearPlant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Creates a WeChat API handle for the given app id and sends a mini program launch
                // request; sendReq passes the request to the installed WeChat app instead of
                // opening a screen inside this app.
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req yphreq = new WXLaunchMiniProgram.Req();
                yphreq.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                // Opens the mini program's index page, with an id query parameter handed to that
                // page.
                yphreq.path = "pages/index/index?id=https://h5.farmshop.example/shopShare/remindFarme/637c49401339de5f4b5a006f";
                yphreq.miniprogramType = 0; // 正式版

                api.sendReq(yphreq);
            }
        });
        tvOfferCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the component explicitly targets an activity class in this app, the same
                // as the Intent(context, class) form used by linearFive and linearChong.
                ComponentName componentName = new ComponentName(getContext(), CouponListActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                // overridePendingTransition must follow startActivity directly to apply to this
                // launch; the cast assumes the fragment's context is its host Activity.
                startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        tvNewBrandCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(getContext(), NewProductListActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // This label and the next three use getActivity() rather than the cast context; both give
        // the host activity while the fragment is attached.
        tvFarmCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(getActivity(), FarmGuideListActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        tvSolutionCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(getActivity(), SolutionListActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        tvDemoCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(getActivity(), DemoTextListActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        tvProductCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(getActivity(), DiscountListActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reads the shop id from the app-wide key map under "SHOPID", a different key from
                // the "shopkeeperId" that request and requestBuyCount read.
                String shopId = (String) SellerApplication.appKey.get("SHOPID");
                request();
                requestNum(shopId);
                requestBuyCount();
            }
        });
        // Opens the same coupon list as tvOfferCount. linearOne to linearFour and linearMsg
        // likewise open the same screens as the solution, demo, farm guide, discount and new brand
        // count labels, so each row and its label lead to one screen.
        linearFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CouponListActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        linearChong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(getActivity(), ChongzhiListActivity.class);
                getActivity().startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        linearOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(getContext(), SolutionListActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        linearTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(getContext(), DemoTextListActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        linearThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(getContext(), FarmGuideListActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        linearFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(getContext(), DiscountListActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        linearMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(getContext(), NewProductListActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        linearSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler passes ifExpired as false and leaves the transition to
                // GroupByutil.anim rather than calling overridePendingTransition.
                ComponentName componentName = new ComponentName(getContext(), LhhGroupManagmentMainActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.putExtra("ifExpired", false);
                startActivity(intent);
                GroupByutil.anim(getContext());
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(getContext(), BuyActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        linearEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(getContext(), TuPianSucaiActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        linearNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentName componentName = new ComponentName(getContext(), VideoSucaiActivity.class);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    /**
     * Posts {"relateId": relateId} to get_userDetail. When the reply parses into a
     * MainUserDetailBean, its evaluateNumber goes to MainActivity.setMainNotifyNum. If the put
     * fails, the stack trace is printed and the request still goes out with the empty object.
     */
    public void requestNum(String relateId) {
        JSONObject js = new JSONObject();
        try {
            js.put("relateId", relateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(getActivity(), LhhURLConstant.get_userDetail, false).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                // The spinner is stopped here and again in onEnd and onFailure, and each call is
                // guarded because the view may already be reset.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A null bean leaves the main notify number unchanged.
                MainUserDetailBean mainUserDetailBean = GsonUtil.GsonToBean(response, MainUserDetailBean.class);
                if (mainUserDetailBean != null) {
                    // MainActivity.instance is a static reference, and the update is skipped when
                    // it is null.
                    if (MainActivity.instance != null) {
                        MainActivity.instance.setMainNotifyNum(mainUserDetailBean.getMessage().getEvaluateNumber());
                    }
                }
            }

            @Override
            public void onEnd() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(String error) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, "POST", js.toString());
    }

    /**
     * Posts the shopkeeperId taken from SellerApplication.appKey to findShopCount and writes six
     * counts from the reply's message object into the count labels.
     */
    private void request() {
        JSONObject js = new JSONObject();
        try {
            js.put("shopkeeperId", SellerApplication.appKey.get("shopkeeperId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(getActivity(), LhhURLConstant.findShopCount, false).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String responses) {
                try {
                    // Swipe callbacks and label updates need the view to be bound.
                    // ButterKnife.reset in onDestroyView sets these fields to null.
                    if (swipeRefreshLayout == null) {
                        return;
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    // A reply that is not a JSON object throws JSONException; the exception is
                    // caught below and the labels keep their old text, but the spinner has already
                    // been stopped.
                    JSONObject ob = new JSONObject(responses);
                    // A reply without a "message" object leaves the labels unchanged.
                    JSONObject message = ob.optJSONObject("message");
                    if (message == null) {
                        return;
                    }
                    // optInt yields 0 for a missing or non-numeric key, so an absent count shows
                    // as "0 ". Each label text ends with one space.
                    tvFarmCount.setText(message.optInt("farmworkCount") + " ");
                    tvSolutionCount.setText(message.optInt("solutionCount") + " ");
                    tvDemoCount.setText((message.optInt("demotestCount") + " "));
                    tvProductCount.setText((message.optInt("promotedCount") + " "));
                    tvNewBrandCount.setText((message.optInt("newbrandCount") + " "));
                    tvOfferCount.setText((message.optInt("couponCount") + " "));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure nothing changes, so the labels keep whatever they showed before.
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", js.toString());
    }

    /**
     * The quota is fetched again on every resume, so coming back from BuyActivity or any other
     * opened screen brings tvShengyiCount up to date.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
        requestBuyCount();
    }

    /**
     * Posts shopkeeperId to extendSurplusNumber. The reply's message object carries number,
     * extendNumber and extendOverdueDate, and the method reads all three.
     */
    private void requestBuyCount() {
        JSONObject param = new JSONObject();
        try {
            param.put("shopkeeperId", (String) SellerApplication.appKey.get("shopkeeperId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new KHttpRequest(getActivity(), LhhURLConstant.extendSurplusNumber, false).execute(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(String response) {
                try {
                    String timeString = "";
                    JSONObject message = new JSONObject(response).optJSONObject("message");
                    int number = message.optInt("number");
                    // Both numbers are saved under YphUtil.zongsu and YphUtil.shengyusu before the
                    // view check, so they are stored even when the view has been destroyed.
                    SharedPreferencesUtil.putValue(YphUtil.zongsu, message.optInt("extendNumber"));
                    SharedPreferencesUtil.putValue(YphUtil.shengyusu, message.optInt("number"));
                    if (tvBuy == null) {
                        return;
                    }
                    // A missing extendOverdueDate fails the isEmpty check below, which skips the
                    // conversion and leaves timeString empty.
                    String strTime = message.optString("extendOverdueDate");

                    // "yyyy-MM-dd HH:mm:ss" -> "yyyy年MM月dd日"
                    if (!TextUtils.isEmpty(strTime)) {
                        // Only the text before the first space is used, and it must split on "-"
                        // into at least three pieces. With fewer pieces, timeString stays empty
                        // and the label later shows the fixed wording with no date in front of
                        // 后过期.
                        String[] date = strTime.split(" ");
                        if (date != null && date.length > 0) {
                            String[] times = date[0].split("-");
                            if (times != null && times.length >= 3) {
                                timeString = times[0] + "年" + times[1] + "月" + times[2] + "日";
                            }
                        }
                    }
                    // number selects the label text. For -2, the unlimited text is shown only when
                    // an expiry string was sent. For 0 or more, the count is padded with two
                    // spaces on each side, so 5 becomes "  5  ". For any other negative value, the
                    // unlimited text is shown even when timeString is empty.
                    if (number == -2) {
                        tvBuy.setVisibility(View.GONE);


                        if (!TextUtils.isEmpty(strTime)) {
                            tvShengyiCount.setText("不限制," + timeString + "后过期");
                        }
                    } else {
                        tvBuy.setVisibility(View.VISIBLE);
                        if (number >= 0) {
                            tvShengyiCount.setText("  " + String.valueOf(number) + "  ");
                        } else {
                            tvShengyiCount.setText("不限制," + timeString + "后过期");
                        }
                    }

                    tvBuy.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onEnd() {

            }
        }, "POST", param.toString());
    }

    public void refresh() {

    }

    /**
     * reset nulls every bound field once the view is gone, which is why the callbacks above test
     * swipeRefreshLayout or tvBuy before they touch any view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
