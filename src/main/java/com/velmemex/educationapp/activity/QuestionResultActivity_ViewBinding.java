/*
 * Binds QuestionResultActivity's view fields to views found under a root view and connects both
 * result buttons to btnClick; unbind undoes all of it. The constructor needs the layout holding
 * these ids to be in place already. unbind can run only once, because it clears target and throws
 * on a second call.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.TitleView;

public class QuestionResultActivity_ViewBinding<T extends QuestionResultActivity> implements Unbinder {
    protected T target;

    /**
     * The two button views are kept so that unbind can remove their click listeners.
     */
    private View view2131297215;
    private View view2131297219;

    @UiThread
    public QuestionResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view is of
        // another type, so a layout mismatch shows up when binding.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.question_result_titleview, "field 'titleView'", TitleView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.question_result_scrollview, "field 'scrollView'", MainObservableScrollView.class);
        target.resultImg = Utils.findRequiredViewAsType(source, R.id.question_result_img, "field 'resultImg'", ImageView.class);
        target.resultTv = Utils.findRequiredViewAsType(source, R.id.question_result_result_tv, "field 'resultTv'", TextView.class);
        target.rightCountTv = Utils.findRequiredViewAsType(source, R.id.question_result_true_count_tv, "field 'rightCountTv'", TextView.class);
        target.allCountTv = Utils.findRequiredViewAsType(source, R.id.question_result_all_count_tv, "field 'allCountTv'", TextView.class);
        target.measureRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_result_mrlv, "field 'measureRecyclerView'", MeasureRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.question_result_all_btn, "field 'allBtn' and method 'btnClick'");
        target.allBtn = Utils.castView(view, R.id.question_result_all_btn, "field 'allBtn'", Button.class);
        view2131297215 = view;
        // DebouncingOnClickListener drops a click that comes right after one it has just handled,
        // so a quick double tap does not call btnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_result_mistake_btn, "field 'mistakeBtn' and method 'btnClick'");
        target.mistakeBtn = Utils.castView(view, R.id.question_result_mistake_btn, "field 'mistakeBtn'", Button.class);
        view2131297219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        target.scoreTitleTv = Utils.findRequiredViewAsType(source, R.id.question_result_title_tv, "field 'scoreTitleTv'", TextView.class);
    }

    /**
     * CallSuper requires any override to call this method.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The activity's view fields are cleared, so its views are no longer held through them.
        target.titleView = null;
        target.scrollView = null;
        target.resultImg = null;
        target.resultTv = null;
        target.rightCountTv = null;
        target.allCountTv = null;
        target.measureRecyclerView = null;
        target.allBtn = null;
        target.mistakeBtn = null;
        target.scoreTitleTv = null;

        view2131297215.setOnClickListener(null);
        view2131297215 = null;
        view2131297219.setOnClickListener(null);
        view2131297219 = null;

        // Clearing target is what makes a second unbind throw.
        this.target = null;
    }
}
