package com.welrero.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrero.R;
import com.welrero.application.ActivityStack;
import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.utils.EventBusUtils;
import com.welrero.widget.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: inflates getLayoutId, binds views, creates the presenter, runs the
 * init hooks, shows getTitleText in the header title and keeps the screen in ActivityStack.
 * Screens that return true from useEventBus get bus events in onBusEvent.
 * <p>
 * The page load state is one behaviour under the several hook names screens override: each hook
 * forwards to the next name of its kind, so the presenters' onLoadStart/onLoadSuccess/onLoadFailure
 * reach whichever name a screen overrides. A screen that overrides none gets the progress dialog.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements MvpView, LoadStateListener {

    protected P presenter;
    protected TextView titleView;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        ActivityStack.getInstance().addActivity(this);
        titleView = findViewById(R.id.maintab_activity_head_middle);
        presenter = createPresenter();
        initView();
        initViews();
        initData();
        // Read after the init hooks, which may set what the title is made from.
        String title = getTitleText();
        if (titleView != null && title != null) {
            titleView.setText(title);
        }
        if (useEventBus()) {
            EventBusUtils.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
        if (useEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
        ActivityStack.getInstance().removeActivity(this);
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    /**
     * Null leaves the header title as the layout has it.
     */
    protected String getTitleText() {
        return null;
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected boolean useEventBus() {
        return false;
    }

    protected void onBusEvent(EventBusBaseBean event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBusEventReceived(EventBusBaseBean event) {
        onBusEvent(event);
    }

    /**
     * Whether the screen may be closed by a swipe; no swipe-back layer is installed.
     */
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * Called when the user cancels the progress dialog.
     */
    protected void onLoadingCancel() {
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setOnCancelListener(dialog -> onLoadingCancel());
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showLoading18() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading3() {
        hideLoadingDialog();
    }

    @Override
    public boolean isLoadingMore() {
        return isContentShown();
    }

    @Override
    public void onLoadStart() {
        showLoadingView();
    }

    @Override
    public void onLoadSuccess() {
        showContent();
    }

    @Override
    public void onLoadFailure() {
        showError();
    }

    // Loading: showLoadingView, showLoading13, showLoading2, hideAll, showLoading.
    public void showLoadingView() {
        showLoading13();
    }

    public void showLoading13() {
        showLoading2();
    }

    public void showLoading2() {
        hideAll();
    }

    public void hideAll() {
        showLoading();
    }

    // Content: showContent, showSuccess, hideLoading.
    public void showContent() {
        showSuccess();
    }

    public void showSuccess() {
        hideLoading();
    }

    // Error: showError, showNetError, hideLoading.
    public void showError() {
        showNetError();
    }

    public void showNetError() {
        hideLoading();
    }

    // Content shown: isContentShown, isContentVisible, isSuccessShowing.
    public boolean isContentShown() {
        return isContentVisible();
    }

    public boolean isContentVisible() {
        return isSuccessShowing();
    }

    public boolean isSuccessShowing() {
        return false;
    }
}
