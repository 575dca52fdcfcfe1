/*
 * Runs the home screen. It fetches the index data from the server (banners, course history,
 * practice statistics and the user's classes) and puts it into an auto-rotating banner pager, a
 * course list and the header counters. As the page scrolls, the header collapses step by step, and
 * when a drag ends the page snaps to fully open or fully collapsed. It also handles the daily
 * sign-in: the date list is cached and a popup is shown at most once per day. Server replies come
 * back through requestJsonOnSucceed, keyed by request code. Broadcasts for class changes and
 * unread messages are received only between onResume and onPause. bannerList and courseList are
 * shared by the adapters, so they are always refilled in place and never replaced.
 */
package com.velmemex.educationapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.DemandActivity;
import com.velmemex.educationapp.activity.H5Activity;
import com.velmemex.educationapp.activity.LearningCurveActivity;
import com.velmemex.educationapp.activity.LiveActivity;
import com.velmemex.educationapp.activity.MainActivity;
import com.velmemex.educationapp.activity.RankingActivity;
import com.velmemex.educationapp.activity.TouristModeActivity;
import com.velmemex.educationapp.adapter.CommonAdapter;
import com.velmemex.educationapp.adapter.ViewHolder;
import com.velmemex.educationapp.entity.CheckLiveStatusResponse;
import com.velmemex.educationapp.entity.LearnCourseInfoModel;
import com.velmemex.educationapp.entity.LiveStatusModel;
import com.velmemex.educationapp.entity.MainRequest;
import com.velmemex.educationapp.entity.SignDateInfo;
import com.velmemex.educationapp.entity.SignDateList;
import com.velmemex.educationapp.entity.VideoStatusRequestEntity;
import com.velmemex.educationapp.mInterface.ClassUtilInterface;
import com.velmemex.educationapp.mInterface.ScrollViewListener;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.response.CourseInfoModel;
import com.velmemex.educationapp.response.MainAllInfoEntity;
import com.velmemex.educationapp.response.MainBannerInfoEntity;
import com.velmemex.educationapp.response.MainCourseInfoEntity;
import com.velmemex.educationapp.response.MainResponse;
import com.velmemex.educationapp.utils.BroadcaseUtils;
import com.velmemex.educationapp.utils.ClassUtil;
import com.velmemex.educationapp.utils.DateUtil;
import com.velmemex.educationapp.utils.NoInfoUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.SaveUserInfoUtils;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.utils.SignDateUtil;
import com.velmemex.educationapp.view.MainObservableScrollView;
import com.velmemex.educationapp.view.MeasureRecyclerView;
import com.velmemex.educationapp.view.NoInfoView;
import com.velmemex.educationapp.view.ShowSignPop;
import com.velmemex.educationapp.view.TitleView;
import com.velmemex.educationapp.view.TouchRelativeLayout;
import com.velmemex.educationapp.zing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.yuwei.com.cn.BaseFragment;

/**
 * function: 首页的Fragment
 */
public class MainFragment extends BaseFragment implements ClassUtilInterface {
	public static final String TAG = "MainFragment";
	/**
	 * Message code for mHandler; isFirst sends it with a 2-second delay to open the sign-in popup.
	 */
	private final static int SHOW_POPUP = 10001;

	/**
	 * Page name passed to the statistics service's begin and end calls in onResume and onPause.
	 */
	private static final String MTA_NAME = "MainFragment";

	/**
	 * Set in onAttach by casting the host, so the host must be a MainActivity; used to open the
	 * left menu.
	 */
	MainActivity mainActivity;
	private View rootView;
	/**
	 * Replaced by a new popup on every showSignPopWindow call; setSignJson reports success to the
	 * most recent one.
	 */
	private ShowSignPop showSignPop;

	@BindView(R.id.fragment_course_viewpager) ViewPager viewPager;         //VIewPager
	@BindView(R.id.fragment_course_bottom_ll) LinearLayout bottomLl;       //底部的小点
	@BindView(R.id.fragment_main_answers_count_tv) TextView answersCountTv;//练习的点位数
	@BindView(R.id.fragment_main_datecount_tv) TextView dateCountTv;       //练习天数
	@BindView(R.id.fragment_main_myswiperefreshlayout) MeasureRecyclerView mySwipeRefreshLayout;//RecycleView 用来展示学习记录
	@BindView(R.id.fragment_main_check_out_rl) TouchRelativeLayout checkOutRl;//签到的布局
	@BindView(R.id.fragment_main_rightrate_tv) TextView rightRateTv;          //总的正确率
	@BindView(R.id.fragment_main_titleview) TitleView titleView;              //标题栏View
	@BindView(R.id.fragment_main_scroll_view) MainObservableScrollView scrollView;//可以滚动的ScrollView
	@BindView(R.id.fragment_main_top_ll) LinearLayout topLl;                      //顶部的标题信息
	@BindView(R.id.fragment_main_signinfo_tv) TextView signInInfoTv;                 //签到的状态
	@BindView(R.id.main_rank_img) ImageView rankImg;                                 //排名的Icon
	@BindView(R.id.main_top_content_Rl) RelativeLayout contentRl;                      //顶部可以变化的内容
	@BindView(R.id.main_line_right_rl) RelativeLayout rightRl;                         //右边的布局
	@BindView(R.id.main_right_ll) LinearLayout rightLl;                                //右边显示 学习时间 和竖线的View
	@BindView(R.id.main_rank_tv) TextView rankTv;                                      //排名
	@BindView(R.id.main_rank_tv_eng) TextView rankTvEng;                               //排名 英文字母
	@BindView(R.id.main_learn_line_img) ImageView learnLineImg;                        //学习曲线的图片
	@BindView(R.id.main_left_top_ll) LinearLayout leftTopLl;//左边展示 排名的布局
	@BindView(R.id.main_right_top_ll) LinearLayout rightTopLl;//右边显示 学习曲线的布局
	@BindView(R.id.fragment_main_out_rl) RelativeLayout outRl;
	@BindView(R.id.main_line_right_img) ImageView rightImg;//右边其他部分的图片
	@BindView(R.id.main_learn_line_tv) TextView learnLineTv;//学习曲线
	@BindView(R.id.main_learn_line_tv_eng) TextView learnLineTvEng;//学习曲线英文字母
	@BindView(R.id.fragment_main_divider_line) View dividerLine;//top的中间的分割线
	@BindView(R.id.fragment_main_no_info_nv) NoInfoView noInfoView;//无数据的View

