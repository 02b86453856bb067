/*
 * Draws a horizontal row of step circles joined by short lines, colouring each step by its bean's
 * normal flag: the current colour when true, the default colour otherwise. Nothing is drawn until
 * setCustomTypeViewBeenList supplies a list, which also sets the step count and requests a redraw.
 * The two-argument constructor reads the count, click flag, colours and title from XML attributes
 * and places the row at 30 dp; the other constructors keep the 60 px left offset and a raw 30 px
 * height.
 */
package o2o.lhh.cn.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import o2o.lhh.cn.framework.R;
import o2o.lhh.cn.framework.widget.bean.CustomTypeViewBean;

public class CustomTypeView extends View {

    protected Paint paint;
    protected Context context;
    //类型个数
    private int typeCount = 4;


    /**
     * X of the first circle's centre, in pixels.
     */
    private int left = 60;

    //圆心高度
    private int customTypeViewHieht = 30;
    // 当前类型颜色
    private int currentTypeColor = Color.parseColor("#ff9900");
    // 默认类型颜色
    private int defultTypeColor = Color.parseColor("#999999");
    // 文字类型颜色
    protected int textTypeColor = Color.parseColor("#333333");

    protected String title;

    //定义view的宽
    protected int width;
    //定义view的高
    protected int height;

    private int radius;

    private int typeLineWidth;

    /**
     * Read from XML but not used in the drawing.
     */
    private Boolean customClick = false;

    /**
     * The list must be non-null, because size() is called on it right away.
     */
    public void setCustomTypeViewBeenList(List<CustomTypeViewBean> customTypeViewBeenList) {
        this.customTypeViewBeenList = customTypeViewBeenList;
        typeCount = customTypeViewBeenList.size();
        invalidate();
    }

    public List<CustomTypeViewBean> customTypeViewBeenList;

    public CustomTypeView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    /**
     * Every constructor sets context and creates paint, and onDraw uses both.
     */
    public CustomTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        customTypeViewHieht = dip2px(30);
        // With left at 0 the first circle's centre sits at x = 0.
        left = 0;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTypeView);
        typeCount = a.getInt(R.styleable.CustomTypeView_typeCount, 4);
        customClick = a.getBoolean(R.styleable.CustomTypeView_customClick, false);
        currentTypeColor = a.getColor(R.styleable.CustomTypeView_currentTypeColor, Color.parseColor("#ff9900"));
        defultTypeColor = a.getColor(R.styleable.CustomTypeView_defultTypeColor, Color.parseColor("#999999"));
        textTypeColor = a.getColor(R.styleable.CustomTypeView_textTypeColor, Color.parseColor("#333333"));
        title = a.getString(R.styleable.CustomTypeView_title);
        a.recycle();
        initView(context);
    }

    public CustomTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    protected void initView(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(context.getResources().getColor(R.color.color_FFFFFF));
        if (customTypeViewBeenList != null) {
            // 60 px comes off the measured width before the spacing is computed.
            width = this.getWidth() - 60;
            height = this.getHeight() / 2;
            // Recomputed on every draw; for example, at density 3 this is 30 px.
            radius = dip2px(10);

            // Spacing between circle centres. Example: width 1000 px after the 60 px cut, radius
            // 30 px at density 3, 4 types gives (1000 - 120) / 3 = 293. A single type has no
            // spacing, so it uses 0.
            typeLineWidth = typeCount != 1 ? (width - radius * typeCount) / (typeCount - 1) : 0;

            // An empty title gets a default label, and a lone "-" becomes a single space.
            if (TextUtils.isEmpty(title)) {
                title = "订单状态";
            } else if ("-".equals(title)) {
                title = " ";
            }
            paint.setColor(Color.parseColor("#333333"));
            paint.setTextSize(10);

            for (int i = 0; i <= typeCount - 1; i++) {
                // The step's colour applies to both its circle and the line leading to the next
                // step.
                if (customTypeViewBeenList.get(i).getNormalBoolean()) {
                    paint.setColor(currentTypeColor);
                } else {
                    paint.setColor(defultTypeColor);
                }
                // The last step has no line after it.
                if (i != typeCount - 1) {
                    paint.setStrokeWidth(3);
                    // The line runs from 30 px right of centre i to 30 px left of centre i + 1;
                    // with left 0 and spacing 293 that is x 30 to 263.
                    canvas.drawLine(left + typeLineWidth * i + 30, customTypeViewHieht,
                            left + typeLineWidth * (i + 1) - 30, customTypeViewHieht, paint);

                }
                paint.setStrokeWidth(2);
                // The centre of step i is at left + spacing × i, for example x 586 for i = 2 with
                // left 0 and spacing 293.
                canvas.drawCircle(left + typeLineWidth * i, customTypeViewHieht, radius, paint);

            }
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dip2px(int dpValue) {
        // Scales by screen density and rounds half up; for example, 10 dp at density 3 gives (int)
        // 30.5 = 30.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}
