/*
 * Binds leaderboard rows, each showing a nickname, credit divided by 100, reward, circular avatar
 * and rank badge, plus a two-column nested grid of that user's games. Tapping a row opens or
 * closes the grid. The open state lives in expandedItems, keyed by bean identity rather than by
 * view, so it follows the data through view recycling and is re-applied on every bind. The nested
 * GameRankItemAdapter binds each game and opens its detail screen only when the game's ad status
 * is "1".
 */
package com.welrero.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.application.MyApplication;
import com.welrero.mvp.model.GameRankBean;
import com.welrero.ui.activity.GameTaskDetailActivity;
import com.welrero.utils.ToastUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class GameRankAdapter2 extends BaseQuickAdapter<GameRankBean.RankingListBean, BaseViewHolder> {

    /**
     * Cleared the first time position 0 is bound. Only that first bind forces the top row's grid
     * open; later binds restore each row's own open or closed state.
     */
    private boolean firstVisible = true;

    /** Rows whose game grid is open. */
    private final Set<GameRankBean.RankingListBean> expandedItems = Collections.newSetFromMap(new IdentityHashMap<>());

    public GameRankAdapter2(int layout, List<GameRankBean.RankingListBean> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameRankBean.RankingListBean item) {
        // credit is parsed as an integer and divided by 100d, so "250" shows as "2.5元". reward is
        // appended as given.
        helper.setText(R.id.tv_nickname, item.member.nick_name)
                .setText(R.id.tv_getreward, Integer.parseInt(item.credit) / 100d + "元")
                .setText(R.id.tv_reward, item.reward + "元");

        ImageView imageView = helper.getView(R.id.iv_head);
        ImageView iv_jiantou = helper.getView(R.id.iv_jiantou);
        // An empty headimg loads the bundled icon resource instead of a URL. Either source is
        // circle-cropped.
        Glide.with(MyApplication.getInstance().getAppContext())
                .load(TextUtils.isEmpty(item.member.headimg) ? R.mipmap.icon : item.member.headimg)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);

        TextView textView = helper.getView(R.id.tv_rank);

        RecyclerView recyclerView = helper.getView(R.id.recycleView);
        // A fresh layout manager and inner adapter are built on every bind, so a recycled row's
        // grid always shows this item's user_games and never the previous occupant's.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(new GameRankItemAdapter(R.layout.adapter_game_rank_gameitem, item.user_games));

        // Positions 0 to 2 show only a badge image with empty text. From position 3 the text is
        // the one-based rank, so position 3 shows "4" on the plain numeric background.
        String text = "";
        if (helper.getPosition() == 0) {
            if (firstVisible) {
                expandedItems.add(item);
                firstVisible = false;
            }
            textView.setBackgroundResource(R.mipmap.icon_phb_no11);
        } else if (helper.getPosition() == 1) {
            textView.setBackgroundResource(R.mipmap.icon_phb_no22);
        } else if (helper.getPosition() == 2) {
            textView.setBackgroundResource(R.mipmap.icon_phb_no33);
        } else {
            text = helper.getPosition() + 1 + "";
            textView.setBackgroundResource(R.mipmap.icon_phb_num_bg);
        }
        textView.setText(text);
        // Every bind restores this row's grid visibility and arrow.
        boolean expanded = expandedItems.contains(item);
        recyclerView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        iv_jiantou.setImageResource(expanded ? R.mipmap.iv_bottom : R.mipmap.iv_top);
        // The listener flips the views first and then records whatever visibility resulted. When
        // the row has no games the toggle returns early, so the recorded state matches the
        // unchanged view.
        helper.convertView.setOnClickListener(v -> {
            toggleUserGames(item, recyclerView, iv_jiantou, v);
            if (recyclerView.getVisibility() == View.VISIBLE) {
                expandedItems.add(item);
            } else {
                expandedItems.remove(item);
            }
        });
    }

    /**
     * Rows whose user_games is null or empty return before touching anything, so such rows never
     * open on tap. Otherwise grid visibility is inverted, with iv_bottom as the arrow for open and
     * iv_top for closed, the same pairing convert uses when restoring state.
     */
    private static void toggleUserGames(GameRankBean.RankingListBean item, RecyclerView recyclerView, ImageView iv_jiantou, View v) {
        boolean shouldProcess = item.user_games != null && item.user_games.size() != 0;
        if (!shouldProcess) return;
        int resId;
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            resId = R.mipmap.iv_top;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            resId = R.mipmap.iv_bottom;
        }
        iv_jiantou.setImageResource(resId);
    }

    /**
     * Binds one game inside a leaderboard row's grid: title, "+price元", and a 5-pixel rounded
     * icon. A tap on the cell goes to openGameTask.
     */
    private class GameRankItemAdapter extends BaseQuickAdapter<GameRankBean.RankingListBean.UserGamesBean, BaseViewHolder> {

        public GameRankItemAdapter(int layout, List<GameRankBean.RankingListBean.UserGamesBean> data) {
            super(layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameRankBean.RankingListBean.UserGamesBean item) {
            helper.setText(R.id.tv_game, item.ad.title).setText(R.id.tv_reward, "+" + item.price + "元");
            ImageView iconIv = helper.getView(R.id.iv_icon);
            Glide.with(MyApplication.getInstance().getAppContext())
                    .load(item.ad.app_image)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .into(iconIv);
            helper.convertView.setOnClickListener(v -> openGameTask(item, v));
        }

        private void openGameTask(GameRankBean.RankingListBean.UserGamesBean item, View v) {
            // Only a status of exactly "1" opens the detail screen with the ad's id. Any other
            // value shows the offline toast instead.
            if (item.ad.status.equals("1")) {//跳转游戏详情
                GameTaskDetailActivity.start(mContext, item.ad.id);
            } else {//已下线
                ToastUtils.show("该游戏已下线");
            }
        }
    }
}
