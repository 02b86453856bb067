/*
 * Full-screen image viewer that pages through URLs. onCreate hides the title bar and sets
 * fullscreen before setContentView. It reads the imagePathArr string array and the position
 * extras, copies the non-empty paths into listPath, and gives them to a ViewPager. The pager's
 * FragmentStatePagerAdapter builds one ImageDetailFragment per URL. A counter shown as index/count
 * starts at position + 1 and follows each page selection.
 */
package o2o.lhh.cn.sellers.notice.Acticity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.SellerApplication;
import o2o.lhh.cn.sellers.loginandregist.widget.HackyViewPager;

/**
 * 图片预览Activity类
 */
public class ImagePageActivity extends FragmentActivity {
	/**
	 * Fields left unset by onCreate stay null.
	 */
	private MenuItem menuLockItem;
	/**
	 * Holds the shared loader taken from SellerApplication in onCreate.
	 */
	private ImageLoader imageLoader;
	private ViewPager mViewPager;
	private LinearLayout page_linear2;
	private TextView page_tv_index;
	private TextView page_tv_count;
	/**
	 * Zero-based page to open first, from the "position" extra.
	 */
	private int pagerPosition;

	/**
	 * 图片的URL地址集合
	 */
	private List<String> listPath = new ArrayList<String>();

	/**
	 * Key under which onSaveInstanceState stores the current page index.
	 */
	private static final String STATE_POSITION = "STATE_POSITION";
	private static final String ISLOCKED_ARG = "isLocked";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* 0.1创建Activity的窗口及内容 */
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_image_page);
		// The view_pager view in the layout must be a HackyViewPager, or this cast throws.
		mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
		page_linear2=(LinearLayout)this.findViewById(R.id.page_linear2);
		page_tv_index=(TextView)this.findViewById(R.id.page_tv_index);
		page_tv_count=(TextView)this.findViewById(R.id.page_tv_count);
		page_linear2.setVisibility(View.VISIBLE);

		/* 0.2加载图片 */
		SellerApplication application = (SellerApplication) getApplication();
		// The loader is read from the static field of SellerApplication, not from the application
		// instance fetched above.
		imageLoader = SellerApplication.imageLoader;

		/* 0.3获取从其它Activity传过来的数据 */
		String[] imagePathArr = getIntent().getStringArrayExtra("imagePathArr");
		// Defaults to 0, the first image, when the caller passes no position.
		pagerPosition = getIntent().getIntExtra("position", 0); // 当前图片的位置

		// Null and empty paths are skipped, so position counts pages after filtering; for example
		// ["a", "", "b"] yields two pages.
		for (int i = 0; i < imagePathArr.length; i++) {
			String imagePath = imagePathArr[i];
			if (!TextUtils.isEmpty(imagePath))
				listPath.add(imagePath);
		}


		// 设置当前页
		page_tv_index.setText(String.valueOf(pagerPosition + 1));
		// The count is the filtered list size, so index 2 and count 3 read as "2/3".
		page_tv_count.setText("/" + listPath.size());
		/* 1.实例化自定义适配器 */
		ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), listPath);
		/* 2.设置ViewPager的适配器及当前页 */
		mViewPager.setAdapter(adapter);
		// This is called after setAdapter because the pager can only move to a page that its
		// adapter provides.
		mViewPager.setCurrentItem(pagerPosition);
		/* 轻点图片退出页面 */
		
		mViewPager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ImagePageActivity.this.finish();
			}
		});

		/* 监听ViewPager滑动时的事件 */
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			// position is zero-based, so the first page shows as 1.
			@Override
			public void onPageSelected(int position) {
				// 动态设置当前页
				page_tv_index.setText(position + 1 + "");

			}
		});
		if (savedInstanceState != null) {
			boolean isLocked = savedInstanceState.getBoolean(ISLOCKED_ARG,
					false);
		}
	}

	/**
	 * 判断当前视图控制器是否继承自HackyViewPager类
	 * */
	private boolean isViewPagerActive() {
		// True only when the pager was found and is a HackyViewPager.
		return (mViewPager != null && mViewPager instanceof HackyViewPager);
	}

	/**
	 * Stores the pager's current index under STATE_POSITION.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 保存当前的位置
		outState.putInt(STATE_POSITION, mViewPager.getCurrentItem());
	}

	/**
	 * Viewpager滑动切换项的适配器对象类
	 * */
	private class ImagePagerAdapter extends FragmentStatePagerAdapter {
		/** 图片的URL地址集 */
		public List<String> fileList;

		/** 适配器的实例化方法 */
		public ImagePagerAdapter(FragmentManager fm, List<String> fileList) {
			super(fm);
			// The adapter keeps the same list object as listPath, so both see the same entries.
			this.fileList = fileList;
		}

		/** 图片的总数 */
		@Override
		public int getCount() {
			// Gives one page per URL left after filtering.
			return fileList.size();
		}

		/** 条目的实例化方法 */
		@Override
		public Fragment getItem(int position) {
			// FragmentStatePagerAdapter calls this whenever a page needs a fragment, so each call
			// builds a fresh ImageDetailFragment for that URL.
			String url = fileList.get(position);
			return ImageDetailFragment.newInstance(url);
		}
	}
}
