/*
 * Shows the stored user profile from shared preferences each time the screen resumes: avatar,
 * names, sex, phone, age and card number. It sends the user to separate screens to change the
 * name, sex, phone, avatar or card number. The birthday is edited in place with a date picker, and
 * submitting posts type "5" with a year-month-day string. On success the response handler saves
 * the birthday and a year-based age and updates the age text. The static year, month and day carry
 * the last chosen date between picker openings, and birthdayStr and year must not change between
 * submit and response, because setJson reads them.
 */
package com.velmemex.educationapp.activity;

import android.app.ActivityOptions;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.stat.StatService;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.entity.UserInfoEntity;
import com.velmemex.educationapp.response.BaseResponse;
import com.velmemex.educationapp.utils.ImageLoaderUtil;
import com.velmemex.educationapp.utils.ResultCode;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.educationapp.view.MyDatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.kymjs.kjframe.widget.RoundImageView;

public class UserInfoActivity extends BaseYActivity {
	@BindView(R.id.left_layout_user_img)
	RoundImageView userImg;
	@BindView(R.id.user_info_username_tv)
	TextView usernameTv;
	@BindView(R.id.user_info_name_tv)
	TextView nameTv;
	@BindView(R.id.user_info_name_Rl)
	RelativeLayout userInfoNameRl;
	@BindView(R.id.user_info_sex_tv)
	TextView sexTv;
	@BindView(R.id.name_gender)
	ImageView nameGender;
	@BindView(R.id.user_info_gender_Rl)
	RelativeLayout userInfoGenderRl;
	@BindView(R.id.user_info_phone_tv)
	TextView phoneTv;
	@BindView(R.id.name_phone)
	ImageView namePhone;
	@BindView(R.id.user_info_phone_Rl)
	RelativeLayout userInfoPhoneRl;
	@BindView(R.id.user_info_age_tv)
	TextView ageTv;
	@BindView(R.id.name_age)
	ImageView nameAge;
	@BindView(R.id.user_info_age_Rl)
	RelativeLayout userInfoAgeRl;
	@BindView(R.id.user_info_user_code_rl)
	RelativeLayout userInfoUserCodeRl;
	@BindView(R.id.user_info_code_tv)
	TextView codeTv;

	private static final String MTA_NAME = "UserInfoActivity";

	/**
	 * Captured once in initData and never refreshed, so it holds that moment for the life of the
	 * activity. Both getMaxDate and the age calculation read it.
	 */
	private Calendar calendar;
	/**
	 * These are static, so the last submitted date carries over to later instances of this
	 * activity. They seed the picker and its title, and month is zero-based, as the +1 in the
	 * title and in birthdayStr shows.
	 */
	public static int year = 2016;
	public static int month = 11;
	public static int day = 6;
	/**
	 * Built in setSubmitClickListener and saved to preferences by setJson only on success.
	 */
	private String birthdayStr;

	@Override
	public void setRootView() {
		super.setRootView();
		setContentView(R.layout.activity_user_info);
		ButterKnife.bind(this);
		setStatusBar(1001, R.color.title_bg_common);
	}

	@Override
	public void initData() {
		super.initData();
		calendar = Calendar.getInstance();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.trackBeginPage(this, MTA_NAME);
		setInfo();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.trackEndPage(this, MTA_NAME);
	}

	/**
	 * Every value comes from shared preferences, so edits saved by the other screens show up when
	 * this one resumes.
	 */
	private void setInfo() {
		ImageLoader.getInstance().displayImage(ShareInfoUtils.getUserHeadImg(shareUtil), userImg, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.user_avatar_def));
		// The header prefers the stored real name and falls back to the phone number when that
		// value is empty.
		if (!ShareInfoUtils.getUserRealName(shareUtil).equals("")) {
			usernameTv.setText(ShareInfoUtils.getUserRealName(shareUtil));
		} else {
			usernameTv.setText(ShareInfoUtils.getUserPhone(shareUtil));
		}


		nameTv.setText(ShareInfoUtils.getUserName(shareUtil));
		final int userSex = ShareInfoUtils.getUserSex(shareUtil);
		// Only the values 0 and 1 map to male and female. Any other stored value shows the secret
		// label.
		if (userSex == 0) {
			sexTv.setText(R.string.sex_male);
		} else if (userSex == 1) {
			sexTv.setText(R.string.sex_female);
		} else {
			sexTv.setText(R.string.sex_secret);
		}

