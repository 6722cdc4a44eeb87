package com.welrero.utils;

/**
 * Ticks of a count-down (CountDownTextView calls onTick each second with the seconds left, then
 * onFinish). Implementers override the pair under one of the names below; onTick and onFinish
 * hand each event to all of them, and the ones not overridden do nothing.
 */
public interface CountDownListener {

    default void onTick(int seconds) {
        onCountdownTick(seconds);
        updateCountDown(seconds);
        updateCountdown(seconds);
        showRemainTime(seconds);
    }

    default void onFinish() {
        onCountdownFinish();
        onTaskTimeout();
        resetCountDown();
        resetCountDownText();
        clearCountdown();
    }

    default void onCountdownTick(int seconds) {
    }

    default void updateCountDown(int seconds) {
    }

    default void updateCountdown(int seconds) {
    }

    default void showRemainTime(int seconds) {
    }

    default void onCountdownFinish() {
    }

    default void onTaskTimeout() {
    }

    default void resetCountDown() {
    }

    default void resetCountDownText() {
    }

    default void clearCountdown() {
    }
}
