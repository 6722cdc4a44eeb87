/*
 * Declares the app's backend endpoints as a Retrofit interface: each abstract method binds one
 * HTTP path to a response model, and a Retrofit instance built from this interface turns it into a
 * working client. POST methods are form-encoded and send every entry of the caller's map as a form
 * field, while GET methods append the map as URL query parameters, so each caller builds the full
 * parameter set. Most methods return an RxJava Flowable, which sends the request only when
 * subscribed and emits the converted body; the two methods returning Call<ResponseBody> skip
 * conversion and leave parsing to the caller. The interface holds no state, so calls do not depend
 * on each other here; any order between them is set by the server and the callers.
 */
package com.welrero.api;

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

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * getDailyTasks, getSignTask and getEasyTasks here, and the high-reward, game and default
     * variants at the end, all post to sibling rand_ad paths under v2/my and share HomeTaskBean,
     * so changing that model's fields changes how all six lists are read.
     */
    @FormUrlEncoded
    @POST("v2/my/daily_rand_ad")
    Flowable<HomeTaskBean> getDailyTasks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/my/check_rand_ad")
    Flowable<HomeTaskBean> getSignTask(@FieldMap Map<String, String> map);

    /**
     * Claims a single entry through get_daily, while robDailyTaskList posts to get_dailies. Both
     * return only a Boolean, so any updated task data has to come from a separate list call such
     * as getDailyTaskList.
     */
    @FormUrlEncoded
    @POST("v2/daily_ad/get_daily")
    Flowable<Boolean> robScreenshotTaskByDailyId(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/daily_ad/get_dailies")
    Flowable<Boolean> robDailyTaskList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/daily_ad/continue_daily_list")
    Flowable<HomeAlertDailyTaskBean> getDailyTaskList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/my/continue_rand_ad")
    Flowable<HomeTaskBean> getEasyTasks(@FieldMap Map<String, String> map);

    /**
     * getLimitedTask reads the v2/limited_welfare data and getLimitedReward posts to its reward
     * sub-path, each parsed into its own model.
     */
    @FormUrlEncoded
    @POST("v2/limited_welfare")
    Flowable<LimitedTaskBean> getLimitedTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/limited_welfare/reward")
    Flowable<LimitedRewardBean> getLimitedReward(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/invitation")
    Flowable<InviteIncomeBean> getInviteIncome(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/member/invitation_reward_list_new")
    Flowable<InviteBean> getInviteDetail(@FieldMap Map<String, String> map);

    /**
     * The reply is parsed as a bare JSON array, unlike the two invitation calls above, which parse
     * a single object.
     */
    @FormUrlEncoded
    @POST("v2/invitation/report")
    Flowable<List<InviteRecordBean>> getInviteRecord(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/balance/withdraw_index")
    Flowable<WithdrawBean> getWithdrawInfo(@FieldMap Map<String, String> map);

    /**
     * withdrawToAlipay and withdrawToWx have the same signature and differ only in path (withdraw
     * and withdraw2), so the fields each one needs come entirely from the map the caller builds.
     */
    @FormUrlEncoded
    @POST("v2/balance/withdraw")
    Flowable<Boolean> withdrawToAlipay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/balance/withdraw2")
    Flowable<Boolean> withdrawToWx(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/balance/check_new")
    Flowable<ClickWithdrawOneBean> clickWithdrawOne(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/member/bind_mobile")
    Flowable<Boolean> bindMobile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/captcha")
    Flowable<Boolean> getVerifyCode(@FieldMap Map<String, String> map);

    /**
     * getDailySignInfo and doDailySign use the v2/member clock-in paths, a separate family from
     * the v2/check sign-in methods further down, and each has its own response model.
     */
    @FormUrlEncoded
    @POST("v2/member/clock_in_index")
    Flowable<DailySignBean> getDailySignInfo(@FieldMap Map<String, String> map);

    /**
     * A GET, so the map's entries are URL-encoded into the query string rather than sent as a
     * body; the reply is a JSON array of rank entries.
     */
    @GET("v2/money_rank")
    Flowable<List<MoneyRankBean>> getMoneyRank(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/member/clock_in")
    Flowable<DailySignResultBean> doDailySign(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/member/message")
    Flowable<Boolean> submitFeedback(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/balance")
    Flowable<MyBalanceBean> getMyBalance(@FieldMap Map<String, String> map);

    /**
     * getIncomeList and getWithdrawList hit different paths but parse into the same
     * IncomeListBean, so both replies have to fit that one shape.
     */
    @FormUrlEncoded
    @POST("v2/balance/detail")
    Flowable<IncomeListBean> getIncomeList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/balance/withdraw_detail")
    Flowable<IncomeListBean> getWithdrawList(@FieldMap Map<String, String> map);

    /**
     * today_ad and all_ad both parse into EarnedBean; only the path tells the two lists apart.
     */
    @FormUrlEncoded
    @POST("v2/my/today_ad")
    Flowable<EarnedBean> getGoldEarnedList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/my/all_ad")
    Flowable<EarnedBean> getMoneyEarnedList(@FieldMap Map<String, String> map);

    /**
     * This is the only method with no parameter map, so its request URL is fixed.
     */
    @GET("v2/h5_game/game_list")
    Flowable<List<WebGameListBean>> getWebGameList();

    /**
     * oauth2/access_token here and userinfo further down are the only paths outside the v2 tree;
     * like every relative path they resolve against whatever base URL the Retrofit instance is
     * given.
     */
    @FormUrlEncoded
    @POST("oauth2/access_token")
    Flowable<WXLoginTokenBean> getAccessToken(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/game/index_runing")
    Flowable<MyGameBean> getMyGameList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/game/hot_category")
    Flowable<List<GameMenuBean>> getGameMenu(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/game")
    Flowable<GameBean> getGameList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/screen")
    Flowable<ScreenshotBean> getScreenshotTasks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/screen/my_list")
    Flowable<MyScreenshotBean> getMyScreenshotTasks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/activity/activity_history")
    Flowable<PastLottoQueryBean> getPastLottoQuery(@FieldMap Map<String, String> map);

    @GET("v2/ranking")
    Flowable<GameRankBean> getGameRank(@QueryMap Map<String, String> map);

    @GET("v2/h5_game/game_rank")
    Flowable<WebGameRankBean> getWebGameRank(@QueryMap Map<String, String> map);

    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path segment
     * of the base URL, while paths without it are appended to the base URL; the two forms reach
     * the same endpoint only when the base URL has no path.
     */
    @GET("/v2/running_list")
    Flowable<List<NewRunningTaskBean>> getRunningTasks(@QueryMap Map<String, String> map);

    @GET("/v2/my/recommend")
    Flowable<List<RecommendBean>> getRecommendTasks(@QueryMap Map<String, String> map);

    /**
     * The body is converted to a plain Object, so the caller gets no typed fields from this reward
     * call.
     */
    @FormUrlEncoded
    @POST("v2/h5_game/get_rank_reward")
    Flowable<Object> getRankReward(@FieldMap Map<String, String> map);

    /**
     * The v2/check family covers the sign-in page (index), starting a sign-in (start, which
     * returns an Integer), extra and daily rewards, details and a video reward.
     */
    @FormUrlEncoded
    @POST("v2/check/index")
    Flowable<MyDailySignBean> getDailySign(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/check/start")
    Flowable<Integer> startSign(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/check/get_ext_reward")
    Flowable<GetRewardBean> getTaskReward(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/check/info")
    Flowable<MyDailySignDetailBean> getDailySignDetail(@FieldMap Map<String, String> map);

    /**
     * This path and the one on getNewSignReward below differ only by the leading slash, so with a
     * base URL that has no path both methods reach the same endpoint and parse its reply as either
     * a Boolean or a NewSignRewardBean.
     */
    @FormUrlEncoded
    @POST("v2/check/get_reward")
    Flowable<Boolean> getSignDayReward(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/v2/check/get_reward")
    Flowable<NewSignRewardBean> getNewSignReward(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/check/new_video_reward")
    Flowable<Boolean> getVideoReward(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/member/coupon")
    Flowable<DoubleCardBean> getDoubleCardList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/tags_list")
    Flowable<List<UserTagBean>> getUserTags(@FieldMap Map<String, String> map);

    @GET("v2/ranking/screen")
    Flowable<ScreenshotRankBean> getScreenshotRank(@QueryMap Map<String, String> map);

    /**
     * getNewGuideList reads v2/newcomer_task from the host root, and getNewTaskReward further down
     * posts to its reward sub-path relative to the base URL.
     */
    @GET("/v2/newcomer_task")
    Flowable<List<NewGuideBean>> getNewGuideList(@QueryMap Map<String, String> map);

    @GET("/v2/demo_task/index")
    Flowable<NewUserTaskBean> getNewUserTask(@QueryMap Map<String, String> map);

    /**
     * This is the only rand_ad path that parses into AdTaskBean instead of HomeTaskBean.
     */
    @FormUrlEncoded
    @POST("v2/my/new_rand_ad")
    Flowable<AdTaskBean> getAdTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/demo_task/get_reward")
    Flowable<Boolean> getNewUserTaskReward(@FieldMap Map<String, String> map);

    /**
     * robTask (start_new) is one of the v2/new_ad calls, alongside cancelTask (abandon),
     * getNewTaskLinks (get_link), browseAd (update_log) and linkAd (finish_ad); each of them
     * except getNewTaskLinks returns only a Boolean.
     */
    @FormUrlEncoded
    @POST("v2/new_ad/start_new")
    Flowable<Boolean> robTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/member/edit_profile")
    Flowable<Boolean> updateUserInfo(@FieldMap Map<String, String> map);

    /**
     * getGameTaskDetail, robGameTask and getGameReward map to v2/game/detail, rob and finish_cpl;
     * the last two return only a Boolean, so progress after them has to be read back through
     * detail or list calls.
     */
    @FormUrlEncoded
    @POST("v2/game/detail")
    Flowable<GameTaskDetailBean> getGameTaskDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/game/rob")
    Flowable<Boolean> robGameTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/game/finish_cpl")
    Flowable<Boolean> getGameReward(@FieldMap Map<String, String> map);

    /**
     * Four report calls post to four distinct paths (v2/ad/down, v2/ad_app_log/activation,
     * v2/app_log/install, v2/ad/install) and each returns only a Boolean acknowledgement.
     */
    @FormUrlEncoded
    @POST("v2/ad/down")
    Flowable<Boolean> reportAppHasDownInOther(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/ad_app_log/activation")
    Flowable<Boolean> reportOpenTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/app_log/install")
    Flowable<Boolean> reportAppInstall(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/ad/install")
    Flowable<Boolean> reportAdInstall(@FieldMap Map<String, String> map);

    /**
     * The v2/screen calls cover reading task detail, robbing, posting the image, signing,
     * cancelling and listing cancel reasons (cancel_type, a plain array of strings).
     */
    @FormUrlEncoded
    @POST("v2/screen/detail")
    Flowable<ScreenshotDetailBean> getScreenshotDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/screen/rob")
    Flowable<Boolean> robScreenshotTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/ad/pre_down")
    Flowable<Boolean> checkDownTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/aliyun_sts")
    Flowable<AliyunOssBean> getAliyunOss(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/screen/put_image")
    Flowable<Boolean> submitScreenshot(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/screen/sign")
    Flowable<Boolean> submitTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/screen/cancel")
    Flowable<Boolean> cancelScreenshotTask(@FieldMap Map<String, String> map);

    /**
     * The method name differs from the path: it posts to v2/is_new_user and emits a single
     * Integer.
     */
    @FormUrlEncoded
    @POST("v2/is_new_user")
    Flowable<Integer> getMainData(@FieldMap Map<String, String> map);

    /**
     * The v2/daily_ad calls cover abandoning, reading the index, finishing, starting, reading
     * detail, batch rewards, listing the user's dailies and recording a download, all relying on
     * identifiers the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("v2/daily_ad/abandon_daily")
    Flowable<Boolean> cancelScreenshotTaskByDailyId(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/daily_ad/daily_index")
    Flowable<DailyTaskBean> getDailyTaskInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/daily_ad/finish")
    Flowable<Boolean> submitTaskByDailyId(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/daily_ad/start_at")
    Flowable<Boolean> startDailyTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/member")
    Flowable<NewPersonBean> getPersonData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/daily_ad/simple_daily")
    Flowable<DailyTaskDetailBean> getDailyTaskDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/daily_ad/batch_end")
    Flowable<Boolean> getDailyTaskReward(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/daily_ad/my_daily_list")
    Flowable<List<MyDailyTaskBean>> getMyDailyTasks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/daily_ad/down_at")
    Flowable<Boolean> appInstallByDailyId(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/screen/cancel_type")
    Flowable<List<String>> getCancelTypes(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userinfo")
    Flowable<WXLoginUserInfoBean> getUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/new_ad/abandon")
    Flowable<Boolean> cancelTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/newcomer_task/reward")
    Flowable<NewGetRewardBean> getNewTaskReward(@FieldMap Map<String, String> map);

    /**
     * bindInviter and getUserInvite share the v2/invite path; only the HTTP method (a POST form
     * versus a GET query) separates binding from reading, and each has its own model.
     */
    @FormUrlEncoded
    @POST("v2/invite")
    Flowable<BindInviterBean> bindInviter(@FieldMap Map<String, String> map);

    @GET("v2/invite")
    Flowable<UserInviteBean> getUserInvite(@QueryMap Map<String, String> map);

    /**
     * This returns the raw okhttp3 ResponseBody instead of a model, wrapped in Call rather than
     * Flowable, so the caller parses the body itself.
     */
    @GET("v2/h5_game/get_nf_index")
    Call<ResponseBody> getWebGameNfIndex(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/process")
    Flowable<SecretBookListBean> getSecretBooks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/top_cpl")
    Flowable<List<RushRewardBean>> getRushRewards(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/interactive/list")
    Flowable<InteractiveListBean> getInteractiveList(@FieldMap Map<String, String> map);

    /**
     * The leading slash makes this path resolve from the host root, unlike getPastLottoQuery's
     * relative activity path.
     */
    @FormUrlEncoded
    @POST("/v2/activity/history_info")
    Flowable<LottoResultBean> getLottoResult(@FieldMap Map<String, String> map);

    @GET("v2/found/index")
    Flowable<FindBean> getFindData(@QueryMap Map<String, String> map);

    /**
     * As with getWebGameNfIndex, the caller has to execute or enqueue this Call and close the
     * returned ResponseBody itself.
     */
    @FormUrlEncoded
    @POST("v2/found/check_ad")
    Call<ResponseBody> checkFoundAd(@FieldMap Map<String, String> map);

    /**
     * The UpdateBean returned here is the input that UpdateDialog.checkUpdate expects.
     */
    @FormUrlEncoded
    @POST("v2/config")
    Flowable<UpdateBean> checkUpdate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/auth_login")
    Flowable<LoginBean> login(@FieldMap Map<String, String> map);

    /**
     * The bare v2 path is the shortest route in the interface and returns the home screen model.
     */
    @FormUrlEncoded
    @POST("v2")
    Flowable<HomeBean> getHomeData(@FieldMap Map<String, String> map);

    @GET("v2/activity/index")
    Flowable<LottoBean> getLottoData(@QueryMap Map<String, String> map);

    @GET("v2/ad/all")
    Flowable<List<FastMoneyBean>> getFastMoneyList(@QueryMap Map<String, String> map);

    @GET("v2/demo_task/scratch_index")
    Flowable<LuckyScratchBean> getLuckyScratchData(@QueryMap Map<String, String> map);

    @GET("v2/demo_task/scratch_card")
    Flowable<ScratchBean> getScratch(@QueryMap Map<String, String> map);

    /**
     * The plain scratch reward and the double reward post to different demo_task paths but parse
     * into the same LuckyScratchRewardBean.
     */
    @FormUrlEncoded
    @POST("v2/demo_task/get_scratch_reward")
    Flowable<LuckyScratchRewardBean> getLuckyScratchReward(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/demo_task/double")
    Flowable<LuckyScratchRewardBean> getLuckyScratchDoubleReward(@FieldMap Map<String, String> map);

    @GET("v2/demo_task/withdraw_index")
    Flowable<ScratchWithdrawBean> getScratchWithdraw(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/demo_task/withdraw")
    Flowable<Boolean> applyScratchWithdraw(@FieldMap Map<String, String> map);

    /**
     * The reply is parsed as a single String, so it depends on a converter able to produce String
     * bodies.
     */
    @FormUrlEncoded
    @POST("v2/query_data/qq_data")
    Flowable<String> getOfficialQQ(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/screen/index_all_runing")
    Flowable<AllRuningBean> getAllRuningTasks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/new_ad/get_link")
    Flowable<NewTaskLinkBean> getNewTaskLinks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/new_ad/update_log")
    Flowable<Boolean> browseAd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/activity/get_code")
    Flowable<GetLottoCodeBean> getLottoCode(@FieldMap Map<String, String> map);

    /**
     * This is the same path as getInteractiveList, but the reply is parsed into NewTaskLinkBean,
     * so the same server response is read through a different model depending on which method is
     * called.
     */
    @FormUrlEncoded
    @POST("v2/interactive/list")
    Flowable<NewTaskLinkBean> getBackNewTaskLinks(@FieldMap Map<String, String> map);

    /**
     * robLink and finishLink call the get and finish actions of the v2/interactive family and
     * return only a Boolean.
     */
    @FormUrlEncoded
    @POST("v2/interactive/get_interactive")
    Flowable<Boolean> robLink(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/interactive/finish_interactive")
    Flowable<Boolean> finishLink(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/new_ad/finish_ad")
    Flowable<Boolean> linkAd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/msg_alert")
    Flowable<HomeAlertBean> getHomeAlert(@FieldMap Map<String, String> map);

    /**
     * The last three rand_ad variants complete the HomeTaskBean group that getDailyTasks opens.
     */
    @FormUrlEncoded
    @POST("v2/my/high_rand_ad")
    Flowable<HomeTaskBean> getHighRewardTasks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/my/game_rand_ad")
    Flowable<HomeTaskBean> getGameTasks(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2/my/default_rand_ad")
    Flowable<HomeTaskBean> getDefaultTasks(@FieldMap Map<String, String> map);
}
