/*
 * Loads the home screen. initData copies fields from the home payload into the view and stores
 * several of them in static AppConfig fields, and the other methods fetch running tasks,
 * recommendations, alerts and an official QQ value or start and grab daily tasks. getAllRuningTask
 * merges three server lists into one typed list. robDailyTaskList chains into startDailyTask after
 * a successful grab. AlertHomeTask and checkTask call the same endpoint and differ only in the
 * view callback they invoke.
 */
package com.welrero.mvp.presenter;

import android.text.TextUtils;

import com.welrero.application.AppConfig;
import com.welrero.base.ApiSubscriber;
import com.welrero.base.BasePresenter;
import com.welrero.mvp.model.AllRuningBean;
import com.welrero.mvp.model.HomeAlertBean;
import com.welrero.mvp.model.HomeBean;
import com.welrero.mvp.model.RecommendBean;
import com.welrero.mvp.model.RuningTaskBean;
import com.welrero.mvp.model.ScreenshotTaskBean;
import com.welrero.mvp.model.UserInfo;
import com.welrero.mvp.view.HomeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(HomeView view) {
        super(view);
    }

    public void initData(){

        if (!baseView.isLoadingMore()){
            baseView.onLoadStart();
        }
        addDisposable(api.getHomeData(getMap()), new ApiSubscriber<HomeBean>(baseView) {
            @Override
            public void onSuccess(final HomeBean bean) {
                // The setters run before the AppConfig writes and before onLoadSuccess, so the
                // view holds its values when the success state is signalled.
                baseView.showGuide();
                baseView.setBalance(bean.balance);
                baseView.setCheckTimes(bean.check_times);
                baseView.setIncomeToday(bean.income_today);
                baseView.setIncomeTotal(bean.coupon_mun);
                baseView.setIsNewUser(bean.is_new,bean.is_newcomer);
                baseView.setInviteCode(bean.invite_code);
                ((HomeView)baseView).addBanner(bean.banner_down);

                baseView.setAdShow(bean.ad_show);
                baseView.setIsSign(bean.is_clock);
                baseView.setBalanceAmount(bean.my_coin,bean.all_money,bean.today_money);

                // appCode receives the unread count computed by getUnReadMsgNum below, not a value
                // read straight from the bean.
                AppConfig.appCode = getUnReadMsgNum(bean.all_balance_count);
                AppConfig.cachedImei = bean.login_day;
                AppConfig.cachedDeviceInfo = bean.parent_code;
                // Only a non-empty value is parsed and doubled: "0.5" stores 1.0. A null or empty
                // value leaves the previous rewardRate in place.
                if (!TextUtils.isEmpty(bean.video_reward))
                    AppConfig.rewardRate = Double.parseDouble(bean.video_reward)*2;
                if (!baseView.isLoadingMore()){
                    baseView.onLoadSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                // Failure is reported even during load-more, unlike the guarded start and success
                // calls.
                baseView.onLoadFailure();
            }
        });
    }

    public void getAllRuningTask(){
        addDisposable(api.getAllRuningTasks(getMap()), new ApiSubscriber<AllRuningBean>(baseView) {
            @Override
            public void onSuccess(AllRuningBean bean) {
                // Entries are added in a fixed order: daily (type 3), screen data (type 2), then
                // game (type 1). The type tells which constructor slot holds the item, and the
                // other two slots are null.
                List<RuningTaskBean> list = new ArrayList<>();
                List<ScreenshotTaskBean> runing_list_daily = bean.runing_list_daily;
                if(runing_list_daily != null){
                    for (int i = 0; i < bean.runing_list_daily.size(); i++) {
                        RuningTaskBean model = new RuningTaskBean(3,null,null,bean.runing_list_daily.get(i));
                        list.add(model);
                    }
                }
                // Each of the three lists is null-checked, so a missing list adds nothing and the
                // others still appear.
                if(bean.runing_data_screen.lists != null){
                    for (int i = 0; i < bean.runing_data_screen.lists.size();i++){
                        RuningTaskBean model = new RuningTaskBean(2,null,bean.runing_data_screen.lists.get(i),null);
                        list.add(model);
                    }
                }

                if(bean.runing_list_game != null){
                    for (int i = 0; i <bean.runing_list_game.size();i++){
                        RuningTaskBean model = new RuningTaskBean(1,bean.runing_list_game.get(i),null,null);
                        list.add(model);
                    }
                }
                ((HomeView)baseView).setRuningTask(list);
            }

            @Override
            public void onError(String msg) {
                // Failure does not call setRuningTask, so the view keeps its previous list and
                // only hides loading.
                baseView.hideLoading();
            }
        });
    }

    public void startDailyTask(final String id){
        Map<String,String> map = getMap();
        map.put("daily_id",id);
        addDisposable(api.startDailyTask(map), new ApiSubscriber<Boolean>(baseView,true) {
            @Override
            public void onSuccess(Boolean bean) {
                baseView.startTaskSuccess();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public void robDailyTaskList(final String id){
        Map<String,String> map = getMap();
        map.put("daily_id",id);
        // The grab comes first. Only after it succeeds does startDailyTask run with the same id; a
        // failed grab stops the chain silently.
        addDisposable(api.robScreenshotTaskByDailyId(map), new ApiSubscriber<Boolean>(baseView,true) {
            @Override
            public void onSuccess(Boolean bean) {
                startDailyTask(id);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void getOfficialQQ(){
        addDisposable(api.getOfficialQQ(getMap()), new ApiSubscriber<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                // The returned string is stored in AppConfig.mediaAppId for later reads. An error
                // leaves the old value.
                AppConfig.mediaAppId = s;

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void getRecommendTask(){
        addDisposable(api.getRecommendTasks(getMap()), new ApiSubscriber<List<RecommendBean>>(baseView) {
            @Override
            public void onSuccess(List<RecommendBean> recommendBeans) {
                ((HomeView)baseView).showRecommendTask(recommendBeans);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void AlertHomeTask(){
        addDisposable(api.getHomeAlert(getMap()), new ApiSubscriber<HomeAlertBean>(baseView) {
            @Override
            public void onSuccess(HomeAlertBean homeAlertBean) {
                baseView.showAlertSuccess(homeAlertBean);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void checkTask(){
        // This method uses the same request as AlertHomeTask but reports through checkTaskSuccess.
        addDisposable(api.getHomeAlert(getMap()), new ApiSubscriber<HomeAlertBean>(baseView) {
            @Override
            public void onSuccess(HomeAlertBean homeAlertBean) {
                baseView.checkTaskSuccess(homeAlertBean);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Computes the all count minus the user's stored count, floored at zero. For example, "12" and
     * "5" give 7, and "3" and "5" give -2, which becomes 0. If allNum fails to parse, num1 stays 0
     * and the result is 0. If only the stored count fails, num2 is 0 and the result equals allNum.
     */
    public int getUnReadMsgNum(String allNum){
        int num1 = 0;
        int num2;
        try {
            num1 = Integer.parseInt(allNum);
            num2 = Integer.parseInt(UserInfo.getUserInfo().getMsg_num());
        }catch (NumberFormatException e){
            num2 = 0;
        }
        int result = num1 - num2;
        if (result <= 0){
            result = 0;
        }
        return result;
    }


}