	@BindView(R.id.fragment_main_class_tv) TextView classTv;
	@BindView(R.id.main_fragment_right_sign_img)
	ImageView signImg;

	/**
	 * Created in onCreate; getSignDate asks it whether the cached sign dates can be used instead
	 * of a request.
	 */
	private SignDateUtil mSignDateUtil;
	/**
	 * Set from outside through setShown; it decides whether a progress dialog appears and whether
	 * a class change reloads now or waits via needLoad.
	 */
	private boolean isShow;
	/**
	 * Page count reported by BannerAdapter: 0 before the first reply, then Integer.MAX_VALUE for
	 * more than one banner, otherwise 1.
	 */
	private int pagerNum;
	/**
	 * heightRange is contentHeight minus contentTopHeight and is set in initView; heightOffset
	 * holds the last growth of outRl, which the delayed scroll in setOutViewListener uses.
	 */
	private int heightRange, heightOffset;           //动画高度的偏移
	private int contentHeight, contentTopHeight;     //内容最大高度值和最小高度值
	private int iconHeight, iconTopHeight;           //展示Icon的最大Width值和最小Width值
	int titleHeight, vpHeight;                       //标题和VIewPager的最大高度值
	/**
	 * Index of the indicator dot that is currently enabled; onPageSelected disables it before
	 * enabling the new one.
	 */
	private int prePoint;                            //前一个点的位置
	/**
	 * Set from each index reply and raised by one for every Flag 3 broadcast; it drives the
	 * title's red dot and is sent on to the activity.
	 */
	private int noReadMessageCount = 0;              //未读消息数
	/**
	 * 需要在点击其它Fragment后再次加载此Fragment时获取数据
	 */
	private boolean needLoad = false;

	/**
	 * onCreateView sets it to true so that the first onResume after a view is built requests class
	 * 0; later resumes use the stored class id.
	 */
	private boolean isFirstCreate = true;

