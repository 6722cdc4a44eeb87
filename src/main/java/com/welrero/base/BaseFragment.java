/*
 * Fragments get one visibility signal built from four inputs: the resume state, whether a view
 * exists, the user-visible hint and the hidden flag. The signal is worked out again on each
 * callback that can change one of those inputs. The resumed, visible and lazyLoaded flags belong
 * to each instance. Event-bus registration and presenter creation happen in onViewCreated, and
 * onDestroyView undoes both, so they follow the view's lifetime rather than the fragment's.
 */
package com.welrero.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welrero.mvp.model.EventBusBaseBean;
import com.welrero.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId, binds views, creates the presenter and runs
 * the init hooks once the view exists. onVisible/onInvisible follow what the user sees, both in a
 * ViewPager (user-visible hint) and a ViewPager2 (only the current page is resumed); onLazyLoad
 * runs the first time a created view becomes visible. The page load state forwards through the
 * hook names as in BaseActivity; the progress dialog is the host screen's.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements MvpView, LoadStateListener {

    protected P presenter;
    protected Activity activity;
    /**
     * The same object as activity; onAttach sets both.
     */
    protected Activity mActivity;
    private View rootView;
    private Unbinder unbinder;
    private boolean resumed;
    private boolean visible;
    private boolean lazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context fails here with a
        // ClassCastException.
        activity = (Activity) context;
        mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Views are bound against rootView and unbound in onDestroyView, so bound fields are valid
        // only while the view exists.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made each time the view is created; the one before was detached in
        // onDestroyView.
        presenter = createPresenter();
        initView();
        initViews();
        initData();
        // Registered after the init hooks, so views are set up before any event reaches
        // onBusEvent.
        if (useEventBus()) {
            EventBusUtils.register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView; rootView is still null then, so the fragment
        // stays not visible.
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not pause a fragment, so the hidden flag is checked here.
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (useEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
        // With rootView null, updateVisibility treats the fragment as not visible until a new view
        // is created.
        rootView = null;
        // Reset so that a recreated view runs onLazyLoad again.
        lazyLoaded = false;
    }

    private void updateVisibility() {
        // For example, a ViewPager page that is resumed but off screen has a false hint, so
        // nothing fires. When the user swipes to it, setUserVisibleHint(true) makes now true. The
        // first time, onLazyLoad runs, then onVisible.
        boolean now = resumed && rootView != null && getUserVisibleHint() && !isHidden();
        // Hooks fire only when the value changes, so a repeated callback with the same outcome
        // does not call onVisible or onInvisible twice.
        if (now == visible) {
            return;
        }
        visible = now;
        if (now) {
            if (!lazyLoaded) {
                lazyLoaded = true;
                onLazyLoad();
            }
            onVisible();
        } else {
            onInvisible();
        }
    }

    public View getRootView() {
        return rootView;
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void onLazyLoad() {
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

    public void showProgressDialog() {
        // When the host is not a BaseActivity, the dialog calls do nothing.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingDialog();
        }
    }

    public void hideProgressDialog() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoadingDialog();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showLoading18() {
        showProgressDialog();
    }

    @Override
    public void hideLoading3() {
        hideProgressDialog();
    }

    @Override
    public boolean isLoadingMore() {
        // Goes through isContentShowing to isContentVisible, which is false unless a subclass
        // overrides one of the three.
        return isContentShown();
    }

    @Override
    public void onLoadStart() {
        // For example, onLoadStart goes showLoadingView, then hideContent, then showLoading, then
        // showProgressDialog, so the host's dialog shows unless a subclass overrides one of these
        // steps.
        showLoadingView();
    }

    @Override
    public void onLoadSuccess() {
        showContentView();
    }

    @Override
    public void onLoadFailure() {
        showErrorView();
    }

    // Loading: showLoadingView, hideContent, showLoading.
    public void showLoadingView() {
        hideContent();
    }

    public void hideContent() {
        showLoading();
    }

    // Content: showContentView, showContent, hideLoading.
    public void showContentView() {
        showContent();
    }

    public void showContent() {
        hideLoading();
    }

    // Error: showErrorView, showError, hideLoading.
    public void showErrorView() {
        showError();
    }

    public void showError() {
        hideLoading();
    }

    // Content shown: isContentShown, isContentShowing, isContentVisible.
    public boolean isContentShown() {
        return isContentShowing();
    }

    public boolean isContentShowing() {
        return isContentVisible();
    }

    public boolean isContentVisible() {
        return false;
    }
}
