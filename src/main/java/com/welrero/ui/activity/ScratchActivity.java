/*
 * Runs a scratch card for one game: it reads the game id from the launching intent, loads the card
 * through the presenter, and shows its title, idiom prompt and word list. The scratch view reports
 * progress as the user scratches. Once more than 80% is uncovered and words are loaded, the words
 * are checked a single time for a winning type. A win posts an event bus message with code 1016
 * and closes the screen; otherwise a toast is shown and the card stays open. The retry button
 * reloads using the same stored id.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.mvp.model.ScratchBean;
import com.welrero.mvp.presenter.ScratchPresenter;
import com.welrero.mvp.view.ScratchView;
import com.welrero.ui.adapter.IdiomAdapter;
import com.welrero.ui.customview.scratch.ScratchImageView;
import com.welrero.utils.EventBusUtils;
import com.welrero.utils.StatusBarUtils;
import com.welrero.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ScratchActivity extends BaseActivity implements ScratchView {
    @BindView(R.id.ivScratch)
    ScratchImageView ivScratch;
    @BindView(R.id.clContainer)
    ConstraintLayout clContainer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvIdiom)
    TextView tvIdiom;
    @BindView(R.id.rvScratchCard)
    RecyclerView rvScratchCard;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.net_err_lay)
    View net_err_lay;

    private IdiomAdapter cardAdapter;
    // 防止多次触发中奖事件
    private boolean rewardHandled = false;
    /**
     * Read from the "id" extra in initView before the first load; fail_btn reuses it, so a retry
     * only works after initView has run.
     */
    private String gameId;

    protected ScratchPresenter newPresenter() {
        return new ScratchPresenter(this);
    }

    /**
     * The id travels as the "id" extra, the key that initView reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ScratchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        net_err_lay.setVisibility(View.GONE);
        clContainer.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.GONE);
        clContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        loadingView.setVisibility(View.GONE);
        net_err_lay.setVisibility(View.VISIBLE);
        clContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean isContentVisible() {
        return clContainer.getVisibility() == View.VISIBLE;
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
     * fail_btn is the only id handled; clicking it repeats the initial load with the stored
     * gameId.
     */
    @OnClick({R.id.fail_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fail_btn:
                ((ScratchPresenter) presenter).initData(gameId);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scratch;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        StatusBarUtils.setStatusBarPadding(this, toolbar);
        // Must run before the initData call below, which passes gameId to the presenter.
        gameId = getIntent().getStringExtra("id");

        cardAdapter = new IdiomAdapter(R.layout.layout_scratch_card_item, new ArrayList<>());
        rvScratchCard.setAdapter(cardAdapter);
        // onRevealed is left empty; all result handling happens in onProgress.
        ivScratch.setRevealListener(new ScratchImageView.RevealListener() {
            @Override
            public void onRevealed(ScratchImageView tv) {
            }

            // percent is compared against 0.8, so 0.75 does nothing while 0.81 triggers the check.
            // It does so only if the adapter already holds words and no earlier callback has
            // handled the card.
            @Override
            public void onProgress(ScratchImageView tv, float percent) {
                // 刮奖区域改变回调
                if (percent > 0.8 && !cardAdapter.getData().isEmpty() && !rewardHandled) {

                    // Any single word whose word_type is "1" makes the card a win; the loop keeps
                    // scanning, but the outcome cannot change after that.
                    boolean isReward = false;
                    List<ScratchBean.WordsBean> words = cardAdapter.getData();
                    for (ScratchBean.WordsBean word : words) {
                        if ("1".equals(word.getWord_type())) {
                            isReward = true;
                        }
                    }

                    // Marked before acting, so the finish or the toast happens once per card.
                    rewardHandled = true;

                    if (isReward) {
                        // Posts code 1016 on the event bus for listeners elsewhere, then closes
                        // this screen.
                        EventBusUtils.post(new EventBusBaseBean(1016));
                        finish();
                    } else {
                        ToastUtils.showMessage("很遗憾，你未中奖！！");
                    }
                }
            }
        });
        ((ScratchPresenter) presenter).initData(gameId);
    }

    @Override
    public void showData(ScratchBean data) {
        // A null response leaves the previous title and words untouched. A null word list keeps
        // the card's old words while the title and prompt still update.
        if (data != null) {
            tvTitle.setText(data.getTitle());
            // Builds the prompt with Html.fromHtml, placing the idiom in red between two grey
            // phrases.
            tvIdiom.setText(Html.fromHtml("<font color='#333333'>刮出</font>" + " <font color='#FF0000'>" + data.getIdiom() + "</font>" + "<font color='#333333'>任何一个字都可以中奖</font>"));

            if (data.getWords() != null) {
                cardAdapter.setNewData(data.getWords());
            }
        }
    }
}
