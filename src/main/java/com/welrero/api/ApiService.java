package com.welrero.api;

import a.a.g_2;

import c.c.d;
import c.c.e;
import c.c.f;
import c.c.o;
import c.c.u;

import com.welrero.mvp.model.AdTaskBean;
import com.welrero.mvp.model.AliyunOssBean;
import com.welrero.mvp.model.AllRuningBean;
import com.welrero.mvp.model.BindInviterBean;
import com.welrero.mvp.model.ClickWithdrawOneBean;
import com.welrero.mvp.model.DailySignBean;
import com.welrero.mvp.model.DailySignResultBean;
import com.welrero.mvp.model.DailyTaskBean;
import com.welrero.mvp.model.DailyTaskDetailBean;
import com.welrero.mvp.model.DoubleCardBean;
import com.welrero.mvp.model.EarnedBean;
import com.welrero.mvp.model.FastMoneyBean;
import com.welrero.mvp.model.FindBean;
import com.welrero.mvp.model.GameBean;
import com.welrero.mvp.model.GameMenuBean;
import com.welrero.mvp.model.GameRankBean;
import com.welrero.mvp.model.GameTaskDetailBean;
import com.welrero.mvp.model.GetLottoCodeBean;
import com.welrero.mvp.model.GetRewardBean;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.HomeAlertDailyTaskBean;
import com.welrero.mvp.model.HomeBean;
import com.welrero.mvp.model.HomeTaskBean;
import com.welrero.mvp.model.IncomeListBean;
import com.welrero.mvp.model.InteractiveListBean;
import com.welrero.mvp.model.InviteBean;
import com.welrero.mvp.model.InviteIncomeBean;
import com.welrero.mvp.model.InviteRecordBean;
import com.welrero.mvp.model.LimitedRewardBean;
import com.welrero.mvp.model.LimitedTaskBean;
import com.welrero.mvp.model.LoginBean;
import com.welrero.mvp.model.LottoBean;
import com.welrero.mvp.model.LottoResultBean;
import com.welrero.mvp.model.LuckyScratchBean;
import com.welrero.mvp.model.LuckyScratchRewardBean;
import com.welrero.mvp.model.MoneyRankBean;
import com.welrero.mvp.model.MyBalanceBean;
import com.welrero.mvp.model.MyDailySignBean;
import com.welrero.mvp.model.MyDailySignDetailBean;
import com.welrero.mvp.model.MyDailyTaskBean;
import com.welrero.mvp.model.MyGameBean;
import com.welrero.mvp.model.MyScreenshotBean;
import com.welrero.mvp.model.NewGetRewardBean;
import com.welrero.mvp.model.NewGuideBean;
import com.welrero.mvp.model.NewPersonBean;
import com.welrero.mvp.model.NewRunningTaskBean;
import com.welrero.mvp.model.NewSignRewardBean;
import com.welrero.mvp.model.NewTaskLinkBean;
import com.welrero.mvp.model.NewUserTaskBean;
import com.welrero.mvp.model.PastLottoQueryBean;
import com.welrero.mvp.model.RecommendBean;
import com.welrero.mvp.model.RushRewardBean;
import com.welrero.mvp.model.ScratchBean;
import com.welrero.mvp.model.ScratchWithdrawBean;
import com.welrero.mvp.model.ScreenshotBean;
import com.welrero.mvp.model.ScreenshotDetailBean;
import com.welrero.mvp.model.ScreenshotRankBean;
import com.welrero.mvp.model.SecretBookListBean;
import com.welrero.mvp.model.UpdateBean;
import com.welrero.mvp.model.UserInviteBean;
import com.welrero.mvp.model.UserTagBean;
import com.welrero.mvp.model.WXLoginTokenBean;
import com.welrero.mvp.model.WXLoginUserInfoBean;
import com.welrero.mvp.model.WebGameListBean;
import com.welrero.mvp.model.WebGameRankBean;
import com.welrero.mvp.model.WithdrawBean;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Every endpoint here is a path relative to the base this interface is bound to, paired with the
 * model its response is read into. Apart from getWebGameList, each method takes its parameters as
 * one string-to-string map. Key names and values are not checked at compile time, so a mistyped
 * key goes out exactly as written.
 */
public interface ApiService {

    @e
    @o(a = "v2/my/daily_rand_ad")
    g_2<HomeTaskBean> getDailyRandAd(@d Map<String, String> map);

    @e
    @o(a = "v2/my/check_rand_ad")
    g_2<HomeTaskBean> checkDailyRandAd(@d Map<String, String> map);

