/*
 * Builds a paged banner from a copied list of BannerBeans, creating one center-cropped image per
 * page as the pager asks and loading it with Glide. A single Runnable advances the page: attaching
 * to the window schedules it after INTERVAL, each run reschedules itself, and detaching removes
 * it, so rotation runs only while the view is attached. Taps go to onBannerClick, which tests the
 * bean's target flags in a fixed order and starts the first matching screen; a bean matching none
 * does nothing.
 */
package com.welrero.ui.customview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.welrero.mvp.model.BannerBean;
import com.welrero.ui.activity.GameTaskDetailActivity;
import com.welrero.ui.activity.InviteActivity;
import com.welrero.ui.activity.LimitedTimeTaskActivity;
import com.welrero.ui.activity.LottoActivity;
import com.welrero.ui.activity.MainActivity;
import com.welrero.ui.activity.NewUserTaskActivity;
import com.welrero.ui.activity.OneWithdrawActivity;
import com.welrero.ui.activity.ScreenshotTaskDetailActivity;
import com.welrero.ui.activity.TaskRankActivity;
import com.welrero.ui.activity.WebGameListActivity;
import com.welrero.ui.activity.WebviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner strip: one image per BannerBean in a pager that turns to the next page every few seconds
 * (when there is more than one). A tap opens the screen that the banner's target_type names.
 */
public class BannerView extends FrameLayout {

    /**
     * Milliseconds between automatic page turns.
     */
    private static final long INTERVAL = 3000;

    private final Activity activity;
    /**
     * Filled once from the constructor's list; later changes to the caller's list do not reach the
     * pager.
     */
    private final List<BannerBean> banners = new ArrayList<>();
    private final ViewPager pager;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // With zero or one banner the task ends without rescheduling; only the next attach
            // starts it again.
            if (banners.size() > 1) {
                // Wraps to the first page: with 4 banners, page 3 goes to (3+1)%4 = 0, animated
                // because smoothScroll is true.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % banners.size(), true);
                postDelayed(this, INTERVAL);
            }
        }
    };

    /**
     * @param height the banner's height in px; -1 (MATCH_PARENT) fills the container
     */
    public BannerView(Activity activity, List<BannerBean> bannerBeans, int height) {
        super(activity);
        this.activity = activity;
        if (bannerBeans != null) {
            banners.addAll(bannerBeans);
        }
        // height goes straight into the layout params, so MATCH_PARENT, WRAP_CONTENT or a pixel
        // size are all accepted.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        pager = new ViewPager(activity);
        pager.setAdapter(new BannerAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a repeated attach from queuing a second copy of the task, which
        // would turn pages twice as often.
        removeCallbacks(turnPage);
        postDelayed(turnPage, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void onBannerClick(BannerBean bean) {
        // The first flag that holds wins, so a bean that sets several opens only the earliest
        // screen in this chain.
        if (bean.isOpenGameActivity()) {
            activity.startActivity(new Intent(activity, WebGameListActivity.class));
        } else if (bean.isOpenInviteActivity()) {
            InviteActivity.start(activity);
        } else if (bean.isOpenSpecialActivity()) {
            activity.startActivity(new Intent(activity, LimitedTimeTaskActivity.class));
        } else if (bean.isOpenGameTaskDetailActivity()) {
            // target_value is passed through unchanged; its meaning is up to the screen that
            // receives it.
            GameTaskDetailActivity.start(activity, bean.target_value);
        } else if (bean.isOpenOneWithdrawActivity()) {
            OneWithdrawActivity.start(activity);
        } else if (bean.isOpenLottoActivity()) {
            LottoActivity.start(activity);
        } else if (bean.isOpenWebviewActivity()) {
            WebviewActivity.start(activity, bean.title, bean.target_value, "normaltype");
        } else if (bean.isOpenGameRankActivity()) {
            TaskRankActivity.start(activity);
        } else if (bean.isOpenDailySignActivity()) {
            // The sign-in page is the main screen's page 1.
            MainActivity.startAtPage(activity, 1);
        } else if (bean.isOpenNewTaskActivity()) {
            NewUserTaskActivity.start(activity);
        } else if (bean.isOpenScreenShotActivity()) {
            // Screenshot tasks are listed on the home tab.
            MainActivity.startAtPage(activity, 0);
        } else if (bean.isOpenScreenShotDetailActivity()) {
            ScreenshotTaskDetailActivity.start(activity, bean.target_value);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the ImageView returned by instantiateItem, so identity
            // comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BannerBean bean = banners.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // bean is captured per page, so each listener stays tied to its own banner.
            imageView.setOnClickListener(v -> onBannerClick(bean));
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(container.getContext()).load(bean.image).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages the pager drops are rebuilt, with a fresh Glide load, when they are needed
            // again.
            container.removeView((View) object);
        }
    }
}
