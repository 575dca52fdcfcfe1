/*
 * Hosts two child fragments, a live list and a replay list, and switches between them with a
 * two-button radio group under a title bar that shows the current class. showFragment hides both
 * children and then adds or shows one of them in a single child transaction, recording the choice
 * in position. setShown later passes that choice to both children together with the page-level
 * visibility flag isShow. Class data comes from a ClassUtil, which calls popupDismiss back to this
 * fragment. A broadcast receiver, active only between onResume and onPause, reloads the class list
 * and title when a class-change intent arrives.
 */
package com.velmemex.educationapp.fragment;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.CalendarChangeActivity;
import com.velmemex.educationapp.mInterface.ClassUtilInterface;
import com.velmemex.educationapp.response.ClassInfoEntity;
import com.velmemex.educationapp.utils.ClassUtil;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.TitleView;

import java.util.List;

import org.yuwei.com.cn.BaseFragment;

public class LiveFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener,ClassUtilInterface {

    private static final String TAG = "LiveFragment";

    private static final String MTA_NAME = "LiveFragment";

    @BindView(R.id.fragment_live_rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.fragment_live_rb1)
    RadioButton liveRB;
    @BindView(R.id.fragment_live_rb2)
    RadioButton backLiveRB;
    @BindView(R.id.fragment_live_titleView)
    TitleView mTitleView;
    //返回的数据
    private List<ClassInfoEntity> classList;
    //记录当前页面是否显示
    private boolean isShow;
    //记录显示的位置
    private int position;
    //popupwindow
    private ClassUtil classUtil;

    /**
     * Reassigned on every showFragment call and only used within that call.
     */
    private FragmentTransaction transaction;
    private FragmentManager mFragmentManager;
    /**
     * Either found by tag after recreation or created on the first showFragment(0); it stays null
     * until then, and every method that uses it checks for null first.
     */
    private OnLiveFragment mOnLiveFragment;
    private BackLiveFragment mBackLiveFragment;

    /**
     * Before onCreateView, classUtil and both children are null, so only isShow changes. When
     * shown, this fragment is registered again as ClassUtil's callback, so popup dismissals reset
     * this title bar's arrow icon.
     */
    public void setShown(boolean shown) {
        //当在当前页面显示时确认状态
        isShow = shown;
        if (shown){
            if (classUtil != null){
                classUtil.setClassUtilInterface(this);
            }
        }
        setShow();
    }

    /**
     * 根据当前位置设置子页面的显示状态
     */
    private void setShow() {
        // Replays the last tab chosen in showFragment. Example: after the replay button is
        // checked, position is 1, and setShown(false) sends (true, false) to the replay child and
        // (false, false) to the live child.
        switch (position) {
            case 0:
                //直播
                setLiveShow(true, false);
                break;
            case 1:
                //回看
                setLiveShow(false, true);
                break;
            default:
                break;
        }
    }

    /**
     * 设置直播 、 回看
     *
     * @param live     是否显示直播
     * @param liveBack 是否回看
     */
    private void setLiveShow(boolean live, boolean liveBack) {
        // Each child receives whether it is the selected tab, plus whether the whole page is
        // visible.
        if (mOnLiveFragment != null) {
            mOnLiveFragment.setShow(live, isShow);
        }
        if (mBackLiveFragment != null) {
            mBackLiveFragment.setShow(liveBack, isShow);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here but registered only in onResume, so the receiver object exists before the
        // first registration.
        myBroadcase = new MyBroadcase();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, null);
        ButterKnife.bind(this, view);
        mRadioGroup.setOnCheckedChangeListener(this);
        // The child manager is used rather than the activity's, so the two lists belong to, and
        // are restored with, this fragment.
        mFragmentManager = getChildFragmentManager();
        // After a recreation the child manager has brought back the lists it held; they are used again.
        mOnLiveFragment = (OnLiveFragment) mFragmentManager.findFragmentByTag("OnLiveFragment");
        mBackLiveFragment = (BackLiveFragment) mFragmentManager.findFragmentByTag("BackLiveFragment");
        // Always starts on the live tab. A live child restored by the lookup above is shown rather
        // than added again, and a restored replay child is hidden.
        showFragment(0);
        setTitleClick();
        // Must run after ButterKnife.bind, because it writes to mTitleView.
        getClassList();
        return view;
    }