    /**
     * getDaily and getDailies differ only in the singular and plural path, and both return a
     * Boolean.
     */
    @e
    @o(a = "v2/daily_ad/get_daily")
    g_2<Boolean> getDaily(@d Map<String, String> map);

    @e
    @o(a = "v2/daily_ad/get_dailies")
    g_2<Boolean> getDailies(@d Map<String, String> map);

    @e
    @o(a = "v2/daily_ad/continue_daily_list")
    g_2<HomeAlertDailyTaskBean> getContinueDailyList(@d Map<String, String> map);

    @e
    @o(a = "v2/my/continue_rand_ad")
    g_2<HomeTaskBean> continueRandAd(@d Map<String, String> map);

    @e
    @o(a = "v2/limited_welfare")
    g_2<LimitedTaskBean> getLimitedWelfare(@d Map<String, String> map);

    @e
    @o(a = "v2/limited_welfare/reward")
    g_2<LimitedRewardBean> getLimitedWelfareReward(@d Map<String, String> map);

    @e
    @o(a = "v2/invitation")
    g_2<InviteIncomeBean> getInvitation(@d Map<String, String> map);

    @e
    @o(a = "v2/member/invitation_reward_list_new")
    g_2<InviteBean> getInvitationRewardList(@d Map<String, String> map);

    @e
    @o(a = "v2/invitation/report")
    g_2<List<InviteRecordBean>> getInvitationReport(@d Map<String, String> map);

    @e
    @o(a = "v2/balance/withdraw_index")
    g_2<WithdrawBean> getWithdrawIndex(@d Map<String, String> map);

    @e
    @o(a = "v2/balance/withdraw")
    g_2<Boolean> withdraw(@d Map<String, String> map);

    /**
     * withdraw and withdrawV2 go to separate paths with identical signatures and Boolean results.
     * Nothing here ties the two together, so choosing between them is up to the caller.
     */
    @e
    @o(a = "v2/balance/withdraw2")
    g_2<Boolean> withdrawV2(@d Map<String, String> map);

    @e
    @o(a = "v2/balance/check_new")
    g_2<ClickWithdrawOneBean> checkWithdraw(@d Map<String, String> map);

    @e
    @o(a = "v2/member/bind_mobile")
    g_2<Boolean> bindMobile(@d Map<String, String> map);

    @e
    @o(a = "v2/captcha")
    g_2<Boolean> verifyCaptcha(@d Map<String, String> map);

    @e
    @o(a = "v2/member/clock_in_index")
    g_2<DailySignBean> getClockInIndex(@d Map<String, String> map);

    @f(a = "v2/money_rank")
    g_2<List<MoneyRankBean>> getMoneyRank(@u Map<String, String> map);

    @e
    @o(a = "v2/member/clock_in")
    g_2<DailySignResultBean> clockIn(@d Map<String, String> map);

    @e
    @o(a = "v2/member/message")
    g_2<Boolean> postMessage(@d Map<String, String> map);

    @e
    @o(a = "v2/balance")
    g_2<MyBalanceBean> getBalance(@d Map<String, String> map);

    @e
    @o(a = "v2/balance/detail")
    g_2<IncomeListBean> getBalanceDetail(@d Map<String, String> map);

    @e
    @o(a = "v2/balance/withdraw_detail")
    g_2<IncomeListBean> getWithdrawDetail(@d Map<String, String> map);

    @e
    @o(a = "v2/my/today_ad")
    g_2<EarnedBean> getTodayAd(@d Map<String, String> map);

    @e
    @o(a = "v2/my/all_ad")
    g_2<EarnedBean> getAllAd(@d Map<String, String> map);

    /**
     * This is the only method with no parameters, so nothing is sent beyond the path.
     */
    @f(a = "v2/h5_game/game_list")
    g_2<List<WebGameListBean>> getWebGameList();

    /**
     * This path and "userinfo" are the only ones without the "v2" prefix. They read
     * WXLoginTokenBean and WXLoginUserInfoBean.
     */
    @e
    @o(a = "oauth2/access_token")
    g_2<WXLoginTokenBean> getAccessToken(@d Map<String, String> map);

    @e
    @o(a = "v2/game/index_runing")
    g_2<MyGameBean> getRunningGame(@d Map<String, String> map);

    @e
    @o(a = "v2/game/hot_category")
    g_2<List<GameMenuBean>> getHotGameCategory(@d Map<String, String> map);

