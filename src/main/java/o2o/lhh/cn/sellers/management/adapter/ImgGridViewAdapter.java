/*
 * Shows a list of image URLs as a grid of square thumbnails, each with a delete icon. The
 * thumbnail side is computed once in the constructor from the screen width and the column count.
 * Tapping a thumbnail opens a full-screen pager over all current URLs at that index. Tapping the
 * delete icon removes that entry from the caller's list, refreshes the grid, and notifies the
 * optional delete listener.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.ImageBean;
import o2o.lhh.cn.sellers.notice.Acticity.ImagePageActivity;

public class ImgGridViewAdapter extends BaseAdapter {
	private Activity context;
	private List<ImageBean> datas;
	private int imgRealWidth = 0;
	public static final String CLICK_BEAN_VIDEO_PATH = "click_bean_video_path";
	public deteleteImgListener deteleteImgListener;
	private int gridColumns;
	private String[] imgArry;

	public ImgGridViewAdapter(Activity context, List<ImageBean> datas, int gridColumns) {
		this.context = context;
		this.datas = datas;
		this.gridColumns=gridColumns;
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Integer division of the screen width minus a 20 dp margin. For example, a 1080 px screen
		// whose margin converts to 60 px, with 3 columns, gives (1080 - 60) / 3 = 340 px.
		// gridColumns of 0 throws ArithmeticException.
		imgRealWidth = (dm.widthPixels - YphUtil.dpToPx(context,20))/ gridColumns;
	}

	@Override
	public int getCount() {

		// A null list counts as empty, so no getView call happens for it.
		return (datas == null) ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {

		return (datas == null) ? null : datas.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder3 mViewHolder = null;

		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.img_grid_view, parent, false);
			mViewHolder = new ViewHolder3();
			mViewHolder.img_video = (ImageView) convertView.findViewById(R.id.item_img_video);
			mViewHolder.img_check = (ImageView) convertView.findViewById(R.id.img_check);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder3) convertView.getTag();
		}

		// The computed width is used for both width and height, which makes each cell square. The
		// size is reapplied on every bind because recycled views keep whatever layout params they
		// already have.
		if (imgRealWidth != 0) {
			ViewGroup.LayoutParams layoutParams = mViewHolder.img_video.getLayoutParams();
			layoutParams.width = imgRealWidth;
			layoutParams.height = imgRealWidth;

			mViewHolder.img_video.setLayoutParams(layoutParams);
		}

		Glide
				.with(context)
				.load(datas.get(position).getUrl())
				.into(mViewHolder.img_video);

		mViewHolder.img_check.setTag(position);

		mViewHolder.img_video.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Rebuilt on every tap from the list as it is now, so images deleted earlier are
				// not passed to the pager. The tapped position is the index into this array.
				imgArry = new String[datas.size()];
				for (int i = 0; i < datas.size(); i++) {
					imgArry[i] = datas.get(i).url;
				}
				Intent it = new Intent(context,ImagePageActivity.class);
				it.putExtra("imagePathArr", imgArry);
				it.putExtra("position", position);
				context.startActivity(it);
			}
		});

		mViewHolder.img_check.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The delete index comes from the tag set during this bind, not from the captured
				// position. Removing from datas changes the caller's list in place, and
				// notifyDataSetChanged redraws the grid before the listener runs.
				int Postion = (int) v.getTag();

				datas.remove(Postion);
				notifyDataSetChanged();

				if (deteleteImgListener != null) {
					deteleteImgListener.deteleAction();

				}
			}
		});

		return convertView;
	}

	/**
	 * Stored in the convertView's tag so a recycled cell reuses its two image views without
	 * finding them again.
	 */
	static class ViewHolder3 {
		private ImageView img_video;
		private ImageView img_check;
	}
	
	/**
	 * Called after an image has been removed and the grid refreshed, for example so the caller can
	 * update its own state.
	 */
	public interface deteleteImgListener{
		void deteleAction();
	}

	public void setDeteleteListener(deteleteImgListener deteleteImgListener) {
		this.deteleteImgListener = deteleteImgListener;
	}

}
