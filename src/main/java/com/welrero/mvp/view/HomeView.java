/*
 * Callback contract for the home screen. It receives the invite code, banners, running and
 * recommended tasks, alerts, ad display settings, sign-in and new-user state, and balance figures.
 * Every figure arrives as a String.
 */
package com.welrero.mvp.view;

import com.welrero.base.LoadStateListener;
import com.welrero.base.MvpView;
import com.welrero.mvp.model.BannerBean;
import com.welrero.mvp.model.HomeAdShowBean;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.RecommendBean;
import com.welrero.mvp.model.RuningTaskBean;

import java.util.List;

public interface HomeView extends MvpView, LoadStateListener {
    void setInviteCode(String invite_code);

    void addBanner(List<BannerBean> bannerList);

    void setRuningTask(List<RuningTaskBean> items);

    void showAlertSuccess(HomeAlertBean bean);

    void checkTaskSuccess(HomeAlertBean bean);

    void startTaskSuccess();

    void setBalance(String balance);

    void setIncomeToday(String incomeToday);

    void setIncomeTotal(String incomeTotal);

    void setCheckTimes(String check_times);

    void setIsSign(String is_sign);

    /**
     * Takes cash, today's profit and total profit in one call, alongside the single-value setters
     * setBalance, setIncomeToday and setIncomeTotal.
     */
    void setBalanceAmount(String cash, String todayProfit, String totalProfit);


    void setIsNewUser(String isNewUser, String is_sign);


    void setAdShow(HomeAdShowBean bean);

    void showRecommendTask(List<RecommendBean> items);

    void showGuide();

}
