/*
 * Connects QuestionActivity to its layout. It fills about seventeen view fields from the source
 * view. It wires three clickable rows (collectionLl, answerSheetLl and delectLl) to the activity's
 * btnClick. unbind clears every field and listener and may be called only once; a second call
 * throws.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.view.MViewPager;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.TitleView;

public class QuestionActivity_ViewBinding<T extends QuestionActivity> implements Unbinder {
    protected T target;

    /**
     * These hold the three click targets so that unbind can remove their listeners later.
     */
    private View view2131296491;
    private View view2131296486;
    private View view2131296494;

    /**
     * Must run on the main thread. Each required lookup throws if the layout lacks the id or if
     * the view is not of the expected type.
     */
    @UiThread
    public QuestionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it in one step. The string names the
        // field for the error message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_question_titleview, "field 'titleView'", TitleView.class);
        target.infoRl = Utils.findRequiredViewAsType(source, R.id.activity_question_info_rl, "field 'infoRl'", RelativeLayout.class);
        target.noInfoView = Utils.findRequiredViewAsType(source, R.id.activity_question_noinfoview, "field 'noInfoView'", NoInfoView.class);
        target.questionTypeTv = Utils.findRequiredViewAsType(source, R.id.activity_question_choose_tv, "field 'questionTypeTv'", TextView.class);
        target.questionNumRl = Utils.findRequiredViewAsType(source, R.id.activity_question_num_rl, "field 'questionNumRl'", RelativeLayout.class);
        target.nowNumTv = Utils.findRequiredViewAsType(source, R.id.activity_question_nownum_tv, "field 'nowNumTv'", TextView.class);
        target.allNumTv = Utils.findRequiredViewAsType(source, R.id.activity_question_allnum_tv, "field 'allNumTv'", TextView.class);
        target.viewPagerRl = Utils.findRequiredViewAsType(source, R.id.activity_question_question_vp_rl, "field 'viewPagerRl'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_question_vp, "field 'viewPager'", MViewPager.class);

        View view;
        // The lookup and the cast are separate steps here because the uncast view is kept in
        // view2131296491 for its listener.
        view = Utils.findRequiredView(source, R.id.activity_question_collection_ll, "field 'collectionLl' and method 'btnClick'");
        target.collectionLl = Utils.castView(view, R.id.activity_question_collection_ll, "field 'collectionLl'", LinearLayout.class);
        view2131296491 = view;
        // All three rows call the same btnClick and pass the clicked view, which is the only thing
        // that tells them apart. Debouncing filters out rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });

        target.collectionImg = Utils.findRequiredViewAsType(source, R.id.activity_question_collection_img, "field 'collectionImg'", ImageView.class);
        target.collectionTv = Utils.findRequiredViewAsType(source, R.id.activity_question_collection_tv, "field 'collectionTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.activity_question_answer_sheet_ll, "field 'answerSheetLl' and method 'btnClick'");
        target.answerSheetLl = Utils.castView(view, R.id.activity_question_answer_sheet_ll, "field 'answerSheetLl'", LinearLayout.class);
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });

        target.answerSheetImg = Utils.findRequiredViewAsType(source, R.id.activity_question_answer_sheet_img, "field 'answerSheetImg'", ImageView.class);
        target.answerSheetTv = Utils.findRequiredViewAsType(source, R.id.activity_question_answer_sheet_tv, "field 'answerSheetTv'", TextView.class);

        // The field delectLl is bound to the mistake-click id and is routed to btnClick like the
        // other two rows.
        view = Utils.findRequiredView(source, R.id.activity_question_mistake_click_ll, "field 'delectLl' and method 'btnClick'");
        target.delectLl = Utils.castView(view, R.id.activity_question_mistake_click_ll, "field 'delectLl'", LinearLayout.class);
        view2131296494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });

        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.activity_question_bottom_ll, "field 'bottomLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every bound field is set back to null so the activity keeps no references to views after
        // unbinding.
        target.titleView = null;
        target.infoRl = null;
        target.noInfoView = null;
        target.questionTypeTv = null;
        target.questionNumRl = null;
        target.nowNumTv = null;
        target.allNumTv = null;
        target.viewPagerRl = null;
        target.viewPager = null;
        target.collectionLl = null;
        target.collectionImg = null;
        target.collectionTv = null;
        target.answerSheetLl = null;
        target.answerSheetImg = null;
        target.answerSheetTv = null;
        target.delectLl = null;
        target.bottomLl = null;

        // Each stored click target loses its listener before its reference is cleared. Otherwise
        // the views would still call btnClick on the activity.
        view2131296491.setOnClickListener(null);
        view2131296491 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;
        view2131296494.setOnClickListener(null);
        view2131296494 = null;

        // Clearing target last is what makes the guard at the top of unbind reject a second call.
        this.target = null;
    }
}
