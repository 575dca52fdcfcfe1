/*
 * Supplies school cards to a FancyCoverFlow and makes a finite list of TrainingInstitutionModel
 * look endless: getCount reports Integer.MAX_VALUE, and getItem folds each position back onto the
 * list by remainder. getCoverFlowItem inflates or reuses a card and loads the school's image
 * through the shared ImageLoader, using options built once in the constructor. It then fills four
 * text fields and sends taps on the card's button to the ItemOnClick listener. The list must be
 * non-empty, and the listener must be set before any button is tapped.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.TrainingInstitutionModel;
import com.velmemex.educationapp.utils.DpToPx;
import com.velmemex.educationapp.view.FancyCoverFlow.FancyCoverFlow;
import com.velmemex.educationapp.view.FancyCoverFlow.FancyCoverFlowAdapter;

import java.util.List;

public class SchoolFancyAdapter extends FancyCoverFlowAdapter {
    Context context;
    List<TrainingInstitutionModel> schoolList;
    private FancyCoverFlow fancyCoverFlow;
    private int mItemWidth = 0;
    private int mItemHeight = 0;
    private Drawable defaultDrawable;
    protected DisplayImageOptions options; // DisplayImageOptions是用于设置图片显示的类
    private int[] imgs = {R.drawable.img_def, R.drawable.img_hl, R.drawable.img_xdf};
    private ItemOnClick itemOnClick;
    private AnimationDrawable currentAnimDrawable;

    public SchoolFancyAdapter(
            Context context,
            FancyCoverFlow fancyCoverFlow,
            List<TrainingInstitutionModel> schoolList) {
        this.context = context;
        this.fancyCoverFlow = fancyCoverFlow;
        this.schoolList = schoolList;


        // Card size is worked out once from 260 by 438 with DpToPx.Dp2Px and given to each newly
        // inflated card as its layout params.
        mItemWidth = DpToPx.Dp2Px(context, 260);
        mItemHeight = DpToPx.Dp2Px(context, 438);
        getOption();
    }

    /**
     * One set of options serves every image load. The view is cleared first, and img_mr shows
     * while loading, on failure and for an empty URI. Results are cached in memory and on disk,
     * decoded as RGB_565 and scaled exactly.
     */
    private void getOption() {
        options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)  // default设置图片在加载前是否重置、复位
                .cacheInMemory(true) // default设置下载的图片是否缓存在内存中
                .showImageOnLoading(R.drawable.img_mr) // default在ImageView加载过程中显示图片
                .showImageOnFail(R.drawable.img_mr) // default设置图片加载失败时显示的图片
                .showImageForEmptyUri(R.drawable.img_mr)
                .cacheOnDisc(true)// default 设置下载的图片是否缓存在SD卡中
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    @Override
    public int getCount() {
        // Positions past the list size are folded back by getItem, so the flow can scroll
        // practically without end.
        return Integer.MAX_VALUE;
    }

    /**
     * Example: with three schools, position 7 gives 7 % 3 = 1, the second school. An empty list
     * makes the remainder throw ArithmeticException.
     */
    @Override
    public TrainingInstitutionModel getItem(int i) {

        // wrap around so the cover flow can scroll endlessly
        return schoolList.get(i % schoolList.size());
    }

    @Override
    public long getItemId(int i) {
        // The id is the unwrapped position, so two positions showing the same school still get
        // different ids.
        return i;
    }

    public void updateItem(int mPosition, int position) {
        int firstVisiblePosition = fancyCoverFlow.getFirstVisiblePosition();
        fancyCoverFlow.getChildAt(position - firstVisiblePosition);
    }

    @Override
    public View getCoverFlowItem(final int position, View reuseableView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A null view means a fresh card. Its child views are looked up once into a ViewHolder
        // stored as the tag, so recycled cards just read the tag.
        if (reuseableView == null) {
            reuseableView = View.inflate(context, R.layout.item_school_fancy, null);
            viewHolder = new ViewHolder();
            viewHolder.topImg = (ImageView) reuseableView.findViewById(R.id.school_top_img);
            viewHolder.nameTv = (TextView) reuseableView.findViewById(R.id.school_name_tv);
            viewHolder.nameEnglishTv = (TextView) reuseableView.findViewById(R.id.school_name_english_tv);
            viewHolder.learnHourTv = (TextView) reuseableView.findViewById(R.id.school_learn_hour_tv);
            viewHolder.learnNumTv = (TextView) reuseableView.findViewById(R.id.school_learn_num_tv);
            viewHolder.checkBtn = (Button) reuseableView.findViewById(R.id.school_check_btn);
            reuseableView.setLayoutParams(new FancyCoverFlow.LayoutParams(mItemWidth, mItemHeight));
            if (reuseableView != null) {
                reuseableView.setTag(viewHolder);
            }
        } else {
            viewHolder = (ViewHolder) reuseableView.getTag();
        }
        ImageLoader.getInstance().displayImage(getItem(position).getOriginalImg(), viewHolder.topImg, options);
        viewHolder.nameTv.setText(getItem(position).getName());
        viewHolder.nameEnglishTv.setText(getItem(position).getEnglishName());
        viewHolder.learnHourTv.setText(getItem(position).getCourseCountStr());
        viewHolder.learnNumTv.setText(getItem(position).getStudyCountStr());
        // The listener is replaced on each bind so a recycled card reports the school it now
        // shows. itemOnClick is called without a null check.
        viewHolder.checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemOnClick.myClick(getItem(position));
            }
        });
        return reuseableView;
    }

    class ViewHolder {
        ImageView topImg;
        TextView nameTv;
        TextView nameEnglishTv;
        TextView learnHourTv;
        TextView learnNumTv;
        Button checkBtn;
    }

    public interface ItemOnClick {
        void myClick(TrainingInstitutionModel school);
    }
}