    @e
    @o(a = "v2/game")
    g_2<GameBean> getGame(@d Map<String, String> map);

    @e
    @o(a = "v2/screen")
    g_2<ScreenshotBean> getScreenshot(@d Map<String, String> map);

    @e
    @o(a = "v2/screen/my_list")
    g_2<MyScreenshotBean> getMyScreenshots(@d Map<String, String> map);

    @e
    @o(a = "v2/activity/activity_history")
    g_2<PastLottoQueryBean> getPastLotto(@d Map<String, String> map);

    @f(a = "v2/ranking")
    g_2<GameRankBean> getGameRank(@u Map<String, String> map);

    @f(a = "v2/h5_game/game_rank")
    g_2<WebGameRankBean> getWebGameRank(@u Map<String, String> map);

    /**
     * Several paths are written with a leading slash: this one, getRecommend, getNewcomerTasks,
     * getDemoTaskIndex, claimNewSignReward and getLottoHistoryInfo. Keep the slash as written when
     * editing, since it is part of the string resolved against the base.
     */
    @f(a = "/v2/running_list")
    g_2<List<NewRunningTaskBean>> getRunningTasks(@u Map<String, String> map);

    @f(a = "/v2/my/recommend")
    g_2<List<RecommendBean>> getRecommend(@u Map<String, String> map);

    /**
     * The result type is Object, so no model is enforced on what comes back.
     */
    @e
    @o(a = "v2/h5_game/get_rank_reward")
    g_2<Object> getRankReward(@d Map<String, String> map);

    @e
    @o(a = "v2/check/index")
    g_2<MyDailySignBean> getDailySignIndex(@d Map<String, String> map);

    /**
     * The result is a bare Integer, as with isNewUser, so callers get the number itself with no
     * wrapping model.
     */
    @e
    @o(a = "v2/check/start")
    g_2<Integer> startDailySign(@d Map<String, String> map);

    @e
    @o(a = "v2/check/get_ext_reward")
    g_2<GetRewardBean> getExtraSignReward(@d Map<String, String> map);

    @e
    @o(a = "v2/check/info")
    g_2<MyDailySignDetailBean> getDailySignInfo(@d Map<String, String> map);

    @e
    @o(a = "v2/check/get_reward")
    g_2<Boolean> claimSignReward(@d Map<String, String> map);

    /**
     * This is the same endpoint as claimSignReward, written with a leading slash and read into
     * NewSignRewardBean instead of Boolean. A change to that endpoint's response affects both
     * methods.
     */
    @e
    @o(a = "/v2/check/get_reward")
    g_2<NewSignRewardBean> claimNewSignReward(@d Map<String, String> map);

    @e
    @o(a = "v2/check/new_video_reward")
    g_2<Boolean> claimSignVideoReward(@d Map<String, String> map);

    @e
    @o(a = "v2/member/coupon")
    g_2<DoubleCardBean> getCoupon(@d Map<String, String> map);

    @e
    @o(a = "v2/tags_list")
    g_2<List<UserTagBean>> getUserTags(@d Map<String, String> map);

    @f(a = "v2/ranking/screen")
    g_2<ScreenshotRankBean> getScreenshotRank(@u Map<String, String> map);

    @f(a = "/v2/newcomer_task")
    g_2<List<NewGuideBean>> getNewcomerTasks(@u Map<String, String> map);

    @f(a = "/v2/demo_task/index")
    g_2<NewUserTaskBean> getDemoTaskIndex(@u Map<String, String> map);

    @e
    @o(a = "v2/my/new_rand_ad")
    g_2<AdTaskBean> getNewRandAd(@d Map<String, String> map);

    @e
    @o(a = "v2/demo_task/get_reward")
    g_2<Boolean> claimDemoReward(@d Map<String, String> map);

    @e
    @o(a = "v2/new_ad/start_new")
    g_2<Boolean> startNewAd(@d Map<String, String> map);

    @e
    @o(a = "v2/member/edit_profile")
    g_2<Boolean> editProfile(@d Map<String, String> map);

    @e
    @o(a = "v2/game/detail")
    g_2<GameTaskDetailBean> getGameDetail(@d Map<String, String> map);

    @e
    @o(a = "v2/game/rob")
    g_2<Boolean> robGame(@d Map<String, String> map);

    @e
    @o(a = "v2/game/finish_cpl")
    g_2<Boolean> finishGame(@d Map<String, String> map);

    @e
    @o(a = "v2/ad/down")
    g_2<Boolean> downloadAd(@d Map<String, String> map);

