/*
 * Shows a numbered list of questions, where tapping a question's title row expands or collapses
 * its answer. The adapter keeps the set of open questions in openBeans instead of on the views.
 * Because of this, when a recycled holder is bound to another question, onBindViewHolder restores
 * that question's own answer visibility and arrow icon from the set.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import o2o.lhh.cn.sellers.R;
import o2o.lhh.cn.sellers.management.bean.AnswerQuestionBean;

public class AnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AnswerQuestionBean> datas;
    /**
     * Identity-based set: two distinct bean objects that are equal by equals are tracked
     * separately, and membership never calls the bean's equals or hashCode.
     */
    private Set<AnswerQuestionBean> openBeans = Collections.newSetFromMap(new IdentityHashMap<AnswerQuestionBean, Boolean>());

    public AnswerAdapter(Context context,List<AnswerQuestionBean> datas){
        this.context=context;
        this.datas=datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_answer_item, parent, false);
        return new AnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AnswerQuestionBean bean=datas.get(position);
        // Reading the set on every bind keeps a reused holder from showing the previous question's
        // expanded state.
        boolean open = openBeans.contains(bean);
        ((AnswerViewHolder)holder).tvAnswer.setVisibility(open ? View.VISIBLE : View.GONE);
        // The up arrow marks an open answer and the down arrow a closed one, matching the icons
        // the click handler sets.
        Drawable arrow = context.getResources().getDrawable(open ? R.mipmap.shang_jiantou : R.mipmap.xia_jiantou);
        arrow.setBounds(0,0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        ((AnswerViewHolder)holder).imgArrow.setImageDrawable(arrow);
        ((AnswerViewHolder)holder).tvIndex.setText((position+1)+". ");
        ((AnswerViewHolder)holder).tvContent.setText(bean.getTvQuestion());
        ((AnswerViewHolder)holder).tvAnswer.setText(bean.getTvAnswer());
        ((AnswerViewHolder)holder).answerTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter records which questions are open, since the
                // bean holds no such state.
                if(((AnswerViewHolder)holder).tvAnswer.getVisibility() == View.GONE){
                    ((AnswerViewHolder)holder).tvAnswer.setVisibility(View.VISIBLE);
                    // Recording the bean keeps this question expanded when its row is scrolled
                    // away and bound again.
                    openBeans.add(bean);
                    Drawable drawable_down= context.getResources().getDrawable(R.mipmap.shang_jiantou);
                    drawable_down.setBounds(0,0, drawable_down.getMinimumWidth(), drawable_down.getMinimumHeight());
                    ((AnswerViewHolder)holder).imgArrow.setImageDrawable(drawable_down);
                }else{
                    ((AnswerViewHolder)holder).tvAnswer.setVisibility(View.GONE);
                    // Removing the bean makes later binds show this question collapsed.
                    openBeans.remove(bean);
                    Drawable drawable_up= context.getResources().getDrawable(R.mipmap.xia_jiantou);
                    drawable_up.setBounds(0,0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
                    ((AnswerViewHolder)holder).imgArrow.setImageDrawable(drawable_up);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per question; an empty list shows no rows.
        return datas.size();
    }

    class AnswerViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_index)
        TextView tvIndex;
        @InjectView(R.id.tv_content)
        TextView tvContent;
        @InjectView(R.id.tv_answerr)
        TextView tvAnswer;
        @InjectView(R.id.img_arrow)
        ImageView imgArrow;
        @InjectView(R.id.answer_title)
        LinearLayout answerTitle;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


}
