/*
 * Shows the signed-in user's QR code, avatar and nickname, and lets the user save the code image
 * or share through WeChat or QQ. initView builds the QR bitmap from the user's dirname, passing
 * the app logo to QRCodeUtils, and keeps it in qrBitmap, which the save button writes to the
 * gallery and onDestroy recycles. shareUtil, also created in initView, handles the share buttons.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.analytics.MobclickAgent;
import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.UserInfo;
import com.welrero.utils.ImageUtils;
import com.welrero.utils.QRCodeUtils;
import com.welrero.utils.ShareUtil;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.ToastUtils;

public class QRCodeActivity extends BaseActivity {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.user_personal_qrcode_iv)
    ImageView iv_qrcode;
    @BindView(R.id.iv_wx)
    ImageView iv_wx;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    /**
     * The user's dirname, used both as the QR payload and as the content shared to WeChat.
     */
    private String qrContent;
    private ShareUtil shareUtil;
    /**
     * Stays null when the user has no dirname, since the code is generated only then.
     */
    private Bitmap qrBitmap;

    public static void start(Context context) {
        Intent intent = new Intent(context, QRCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobclickAgent.onEvent(context, "QRCodeActivity");
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return "我的二维码";
    }

    private void onBackClick(View v) {
        finish();
    }

    @OnClick({R.id.tv_save_photo, R.id.tv_wx, R.id.tv_friends, R.id.tv_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_photo:
                if (ImageUtils.saveBitmapToGallery(this, qrBitmap)) {
                    ToastUtils.show("二维码已保存至本地相册");
                }
                break;
            case R.id.tv_wx:
                // The first argument is 0 for the WeChat button and 1 for the friends button; the
                // other arguments are the same.
                shareUtil.shareToWeChat(0, this, qrContent, "一元提现秒到账，每天签到白拿钱，海量任务赚不停！");
                break;
            case R.id.tv_friends:
                shareUtil.shareToWeChat(1, this, qrContent, "一元提现秒到账，每天签到白拿钱，海量任务赚不停！");
                break;
            case R.id.tv_qq:
                shareUtil.shareToQQ();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the bitmap's pixels as the screen closes, so nothing may draw it
        // afterwards.
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarPadding(this, appBarLayout);
        appBarLayout.setBackgroundColor(getResources().getColor(R.color.public_blue));
        shareUtil = new ShareUtil(this);
        UserInfo userInfo = UserInfo.getUserInfo();

        qrContent = userInfo.getDirname();

        // QR generation runs only for a non-null dirname; otherwise the image view keeps its
        // layout default.
        if (qrContent != null) {
            Bitmap bit = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
            qrBitmap = QRCodeUtils.createQRCode(qrContent, 500, bit);
            iv_qrcode.setImageBitmap(qrBitmap);
        }

        // Uses the application context so the request is not tied to this activity, falls back to
        // the bundled icon when the avatar URL is empty, and circleCropTransform crops the image
        // to a circle.
        Glide.with(MyApplication.getInstance().getAppContext()).load(TextUtils.isEmpty(userInfo.getHeadimg()) ? R.mipmap.icon : userInfo.getHeadimg())
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(iv_wx);
        tv_nickname.setText(userInfo.getNickname());
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));
    }
}