    @e
    @o(a = "v2/ad_app_log/activation")
    g_2<Boolean> logAdActivation(@d Map<String, String> map);

    @e
    @o(a = "v2/app_log/install")
    g_2<Boolean> logInstall(@d Map<String, String> map);

    @e
    @o(a = "v2/ad/install")
    g_2<Boolean> installAd(@d Map<String, String> map);

    @e
    @o(a = "v2/screen/detail")
    g_2<ScreenshotDetailBean> getScreenshotDetail(@d Map<String, String> map);

    @e
    @o(a = "v2/screen/rob")
    g_2<Boolean> robScreenshot(@d Map<String, String> map);

    @e
    @o(a = "v2/ad/pre_down")
    g_2<Boolean> preDownloadAd(@d Map<String, String> map);

    @e
    @o(a = "v2/aliyun_sts")
    g_2<AliyunOssBean> getAliyunSts(@d Map<String, String> map);

    @e
    @o(a = "v2/screen/put_image")
    g_2<Boolean> uploadScreenshotImage(@d Map<String, String> map);

    @e
    @o(a = "v2/screen/sign")
    g_2<Boolean> signScreenshot(@d Map<String, String> map);

    @e
    @o(a = "v2/screen/cancel")
    g_2<Boolean> cancelScreenshot(@d Map<String, String> map);

    @e
    @o(a = "v2/is_new_user")
    g_2<Integer> isNewUser(@d Map<String, String> map);

    @e
    @o(a = "v2/daily_ad/abandon_daily")
    g_2<Boolean> abandonDaily(@d Map<String, String> map);

    @e
    @o(a = "v2/daily_ad/daily_index")
    g_2<DailyTaskBean> getDailyIndex(@d Map<String, String> map);

    @e
    @o(a = "v2/daily_ad/finish")
    g_2<Boolean> finishDaily(@d Map<String, String> map);

    @e
    @o(a = "v2/daily_ad/start_at")
    g_2<Boolean> startDaily(@d Map<String, String> map);

    @e
    @o(a = "v2/member")
    g_2<NewPersonBean> getMember(@d Map<String, String> map);

    @e
    @o(a = "v2/daily_ad/simple_daily")
    g_2<DailyTaskDetailBean> getDailyDetail(@d Map<String, String> map);

    @e
    @o(a = "v2/daily_ad/batch_end")
    g_2<Boolean> endDailyBatch(@d Map<String, String> map);

    @e
    @o(a = "v2/daily_ad/my_daily_list")
    g_2<List<MyDailyTaskBean>> getMyDailyList(@d Map<String, String> map);

    @e
    @o(a = "v2/daily_ad/down_at")
    g_2<Boolean> downloadDaily(@d Map<String, String> map);

    /**
     * The result is a list of plain strings rather than a model.
     */
    @e
    @o(a = "v2/screen/cancel_type")
    g_2<List<String>> getScreenshotCancelTypes(@d Map<String, String> map);

    @e
    @o(a = "userinfo")
    g_2<WXLoginUserInfoBean> getWxUserInfo(@d Map<String, String> map);

    @e
    @o(a = "v2/new_ad/abandon")
    g_2<Boolean> abandonNewAd(@d Map<String, String> map);

    @e
    @o(a = "v2/newcomer_task/reward")
    g_2<NewGetRewardBean> claimNewcomerReward(@d Map<String, String> map);

    @e
    @o(a = "v2/invite")
    g_2<BindInviterBean> bindInviter(@d Map<String, String> map);

    /**
     * This shares the "v2/invite" path with bindInviter but is declared with a different
     * annotation and a query-style map. It reads a UserInviteBean rather than a BindInviterBean.
     */
    @f(a = "v2/invite")
    g_2<UserInviteBean> getUserInvite(@u Map<String, String> map);

    /**
     * This returns the raw okhttp3 ResponseBody instead of a model, wrapped in c.b_2 rather than
     * g_2, so the caller parses the body itself.
     */
    @f(a = "v2/h5_game/get_nf_index")
    c.b_2<ResponseBody> getWebGameNfIndex(@u Map<String, String> map);

    @e
    @o(a = "v2/process")
    g_2<SecretBookListBean> getSecretBookProcess(@d Map<String, String> map);

    @e
    @o(a = "v2/top_cpl")
    g_2<List<RushRewardBean>> getTopRushRewards(@d Map<String, String> map);

