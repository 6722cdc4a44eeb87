/*
 * Full-screen pager of zoomable photos from a URL list handed over in an intent, opened with a
 * shared-element transition and able to save the shown picture to the gallery. Each page is a
 * PhotoView filled by Glide. loadedFlags records for each page whether its image has arrived, and
 * the loading overlay is shown or hidden from those flags when the selected page changes or a load
 * for it finishes. setPrimaryItem keeps the visible PhotoView in currentView, which saveImage
 * reads. The position field must match the selected page because the Glide callbacks compare
 * against it.
 */
package com.welrero.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.application.MyApplication;
import com.welrero.utils.ImageUtils;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicturesActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_index)
    TextView photoOrderTv;
    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.loadingView)
    View loading;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private List<String> photoUrls = new ArrayList<>();
    /**
     * Selected page; the Glide callbacks hide the overlay only when their page equals this value.
     */
    private int position = 0;
    private View currentView;// 当前显示图片
    /**
     * Entry i holds i once page i has loaded and -1 otherwise, so the loaded test is flag != index
     * rather than a boolean.
     */
    private int[] loadedFlags = null;// 已经加载过图片数组

    /**
     * The list must be Serializable to travel as an extra; the shared-element name matches the one
     * set on the pager in initView, and if starting with the transition throws, the activity is
     * started without it.
     */
    public static void start(Activity context, List<String> urls, int position, View view) {
        Intent intent = new Intent(context, PicturesActivity.class);
        intent.putExtra("list", (Serializable) urls);
        intent.putExtra("position", position);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context, "PictureActivity");
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, view, "picture");
        try {
            androidx.core.app.ActivityCompat.startActivity(context, intent, options.toBundle());
        } catch (Exception e) {
            e.printStackTrace();
            context.startActivity(intent);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    @OnClick({R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                saveImage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the references to page views before the base teardown runs.
        currentView = null;
        if (mPager != null) {
            mPager.removeAllViews();
            mPager = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pictures;
    }

    @Override
    protected void initView() {

        StatusBarUtils.setStatusBarPadding(this, toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        // photoUrls is replaced by the extra, so that list's size fixes both loadedFlags' length
        // and the page count.
        photoUrls = (List<String>) getIntent().getSerializableExtra("list");
        androidx.core.view.ViewCompat.setTransitionName(mPager, "picture");
        position = getIntent().getIntExtra("position", 0);
        loadedFlags = new int[photoUrls.size()];
        resetLoaded();
        // 15 dp converted to pixels, e.g. 30 px at density 2.0.
        mPager.setPageMargin((int) (15 * getResources().getDisplayMetrics().density));
        mPager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {

                // A null or empty URL creates no page view; it counts as loaded so the overlay
                // does not stay up for that page.
                if (photoUrls.get(position) == null || ("").equals(photoUrls.get(position))) {
                    markLoaded(position);
                    if (position == PicturesActivity.this.position)
                        hideLoadingView();
                    return null;
                }
                final PhotoView photoView = new PhotoView(PicturesActivity.this);
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Integer.MIN_VALUE is Glide's original-size marker, so images are not shrunk to
                // the view's size before zooming.
                com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .dontAnimate();
                Glide.with(PicturesActivity.this).load(photoUrls.get(position)).apply(requestOptions).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                            com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        markLoaded(position);
                        if (position == PicturesActivity.this.position)
                            hideLoadingView();
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        if (position == PicturesActivity.this.position)
                            hideLoadingView();
                        // A failed load falls back to the default image and marks the page as
                        // loaded.
                        markLoaded(position);
                        photoView.setImageResource(R.drawable.global_img_default);
                        return true;
                    }
                }).into(photoView);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return photoUrls.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // A page leaving the pager's kept range resets its flag, so returning to it shows
                // the overlay until Glide delivers again.
                markUnloaded(position);
                container.removeView((View) object);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // Receives the page being shown, so currentView follows the visible photo for
                // saveImage.
                currentView = (View) object;
            }
        });
        mPager.setCurrentItem(position);
        mPager.setTag(position);
        // Example: opened at index 2 of 5 URLs, every flag is -1, so the overlay shows and the
        // label reads 3/5 until page 2's image arrives.
        if (loadedFlags[position] != position)
            showLoadingView();
        photoOrderTv.setText((position + 1) + "/" + photoUrls.size());


        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int selectedPosition) {
                // Pages already loaded hide the overlay at once; the others show it until their
                // Glide callback fires.
                if (loadedFlags[selectedPosition] != selectedPosition) {
                    showLoadingView();
                } else {
                    hideLoadingView();
                }
                position = selectedPosition;
                photoOrderTv.setText((selectedPosition + 1) + "/" + photoUrls.size());
                mPager.setTag(selectedPosition);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void markLoaded(int position) {
        loadedFlags[position] = position;
    }

    private void markUnloaded(int position) {
        loadedFlags[position] = -1;
    }

    public void showLoadingView() {
        loading.setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        loading.setVisibility(View.GONE);
    }

    private void resetLoaded() {
        for (int i = 0; i < loadedFlags.length; i++) {
            loadedFlags[i] = -1;
        }
    }

    /**
     * 保存图片
     */
    private void saveImage() {
        // Returns early when no view carries the current index as its tag; the pager itself is
        // tagged with the selected index in initView and onPageSelected.
        ViewGroup view = (ViewGroup) mPager.findViewWithTag(mPager.getCurrentItem());
        if (view == null) return;
        PhotoView photoView = (PhotoView) currentView;
        if (photoView != null) {
            // The bitmap comes from the view's drawing cache, so it holds the photo as currently
            // drawn, including zoom and pan.
            photoView.setDrawingCacheEnabled(true);
            Bitmap bitmap = photoView.getDrawingCache();
            if (null != bitmap) {
                // A toast appears only when the gallery save reports success; a failed save shows
                // nothing.
                if (ImageUtils.saveBitmapToGallery(MyApplication.getInstance().getAppContext(), bitmap)) {
                    ToastUtils.show("已保存至本地相册");
                }
            }
        }
    }
}
