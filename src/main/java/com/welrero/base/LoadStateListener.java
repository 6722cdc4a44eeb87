package com.welrero.base;

/**
 * Page load state driven by presenters. isLoadingMore answers whether content is already shown,
 * so a refresh of a shown page skips the full-page loading state.
 */
public interface LoadStateListener {

    boolean isLoadingMore();

    void onLoadStart();

    void onLoadSuccess();

    void onLoadFailure();
}