		phoneTv.setText(ShareInfoUtils.getUserPhone(shareUtil));
		ageTv.setText(String.valueOf(ShareInfoUtils.getUserAge(shareUtil)));
		codeTv.setText(ShareInfoUtils.getUserCardNo(shareUtil));
	}

	@Override
	@OnClick({R.id.left_layout_user_img, R.id.user_info_name_Rl,
			R.id.user_info_gender_Rl,
			R.id.user_info_phone_Rl, R.id.user_info_age_Rl, R.id.user_info_user_code_rl})
	public void onClick(View v) {
		// Only the name case puts anything in the bundle, SettingType 0. The other cases never use
		// it.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
			case R.id.left_layout_user_img:
				gotoCaremaActivity();
				break;
			case R.id.user_info_name_Rl:
				bundle.putInt("SettingType", 0);
				startNextActivity(bundle, UpdateNameActivity.class);
				break;
			case R.id.user_info_gender_Rl:
				startNextActivity(UpdateSexActivity.class);
				break;
			case R.id.user_info_phone_Rl:
				startNextActivity(UpdatePhoneActivity.class);
				break;
			case R.id.user_info_age_Rl:
				setBirthdayDialog();
				break;
			case R.id.user_info_user_code_rl:
				gotoCodeActivity();
				break;
			default:
				break;
		}
	}

	private void gotoCodeActivity() {
		String cardNo = ShareInfoUtils.getUserCardNo(shareUtil);
		// A non-empty stored card number blocks editing with a toast. The update screen opens only
		// when no card number is stored.
		if (!cardNo.isEmpty()) {
			ToastorByShort(R.string.update_id_tip);
		} else {
			startNextActivity(UpdateUserCodeActivity.class);
		}
	}
	private void gotoCaremaActivity() {
		// The scene transition animation needs API 21 (LOLLIPOP). Older versions start
		// CaremaActivity without it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Intent intent = new Intent(aty,CaremaActivity.class);
			startActivity(intent, ActivityOptions
					.makeSceneTransitionAnimation(aty).toBundle());
		} else {
			startNextActivity(CaremaActivity.class);
		}
	}

	private void setBirthdayDialog() {
		// No date-set listener is passed, so the chosen date is read only in the positive button's
		// handler below.
		final MyDatePickerDialog picker = new MyDatePickerDialog(aty, DatePickerDialog.THEME_HOLO_LIGHT, null, UserInfoActivity.year, UserInfoActivity.month, UserInfoActivity.day);
		picker.setCancelable(false);
		picker.setCanceledOnTouchOutside(true);
		picker.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.submit), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				setSubmitClickListener(dialog, picker);
			}
		});
		picker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		// Sets the picker's range and its shown date before show, which overrides the initial date
		// passed to the constructor.
		setPickerContent(picker);
		picker.show();
	}

	/**
	 * Copies the picker's date into the static fields before posting, so they become the next
	 * dialog's starting values and the input to setJson's age calculation. Picking the fifth day
	 * of the third month gives month 2 and a birthdayStr ending in "-3-5", with no zero-padding.
	 */
	private void setSubmitClickListener(DialogInterface dialog, MyDatePickerDialog picker) {
		year = picker.getDatePicker().getYear();
		month = picker.getDatePicker().getMonth();
		day = picker.getDatePicker().getDayOfMonth();
		dialog.cancel();
		birthdayStr = year + "-" + (month + 1) + "-" + day;
		showProDialog();
		setHttpParamsHead("https://appapi.edu-app.example/api/Setting/UpdateUserInfo");
		UserInfoEntity entity = new UserInfoEntity();
		entity.setToken(ShareInfoUtils.getUserToken(shareUtil));
		// Uses the same endpoint as the card-number screen but pairs type "5" with the birthday
		// string. The reply returns with flag 1.
		entity.setType("5");
		entity.setContent(birthdayStr);
		setHttpParams(entity);
		webHttpconnection.jsonPostValueRemoveCache("https://appapi.edu-app.example/api/Setting/UpdateUserInfo", httpParams, 1);
	}

	private void setPickerContent(MyDatePickerDialog picker) {
		// The title shows the static date, which can differ from the date the picker is moved to
		// below when a birthday is stored.
		picker.setTitle(year + getString(R.string.year) + (month + 1) + getString(R.string.month) + day + getString(R.string.day));
		// SimpleDateFormat ignores the count of pattern letters for these numeric fields when
		// parsing, so unpadded strings such as "-3-5" built by setSubmitClickListener still parse.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date minDateDate = null;
		Date maxDateDate = null;
		Date birthdayDate = null;
		try {
			minDateDate = simpleDateFormat.parse("1950-01-01");
			maxDateDate = getMaxDate();
			// With no stored birthday, the picker opens on its upper bound, the day before
			// calendar's moment.
			if (ShareInfoUtils.getUserBirthday(shareUtil).isEmpty())
				birthdayDate = maxDateDate;
			else
				birthdayDate = simpleDateFormat.parse(ShareInfoUtils.getUserBirthday(shareUtil));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		long minDate = minDateDate.getTime();
		long maxDate = maxDateDate.getTime();
		// The selectable range runs from the parsed lower date up to getMaxDate.
		picker.getDatePicker().setMinDate(minDate);
		picker.getDatePicker().setMaxDate(maxDate);

		Calendar c = Calendar.getInstance();
		c.setTime(birthdayDate);
		picker.getDatePicker().updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Copies the captured time into a new local Calendar, which shadows the field, so the field
	 * itself is not shifted. It then steps back one day, so a moment on the 10th gives the 9th,
	 * and Calendar.add rolls across month and year ends.
	 */
	private Date getMaxDate() {
		Date date = calendar.getTime();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		date = calendar.getTime();
		return date;
	}

	@Override
	public void requestJsonOnSucceed(String json, int flag) {
		super.requestJsonOnSucceed(json, flag);
		// Flag 1 is the birthday update, the only request this screen sends.
		switch (flag) {
			case 1:
				setJson(json);
				break;
		}
	}

	private void setJson(String json) {
		BaseResponse response = this.getTByJsonString(json, BaseResponse.class);
		if (ResultCode.checkCode(response.getResultCode(), aty)) {
			if (response.isMsg()) {
				ShareInfoUtils.saveUserBirthday(shareUtil, birthdayStr);
				// The age is a plain difference of years against calendar's year and ignores month
				// and day. A birth year 23 below the current year gives 23 even if the birthday
				// has not yet come.
				int age = calendar.get(Calendar.YEAR) - year;
				ageTv.setText(String.valueOf(age));
				ShareInfoUtils.saveUserAge(shareUtil, age);
			}
			// Shown whenever ResultCode accepts the code, whether or not isMsg was true.
			ToastorByShort(response.getMessage());
		}
	}
}
