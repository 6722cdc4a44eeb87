/*
 * Wires HomeDialogUtil's views into its fields. The constructor looks up 32 views by id and casts
 * each to ImageView, TextView, LinearLayout, RelativeLayout or RecyclerView. Eight of them (the
 * six radio_btn text views, linear_fresh and linear_start) get debounced listeners that all call
 * the one onClick with the clicked view. unbind nulls every field, detaches every listener, and
 * may run only once.
 */
package com.welrero.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrero.R;

/**
 * Binds HomeDialogUtil's views by id and sends its click ids to onClick; unbind clears both.
 */
public class HomeDialogUtil_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads the null as a sign it has already run.
   */
  private HomeDialogUtil target;

  /**
   * Each of these eight view fields holds a clickable view only so unbind can remove its listener
   * once the target's own fields are nulled.
   */
  private View radioBtn1View;

  private View radioBtn2View;

  private View radioBtn3View;

  private View radioBtn4View;

  private View radioBtn5View;

  private View radioBtn6View;

  private View linearFreshView;

  private View linearStartView;

  /**
   * Every lookup throws if source lacks the id or the view has another type, so a layout that
   * drifts from these fields fails while the dialog is being bound.
   */
  public HomeDialogUtil_ViewBinding(final HomeDialogUtil target, View source) {
    this.target = target;

    View view;
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    // For clickable views one lookup serves both the field and the listener; the description names
    // both uses so an error message covers each.
    view = Utils.findRequiredView(source, R.id.radio_btn1, "field 'radio_btn1' and method 'onClick'");
    // castView throws unless radio_btn1 is a TextView; Buttons and RadioButtons pass because both
    // extend TextView.
    target.radio_btn1 = Utils.castView(view, R.id.radio_btn1, "field 'radio_btn1'", TextView.class);
    radioBtn1View = view;
    // The debouncing base class drops any click, on this or another debouncing listener, that
    // arrives before its posted re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as radio_btn1; only the id, the field and the stored view differ.
    view = Utils.findRequiredView(source, R.id.radio_btn2, "field 'radio_btn2' and method 'onClick'");
    target.radio_btn2 = Utils.castView(view, R.id.radio_btn2, "field 'radio_btn2'", TextView.class);
    radioBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn3, "field 'radio_btn3' and method 'onClick'");
    target.radio_btn3 = Utils.castView(view, R.id.radio_btn3, "field 'radio_btn3'", TextView.class);
    radioBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn4, "field 'radio_btn4' and method 'onClick'");
    target.radio_btn4 = Utils.castView(view, R.id.radio_btn4, "field 'radio_btn4'", TextView.class);
    radioBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn5, "field 'radio_btn5' and method 'onClick'");
    target.radio_btn5 = Utils.castView(view, R.id.radio_btn5, "field 'radio_btn5'", TextView.class);
    radioBtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn6, "field 'radio_btn6' and method 'onClick'");
    target.radio_btn6 = Utils.castView(view, R.id.radio_btn6, "field 'radio_btn6'", TextView.class);
    radioBtn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // recycleView and rv_reward are bound as plain RecyclerViews; nothing here sets their adapters
    // or layout managers.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // The field logo takes the view whose id is image; the description string carries the field
    // name for error messages.
    target.logo = Utils.findRequiredViewAsType(source, R.id.image, "field 'logo'", ImageView.class);
    // The cast requires a LinearLayout at this id.
    target.flBannerContainer = Utils.findRequiredViewAsType(source, R.id.flBannerContainer, "field 'flBannerContainer'", LinearLayout.class);
    target.tv_appName = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'tv_appName'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.linear_game = Utils.findRequiredViewAsType(source, R.id.linear_game, "field 'linear_game'", LinearLayout.class);
    target.tv_first_title = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'tv_first_title'", TextView.class);
    target.tv_firstprice = Utils.findRequiredViewAsType(source, R.id.tv_firstprice, "field 'tv_firstprice'", TextView.class);
    target.tv_first_title1 = Utils.findRequiredViewAsType(source, R.id.tv_first_title1, "field 'tv_first_title1'", TextView.class);
    target.tv_firstprice1 = Utils.findRequiredViewAsType(source, R.id.tv_firstprice1, "field 'tv_firstprice1'", TextView.class);
    target.tv_nd = Utils.findRequiredViewAsType(source, R.id.tv_nd, "field 'tv_nd'", TextView.class);
    target.tv_nd2 = Utils.findRequiredViewAsType(source, R.id.tv_nd2, "field 'tv_nd2'", TextView.class);
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.linear_reward = Utils.findRequiredViewAsType(source, R.id.linear_reward, "field 'linear_reward'", LinearLayout.class);
    target.rv_reward = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'rv_reward'", RecyclerView.class);
    target.rl_reward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rl_reward'", RelativeLayout.class);
    target.tv_allprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tv_allprice'", TextView.class);
    // linear_fresh and linear_start are the only clickable containers, and their clicks reach the
    // same onClick as the radio buttons.
    view = Utils.findRequiredView(source, R.id.linear_fresh, "field 'linear_fresh' and method 'onClick'");
    target.linear_fresh = Utils.castView(view, R.id.linear_fresh, "field 'linear_fresh'", LinearLayout.class);
    linearFreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // linear_daily and linear_image get no listeners here, so taps on them are not routed to
    // onClick.
    target.linear_daily = Utils.findRequiredViewAsType(source, R.id.linear_daily, "field 'linear_daily'", LinearLayout.class);
    target.linear_image = Utils.findRequiredViewAsType(source, R.id.linear_image, "field 'linear_image'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_start, "field 'linear_start' and method 'onClick'");
    target.linear_start = Utils.castView(view, R.id.linear_start, "field 'linear_start'", LinearLayout.class);
    linearStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets this.target be cleared first, so a repeated unbind reaches the
    // exception instead of nulling the fields again.
    HomeDialogUtil target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the target no longer references the view tree, and any use of these fields
    // on it throws NullPointerException.
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.radio_btn1 = null;
    target.radio_btn2 = null;
    target.radio_btn3 = null;
    target.radio_btn4 = null;
    target.radio_btn5 = null;
    target.radio_btn6 = null;
    target.recycleView = null;
    target.logo = null;
    target.flBannerContainer = null;
    target.tv_appName = null;
    target.tv_type = null;
    target.tv_price = null;
    target.linear_game = null;
    target.tv_first_title = null;
    target.tv_firstprice = null;
    target.tv_first_title1 = null;
    target.tv_firstprice1 = null;
    target.tv_nd = null;
    target.tv_nd2 = null;
    target.tv_reward = null;
    target.tv_title = null;
    target.linear_reward = null;
    target.rv_reward = null;
    target.rl_reward = null;
    target.tv_allprice = null;
    target.linear_fresh = null;
    target.linear_daily = null;
    target.linear_image = null;
    target.linear_start = null;

    // Listeners are removed through the stored views, not the target's fields, which are already
    // null at this point.
    radioBtn1View.setOnClickListener(null);
    radioBtn1View = null;
    radioBtn2View.setOnClickListener(null);
    radioBtn2View = null;
    radioBtn3View.setOnClickListener(null);
    radioBtn3View = null;
    radioBtn4View.setOnClickListener(null);
    radioBtn4View = null;
    radioBtn5View.setOnClickListener(null);
    radioBtn5View = null;
    radioBtn6View.setOnClickListener(null);
    radioBtn6View = null;
    // Eight listeners are set and eight removed; adding a click binding means adding its field,
    // its setter and its removal together.
    linearFreshView.setOnClickListener(null);
    linearFreshView = null;
    linearStartView.setOnClickListener(null);
    linearStartView = null;
  }
}
