/*
 * Shows the result of one draw. start passes a draw id, initData attaches the winners adapter and
 * hands the id to LottoResultBeanPresenter, and the presenter reports back through the
 * LottoResultView methods. showLoading, showContent and showError switch between three sibling
 * layouts so that one is visible at a time. showData fills the header texts, the user's own codes
 * and the winners list from a LottoResultBean. WinListAdapter renders each winner row with a
 * circular avatar loaded by Glide.
 */
package com.welrero.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.LottoResultBean;
import com.welrero.mvp.presenter.LottoResultBeanPresenter;
import com.welrero.mvp.view.LottoResultView;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class LottoResultActivity extends BaseActivity implements LottoResultView {

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, LottoResultActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Read back under the same "id" key in initData. If the extra is absent, the presenter
        // receives null.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.success_lay)
    View success_lay;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvPhase)
    TextView tvPhase;
    @BindView(R.id.tvBonus)
    TextView tvBonus;
    @BindView(R.id.tvJackpot)
    TextView tvJackpot;
    @BindView(R.id.tvBonusNumber)
    TextView tvBonusNumber;
    @BindView(R.id.TvIsReward)
    TextView TvIsReward;
    @BindView(R.id.tvMyTicket)
    TextView tvMyTicket;
    @BindView(R.id.tvMyTicketLast)
    TextView tvMyTicketLast;
    @BindView(R.id.tvJoinNumber)
    TextView tvJoinNumber;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * Starts empty and is the adapter's initial data, so no winner rows show until showData
     * supplies a non-empty list.
     */
    private List<LottoResultBean.WinListBean> winList = new ArrayList<>();

    private WinListAdapter adapter;
    @BindView(R.id.fl_last_ticket)
    FrameLayout flLastTicket;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through newPresenter so a subclass can override that one method to supply a
        // different LottoResultBeanPresenter; initData casts the base presenter field to that
        // type, so any other type returned here would fail there.
        return newPresenter();
    }

    protected LottoResultBeanPresenter newPresenter() {
        return new LottoResultBeanPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lotto_result;
    }

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        String id = getIntent().getStringExtra("id");
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        // The adapter is attached before the presenter is asked for data, so showData finds
        // adapter already set.
        adapter = new WinListAdapter(R.layout.layout_lotto_result_item, winList);
        recycleView.setAdapter(adapter);
        ((LottoResultBeanPresenter) presenter).initData(id);
    }

    private void onBackClicked(View view) {
        finish();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showData(LottoResultBean lottoResultBean) {
        // A null bean leaves the screen as it was; every text below is set only inside this
        // branch.
        if (lottoResultBean != null) {
            // Empty strings fall back to placeholders: an empty phase is shown as 第000000期 and an
            // empty reward as 0.00.
            String phase = lottoResultBean.getPhase().isEmpty() ? "000000" : lottoResultBean.getPhase();
            String single_reward = lottoResultBean.getSingle_reward().isEmpty() ? "0.00" : lottoResultBean.getSingle_reward();
            String all_reward = lottoResultBean.getAll_reward().isEmpty() ? "0.00" : lottoResultBean.getAll_reward();
            String win_count = lottoResultBean.getWin_count().isEmpty() ? "0" : lottoResultBean.getWin_count();
            String all_member_count = lottoResultBean.getAll_member_count().isEmpty() ? "0" : lottoResultBean.getAll_member_count();
            String all_code_count = lottoResultBean.getAll_code_count().isEmpty() ? "0" : lottoResultBean.getAll_code_count();
            // The rows are replaced only when the list is non-empty, so an empty or null win list
            // keeps whatever rows were shown before.
            if (lottoResultBean.getWin_list() != null && !lottoResultBean.getWin_list().isEmpty()) {
                adapter.setNewData(lottoResultBean.getWin_list());
            }
            if (lottoResultBean.getMy_code() != null && !lottoResultBean.getMy_code().isEmpty()) {
                List<String> tmpList = lottoResultBean.getMy_code();
                // Two codes fill both ticket views and show the second ticket frame, and one code
                // hides that frame. A list of three or more codes matches neither branch and
                // leaves both views unchanged.
                if (tmpList.size() == 2) {
                    tvMyTicketLast.setText(tmpList.get(1));
                    tvMyTicket.setText(tmpList.get(0));
                    flLastTicket.setVisibility(View.VISIBLE);
                }
                if (tmpList.size() == 1) {
                    flLastTicket.setVisibility(View.GONE);
                    tvMyTicket.setText(tmpList.get(0));
                }
            } else {
                // With no codes, the no-ticket message is shown and the second ticket frame is
                // hidden.
                tvMyTicket.setText("您没有奖券");
                flLastTicket.setVisibility(View.GONE);
            }
            tvPhase.setText("第" + phase + "期");
            tvBonus.setText("奖金：" + single_reward);
            tvJackpot.setText("奖池：" + all_reward);
            tvBonusNumber.setText("份数：" + win_count);
            // Only the exact string "1" counts as a win and turns the label red; the other branch
            // changes only the text.
            if (lottoResultBean.getIs_reward().equals("1")) {
                TvIsReward.setText("已中奖");
                TvIsReward.setTextColor(ContextCompat.getColor(this,R.color.color_d8001f));
            } else {
                TvIsReward.setText("本期未中奖");
            }

            // Example: all_member_count "12" and all_code_count "30" display as "12人参加，已发放奖券30张".
            tvJoinNumber.setText(all_member_count + "人参加，已发放奖券" + all_code_count + "张");
        }

    }

    @Override
    public void showLoading() {
        // After any of these three calls, exactly one of the three layouts is visible;
        // isContentShown reads that state back from success_lay.
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        success_lay.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        success_lay.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        success_lay.setVisibility(View.GONE);
    }

    @Override
    public boolean isContentShown() {
        return success_lay.getVisibility() == View.VISIBLE;
    }

    /**
     * A non-static inner class, so each instance holds a reference to the activity.
     */
    private class WinListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<LottoResultBean.WinListBean, com.chad.library.adapter.base.BaseViewHolder> {


        public WinListAdapter(int layoutResId, List<LottoResultBean.WinListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, LottoResultBean.WinListBean item) {

            // The member id goes into tvUserName and the code into tvUserMobile. Glide is given
            // the application context, so avatar loads follow the app's lifetime rather than this
            // activity's.
            ImageView imageView = (ImageView) helper.getView(R.id.ivUserHeadPhoto);
            helper.setText(R.id.tvUserName, item.getMember_id());
            helper.setText(R.id.tvUserMobile, item.getCode());
            // fall back to the app icon when the user has no head image
            com.bumptech.glide.Glide.with(MyApplication.getInstance().getAppContext()).load(TextUtils.isEmpty(item.getHead_img()) ? R.mipmap.icon :
                    item.getHead_img()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(imageView);
        }
    }
}
