/*
 * Lets the user exchange scratch coins for a withdrawal: it loads the balance, payment methods and
 * amount options, tracks the chosen amount and payment ids, and submits them on apply. initView
 * sets up both lists and starts the load. showData fills them, preselects the first payment and,
 * when the adapter reports no selection yet, the first amount. Tapping an amount updates the
 * selection, the required-coin text and selectedCoinId. A successful apply result shows a toast
 * and closes the screen.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrero.R;
import com.welrero.base.BasePresenter;
import com.welrero.base.BaseActivity;
import com.welrero.mvp.model.ScratchWithdrawBean;
import com.welrero.mvp.presenter.ScratchWithdrawPresenter;
import com.welrero.mvp.view.ScratchWithdrawView;
import com.welrero.ui.adapter.ScratchWithdrawAdapter;
import com.welrero.ui.adapter.PaymentAdapter;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ScratchWithdrawActivity extends BaseActivity implements ScratchWithdrawView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvMyCoin)
    TextView tvMyCoin;
    @BindView(R.id.rvWithdrawWay)
    RecyclerView rvWithdrawWay;
    @BindView(R.id.rvWithdrawAmount)
    RecyclerView rvWithdrawAmount;
    @BindView(R.id.tvBottomCoin)
    TextView tvBottomCoin;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private ScratchWithdrawAdapter amountAdapter;
    private PaymentAdapter wayAdapter;

    /**
     * Set only in showData, to the id of the first payment entry; nothing in this class changes it
     * when a payment row is tapped.
     */
    private String selectedPaymentId;
    /**
     * Set from the tapped amount row, or from row 0 on first load. It stays null until data
     * arrives, which makes btApply do nothing until then.
     */
    private String selectedCoinId;

    protected ScratchWithdrawPresenter newPresenter() {
        return new ScratchWithdrawPresenter(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ScratchWithdrawActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public boolean isContentVisible() {
        return scrollView.getVisibility() == View.VISIBLE;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    /**
     * The clicked row's background is set at once, then the adapter is given the new position and
     * redrawn so the other rows reflect the change. For example, tapping position 2 shows that
     * row's coin value in tvBottomCoin and stores its id for apply.
     */
    private void onAmountClick(BaseQuickAdapter adapter, View view, int position) {
        LinearLayout llCoordinator = view.findViewById(R.id.llCoordinator);
        llCoordinator.setBackgroundResource(R.drawable.scratch_withdraw_amount_item_bg);
        amountAdapter.setSelectedPosition(position);
        amountAdapter.notifyDataSetChanged();
        // Writes the adapter's isSelected field directly, whereas showData checks isSelected() and
        // calls setSelected.
        amountAdapter.isSelected = true;
        tvBottomCoin.setText("所需兑换券：" + amountAdapter.getData().get(position).getCoin());
        selectedCoinId = amountAdapter.getData().get(position).getId();
    }

    /**
     * Only a true result closes the screen; a false result leaves the user on this page with no
     * message from this method.
     */
    @Override
    public void applyScratchWithdrawResult(Boolean bl) {
        if (bl) {
            ToastUtils.showToast("申请成功，请等待审核");
            finish();
        }
    }

    /**
     * Both buttons share this handler, and the view id decides which action runs.
     */
    @OnClick({R.id.fail_btn, R.id.btApply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fail_btn:
                ((ScratchWithdrawPresenter) presenter).initData();
                break;
            case R.id.btApply:
                // Apply is skipped while either id is null or empty.
                if (selectedCoinId == null || selectedCoinId.isEmpty()
                        || selectedPaymentId == null || selectedPaymentId.isEmpty()) return;
                else ((ScratchWithdrawPresenter) presenter).applyScratchWithdraw(selectedCoinId, selectedPaymentId);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scratch_withdraw;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        wayAdapter = new PaymentAdapter(R.layout.layout_scratch_withdraw_way_item, new ArrayList<>());
        amountAdapter = new ScratchWithdrawAdapter(R.layout.layout_scratch_withdraw_amount_item, new ArrayList<>());
        rvWithdrawWay.setAdapter(wayAdapter);
        rvWithdrawAmount.setAdapter(amountAdapter);
        // Only amount rows get a click listener here; this class sets none on the payment rows.
        amountAdapter.setOnItemClickListener((adapter, view, position)
                -> onAmountClick(adapter, view, position));
        ((ScratchWithdrawPresenter) presenter).initData();
    }

    @Override
    public void showData(ScratchWithdrawBean data) {
        // A null response is ignored and the current display stays as it is.
        if (data != null) {
            tvMyCoin.setText(data.getMy_coin());
            List<ScratchWithdrawBean.PaymentBean> payments = new ArrayList<>();
            wayAdapter.setNewData(data.getPayment());
            // Takes the first payment's id as the one sent on apply.
            selectedPaymentId = data.getPayment().get(0).getId();
            amountAdapter.setNewData(data.getCoin_withdraw());

            // Defaults to the first amount only when getSelectedPosition() is 0 and isSelected()
            // is false. If the adapter reports position 2, this block is skipped and
            // selectedCoinId keeps its earlier value.
            if (amountAdapter.getSelectedPosition() == 0 && !amountAdapter.isSelected()) {
                amountAdapter.setSelectedPosition(0);
                amountAdapter.setSelected(true);
                // Mirrors onAmountClick for row 0, so the bottom text and selectedCoinId are ready
                // before any tap.
                tvBottomCoin.setText("所需兑换券：" + amountAdapter.getData().get(0).getCoin());
                selectedCoinId = amountAdapter.getData().get(0).getId();
            }
        }
    }
}
