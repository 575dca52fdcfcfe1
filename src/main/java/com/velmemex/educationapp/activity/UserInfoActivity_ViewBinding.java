/*
 * Wires UserInfoActivity's fifteen view fields from an inflated view tree and sends clicks on six
 * of them, the avatar and five rows, to its onClick. The constructor follows the layout's order,
 * and each clickable view is found once and used for the field, a private stored reference and a
 * listener. unbind reverses this: it clears the activity's fields, removes each listener through
 * the stored references and finally drops the target.
 */
package com.velmemex.educationapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmemex.educationapp.R;

import org.kymjs.kjframe.widget.RoundImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * There is one private reference per clickable view. Each is kept only so that unbind can remove
   * that view's listener.
   */
  private View userInfoUserCodeRlClickedView;

  private View userInfoAgeRlClickedView;

  private View userInfoPhoneRlClickedView;

  private View userInfoGenderRlClickedView;

  private View userInfoNameRlClickedView;

  private View userImgClickedView;

  /**
   * ButterKnife's lookup throws if an id is missing from source or the view is of the wrong class.
   * The layout must therefore contain all fifteen ids.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is found as a plain View and cast
    // separately rather than with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.left_layout_user_img, "field 'userImg' and method 'onClick'");
    target.userImg = Utils.castView(view, R.id.left_layout_user_img, "field 'userImg'", RoundImageView.class);
    userImgClickedView = view;
    // All six listeners call the same onClick, and UserInfoActivity's switch on the view id picks
    // the action. A new clickable id added here also needs a case there, or it falls into the
    // empty default.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Display-only views get no listener and therefore no stored reference.
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.user_info_username_tv, "field 'usernameTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.user_info_name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_name_Rl, "field 'userInfoNameRl' and method 'onClick'");
    target.userInfoNameRl = Utils.castView(view, R.id.user_info_name_Rl, "field 'userInfoNameRl'", RelativeLayout.class);
    userInfoNameRlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.user_info_sex_tv, "field 'sexTv'", TextView.class);
    target.nameGender = Utils.findRequiredViewAsType(source, R.id.name_gender, "field 'nameGender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_info_gender_Rl, "field 'userInfoGenderRl' and method 'onClick'");
    target.userInfoGenderRl = Utils.castView(view, R.id.user_info_gender_Rl, "field 'userInfoGenderRl'", RelativeLayout.class);
    userInfoGenderRlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.user_info_phone_tv, "field 'phoneTv'", TextView.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_info_phone_Rl, "field 'userInfoPhoneRl' and method 'onClick'");
    target.userInfoPhoneRl = Utils.castView(view, R.id.user_info_phone_Rl, "field 'userInfoPhoneRl'", RelativeLayout.class);
    userInfoPhoneRlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.user_info_age_tv, "field 'ageTv'", TextView.class);
    target.nameAge = Utils.findRequiredViewAsType(source, R.id.name_age, "field 'nameAge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_info_age_Rl, "field 'userInfoAgeRl' and method 'onClick'");
    target.userInfoAgeRl = Utils.castView(view, R.id.user_info_age_Rl, "field 'userInfoAgeRl'", RelativeLayout.class);
    userInfoAgeRlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.user_info_code_tv, "field 'codeTv'", TextView.class);
    // Clicks on the card number row reach gotoCodeActivity through onClick.
    view = Utils.findRequiredView(source, R.id.user_info_user_code_rl, "field 'userInfoUserCodeRl' and method 'onClick'");
    target.userInfoUserCodeRl = Utils.castView(view, R.id.user_info_user_code_rl, "field 'userInfoUserCodeRl'", RelativeLayout.class);
    userInfoUserCodeRlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled only at the end of the first call, so a repeat unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor filled, in the same order.
    target.userImg = null;
    target.usernameTv = null;
    target.nameTv = null;
    target.userInfoNameRl = null;
    target.sexTv = null;
    target.nameGender = null;
    target.userInfoGenderRl = null;
    target.phoneTv = null;
    target.namePhone = null;
    target.userInfoPhoneRl = null;
    target.ageTv = null;
    target.nameAge = null;
    target.userInfoAgeRl = null;
    target.codeTv = null;
    target.userInfoUserCodeRl = null;

    // The listeners are removed through the stored references, because the activity's matching
    // fields are already null at this point.
    userImgClickedView.setOnClickListener(null);
    userImgClickedView = null;
    userInfoNameRlClickedView.setOnClickListener(null);
    userInfoNameRlClickedView = null;
    userInfoGenderRlClickedView.setOnClickListener(null);
    userInfoGenderRlClickedView = null;
    userInfoPhoneRlClickedView.setOnClickListener(null);
    userInfoPhoneRlClickedView = null;
    userInfoAgeRlClickedView.setOnClickListener(null);
    userInfoAgeRlClickedView = null;
    userInfoUserCodeRlClickedView.setOnClickListener(null);
    userInfoUserCodeRlClickedView = null;

    this.target = null;
  }
}