    private void setTitleClick() {
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNextActivity(CalendarChangeActivity.class);
            }
        });
    }

    /**
     * 显示对应的fragment
     *
     * @param index 显示的fragment的位置 0,1
     */
    private void showFragment(int index) {
        // For index 0 or 1 this leaves exactly one child visible. Any other index hides both
        // children and leaves position unchanged.
        transaction = mFragmentManager.beginTransaction();
        //隐藏之前页面
        hideFragment(transaction);
        switch (index) {
            case 0:
                //显示直播页面
                position = 0;
                if (mOnLiveFragment == null) {
                    mOnLiveFragment = new OnLiveFragment();
                    //默认显示
                    mOnLiveFragment.setShow(true, true);
                    // The tag must match the lookup in onCreateView, so a restored instance is
                    // reused instead of a second one being added.
                    transaction.add(R.id.fragment_live_content_fl, mOnLiveFragment, "OnLiveFragment");
                } else {
                    mOnLiveFragment.setShow(true, true);
                    transaction.show(mOnLiveFragment);
                }
                break;
            case 1:
                //显示回看页面
                position = 1;
                if (mBackLiveFragment == null) {
                    mBackLiveFragment = new BackLiveFragment();
                    //默认显示
                    mBackLiveFragment.setShow(true, true);
                    transaction.add(R.id.fragment_live_content_fl, mBackLiveFragment, "BackLiveFragment");
                } else {
                    mBackLiveFragment.setShow(true, true);
                    transaction.show(mBackLiveFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss does not throw if the host state was already saved, but a change
        // made then may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏之前显示的fragment,刷新该fragment不显示
     *
     * @param transaction FragmentTransaction
     */
    private void hideFragment(FragmentTransaction transaction) {

        if (mOnLiveFragment != null) {
            // (false, true) means this child is not the selected tab, while the page itself still
            // counts as visible.
            mOnLiveFragment.setShow(false, true);
            transaction.hide(mOnLiveFragment);
        }

        if (mBackLiveFragment != null) {
            mBackLiveFragment.setShow(false, true);
            transaction.hide(mBackLiveFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int radioGroupChecked) {
        // Besides switching the child, swaps the text colors so the checked button is ivory and
        // the other is blue90.
        switch (radioGroupChecked) {
            case R.id.fragment_live_rb1:
                //直播
                showFragment(0);
                liveRB.setTextColor(getResources().getColor(R.color.ivory));
                backLiveRB.setTextColor(getResources().getColor(R.color.blue90));
                break;
            case R.id.fragment_live_rb2:
                //回看
                showFragment(1);
                liveRB.setTextColor(getResources().getColor(R.color.blue90));
                backLiveRB.setTextColor(getResources().getColor(R.color.ivory));
                break;
            default:
                break;
        }
    }

    /**
     * 获取类型集合
     */
    private void getClassList() {
        settitle();
        // The ClassUtil is created once. Later calls, such as those from the broadcast, reuse it
        // and only read the list and title again.
        if (classUtil == null){
            classUtil = ClassUtil.getInstance(mContext,shareUtil);
            classUtil.setClassUtilInterface(this);
        }
        classList = classUtil.getClassList();
        //判断集合是否有两个以上的内容
        mTitleView.setShowImgShow(classUtil.checkListSize());
        // titleClick is set by a field initializer, so it is already non-null here. Taps open the
        // popup only when setTitleLlClickable received true.
        mTitleView.setTitleLlClick(titleClick);
        mTitleView.setTitleLlClickable(classUtil.checkListSize());
    }

    /**
     * popupwindow dismiss
     */
    @Override
    public void popupDismiss() {
        // Resets the title arrow to the dismissed icon when the class popup closes.
        setTitleShow(false);
    }

    /**
     * 设置标题
     */
    private void settitle() {
        mTitleView.setTitleTv(ShareInfoUtils.getClassName(shareUtil));
        // The view's tag holds the current class id as an Integer.
        mTitleView.setTag(Integer.valueOf(ShareInfoUtils.getClassId(shareUtil)));
    }

    /**
     * 设置popupwindow的显示和隐藏
     */
    private void setTitleShow(boolean isShow) {
        if (isShow){
            mTitleView.setShowImgRes(R.drawable.activity_main_title_show_icon);
        }else {
            mTitleView.setShowImgRes(R.drawable.activity_main_title_dismiss_icon);
        }
    }

    /**
     * Switches to the open-state arrow before opening the popup, and popupDismiss switches it
     * back. classUtil is set in getClassList before this listener is attached, so it is non-null
     * when clicked.
     */
    private View.OnClickListener titleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setTitleShow(true);
            classUtil.showClassPopupWindow(mTitleView);
        }
    };

    /**
     * 获取传入的intent携带的参数
     *
     * @param intent 获取到的intent
     */
    private void getIntentInfo(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, so an intent without the flag falls
            // through the switch and changes nothing.
            int flag = bundle.getInt("ChangeClassFlag");
            switch (flag) {
                //切换班级
                case 10001:
                    getClassList();
                    settitle();
                    break;
            }
        }
    }

    class MyBroadcase extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getIntentInfo(intent);
        }
    }

    /**
     * Registration and unregistration must pair up. onResume registers and onPause unregisters, so
     * broadcasts sent while paused are missed. Unregistering a receiver that is not registered
     * throws IllegalArgumentException.
     */
    private void getBroadcase(boolean isregister) {
        if (isregister) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ChangeClass");
            mContext.registerReceiver(myBroadcase, intentFilter);

        } else {
            mContext.unregisterReceiver(myBroadcase);
        }
    }

    private MyBroadcase myBroadcase;

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking under MTA_NAME begins here and ends in onPause.
        StatService.trackBeginPage(mContext, MTA_NAME);
        getBroadcase(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(mContext, MTA_NAME);
        getBroadcase(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
