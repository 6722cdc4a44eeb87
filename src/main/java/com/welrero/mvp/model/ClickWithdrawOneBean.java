package com.welrero.mvp.model;

/**
 * Answer to the one-yuan withdraw check. need_alert is "1" when a dialog must show.
 */
public class ClickWithdrawOneBean {

    public String need_alert;
}
