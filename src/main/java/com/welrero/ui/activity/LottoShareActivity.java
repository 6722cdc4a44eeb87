/*
 * Shows a share card with the user's avatar and offers three share buttons. initData creates
 * ShareUtil and loads the avatar. Each button click draws llShare into a bitmap through
 * captureView, then either hands the bitmap straight to ShareUtil.shareBitmap or first saves it
 * through ImageSaveUtils and shares the saved file path. shareUtil is set in initData and used in
 * onViewClicked, so clicks depend on initData having run.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welrero.R;
import com.welrero.base.BasePresenter;
import com.welrero.base.BaseActivity;
import com.welrero.mvp.model.UserInfo;
import com.welrero.utils.ImageSaveUtils;
import com.welrero.utils.ShareUtil;
import com.welrero.utils.StatusBarUtils;

public class LottoShareActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, LottoShareActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.ivUserHeadPhoto)
    ImageView ivUserHeadPhoto;

    private ShareUtil shareUtil;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lotto_share;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        shareUtil = new ShareUtil(this);
        // An empty or missing head image URL falls back to the app icon.
        Glide.with(this).load(TextUtils.isEmpty(UserInfo.getUserInfo().getHeadimg()) ? R.mipmap.icon : UserInfo.getUserInfo().getHeadimg()).into(ivUserHeadPhoto);
    }

    private void onBackClicked(View view) {
        finish();
    }

    // renders the view onto a bitmap with the share card background colour
    public Bitmap captureView(View view) {
        // The bitmap size comes from the view's current layout, so this must be called after the
        // view has been laid out; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts transparent, so filling it first gives any see-through
        // parts of the view a solid background.
        canvas.drawColor(ContextCompat.getColor(this, R.color.color_2d2d58));
        view.draw(canvas);
        return bitmap;

    }

    @OnClick({R.id.tv_wx, R.id.tv_friends, R.id.tv_qq})
    public void onViewClicked(View view) {
        // tv_friends and tv_wx differ only in the int passed to shareBitmap, 1 and 0 respectively;
        // each click captures a fresh bitmap.
        switch (view.getId()) {
            case R.id.tv_friends:
                shareUtil.shareBitmap(1, captureView(llShare));
                break;
            case R.id.tv_wx:
                shareUtil.shareBitmap(0, captureView(llShare));
                break;
            case R.id.tv_qq:
                // tv_qq shares by file path instead of by bitmap: the capture is saved first, and
                // a null or empty path means nothing is shared.
                String path = ImageSaveUtils.saveBitmap(this, captureView(llShare));
                if (!TextUtils.isEmpty(path)) {
                    shareUtil.shareImage(path);
                }
                break;
        }

    }
}
