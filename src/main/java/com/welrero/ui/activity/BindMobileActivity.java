/*
 * Collects a phone number, an SMS verification code, an optional invite code and one tag per tag
 * group, then submits them through a BindMobilePresenter to bind the phone to the user id passed
 * in the intent. Tag groups arrive through showData and render as a list in which each group holds
 * its own grid of tags. The chosen tag id for each group is kept in selectedTags, keyed by the
 * group's adapter position, with "-1" meaning nothing chosen yet. The onLoad callbacks switch
 * between the loading, error and content panels, and a successful bind saves the user and opens
 * the main screen.
 */
package com.welrero.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.ActivityStack;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.model.UserTagBean;
import com.welrero.mvp.presenter.BindMobilePresenter;
import com.welrero.mvp.view.BindPhoneView;
import com.welrero.ui.customview.CountDownTextView;
import com.welrero.utils.CountDownListener;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.TimeUtils;
import com.welrero.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BindMobileActivity extends BaseActivity implements BindPhoneView, CountDownListener {

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_tag)
    TextView tv_tag;

    @BindView(R.id.tv_getVerify)
    CountDownTextView tv_getVerify;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_verify)
    EditText et_verify;
    @BindView(R.id.et_invite)
    EditText et_invite;

    @BindView(R.id.success_lay)
    ScrollView success_lay;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.loadingView)
    View loadingView;

    TagGroupAdapter tagGroupAdapter;

    List<UserTagBean> tagList = new ArrayList<>();
    /**
     * Maps group position to the selected tag id, or to "-1" when the group has no choice; both
     * adapters write to it and getSelectedTagIds reads it.
     */
    Map<Integer, String> selectedTags = new HashMap<>();


    /**
     * The user id extra is read back by showBindSuccess and stored as the user's id.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        intent.putExtra("userid", userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void onNavigationClick(View v) {
        finish();
    }

    @OnClick({R.id.btn_login, R.id.tv_getVerify, R.id.fail_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                String mtask = "请选择";
                String[] tagIds;
                try {
                    // The checks below read index 0 as occupation, 1 as gender and 2 as hobby, so
                    // they depend on the joined ids coming out in group-position order. With fewer
                    // than three groups an index access throws and the catch shows the generic
                    // prompt; for example an empty map joins to "", which splits into one element,
                    // so tagIds[1] fails.
                    tagIds = getSelectedTagIds().split(",");
                    if (tagIds[1].contains("-1")) {
                        ToastUtils.showToast("请选择性别");
                        return;
                    }
                    if (tagIds[0].contains("-1")) {
                        ToastUtils.showToast("请选择职业");
                        return;
                    }
                    if (tagIds[2].contains("-1")) {
                        ToastUtils.showToast("请选择爱好");
                        return;
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(mtask);
                    return;
                }
                if (TextUtils.isEmpty(getMobile())) {
                    ToastUtils.showToast("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(getCode())) {
                    ToastUtils.showToast("验证码不能为空");
                    return;
                }
                ((BindMobilePresenter) presenter).bindMobilePhone(getMobile(), getCode(), getInviteCode(), getSelectedTagIds());
                break;
            case R.id.tv_getVerify:
                if (!TextUtils.isEmpty(getMobile())) {
                    // Focus moves to the code field before the request, so it is ready for typing
                    // once the code arrives.
                    et_verify.setFocusable(true);
                    et_verify.requestFocus();
                    ((BindMobilePresenter) presenter).getVerifyCode(getMobile());
                } else {
                    ToastUtils.showToast("手机号不能为空");
                }
                break;
            case R.id.fail_btn:
                ((BindMobilePresenter) presenter).initData();
                break;
        }
    }

    /**
     * Joins every stored value with commas in the map's iteration order and drops the trailing
     * comma; for example {0:"3", 1:"7", 2:"-1"} gives "3,7,-1", and an empty map gives "".
     */
    private String getSelectedTagIds() {
        String tagId = "";
        Iterator<Map.Entry<Integer, String>> iterator = selectedTags.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, String> next = iterator.next();
            tagId += next.getValue() + ",";
        }
        if (TextUtils.isEmpty(tagId)) {
            return "";
        }
        return tagId.substring(0, tagId.length() - 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindmobile;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        tagGroupAdapter = new TagGroupAdapter(R.layout.adapter_user_tag, tagList);
        recyclerView.setAdapter(tagGroupAdapter);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        // Clipboard text fills the invite field only when it is exactly eight characters long.
        if (!TextUtils.isEmpty(getClipboardText()) && getClipboardText().length() == 8) {
            et_invite.setText(getClipboardText());
        }
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

            }
        });
        ((BindMobilePresenter) presenter).initData();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void showBindSuccess() {
        // The user id comes from the intent extra and the username is the phone text as typed;
        // both are saved before the main screen opens at page 0.
        UserInfo.getUserInfo().setUser_id(getUserIdExtra());
        UserInfo.getUserInfo().setUsername(et_phone.getText().toString());
        UserInfo.saveUserInfo();
        MainActivity.startAtPage(this, 0);
        finish();
        try {
            // Also closes WXLoginActivity if it is on the stack; any exception from this is
            // ignored, so the bind still completes.
            ActivityStack.getInstance().finishActivity(WXLoginActivity.class);
        } catch (Exception e) {
        }
    }

    /**
     * Binds one tag group, its title plus a nested grid whose item adapter is rebuilt on every
     * bind.
     */
    private class TagGroupAdapter extends BaseQuickAdapter<UserTagBean, BaseViewHolder> {

        public TagGroupAdapter(int layoutResId, List<UserTagBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserTagBean item) {
            helper.setText(R.id.tv_title, item.type_name);

            RecyclerView recyclerViewItem = helper.getView(R.id.recycleView);

            // The group at position 2 is laid out in a single column, and every other group uses
            // two.
            int spanCount = 2;
            if (helper.getPosition() == 2) {
                spanCount = 1;
            }
            recyclerViewItem.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            TagItemAdapter tagItemAdapter = new TagItemAdapter(R.layout.adapter_user_tag_item, item.data);
            recyclerViewItem.setAdapter(tagItemAdapter);
            tagItemAdapter.setGroupPosition(helper.getPosition());
            String tagId = selectedTags.get(helper.getPosition());
            // A freshly created item adapter takes over the group's stored choice, if any;
            // otherwise this records "-1" for the group until the user taps a tag.
            for (int i = 0; tagId != null && i < item.data.size(); i++) {
                if (tagId.equals(item.data.get(i).id)) {
                    tagItemAdapter.setSelectedIndex(i);
                    tagItemAdapter.hasSelection = true;
                }
            }
            // If the stored id is not among this group's tags, the choice falls back to "-1"; for
            // example a stored "9" with tags "3" and "5" leaves hasSelection false and records
            // "-1".
            if (!tagItemAdapter.hasSelection) {
                tagId = "-1";
            } else {
                tagId = item.data.get(tagItemAdapter.getSelectedIndex()).id;
            }
            selectedTags.put(helper.getPosition(), tagId);
        }
    }

    /**
     * Renders one group's tags and tracks its highlighted row; selectedIndex starts at 0 with
     * hasSelection false, which means nothing is chosen.
     */
    private class TagItemAdapter extends BaseQuickAdapter<UserTagBean.Data, BaseViewHolder> {
        private int selectedIndex = 0;
        private int groupPosition = 0;
        public boolean hasSelection = false;

        public TagItemAdapter(int layoutResId, List<UserTagBean.Data> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, UserTagBean.Data item) {
            helper.setText(R.id.tv_name, item.tag);
            View selectLay = helper.getView(R.id.select_lay);
            ImageView iv_select = helper.getView(R.id.iv_select);
            // A row is highlighted only when it is the selected index and either that index is not
            // 0 or a selection was actually made, so the default index 0 does not light up the
            // first tag before any tap.
            if (helper.getPosition() == selectedIndex && (selectedIndex != 0 || hasSelection)) {
                selectLay.setBackgroundResource(R.drawable.shape_orange_25dp);
                iv_select.setVisibility(View.VISIBLE);
            } else {
                selectLay.setBackgroundResource(R.drawable.shape_gray_25dp);
                iv_select.setVisibility(View.GONE);
            }
            helper.itemView.setOnClickListener(v -> {
                selectLay.setBackgroundResource(R.drawable.shape_orange_25dp);
                iv_select.setVisibility(View.VISIBLE);
                setSelectedIndex(helper.getPosition());
                // Redrawing every row clears the old highlight. The tap then writes the tag id
                // into selectedTags under this adapter's group, so the choice survives the group
                // being rebound.
                notifyDataSetChanged();
                hasSelection = true;
                selectedTags.put(groupPosition, item.id);
            });
        }
        public void setGroupPosition(int position) {
            groupPosition = position;
        }
        public void setSelectedIndex(int index) {
            selectedIndex = index;
        }
        public int getSelectedIndex() {
            return selectedIndex;
        }
    }

    @Override
    public void showCodeSuccess() {
        ToastUtils.showToast("验证码发送成功!");
        if (tv_getVerify != null) {
            // Starts a 59 second countdown with this activity as the listener, which then receives
            // updateCountDown ticks.
            tv_getVerify.startCountDown(59L, this);
        }
    }

    @Override
    public void showData(List<UserTagBean> result) {
        // Old choices are dropped because they are keyed by position and would otherwise attach to
        // the new groups; binding then fills each group with "-1" or its restored choice.
        selectedTags.clear();
        tagList.clear();
        tagList.addAll(result);
        tagGroupAdapter.notifyDataSetChanged();
    }

    protected BindMobilePresenter newPresenter() {
        return new BindMobilePresenter(this);
    }

    /**
     * Each of the three load callbacks leaves exactly one of the loading, error and content panels
     * visible.
     */
    @Override
    public void onLoadStart() {
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        success_lay.setVisibility(View.GONE);
    }

    @Override
    public void onLoadSuccess() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        success_lay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailure() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        success_lay.setVisibility(View.GONE);
    }

    @Override
    public boolean isLoadingMore() {
        // Reports true once the content panel is showing, that is, after onLoadSuccess.
        return success_lay.getVisibility() == View.VISIBLE;
    }

    private String getUserIdExtra() {
        return getIntent().getStringExtra("userid");
    }

    /**
     * Returns the first clip item's text, or "" when there is no clip, no item, or the item's text
     * cannot be read; the exception from reading a clip without text is swallowed.
     */
    private String getClipboardText() {
        String content = "";
        ClipboardManager clipbard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipbard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            try {
                ClipData.Item item = clipData.getItemAt(0);
                content = item.getText().toString();
            } catch (Exception e) {
            }
        }
        return content;
    }


    @Override
    public void updateCountDown(int time) {
        String formatTime = TimeUtils.formatTime(time);
        if (tv_getVerify != null) {
            // Uses the last two characters of the formatted time followed by the resend label; for
            // example a formatted value ending in "45" shows "45s重新发送".
            tv_getVerify.setText(formatTime.substring(formatTime.length() - 2, formatTime.length()) + "s重新发送");
        }
    }

    @Override
    public String getMobile() {
        // Returns "" instead of null when the view is not bound, so the isEmpty checks in onClick
        // reject it.
        if (et_phone == null) {
            return "";
        }
        String phone = et_phone.getText().toString();
        return phone == null ? "" : phone;
    }

    @Override
    public String getInviteCode() {
        if (et_invite == null) {
            // When the invite field is not bound, the clipboard text is returned instead.
            return getClipboardText();
        }
        String phone = et_invite.getText().toString();
        return phone == null ? getClipboardText() : phone;
    }


    @Override
    public String getCode() {
        if (et_verify == null) {
            return "";
        }
        String phone = et_verify.getText().toString();
        return phone == null ? "" : phone;
    }


    @Override
    public void resetCountDownText() {
        if (tv_getVerify != null) {
            tv_getVerify.setText("重新发送");
        }
    }

}
