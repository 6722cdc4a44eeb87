package com.welrero.net;

/**
 * An error handed to a view through MvpView.showError(ApiError). No caller reads members of it.
 */
public class ApiError {
}
