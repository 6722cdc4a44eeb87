/*
 * Shows four fixed rule lines and a five-step picture guide, with a back arrow that finishes the
 * activity. initData fills imageUrls in step order and hands the same list to GameStepAdapter. The
 * adapter picks each step's number, title, text and connecting line from the holder position, and
 * loads the item URL as its picture. Tapping a picture opens PicturesActivity with the whole list
 * and the tapped position. No presenter is created, because everything shown is fixed in code.
 */
package com.welrero.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.base.BaseActivity;
import com.welrero.base.BasePresenter;
import com.welrero.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class GameStepActivity extends BaseActivity {
    private GameStepAdapter stepAdapter;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_rule1)
    TextView tv_rule1;

    @BindView(R.id.tv_rule2)
    TextView tv_rule2;

    @BindView(R.id.tv_rule3)
    TextView tv_rule3;

    @BindView(R.id.tv_rule4)
    TextView tv_rule4;
    /**
     * Picture URLs in step order; the adapter and PicturesActivity both read this list, so its
     * order is what pairs each picture with the text chosen by position.
     */
    private List<String> imageUrls = new ArrayList();

    public static void start(Context context) {
        Intent intent = new Intent(context, GameStepActivity.class);
        intent.setFlags(268435456);
        context.startActivity(intent);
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
    protected int getLayoutId() {
        return R.layout.activity_game_step;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarPadding(this, this.toolbar);
        // Html.fromHtml colours the label part of each rule line and leaves the rest in the
        // default colour.
        this.tv_rule1.setText(Html.fromHtml("<font color= #6905C8>试玩奖励：</font>按要求试玩，达到要求即可领取奖励"));
        this.tv_rule2.setText(Html.fromHtml("<font color= #6905C8>充值奖励：</font>按要求充值金额，即可领取奖励"));
        this.tv_rule3.setText(Html.fromHtml("<font color= #6905C8>对局奖励：</font>按要求在指定场次，完成一定局数即可领奖"));
        this.tv_rule4.setText(Html.fromHtml("<font color= #6905C8>试玩奖励：</font>在指定试玩范围，游戏角色达到指定等级即可领奖"));
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameStepActivity.this.onBackClick(view);
            }
        });
        this.imageUrls.add("http://img-oss.app-cdn.example/uploads/other/5f/c2/11/o_1dg2a170e15lgt4c1eds1fsbj9oe.png");
        this.imageUrls.add("http://img-oss.app-cdn.example/uploads/other/5f/c2/11/o_1dg2a1q06bmr154hlh57i2gj6s.png");
        this.imageUrls.add("http://img-oss.app-cdn.example/uploads/other/5f/c2/11/o_1dg2a2a9ojb1bh8qpljsv1q1v1a.png");
        this.imageUrls.add("http://img-oss.app-cdn.example/uploads/other/5f/c2/11/o_1dg2a2p3i1kfm1pq82gl1fss133e1o.png");
        this.imageUrls.add("http://img-oss.app-cdn.example/uploads/other/5f/c2/11/o_1dg2a34ksfb3vt51isb1kpv1oor26.png");
        this.recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given this list directly, so the five URLs added above are its five rows.
        this.stepAdapter = new GameStepAdapter(R.layout.adapter_game_step, this.imageUrls);
        this.recycleView.setAdapter(this.stepAdapter);
    }

    /**
     * Each item is a picture URL; the step number, title and text come from the holder's position,
     * not from the item.
     */
    private class GameStepAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public GameStepAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        // binds one step: number, title, description and picture
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            final TextView textView = (TextView) helper.getView(R.id.tv_step_num);
            // Example: position 2 shows 03; the fixed leading 0 keeps two digits only up to the
            // ninth step.
            textView.setText("0" + (helper.getPosition() + 1));
            // Even positions get one number background and odd positions the other, so adjacent
            // steps alternate.
            textView.setBackgroundResource(helper.getPosition() % 2 == 0 ? R.mipmap.bg_lct_num2 : R.mipmap.bg_lct_num1);
            helper.setText(R.id.tv_step, "第" + (helper.getPosition() + 1) + "步");
            TextView tv_step_detail = (TextView) helper.getView(R.id.tv_step_detail);
            // The line is set visible on every bind because holders are reused; without this, a
            // holder last used for the final step would keep its line hidden.
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
            switch (helper.getPosition()) {
                case 0:
                    tv_step_detail.setText("点击游戏赚钱，选择感兴趣的游戏，点击开始赚钱。");
                    break;
                case 1:
                    tv_step_detail.setText("进入游戏任务界面，查看清楚任务要求后，点击开始任务。");
                    break;
                case 2:
                    tv_step_detail.setText("如果是vivo、oppo、华为、小米等手机在安装的时候有显示类似界面，请选择“了解风险，继续安装”不要点官方推荐，否则无法统计到数据。");
                    break;
                case 3:
                    tv_step_detail.setText("游戏安装完成后，先注册成功。然后返回任务界面，点击“刷新”。查看你的用户信息有没有显示。");
                    break;
                case 4:
                    // The final step, at position 4, hides the connecting line below it.
                    helper.getView(R.id.v_line).setVisibility(View.GONE);
                    tv_step_detail.setText("返回游戏，按要求试玩游戏，完成任务后回到游戏任务界面领取奖励。");
                    break;
            }
            final ImageView imageView = (ImageView) helper.getView(R.id.iv_step);
            // Glide is given the application context, and the item URL is loaded into the step
            // picture.
            com.bumptech.glide.Glide.with(GameStepActivity.this.getApplicationContext()).load(item).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    GameStepActivity.GameStepAdapter.this.onImageClick(helper, imageView, view);
                }
            });
        }

        /**
         * Passes the full URL list, the tapped position and the tapped view to PicturesActivity.
         */
        private void onImageClick(BaseViewHolder helper, ImageView imageView, View view) {
            PicturesActivity.start(GameStepActivity.this, getData(), helper.getPosition(), imageView);
        }
    }
}
