/*
 * Callback contract for a game task detail screen. It covers showing the task, rank and reward
 * lists, download start, claiming rewards and double cards, and error messages for grabbing or
 * loading the task.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.DoubleCardBean;
import com.welrero.mvp.model.GameTaskDetailBean;
import com.welrero.mvp.model.RankInfoBean;
import com.welrero.mvp.model.RankRuleBean;

import java.util.List;

public interface GameTaskDetailView extends MvpView, LoadStateListener {

    void showTaskModel(GameTaskDetailBean bean);

    /**
     * getId and isRank are the only members that return a value, letting a presenter query the
     * view; all the others push results into it.
     */
    String getId();


    void showRobSuccess();

    void startDownload(String url);

    void setRankInfoList(List<RankInfoBean> gameRankList);

    void setRankRewardList(List<RankRuleBean> gameRankList);


    void showGameDetailError(String msg);

    void showIsDownSuccess();

    void showGetRewardSuccess(String msg);

    void showDoubleCard(DoubleCardBean bean);

    void showTaskUnComplete();

    Boolean isRank();

    void getReward(String claim_id, String act_code, String msg);

    void showButtonClick();
    void showRobFaild(String msg);

}