    @e
    @o(a = "v2/interactive/list")
    g_2<InteractiveListBean> getInteractiveList(@d Map<String, String> map);

    @e
    @o(a = "/v2/activity/history_info")
    g_2<LottoResultBean> getLottoHistoryInfo(@d Map<String, String> map);

    @f(a = "v2/found/index")
    g_2<FindBean> getFindIndex(@u Map<String, String> map);

    /**
     * Like getWebGameNfIndex, this returns the raw body and leaves its shape to the caller.
     */
    @e
    @o(a = "v2/found/check_ad")
    c.b_2<ResponseBody> checkFoundAd(@d Map<String, String> map);

    @e
    @o(a = "v2/config")
    g_2<UpdateBean> getConfig(@d Map<String, String> map);

    @e
    @o(a = "v2/auth_login")
    g_2<LoginBean> login(@d Map<String, String> map);

    /**
     * The path is the bare "v2" prefix with nothing after it, the only method shaped this way.
     */
    @e
    @o(a = "v2")
    g_2<HomeBean> getHome(@d Map<String, String> map);

    @f(a = "v2/activity/index")
    g_2<LottoBean> getLottoIndex(@u Map<String, String> map);

    @f(a = "v2/ad/all")
    g_2<List<FastMoneyBean>> getFastMoneyAds(@u Map<String, String> map);

    @f(a = "v2/demo_task/scratch_index")
    g_2<LuckyScratchBean> getScratchIndex(@u Map<String, String> map);

    @f(a = "v2/demo_task/scratch_card")
    g_2<ScratchBean> getScratchCard(@u Map<String, String> map);

    @e
    @o(a = "v2/demo_task/get_scratch_reward")
    g_2<LuckyScratchRewardBean> claimScratchReward(@d Map<String, String> map);

    @e
    @o(a = "v2/demo_task/double")
    g_2<LuckyScratchRewardBean> doubleScratchReward(@d Map<String, String> map);

    @f(a = "v2/demo_task/withdraw_index")
    g_2<ScratchWithdrawBean> getScratchWithdrawIndex(@u Map<String, String> map);

    @e
    @o(a = "v2/demo_task/withdraw")
    g_2<Boolean> scratchWithdraw(@d Map<String, String> map);

    /**
     * The result is read as a plain String rather than a model.
     */
    @e
    @o(a = "v2/query_data/qq_data")
    g_2<String> getQqData(@d Map<String, String> map);

    @e
    @o(a = "v2/screen/index_all_runing")
    g_2<AllRuningBean> getAllRunningScreenshots(@d Map<String, String> map);

    @e
    @o(a = "v2/new_ad/get_link")
    g_2<NewTaskLinkBean> getNewAdLink(@d Map<String, String> map);

    @e
    @o(a = "v2/new_ad/update_log")
    g_2<Boolean> updateNewAdLog(@d Map<String, String> map);

    @e
    @o(a = "v2/activity/get_code")
    g_2<GetLottoCodeBean> getLottoCode(@d Map<String, String> map);

    /**
     * This is the same path as getInteractiveList, read into NewTaskLinkBean rather than
     * InteractiveListBean. Both methods depend on the response shape of that one endpoint.
     */
    @e
    @o(a = "v2/interactive/list")
    g_2<NewTaskLinkBean> getInteractiveTasks(@d Map<String, String> map);

    @e
    @o(a = "v2/interactive/get_interactive")
    g_2<Boolean> getInteractive(@d Map<String, String> map);

    @e
    @o(a = "v2/interactive/finish_interactive")
    g_2<Boolean> finishInteractive(@d Map<String, String> map);

    @e
    @o(a = "v2/new_ad/finish_ad")
    g_2<Boolean> finishNewAd(@d Map<String, String> map);

    @e
    @o(a = "v2/msg_alert")
    g_2<HomeAlertBean> getHomeAlert(@d Map<String, String> map);

    /**
     * These three rand_ad variants and the three near the top (get, check and continue) all read
     * into HomeTaskBean, so a change to that model affects all six. getNewRandAd alone reads
     * AdTaskBean.
     */
    @e
    @o(a = "v2/my/high_rand_ad")
    g_2<HomeTaskBean> getHighRandAd(@d Map<String, String> map);

    @e
    @o(a = "v2/my/game_rand_ad")
    g_2<HomeTaskBean> getGameRandAd(@d Map<String, String> map);

    @e
    @o(a = "v2/my/default_rand_ad")
    g_2<HomeTaskBean> getDefaultRandAd(@d Map<String, String> map);
}