	/**
	 * setContentShow clears and refills both lists in place, because the course list object is the
	 * one held by the CommonAdapter.
	 */
	private List<MainBannerInfoEntity> bannerList;         //banner数据的集合
	private List<MainCourseInfoEntity> courseList;         //Course的集合
	private List<ImageView> imageViewList;                 //ImageView的集合
	/**
	 * Created in startScroller; it only ever holds the single pending banner advance.
	 */
	private Handler handler;                               //自动轮播的handler
	private BannerAdapter bannerAdapter;                   //vp的adapter
	private CommonAdapter commonAdapter;
	private DisplayImageOptions bannerOptions;             //图片加载的选项配置
	private MyBroadcast myBroadcast;                       //广播接收器的对象
	/**
	 * Fetched lazily through getInstance in getClassList; this fragment registers itself as its
	 * popup callback.
	 */
	private ClassUtil classUtil;                           //单例的班级工具类的对象

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == SHOW_POPUP) {
				if (isAdded()) {
					showSignPopWindow();
				}
			}
		}
	};

	/**
	 * Called when this tab is shown or hidden. On show, it points the ClassUtil callback back at
	 * this fragment and runs any reload that was put off while the tab was hidden.
	 */
	public void setShown(boolean isShow) {
		this.isShow = isShow;
		if (isShow) {
			if (classUtil != null) {
				classUtil.setClassUtilInterface(MainFragment.this);
			}
			if (needLoad) {
				getHttpParams(ShareInfoUtils.getClassId(shareUtil));
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mainActivity = (MainActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSignDateUtil = new SignDateUtil(mContext, false);
		// Created once; setBroadcastStartOrStop registers it on resume and unregisters it on
		// pause.
		myBroadcast = new MyBroadcast();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Tourists have no sign dates; everyone else requests the list, which is answered with
		// request code 4 unless the cache is used.
		if (!ShareInfoUtils.getIsTourist(shareUtil)) {
			getSignDate();
		}
	}

	/**
	 * Swaps the title arrow icon: the show icon while the class popup is open, the dismiss icon
	 * after it closes.
	 */
	private void setTitleShow(boolean isShow) {
		if (isShow) {
			titleView.setShowImgRes(R.drawable.activity_main_title_show_icon);
		} else {
			titleView.setShowImgRes(R.drawable.activity_main_title_dismiss_icon);
		}
	}

	/**
	 * Refreshes the title, then shows the arrow and makes the title clickable only when
	 * checkListSize is true.
	 */
	private void getClassList() {
		setTitle();
		if (classUtil == null) {
			classUtil = ClassUtil.getInstance(mContext, shareUtil);
			classUtil.setClassUtilInterface(this);
		}
		titleView.setShowImgShow(classUtil.checkListSize());
		titleView.setTitleLlClick(titleClick);
		titleView.setTitleLlClickable(classUtil.checkListSize());
	}

	/**
	 * Minimum height for the course list and the no-info view. It is the screen height minus a
	 * fixed dimension, and setOutViewListener adjusts it whenever outRl changes height.
	 */
	private int minRecyHeight;

	@Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_main, null);
		ButterKnife.bind(this, rootView);
		mySwipeRefreshLayout.setFocusable(false);
		
		// For example, on a 1920 px tall screen where the dimension resolves to 800 px, this gives
		// 1120 px.
		minRecyHeight = getResources().getDisplayMetrics().heightPixels - getResources().getDimensionPixelSize(R.dimen.px_to_dip_535);
		isFirstCreate = true;
		// The order matters: initList must run before initView, because getMyAdapter hands
		// courseList to the adapter. startScroller runs after the pager has its adapter and
		// listener.
		initList();
		initOptions();
		initView();
		setOutViewListener();
		startScroller();
		setNoInfoHeight();
		// Four extra pixels are added on top of the dimension for the title's left padding.
		titleView.setLeftPadding(getResources().getDimensionPixelOffset(R.dimen.px_to_dip_12) + 4);
		return rootView;
	}

	private void setSignInfo() {
		if (ShareInfoUtils.getHasSignIn(shareUtil)) {
			signInInfoTv.setText(getString(R.string.main_signin_has));
		} else {
			signInInfoTv.setText(getString(R.string.main_checkin_text));
		}
	}

	/**
	 * Compares today's day of the month with the stored one. If they differ and the user has not
	 * signed in, it stores today's day and schedules the popup 2 seconds later, so it appears once
	 * per stored day value.
	 */
	private void isFirst() {
		if (new Date().getDate() != ShareInfoUtils.getIsTodyFirst(shareUtil)) {
			if (!ShareInfoUtils.getHasSignIn(shareUtil)) {
				ShareInfoUtils.saveIsTodyFirst(shareUtil, new Date().getDate());
				mHandler.sendEmptyMessageDelayed(SHOW_POPUP, 2000);
			}
		}
	}

	/**
	 * Tourists see a fixed title. Members see the stored class name, and the class id is kept as
	 * the title view's tag.
	 */
	private void setTitle() {
		if (ShareInfoUtils.getIsTourist(shareUtil)) {
			titleView.setTitleTv(getResources().getString(R.string.touristmode_titlename));
		} else {
			titleView.setTitleTv(ShareInfoUtils.getClassName(shareUtil));
			titleView.setTag(ShareInfoUtils.getClassId(shareUtil));
		}
	}

	private void initList() {
		bannerList = new ArrayList<>();
		courseList = new ArrayList<>();
		imageViewList = new ArrayList<>();
	}

	private void initView() {
		// A span count of 1 gives a single-column list.
		GridLayoutManager grid = new GridLayoutManager(mContext, 1);
		mySwipeRefreshLayout.setLayoutManager(grid);
		mySwipeRefreshLayout.setAdapter(getMyAdapter());
		setAnimViewHeight();
		// Both ranges depend on the sizes read in setAnimViewHeight, so they must be computed
		// after it. scrollHeight is the scroll distance over which the header collapses.
		heightRange = contentHeight - contentTopHeight;
		scrollHeight = vpHeight - titleHeight;
		bannerAdapter = new BannerAdapter();
		viewPager.setAdapter(new BannerAdapter());
		viewPager.addOnPageChangeListener(new PagerListener());
		viewPager.setCurrentItem(Integer.MAX_VALUE / 2);
		setScrollListener();
		setListener();
	}

	/**
	 * Reads the pixel sizes of the header in its expanded and collapsed states: the title, the
	 * pager, the content block and the icon widths.
	 */
	private void setAnimViewHeight() {
		titleHeight = getResources().getDimensionPixelSize(R.dimen.fragment_main_title_height);
		vpHeight = getResources().getDimensionPixelSize(R.dimen.fragment_main_ViewPager_height);
		contentHeight = getResources().getDimensionPixelSize(R.dimen.px_to_dip_180);
		contentTopHeight = getResources().getDimensionPixelSize(R.dimen.px_to_dip_100);
		iconHeight = getResources().getDimensionPixelSize(R.dimen.fragment_main_icon_height);
		iconTopHeight = getResources().getDimensionPixelSize(R.dimen.fragment_main_icon_height_top);
	}

	/**
	 * The left title button opens the drawer menu. The right one opens the scanner screen for
	 * members and the tourist-mode screen for tourists.
	 */
	private void setListener() {
		titleView.setLeftClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				mainActivity.openLeftMenu();
			}
		});
		titleView.setRightClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				if (isTourist()) {
					startNextActivity(TouristModeActivity.class);
				} else {
					startNextActivity(CaptureActivity.class);
				}

			}
		});
	}

	private void initOptions() {
		// Resetting before loading clears the previous image from the view. Memory and disk
		// caching are on, fixed drawables cover loading, failure and empty URLs, and images are
		// scaled exactly to the view.
		bannerOptions = new DisplayImageOptions
				.Builder()
				.resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.showImageOnFail(R.drawable.banner_error)
				.showImageOnLoading(R.drawable.banner_loading)
				.showImageForEmptyUri(R.drawable.banner_empty)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
	}

	/**
	 * 设置ScrollView的监听
	 */
	private void setScrollListener() {
		// Every scroll position feeds setViewAnim, so the header follows the finger continuously.
		scrollView.setScrollViewListener(new ScrollViewListener() {
			@Override public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
				setViewAnim(y);
			}
		});
		// When the finger lifts, this starts polling every 5 ms through scrollHandler to find when
		// the fling ends. It returns false so the ScrollView still handles the touch itself.
		scrollView.setOnTouchListener(new OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(touchEventId, v), 5);
				}
				return false;
			}
		});
	}

	int scrollHeight;


	/**
	 * 滑动时View的动画
	 *
	 * @param y
	 */
	private void setViewAnim(int y) {
		// rate is y divided by scrollHeight and runs from 0 up to just below 1. For example, with
		// scrollHeight 300 and y 150, rate is 0.5: the right weight becomes 0.6, the content
		// height sits halfway between its maximum and minimum, and the title alpha is 0.95.
		if (y < vpHeight - titleHeight) {
			// The pinned top bar stays hidden inside the collapse range and appears once the
			// scroll passes it.
			topLl.setVisibility(View.GONE);
			float rate = (float) (y * 1.0 / scrollHeight);
			float scale = getResources().getDisplayMetrics().density;
			setRankLearnView(rate);
			setRightLayoutWidth(rate);
			setLayoutHeight(rate);
			// The left padding shrinks from px_to_dip_34 to 0 as rate goes to 1.
			rightLl.setPadding((int) (getResources().getDimensionPixelSize(R.dimen.px_to_dip_34) * (1.0f - rate)), 0, 0, 0);
			setTextStyle(rate, scale);
			rightImg.setAlpha(rate);
			// The factor of 5 brings the check-in block and the divider to zero alpha by rate 0.2.
			checkOutRl.setAlpha(1.0f - rate * 5);
			dividerLine.setAlpha(1.0f - rate * 5);
			// The title alpha moves only from 0.9 to just under 1.0.
			titleView.setAlpha((float) (rate / (10.0f) + 0.9));
		} else {
			topLl.setVisibility(View.VISIBLE);
		}
	}

	private void setTextStyle(float rate, float scale) {
		// scale is the display density, so the top padding grows to about 13 dp at full collapse.
		rankTv.setPadding(0, (int) (rate * 13 * scale), 0, 0);
		learnLineTv.setPadding(0, (int) (rate * 13 * scale), 0, 0);
		// The text size only changes when rate sits on a 0.01 step. For example, 0.25 gives 25.0
		// and the size becomes 17 sp, while 0.253 leaves the size as it was. The range is 18 sp
		// down to 14 sp.
		if ((rate * 100) % 1 == 0) {
			rankTv.setTextSize(18 - rate * 4);
			learnLineTv.setTextSize(18 - rate * 4);
		}

		// The English labels fade out completely by rate 0.5.
		rankTvEng.setAlpha(1 - rate * 2);
		learnLineTvEng.setAlpha(1 - rate * 2);
	}

	private void setLayoutHeight(float rate) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentRl.getLayoutParams();
		// The content height goes linearly from contentHeight at rate 0 to contentTopHeight at
		// rate 1.
		params.height = (int) (contentHeight - heightRange * rate);
		contentRl.setLayoutParams(params);
	}

	private void setRightLayoutWidth(float rate) {
		LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) rightRl.getLayoutParams();
		// The right block's weight grows from 0 to 1.2, which widens it against its siblings.
		rightParams.weight = (float) (rate * 1.2);
		rightRl.setLayoutParams(rightParams);
	}

	private void setRankLearnView(float rate) {
		LinearLayout.LayoutParams rankParams = (LinearLayout.LayoutParams) rankImg.getLayoutParams();
		// Both icon widths shrink linearly from iconHeight to iconTopHeight.
		rankParams.width = (int) (iconHeight - (iconHeight - iconTopHeight) * rate);
		rankImg.setLayoutParams(rankParams);
		LinearLayout.LayoutParams learnParams = (LinearLayout.LayoutParams) learnLineImg.getLayoutParams();
		learnParams.width = (int) (iconHeight - (iconHeight - iconTopHeight) * rate);
		learnLineImg.setLayoutParams(learnParams);
	}

	/**
	 * Polls the scroll position. If it equals lastY from 5 ms earlier, the scroll has stopped and
	 * handleStop snaps it. Otherwise it schedules another poll and records the new position. While
	 * the last position is still inside the collapse range, the scroll view is given a 2000 px
	 * minimum height.
	 */
	Handler scrollHandler = new Handler() {
		@Override public void handleMessage(Message msg) {
			super.handleMessage(msg);
			View view = (View) msg.obj;
			if (msg.what == touchEventId) {
				if (lastY == view.getScrollY()) {
					handleStop(view);
				} else {
					scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(touchEventId, view), 5);
					lastY = view.getScrollY();
				}
				if (lastY < scrollHeight) {
					scrollView.setMinimumHeight(2000);
				}
			}
		}
	};

	/**
	 * Snaps a finished scroll. With scrollHeight 300: stopping at 120 returns to 0, and stopping
	 * at 200 goes to 300. Stopping at 350 stays put when there is more than one course; with one
	 * course or none it moves to 300.
	 */
	private void handleStop(Object obj) {
		ScrollView scrollView = (ScrollView) obj;
		if (scrollView.getScrollY() < scrollHeight / 2) {
			scrollView.smoothScrollTo(0, 0);
		} else if (scrollView.getScrollY() >= scrollHeight && courseList.size() > 1) {
		} else {
			scrollView.smoothScrollTo(0, scrollHeight);
		}
	}

	/**
	 * lastY is the position seen by the previous poll. touchEventId is the message code that marks
	 * poll messages in scrollHandler.
	 */
	private int lastY = 0;
	private int touchEventId = -9983761;

	private CommonAdapter getMyAdapter() {
		// The adapter keeps a reference to courseList, which is why setContentShow only clears and
		// refills it; each row is bound in setHolder.
		commonAdapter = new CommonAdapter<MainCourseInfoEntity>(getActivity(), R.layout.item_main_fragment, courseList) {
			@Override public void convert(ViewHolder holder, MainCourseInfoEntity o) {
				setHolder(holder, o);
			}
		};
		return commonAdapter;
	}


	/**
	 * A course with zero total time is shown as 0 of 1 so the progress bar never gets a zero
	 * maximum. Tapping the row opens DemandActivity with the course id and section 0.
	 */
	private void setHolder(ViewHolder viewHolder, final MainCourseInfoEntity entity) {
		int totalTime, hasLearnTime;
		if (entity.getLearnTotalTime() == 0) {
			totalTime = 1;
			hasLearnTime = 0;
		} else {
			totalTime = entity.getLearnTotalTime();
			hasLearnTime = entity.getHasLearnTime();
		}
		viewHolder.setProgress(R.id.item_main_fragment_progressbar, hasLearnTime, totalTime);
		viewHolder.setText(R.id.item_main_fragment_course_name_tv, entity.getCourseName());
		viewHolder.setText(R.id.item_main_fragment_teacher_tv, getString(R.string.teacher) + entity.getTeacherName());
		viewHolder.setText(R.id.item_main_fragment_ware_tv, getString(R.string.has_learn_text) + getTime(entity.getHasLearnTime()) + getString(R
				.string.all_ware2) + getTime(entity.getLearnTotalTime()));
		viewHolder.setText(R.id.item_main_fragment_people_count_tv, entity.getLearnPeopleCount());
		viewHolder.setText(R.id.item_main_fragment_timelimit_tv, entity.getTimeLimit());
		viewHolder.setImageByUrlWithLoadAndErrorAndEmpty(R.id.item_main_fragment_course_img, entity.getPath(), R.drawable.course_loading, R.drawable
				.course_error_big, R.drawable.course_empty_big);
		viewHolder.setOnClickListener(R.id.item_main_fragment_all_ll, new OnClickListener() {
			@Override public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putInt("CourseId", entity.getCourseId());
				bundle.putInt("SectionId", 0);
				startNextActivity(bundle, DemandActivity.class);
			}
		});

	}

	/**
	 * Turns minutes into text. For example, 125 gives "2" + hour + "5" + minute, 45 gives "45" +
	 * minute, and 60 gives "1" + hour + "0" + minute.
	 */
	private String getTime(int time) {
		return (time > 59 ? (time / 60) + getString(R.string.hour_str) : "") + time % 60 + getString(R.string.minite_str);
	}

	/**
	 * 开启自动轮播
	 */
	@Override public void onResume() {
		// Refreshes the title and the sign-in label, restarts banner rotation, requests the index
		// data and registers the receiver. onPause undoes the rotation and the receiver.
		super.onResume();
		StatService.trackBeginPage(mContext, MTA_NAME);

		getClassList();
		setSignInfo();
		setHandlerStartOrPause(true);
		// The first resume after a view is built asks for class 0; later resumes ask for the
		// stored class.
		getHttpParams(isFirstCreate ? 0 : ShareInfoUtils.getClassId(shareUtil));
		isFirstCreate = false;
		setBroadcastStartOrStop(true);
	}

	/**
	 * 移除自动轮播的Handler
	 */
	@Override public void onPause() {
		super.onPause();
		StatService.trackEndPage(mContext, MTA_NAME);
		setHandlerStartOrPause(false);
		setBroadcastStartOrStop(false);
	}

	/**
	 * Registration is paired with onResume and onPause, so an unregister always follows a register
	 * made in the matching resume.
	 */
	private void setBroadcastStartOrStop(boolean isStart) {
		if (isStart) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("MainActivityFragmentChange");
			filter.addAction("ChangeClass");
			mContext.registerReceiver(myBroadcast, filter);
		} else {
			mContext.unregisterReceiver(myBroadcast);
		}
	}

	@OnClick({R.id.fragment_main_check_out_rl, R.id.main_fragment_right_sign_img, R.id.main_left_ll, R.id.main_right_ll, R.id.main_left_top_ll, R.id
			.main_right_top_ll}) public void onClick(View view) {
		// The check-in block and the sign icon both open the popup. Ranking and the learning curve
		// each have two views, one in the expanded header and one in the pinned bar, and tourists
		// are sent to the tourist-mode screen instead.
		switch (view.getId()) {
			case R.id.fragment_main_check_out_rl: //签到
			case R.id.main_fragment_right_sign_img:
				showSignPopWindow();
				break;
			case R.id.main_left_ll://排行榜
			case R.id.main_left_top_ll:
				if (isTourist()) {
					startNextActivity(TouristModeActivity.class);
				} else {
					toNextClass(RankingActivity.class);
				}
				break;

			case R.id.main_right_ll://学习曲线
			case R.id.main_right_top_ll:
				if (isTourist()) {
					startNextActivity(TouristModeActivity.class);
				} else {
					toNextClass(LearningCurveActivity.class);
				}
				break;
		}
	}

	private void toNextClass(Class classz) {
		startNextActivity(classz);
	}

	/**
	 * Flips the arrow to its open state and shows the class popup anchored under the title;
	 * popupDismiss undoes both.
	 */
	private View.OnClickListener titleClick = new OnClickListener() {
		@Override public void onClick(View v) {
			setTitleShow(true);
			ClassUtil.getInstance(mContext, shareUtil).showClassPopupWindow(titleView);
		}
	};

	/**
	 * Called by ClassUtil when its popup closes. It reads the class name back from storage and
	 * restores the closed arrow.
	 */
	@Override public void popupDismiss() {
		setTitle();
		setTitleShow(false);
	}

	/**
	 * 根据位置生成Banner的图片
	 *
	 * @param position
	 * @return
	 */
	private ImageView getImageView(final int position) {
		ImageView image = new ImageView(getActivity());
		image.setScaleType(ScaleType.FIT_XY);
		if (bannerList.size() != 0) {
			ImageLoader.getInstance().displayImage(bannerList.get(position % bannerList.size()).getImgUrl(), image, bannerOptions);
			image.setOnClickListener(new OnClickListener() {
				@Override public void onClick(View view) {
					if (bannerList.get(position % bannerList.size()).getSectionId() != 0) {
						checkVideoStateRequest(bannerList.get(position % bannerList.size()).getSectionId());
					} else {
						toH5Activity(position);
					}
				}
			});
		} else {
			image.setImageResource(R.drawable.banner_moren);
		}
		return image;
	}

	public void checkVideoStateRequest(int sectionId) {
		// Posts the section id with the user's token and institution. The reply arrives as request
		// code 6, which opens LiveActivity when the reply's msg flag is true.
		setHttpParamsHead("https://appapi.example/api/Live/CheckVideoState");
		VideoStatusRequestEntity videoStatusRequestEntity = new VideoStatusRequestEntity();
		videoStatusRequestEntity.setSectionId(sectionId);
		videoStatusRequestEntity.setToken(ShareInfoUtils.getUserToken(shareUtil));
		videoStatusRequestEntity.setTrainingInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));

		setHttpParams(videoStatusRequestEntity);
		webHttpconnection.jsonPostValueRemoveCache("https://appapi.example/api/Live/CheckVideoState", httpParams, 6);
	}

	private void toH5Activity(int position) {
		// A missing or empty link leaves the tap without effect.
		String linkUrl = bannerList.get(position % bannerList.size()).getOpenUrl();
		if (linkUrl != null && !linkUrl.equals("")) {
			Bundle bundle = new Bundle();
			bundle.putString("H5ActivityUrl", linkUrl);
			startNextActivity(bundle, H5Activity.class);
		}
	}

	/**
	 * Starting removes any pending advance before posting a new one 2 seconds out, so only one is
	 * ever queued. onPageSelected calls this on every page change, so any swipe restarts the
	 * 2-second wait.
	 */
	private void setHandlerStartOrPause(boolean start) {
		if (start) {
			if (handler != null) {
				handler.removeCallbacks(runnable);
				handler.postDelayed(runnable, 2000);
			}
		} else {
			handler.removeCallbacks(runnable);
		}
	}

	/**
	 * The rotation handler has to exist before the first start call, which schedules the first
	 * advance.
	 */
	private void startScroller() {
		handler = new Handler();
		setHandlerStartOrPause(true);
	}

	/**
	 * Banner的Adapter
	 */
	class BannerAdapter extends PagerAdapter {

		/**
		 * Reports pagerNum, which is 0 until the first index reply arrives.
		 */
		@Override public int getCount() {
			return pagerNum;
		}

		@Override public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override public void destroyItem(ViewGroup container, int position, Object object) {
			//指定位置销毁对应的view
			container.removeView((View) object);
		}

		/**
		 * Builds a fresh ImageView for each page and adds it to the container; destroyItem removes
		 * it again.
		 */
		@Override public Object instantiateItem(ViewGroup container, int position) {
			ImageView view = getImageView(position);
			view.setScaleType(ScaleType.FIT_XY);
			container.addView(view);
			return view;
		}

	}

	/**
	 * Moves forward one page without reposting itself; the next advance is scheduled by
	 * onPageSelected.
	 */
	private Runnable runnable = new Runnable() {
		@Override public void run() {
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
		}
	};


	/**
	 * @param classId
	 */
	private void getHttpParams(int classId) {
		if (isShow) {
			showProDialog();
		}
		needLoad = false;
		if (!ShareInfoUtils.getIsTourist(shareUtil)) {
			setHttpParamsHead("https://appapi.example/api/Account/IndexInfo");
			MainRequest mainRequest = new MainRequest();
			mainRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
			mainRequest.setTrainingInstitutionId(ShareInfoUtils.getUserInstitutionId(shareUtil));
			mainRequest.setClassId(classId);
			setHttpParams(mainRequest);
			Log.d(TAG, "getHttpParams: classId " + classId);
			webHttpconnection.jsonPostValueRemoveCache("https://appapi.example/api/Account/IndexInfo", httpParams, 1);
		} else {
			setHttpParamsHead("https://appapi.example/api/Account/IndexInfoForTourists");
			webHttpconnection.jsonPostValue("https://appapi.example/api/Account/IndexInfoForTourists", httpParams, 5);
		}
	}

	/**
	 * 请求签到日期列表
	 */
	public void getSignDate() {
		// When the cached dates are valid, no request is made and the label and popup are not
		// refreshed here.
		if (mSignDateUtil.useSignDateCache()){
			return;
		}
		MainRequest mainRequest = new MainRequest();
		mainRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
		setHttpParamsHead("https://appapi.example/api/attendance/GetUserSignDate");
		setHttpParams(mainRequest);
		webHttpconnection.jsonPostValueRemoveCache("https://appapi.example/api/attendance/GetUserSignDate", httpParams, 4);
	}

	@Override public void requestJsonOnSucceed(String jsonstring, int requestCode) {
		super.requestJsonOnSucceed(jsonstring, requestCode);
		Log.d(TAG, "requestJsonOnSucceed: " + jsonstring);
		// Code 1 is the member index, 5 the tourist index, 2 the sign-in action, 4 the sign-date
		// list and 6 the video-state check.
		switch (requestCode) {
			case 1:
				setJsonInfo(jsonstring);
				break;
			case 2:
				setSignJson(jsonstring);
				break;
			case 4:
				setSignInJson(jsonstring);
				break;
			case 5:
				setJsonInfo(jsonstring);
				break;
			case 6:
				CheckLiveStatusResponse response = getTByJsonString(jsonstring, CheckLiveStatusResponse.class);
				if (response != null && ResultCode.checkCode(response.getResultCode(), mContext)) {
					if (response.isMsg()) {
						toLiveActivity(response.getInfo());
					}
				}
				break;
		}
	}

	private void toLiveActivity(LiveStatusModel liveStatusModel) {
		// Copies the live session fields into the bundle for LiveActivity under fixed string keys.
		Bundle bundle = new Bundle();
		bundle.putBoolean("IsUnionLive", liveStatusModel.isUnionLive());
		bundle.putBoolean("IsAudition", liveStatusModel.isAudition());
		bundle.putInt("CourseId", liveStatusModel.getCourseId());
		bundle.putInt("LiveId", liveStatusModel.getLiveId());
		bundle.putString("ShareLink", liveStatusModel.getShareLinkUrl());
		bundle.putString("LiveName", liveStatusModel.getLiveName());
		bundle.putInt("LiveStatus", liveStatusModel.getLiveStatus());
		bundle.putString("TopTeacherImg", liveStatusModel.getTeacherImg());
		bundle.putString("TopTeacherName", liveStatusModel.getTeacherName());
		bundle.putString("TopMessage", liveStatusModel.getContent());
		bundle.putString("LiveTime", liveStatusModel.getLiveTime());
		startNextActivity(bundle, LiveActivity.class);
	}

	@Override public void requestJsonOnError(int requestCode) {
		super.requestJsonOnError(requestCode);
		// Only a failed member index request shows the error state (2); other failures get only
		// the base class handling.
		if (requestCode == 1) {
			NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, 2, resetClick);
		}

	}

	private void setSignInJson(String jsonstring) {
		// The msg flag is checked before the result code. On success, the dates are stored, the
		// label is refreshed and the daily popup may be scheduled. Any exception, such as a null
		// reply, is printed and ignored.
		try {
			SignDateInfo response = getTByJsonString(jsonstring, SignDateInfo.class);
			if (response.isMsg()) {
				if (ResultCode.checkCode(response.getResultCode(), mContext)) {
					saveSignDate(response.getInfo());
					setSignInfo();
					isFirst();
				}
			} else {
				ToastorByShort(response.getMessage());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the date count and the current month, then each day under its index. For example,
	 * three dates store a size of 3 and days at indices 0 to 2.
	 */
	private void saveSignDate(SignDateList info) {
		int size = info.getSignTimeList().size();
		ShareInfoUtils.saveSignDateListSize(shareUtil, size);
		ShareInfoUtils.saveSignMonth(shareUtil, DateUtil.getMonth());
		for (int i = 0; i < size; i++) {
			ShareInfoUtils.saveSignDate(shareUtil, info.getSignTimeList().get(i).getDay(), i);
		}
	}

	/**
	 * On success, it tells the popup, marks the user as signed in locally and updates the label.
	 */
	private void setSignJson(String jsonString) {
		BaseResponse baseResponse = getTByJsonString(jsonString, BaseResponse.class);
		if (ResultCode.checkCode(baseResponse.getResultCode(), mContext)) {
			if (baseResponse.isMsg()) {
				showSignPop.signSuccess();
				ShareInfoUtils.saveHasSignIn(shareUtil, true);
				setSignInfo();

			} else {
				ToastorByShort(baseResponse.getMessage());
			}
		}
	}

	private void setJsonInfo(String jsonstring) {
		// A reply that arrives after the fragment was removed has no page left to fill.
		if (getActivity() == null) {
			return;
		}
		// Members and tourists share this path. It updates the unread count and red dot, sends
		// flag 2 to the activity, fills the page and stores the logo when one is present. A failed
		// code or a false msg flag shows no-info state 3.
		MainResponse response = getTByJsonString(jsonstring, MainResponse.class);
		if (ResultCode.checkCode(response.getResultCode(), mContext)) {
			if (response.isMsg()) {
				noReadMessageCount = response.getInfo().getNoReadMessageCount();
				settitleLeftRedImgShow();
				sendBroadToActivity(2);
				setContentShow(response.getInfo());
				if (response.getInfo().getTrainingLogo() != null) {
					ShareInfoUtils.saveTrainingLogo(shareUtil, response.getInfo().getTrainingLogo());
				}
			} else {
				NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, 3, resetClick);
			}
		} else {
			NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, 3, resetClick);
		}
	}

	/**
	 * The same action is also registered by this fragment's own receiver, but setRedView reacts
	 * only to flag 3, so flags 1 and 2 pass through it unchanged.
	 */
	private void sendBroadToActivity(int flag) {
		Bundle bundle = new Bundle();
		bundle.putInt("NoReadMessageCount", noReadMessageCount);
		bundle.putInt("Flag", flag);
		Intent intent = new Intent();
		intent.setAction("MainActivityFragmentChange");
		intent.putExtras(bundle);
		mContext.sendBroadcast(intent);
	}


	/**
	 * Rebuilds both lists in place and gives the pager a new adapter so its pages are recreated.
	 * Tourists always get state 5 with touristClick. Members get state 1 for no courses, or state
	 * 4 plus the minimum list height.
	 */
	private void setContentShow(MainAllInfoEntity mainAllInfoEntity) {
		bannerList.clear();
		courseList.clear();
		bannerList.addAll(mainAllInfoEntity.getAppBannerList());
		courseList.addAll(mainAllInfoEntity.getHistoryList());
		// For example, 3 banners give Integer.MAX_VALUE pages for endless forward paging, while 0
		// or 1 banner gives a single page.
		pagerNum = (bannerList.size() > 1) ? Integer.MAX_VALUE : 1;
		bannerAdapter = new BannerAdapter();
		viewPager.setAdapter(new BannerAdapter());
		if (isTourist()) {
			NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, 5, touristClick);
		} else {
			if (courseList.size() == 0) {
				NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, 1, resetClick);
			} else {
				NoInfoUtil.setNoInfoViewShow(mySwipeRefreshLayout, noInfoView, 4, resetClick);
				mySwipeRefreshLayout.setMinimumHeight(minRecyHeight);
			}
			commonAdapter.notifyDataSetChanged();
		}

		setTextViewShow(mainAllInfoEntity);
		if (bannerList.size() > 1) {
			setBannerIndicator();
		} else {
			bottomLl.removeAllViews();
		}

	}

	/**
	 * 设置NoInfoView的高度
	 */
	private void setNoInfoHeight() {
		// Uses the same minimum as the course list so both fill the same area.
		noInfoView.setMinimumHeight(minRecyHeight);
	}

	private boolean isTourist() {
		return ShareInfoUtils.getIsTourist(shareUtil);
	}

	/**
	 * 设置Banner的小点
	 */
	private void setBannerIndicator() {
		bottomLl.removeAllViews();
		int width = getResources().getDimensionPixelSize(R.dimen.px_to_dip_16);
		if (bannerList.size() != 0) {
			for (int i = 0; i < bannerList.size(); i++) {
				View view = new View(mContext);
				view.setEnabled(false);
				view.setBackgroundResource(R.drawable.school_bottom_point);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
				if (i == 0) {
					prePoint = 0;
				} else {
					params.leftMargin = width;
				}
				view.setLayoutParams(params);
				bottomLl.addView(view);
			}
			bottomLl.getChildAt(0).setEnabled(true);
		}
	}

	/**
	 * If the fragment is not yet attached, it retries every second until it is. The title is
	 * refreshed on every call either way.
	 */
	private void setTextViewShow(final MainAllInfoEntity mainAllInfoEntity) {
		if (isAdded()) {
			answersCountTv.setText(getString(R.string.main_practice_text) + mainAllInfoEntity.getAnswersCount());
			rightRateTv.setText(getString(R.string.main_true_text) + mainAllInfoEntity.getRightRate());
			dateCountTv.setText(getString(R.string.main_date_text) + mainAllInfoEntity.getPracticeDays());
			getShowClass(mainAllInfoEntity);
		} else {
			new Handler().postDelayed(new Runnable() {
				@Override public void run() {
					setTextViewShow(mainAllInfoEntity);
				}
			}, 1000);
		}
		getClassList();
	}

	/**
	 * Tourists get the locally stored courses placed into the class data. The class list is then
	 * saved and broadcast with code 20001.
	 */
	private void getShowClass(MainAllInfoEntity mainAllInfoEntity) {
		if (isTourist()) {
			setCourseList(mainAllInfoEntity);
		}
		SaveUserInfoUtils.saveUserClass(shareUtil, mainAllInfoEntity.getUserClassList());
		sendBroadcase();
	}

	private void sendBroadcase() {
		BroadcaseUtils.sendBroadcase(mContext, 20001);
	}

	/**
	 * Builds entries holding only the course id and name from the stored tourist courses and
	 * places them in the first class entry, so at least one class entry must be present.
	 */
	private MainAllInfoEntity setCourseList(MainAllInfoEntity mainAllInfoEntity) {
		List<LearnCourseInfoModel> list = new ArrayList<>();
		for (CourseInfoModel model : ShareInfoUtils.getTouristCourse(shareUtil)) {
			LearnCourseInfoModel learnCourseInfoModel = new LearnCourseInfoModel();
			learnCourseInfoModel.setCourseId(model.getCourseId());
			learnCourseInfoModel.setCourseName(model.getCourseName());
			list.add(learnCourseInfoModel);
		}
		mainAllInfoEntity.getUserClassList().get(0).setCourseList(list);
		return mainAllInfoEntity;
	}

	/**
	 * 显示签到
	 */
	private void showSignPopWindow() {
		showSignPop = new ShowSignPop(mContext, rootView);
		showSignPop.setSignListener(new ShowSignPop.SignListener() {
			@Override public void onSign() {
				if (!isTourist()) {
					sendSignRequest();
				} else {
					showSignPop.signSuccess();
					ShareInfoUtils.saveHasSignIn(shareUtil, true);
					setSignInfo();
				}
			}
		});
		showSignPop.showPhotoWindow();
	}

	public void sendSignRequest() {
		MainRequest mainRequest = new MainRequest();
		mainRequest.setToken(ShareInfoUtils.getUserToken(shareUtil));
		setHttpParamsHead("https://appapi.example/api/attendance/UserSign");
		setHttpParams(mainRequest);
		webHttpconnection.jsonPostValueRemoveCache("https://appapi.example/api/attendance/UserSign", httpParams, 2);
	}

	private int outHeight;

	/**
	 * Global layout fires often, so this acts only when outRl's height changes. The change is
	 * added to minRecyHeight, and when the content view is at least as tall as the root, the page
	 * scrolls by that change after 50 ms. For example, 1000 px growing to 1200 px adds 200 to the
	 * minimum and scrolls down 200.
	 */
	private void setOutViewListener() {
		outRl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override public void onGlobalLayout() {
				// Assumes mContext is the hosting Activity.
				Activity activity = (Activity) mContext;
				View mFirstView = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
				// The first height seen becomes the baseline for later comparisons.
				if (outHeight == 0) {
					outHeight = outRl.getHeight();
				}
				if (outHeight != outRl.getHeight()) {
					minRecyHeight = minRecyHeight + (outRl.getHeight() - outHeight);
					if (courseList.size() != 0){
						mySwipeRefreshLayout.setMinimumHeight(minRecyHeight);
					}
					if (mFirstView.getHeight() >= outRl.getRootView().getHeight()) {
						heightOffset = outRl.getHeight() - outHeight;
						new Handler().postDelayed(new Runnable() {
							@Override public void run() {
								scrollView.smoothScrollBy(0, heightOffset);
							}
						}, 50);

					}
					outHeight = outRl.getHeight();
				}
			}
		});
	}

	private void settitleLeftRedImgShow() {
		if (noReadMessageCount > 0) {
			titleView.setlefRedImgShow(View.VISIBLE);
		} else {
			titleView.setlefRedImgShow(View.GONE);
		}
	}

	/**
	 * Used by the no-info view's retry action; it reloads the index for class 0.
	 */
	private OnClickListener resetClick = new OnClickListener() {
		@Override public void onClick(View v) {
			getHttpParams(0);
		}
	};

	/**
	 * Lets the tourist state's action send flag 1 to the activity.
	 */
	private OnClickListener touristClick = new OnClickListener() {
		@Override public void onClick(View v) {
			sendBroadToActivity(1);
		}
	};

	private void getBroadInfo(Intent intent) {
		if (intent != null) {
			// Dispatches on the two actions registered in setBroadcastStartOrStop.
			switch (intent.getAction()) {
				case "MainActivityFragmentChange":
					setRedView(intent);
					break;
				case "ChangeClass":
					setClassChange(intent);
					break;
			}
		}
	}

	/**
	 * Only ChangeClassFlag 10001 is acted on. While hidden, the reload is deferred until setShown.
	 * While shown, the reload runs at once unless FromFlag is 20001, the value this fragment
	 * passes to BroadcaseUtils.
	 */
	private void setClassChange(Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			int flag = bundle.getInt("ChangeClassFlag");
			int fromFlag = bundle.getInt("FromFlag",0);
			if (flag == 10001) {
				if (!isShow) {
					needLoad = true;
				} else {
					if (fromFlag != 20001) {
						getHttpParams(ShareInfoUtils.getClassId(shareUtil));
					}
				}
			}
		}
	}

	/**
	 * Flag 3 adds one unread message and refreshes the red dot; all other flags are ignored.
	 */
	private void setRedView(Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			int flag = bundle.getInt("Flag");
			if (flag == 3) {
				noReadMessageCount = noReadMessageCount + 1;
				settitleLeftRedImgShow();
			}
		}
	}

	/**
	 * Forwards every received intent to getBroadInfo on the main thread.
	 */
	class MyBroadcast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			getBroadInfo(intent);
		}
	}


	class PagerListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			setHandlerStartOrPause(true);
			if (bannerList.size() > 1) {
				bottomLl.getChildAt(prePoint).setEnabled(false);
				bottomLl.getChildAt(position % bannerList.size()).setEnabled(true);
				prePoint = position % bannerList.size();
			}
		}

	}


}
