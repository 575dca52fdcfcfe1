/*
 * Inflates the bar's layout into itself and reads the layout attributes once, in the constructor,
 * to fill the title, swap the left icon, hide the back area and show the right icon. The left area
 * starts with a listener that finishes the hosting activity, and setLeftClickListener replaces it.
 * The other setters each change a single child view, and each click setter also makes its target
 * visible.
 */
package com.velmemex.educationapp.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.educationapp.R;

/**
 * Title bar: back area on the left (finishes the activity unless another listener is set), the
 * title with a small arrow in the middle, a right image and a right text. Layout attributes:
 * android:text (the title), leftImg, leftShow, rightImg, rightText.
 */
public class TitleView extends RelativeLayout {
    private final LinearLayout leftLl;
    private final View leftRedImg;
    private final LinearLayout titleLl;
    private final TextView titleTv;
    private final ImageView showImg;
    private final ImageView rightImg;
    private final TextView rightTv;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title, this, true);
        // A background given in the layout wins; the default colour only fills the gap, so
        // setBackLlAlpha has a drawable to work on after construction.
        if (getBackground() == null) {
            setBackgroundResource(R.color.title_bg_common);
        }
        leftLl = findViewById(R.id.view_title_left_ll);
        ImageView leftImg = findViewById(R.id.view_title_left_img);
        leftRedImg = findViewById(R.id.view_title_left_red_img);
        titleLl = findViewById(R.id.view_title_ll);
        titleTv = findViewById(R.id.view_title_tv);
        showImg = findViewById(R.id.view_title_show_img);
        rightImg = findViewById(R.id.view_title_right_img);
        rightTv = findViewById(R.id.view_title_right_tv);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        titleTv.setText(a.getString(R.styleable.TitleView_android_text));
        // 0 means the attribute is absent, so the icon from the layout stays.
        int left = a.getResourceId(R.styleable.TitleView_leftImg, 0);
        if (left != 0) {
            // The tint is cleared so the supplied icon shows in its own colours rather than the
            // layout's tint.
            leftImg.setImageTintList(null);
            leftImg.setImageResource(left);
        }
        // leftShow defaults to true, so the back area shows unless the layout says false.
        leftLl.setVisibility(a.getBoolean(R.styleable.TitleView_leftShow, true) ? VISIBLE : GONE);
        int right = a.getResourceId(R.styleable.TitleView_rightImg, 0);
        // The right image is made visible only when an icon is given; without one, its visibility
        // stays as the layout sets it.
        if (right != 0) {
            rightImg.setImageResource(right);
            rightImg.setVisibility(VISIBLE);
        }
        rightTv.setText(a.getString(R.styleable.TitleView_rightText));
        // Recycled only after every attribute has been read; the TypedArray must not be used
        // afterwards.
        a.recycle();
        leftLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside an activity context the default back click does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    public void setTitleTv(String title) {
        titleTv.setText(title);
    }

    public String getTitle() {
        return titleTv.getText().toString();
    }

    public void setLeftClickListener(OnClickListener listener) {
        // Also undoes leftShow=false, and replaces the finishing listener.
        leftLl.setVisibility(VISIBLE);
        leftLl.setOnClickListener(listener);
    }

    public void setRightClickListener(OnClickListener listener) {
        rightImg.setVisibility(VISIBLE);
        rightImg.setOnClickListener(listener);
    }

    public void setRightTvClickListener(OnClickListener listener) {
        rightTv.setVisibility(VISIBLE);
        rightTv.setOnClickListener(listener);
    }

    /** Alpha of the bar's background only; the texts and icons stay opaque. */
    public void setBackLlAlpha(float alpha) {
        // mutate keeps the alpha change on this bar's drawable instead of on state it may share
        // with other views using the same resource; alpha 0.5 gives 127, since the cast drops the
        // .5.
        getBackground().mutate().setAlpha((int) (alpha * 255));
    }

    public void setShowImgShow(boolean show) {
        showImg.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowImgRes(int drawableRes) {
        showImg.setImageResource(drawableRes);
    }

    public void setTitleLlClick(OnClickListener listener) {
        titleLl.setOnClickListener(listener);
    }

    public void setTitleLlClickable(boolean clickable) {
        titleLl.setClickable(clickable);
    }

    /**
     * Only the left padding changes; the other three sides are kept.
     */
    public void setLeftPadding(int px) {
        leftLl.setPadding(px, leftLl.getPaddingTop(), leftLl.getPaddingRight(), leftLl.getPaddingBottom());
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE, not a boolean.
     */
    public void setlefRedImgShow(int visibility) {
        leftRedImg.setVisibility(visibility);
    }
}
