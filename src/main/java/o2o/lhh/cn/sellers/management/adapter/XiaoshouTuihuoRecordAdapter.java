/*
 * Lists records in a RecyclerView followed by one trailing footer row that reports paging state.
 * getItemCount adds one slot for the footer and caches that count. getItemViewType then uses the
 * cached count to mark the last position as the footer, so the count must be computed before view
 * types are requested. Record rows show the code, the name and a formatted amount, and they
 * forward clicks with the row index to an optional listener. The footer's look depends on the list
 * size, on the loading flag toggled by loading and cancelLoading, and on the total given to the
 * constructor.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.Util.YphUtil;
import o2o.lhh.cn.sellers.management.bean.XiaoshouTuihuoRecordBean;

public class XiaoshouTuihuoRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
      private List<XiaoshouTuihuoRecordBean> datas;
      private Context context;
      /**
       * Holds the value from the latest getItemCount call: the record count plus one footer.
       */
      private int SingletotleCount;
      /**
       * Number of records expected in all; it is set only in the constructor and compared with the
       * loaded size to decide whether to show the finished footer.
       */
      private int totalCount;
      private OnItemActionListener mOnItemActionListener;
      public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
            this.mOnItemActionListener = onItemActionListener;
      }

      public XiaoshouTuihuoRecordAdapter(Context context, List<XiaoshouTuihuoRecordBean> datas, int totalCount) {
            this.datas = datas;
            this.context = context;
            this.totalCount=totalCount;
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
            // 0 is the value of ITEM_TYPE_LIST; any type other than list or footer is rejected.
            if(viewType==0){
                  View view;
                  view= LayoutInflater.from(context).inflate(R.layout.adapter_xiaoshoutuihuorecord_item,parent,false);
                  return new RukuManagerHolder(view);
            }else if(viewType == ITEM_TYPE_FOOTER){
                  View view;
                  view= LayoutInflater.from(context).inflate(R.layout.refreshloadmorelisview_loading_foot,parent,false);
                  return new ViewHolderFooter(view);
            }else{
                  throw new IllegalStateException();
            }
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof RukuManagerHolder){
                  final XiaoshouTuihuoRecordBean bean=datas.get(position);
                  RukuManagerHolder recordHolder= (RukuManagerHolder) holder;
                  recordHolder.orderCode.setText(bean.getCodeNumber());
                  recordHolder.tvInfo.setText(bean.getName());
                  // The amount is formatted by YphUtil.convertTo2String and placed between a fixed
                  // label and the 元 suffix.
                  recordHolder.name.setText("销售退货总金额: " + YphUtil.convertTo2String(bean.getAmount()) + "元");
                  // The position is stored on the row and read back at click time; without a
                  // listener set, clicks are ignored.
                  recordHolder.linearItem.setTag(position);
                  recordHolder.linearItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                              if(mOnItemActionListener!=null){
                                    mOnItemActionListener.onItemClickListener(v,(Integer) v.getTag());
                              }
                        }
                  });
            }else if (holder instanceof ViewHolderFooter){
                  // This check comes first, so an empty list hides the footer even while loading.
                  if(datas.size()<1){
                        ((ViewHolderFooter) holder).view.setVisibility(View.GONE);
                  }else if(isloading){
                        ViewHolderFooter footerHolder= (ViewHolderFooter) holder;
                        footerHolder.view.setVisibility(View.VISIBLE);
                        footerHolder.foot_arrowTextview.setVisibility(View.VISIBLE);
                        footerHolder.foot_progressBar.setVisibility(View.VISIBLE);
                        footerHolder.foot_arrowTextview.setText("正在加载");
                  }else if(datas.size()>=totalCount){
                        ViewHolderFooter footerHolder= (ViewHolderFooter) holder;
                        footerHolder.view.setVisibility(View.VISIBLE);
                        footerHolder.foot_arrowTextview.setVisibility(View.VISIBLE);
                        footerHolder.foot_progressBar.setVisibility(View.GONE);
                        footerHolder.foot_arrowTextview.setText("加载完毕");
                  }else{
                        ViewHolderFooter footerHolder= (ViewHolderFooter) holder;
                        footerHolder.view.setVisibility(View.GONE);
                        footerHolder.foot_progressBar.setVisibility(View.GONE);
                        footerHolder.foot_arrowTextview.setVisibility(View.GONE);
                  }
            }

      }

      @Override
      public int getItemCount() {
            // For example, 10 records give 11 items: positions 0 to 9 are records and position 10
            // is the footer.
            SingletotleCount=datas.size()+1;
            return SingletotleCount;
      }

      /**
       * 在指定的位置，加载Footerview
       * @param position
       * @return
       */
      @Override
      public int getItemViewType(int position) {
            // Depends on SingletotleCount from the latest getItemCount call; with 10 records,
            // position 10 is the footer.
            if (SingletotleCount-1 == position) {
                  return ITEM_TYPE_FOOTER;
            }
            return ITEM_TYPE_LIST;
      }
      // item type
      private static final int ITEM_TYPE_LIST = 0;
      /**
       * Negative so that it cannot clash with the list type 0.
       */
      private static final int ITEM_TYPE_FOOTER = -1;
      /**
       * Footer对象,不断加载
       */
      class ViewHolderFooter extends RecyclerView.ViewHolder {
            public View view;
            public ProgressBar foot_progressBar;
            public TextView foot_arrowTextview;
            public ViewHolderFooter(View view) {
                  super(view);
                  this.view=view;
                  foot_progressBar=(ProgressBar)view.findViewById(R.id.foot_progressBar);
                  foot_arrowTextview=(TextView)view.findViewById(R.id.foot_arrowTextview);
            }
      }

      class RukuManagerHolder extends RecyclerView.ViewHolder{
            @InjectView(R.id.orderCode)
            TextView orderCode;
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.tvInfo)
            TextView tvInfo;
            @InjectView(R.id.linearItem)
            LinearLayout linearItem;

            public RukuManagerHolder(View itemView) {
                  super(itemView);
                  ButterKnife.inject(this,itemView);
            }
      }
      /**
       * 是否在加载下一页
       */
        private Boolean isloading=true;
        public void loading(){
            isloading=true;
        }
        public void cancelLoading(){
            isloading=false;
        }
      public interface OnItemActionListener {
            /**
             * index is the adapter position stored on the clicked row when it was bound.
             */
            void onItemClickListener( View v, int index);
      }

}
