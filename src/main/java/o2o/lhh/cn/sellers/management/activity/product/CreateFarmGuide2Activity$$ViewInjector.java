/*
 * Binds the views of CreateFarmGuide2Activity to its fields and unbinds them again. inject finds
 * each view by its resource id in source through the Finder, casts it to the field's type and
 * stores it on target. reset sets the same fields back to null. Both methods must cover the same
 * fields as the activity's @InjectView declarations. The layout must already be set when inject
 * runs, because every lookup is required.
 */
package o2o.lhh.cn.sellers.management.activity.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.framework.widget.RatingBarView;
import o2o.lhh.cn.sellers.MyGridView;
import o2o.lhh.cn.sellers.R;

public class CreateFarmGuide2Activity$$ViewInjector
{

	/**
	 * Called through ButterKnife.inject(this) in the activity's onCreate, right after
	 * setContentView. findRequiredView throws when an id is absent from the layout, and the quoted
	 * field text goes into that error, so one absent view stops the whole binding. A view of
	 * another class fails at the cast instead.
	 */
	public static void inject(ButterKnife.Finder finder, final CreateFarmGuide2Activity target, Object source)
	{
		target.imgLeftBack = (ImageView) finder.findRequiredView(source, R.id.img_left_back, "field 'imgLeftBack'");
		target.tvType = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
		target.linearTop = (LinearLayout) finder.findRequiredView(source, R.id.linear_top, "field 'linearTop'");
		target.ratePlantDetail = (RatingBarView) finder.findRequiredView(source, R.id.rate_plant_detail,
				"field 'ratePlantDetail'");
		target.barView1 = (LinearLayout) finder.findRequiredView(source, R.id.bar_view1, "field 'barView1'");
		target.adapterPlantDetailDepthTitle = (TextView) finder
				.findRequiredView(source, R.id.adapter_plant_detail_depth_title, "field 'adapterPlantDetailDepthTitle'");
		target.ratePlantDetailDepth = (RatingBarView) finder.findRequiredView(source, R.id.rate_plant_detail_depth,
				"field 'ratePlantDetailDepth'");
		target.barView2 = (LinearLayout) finder.findRequiredView(source, R.id.bar_view2, "field 'barView2'");
		target.adapterPlantDetailDepthTitl1 = (TextView) finder
				.findRequiredView(source, R.id.adapter_plant_detail_depth_titl1, "field 'adapterPlantDetailDepthTitl1'");
		target.ratePlantDetailDepthHf = (RatingBarView) finder.findRequiredView(source, R.id.rate_plant_detail_depth_hf,
				"field 'ratePlantDetailDepthHf'");
		target.barView3 = (LinearLayout) finder.findRequiredView(source, R.id.bar_view3, "field 'barView3'");
		target.imgView = (ImageView) finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
		target.ratePlantDetailEdit = (RatingBarView) finder.findRequiredView(source, R.id.rate_plant_detail_edit,
				"field 'ratePlantDetailEdit'");
		target.barView1Edit = (LinearLayout) finder.findRequiredView(source, R.id.bar_view1_edit, "field 'barView1Edit'");
		target.adapterPlantDetailDepthTitleEdit = (TextView) finder
				.findRequiredView(source, R.id.adapter_plant_detail_depth_title_edit, "field 'adapterPlantDetailDepthTitleEdit'");
		target.ratePlantDetailDepthEdit = (RatingBarView) finder.findRequiredView(source,
				R.id.rate_plant_detail_depth_edit, "field 'ratePlantDetailDepthEdit'");
		target.barView2Edit = (LinearLayout) finder.findRequiredView(source, R.id.bar_view2_edit, "field 'barView2Edit'");
		target.adapterPlantDetailDepthTitl1Edit = (TextView) finder
				.findRequiredView(source, R.id.adapter_plant_detail_depth_titl1_edit, "field 'adapterPlantDetailDepthTitl1Edit'");
		target.ratePlantDetailDepthHfEdit = (RatingBarView) finder.findRequiredView(source,
				R.id.rate_plant_detail_depth_hf_edit, "field 'ratePlantDetailDepthHfEdit'");
		target.barView3Edit = (LinearLayout) finder.findRequiredView(source, R.id.bar_view3_edit, "field 'barView3Edit'");
		target.tvTwo = (TextView) finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
		target.tvUpload = (TextView) finder.findRequiredView(source, R.id.tvUpload, "field 'tvUpload'");
		// Both MyGridView fields are filled here. mainGridVideo holds the pictures the user adds
		// and gridviewSystem holds the system pictures; the activity sets their columns and
		// adapters later.
		target.mainGridVideo = (MyGridView) finder.findRequiredView(source, R.id.main_gridVideo, "field 'mainGridVideo'");
		target.gridviewSystem = (MyGridView) finder.findRequiredView(source, R.id.gridviewSystem, "field 'gridviewSystem'");
		target.tvNextStep = (TextView) finder.findRequiredView(source, R.id.tv_nextStep, "field 'tvNextStep'");
	    target.linearPes = (LinearLayout) finder.findRequiredView(source, R.id.linearPes, "field 'linearPes'");
        target.lienarPesEdit = (LinearLayout) finder.findRequiredView(source, R.id.lienarPes_edit, "field 'lienarPesEdit'");
        target.titleName = (TextView) finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
	}

	/**
	 * Clears every field that inject set, so the activity no longer holds its views. A field added
	 * to inject needs a matching line here.
	 */
	public static void reset(CreateFarmGuide2Activity target)
	{
		target.imgLeftBack = null;
		target.tvType = null;
		target.linearTop = null;
		target.ratePlantDetail = null;
		target.barView1 = null;
		target.adapterPlantDetailDepthTitle = null;
		target.ratePlantDetailDepth = null;
		target.barView2 = null;
		target.adapterPlantDetailDepthTitl1 = null;
		target.ratePlantDetailDepthHf = null;
		target.barView3 = null;
		target.imgView = null;
		target.ratePlantDetailEdit = null;
		target.barView1Edit = null;
		target.adapterPlantDetailDepthTitleEdit = null;
		target.ratePlantDetailDepthEdit = null;
		target.barView2Edit = null;
		target.adapterPlantDetailDepthTitl1Edit = null;
		target.ratePlantDetailDepthHfEdit = null;
		target.barView3Edit = null;
		target.tvTwo = null;
		target.tvUpload = null;
		target.mainGridVideo = null;
		target.gridviewSystem = null;
		target.tvNextStep = null;
		target.linearPes = null;
		target.lienarPesEdit = null;
        target.titleName = null;
	}
}
