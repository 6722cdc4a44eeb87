package com.welrero.base;

import java.io.IOException;

/**
 * A response whose envelope code is not "0" (or that could not be parsed). The message is the
 * server's message, handed verbatim to ApiSubscriber.onError(String).
 */
public class ApiException extends IOException {

    private final String code;

    public ApiException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
