/*
 * Shows one zoomable image. newInstance stores the URL in the arguments bundle under "url", and
 * onCreate reads it back. onCreateView inflates the layout and attaches a PhotoViewAttacher to the
 * ImageView; a tap on the photo finishes the host activity. onActivityCreated then starts a Glide
 * load into that ImageView, showing the progress bar when the load starts and hiding it on success
 * or failure. onDestroyView cleans up the attacher created in onCreateView.
 */
package o2o.lhh.cn.sellers.notice.Acticity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import o2o.lhh.cn.sellers.R;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends Fragment {
	private String mImageUrl;
	private ImageView mImageView;
	private ProgressBar progressBar;
	private PhotoViewAttacher mAttacher;

	/**
	 * The URL goes through the arguments bundle so that a fragment the framework rebuilds through
	 * the empty constructor still finds it in onCreate.
	 */
	public static ImageDetailFragment newInstance(String imageUrl) {
		final ImageDetailFragment f = new ImageDetailFragment();

		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		f.setArguments(args);

		return f;
	}

	/**
	 * The framework needs this public no-argument constructor to recreate the fragment.
	 */
	public ImageDetailFragment() {
	}

	@Override
	public void onPause() {
		super.onPause();
		mImageView.destroyDrawingCache();
	}

	@Override
	public void onDestroyView(){
		super.onDestroyView();
		mAttacher.cleanup();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mImageUrl stays null when the fragment was created without arguments.
		mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
		mImageView = (ImageView) v.findViewById(R.id.image);
		mAttacher = new PhotoViewAttacher(mImageView);
		mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
			@Override
			public void onPhotoTap(View view, float x, float y) {
				getActivity().finish(); // 点击图片 退出预览
			}
		});
		progressBar = (ProgressBar) v.findViewById(R.id.loading);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// This runs after onCreateView, so mImageView, mAttacher and progressBar are already set
		// when the callbacks fire; a failed load shows icon_wide_no_pic.
		Glide.with(getActivity()).load(mImageUrl)
				.error(R.drawable.icon_wide_no_pic)
				.into(new GlideDrawableImageViewTarget(mImageView) {
					@Override
					public void onResourceReady(GlideDrawable drawable, GlideAnimation anim) {
						super.onResourceReady(drawable, anim);
						// The attacher is refreshed so its zoom and pan bounds match the drawable
						// that just arrived.
						mAttacher.update();
						progressBar.setVisibility(View.GONE);
					}

					@Override
					public void onStart() {
						super.onStart();
						progressBar.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadFailed(Exception e, Drawable errorDrawable) {
						super.onLoadFailed(e, errorDrawable);
						progressBar.setVisibility(View.GONE);
					}
				});
	}
}
