/*
 * Binds and unbinds the five view fields of the question-and-answer row holder. inject finds each
 * required view by id in the source and casts it, and reset sets each field back to null.
 */
package o2o.lhh.cn.sellers.management.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import o2o.lhh.cn.sellers.R;

public class AnswerAdapter$AnswerViewHolder$$ViewInjector {
  /**
   * A layout missing any of these ids fails here with the quoted field name in the error message.
   */
  public static void inject(ButterKnife.Finder finder, final AnswerAdapter.AnswerViewHolder target, Object source) {
    target.tvIndex = ((TextView) finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'"));
    target.tvContent = ((TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"));
    target.tvAnswer = ((TextView) finder.findRequiredView(source, R.id.tv_answerr, "field 'tvAnswer'"));
    target.imgArrow = ((ImageView) finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'"));
    target.answerTitle = ((LinearLayout) finder.findRequiredView(source, R.id.answer_title, "field 'answerTitle'"));
  }

  /**
   * Drops only the holder's references to the views.
   */
  public static void reset(AnswerAdapter.AnswerViewHolder target) {
    target.tvIndex = null;
    target.tvContent = null;
    target.tvAnswer = null;
    target.imgArrow = null;
    target.answerTitle = null;
  }
}
