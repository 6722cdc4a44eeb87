/*
 * Describes one row of a route list: an icon given either as a string or as an int resource,
 * title, desc and reward text, style flags, a divider flag, and a route style and target. The two
 * constructors differ only in how the icon is supplied, and each leaves the other icon field at
 * its default.
 */
package com.welrero.mvp.model;

public class PersonRouteBean {
    /**
     * Stays 0 when the string-icon constructor is used; only the second constructor or setIconRes
     * fill it.
     */
    private int iconRes;
    /**
     * Stays null when the resource constructor is used.
     */
    private String icon;
    private String title;
    private String desc;
    private String reward;
    private boolean bold;
    private boolean orangeColor;

    private String type;
    /**
     * The string-icon constructor never assigns it, so such rows report false; the resource
     * constructor copies its argument, so a caller can pass an iconRes together with false.
     */
    private boolean isRes;   //默认false
    private boolean showLine;
    private boolean routeStyle;    //路由样式
    private String routeTarget;     //路由目标

    /**
     * Icon as text; iconRes and isRes keep their defaults of 0 and false.
     */
    public PersonRouteBean(String icon, String title, String desc, String reward, boolean bold, boolean orangeColor, String type, boolean showLine, boolean routeStyle, String routeTarget) {
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.reward = reward;
        this.bold = bold;
        this.orangeColor = orangeColor;
        this.type = type;
        this.showLine = showLine;
        this.routeStyle = routeStyle;
        this.routeTarget = routeTarget;
    }

    /**
     * Icon as a resource id; the nine arguments after isRes match the other constructor's last
     * nine, in the same order.
     */
    public PersonRouteBean(int iconRes, boolean isRes, String title, String desc, String reward, boolean bold, boolean orangeColor, String type, boolean showLine, boolean routeStyle, String routeTarget) {
        this.iconRes = iconRes;
        this.isRes = isRes;
        this.title = title;
        this.desc = desc;
        this.reward = reward;
        this.bold = bold;
        this.orangeColor = orangeColor;
        this.type = type;
        this.showLine = showLine;
        this.routeStyle = routeStyle;
        this.routeTarget = routeTarget;
    }

    public boolean isRes() {
        return isRes;
    }

    /**
     * Pairs with isRes(); the field keeps its is-prefixed name while the setter drops it.
     */
    public void setRes(boolean res) {
        isRes = res;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isOrangeColor() {
        return orangeColor;
    }

    public void setOrangeColor(boolean orangeColor) {
        this.orangeColor = orangeColor;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public boolean isRouteStyle() {
        return routeStyle;
    }

    public void setRouteStyle(boolean routeStyle) {
        this.routeStyle = routeStyle;
    }

    public String getRouteTarget() {
        return routeTarget;
    }

    public void setRouteTarget(String routeTarget) {
        this.routeTarget = routeTarget;
    }
}
