/*
 * Holds one message with its text, username and sign, together with display settings: alpha,
 * speed, font color and size, a filter with color and alpha, blur on two axes, strength, lifetime,
 * interval, a mode number and a tween effect with its time. Each value is a plain field with a
 * matching getter and setter and no logic. Nothing checks ranges or defaults, so a value that was
 * never set reads as 0, 0.0 or null.
 */
package com.easefun.polyv.cloudclassdemo.watch;

public class MarQueeBean {

    private String username;
    private String msg;
    private String sign;
    /**
     * 透明度
     */
    private double alpha;
    /**
     * 速度
     */
    private int speed;
    /**
     *字体颜色
     */
    private String fontColor;
    /**
     *字号
     */
    private int fontSize;
    /**
     * 滤镜
     */
    private String filter;
    /**
     * 滤镜颜色
     */
    private String filterColor;
    /**
     *边框模糊度
     */
    private int blurX;
    /**
     * Blur on the second axis, paired with blurX under the same heading above.
     */
    private int blurY;
    /**
     * 边框强度
     */
    private int strength;
    /**
     * 滤镜透明度
     */
    private double filterAlpha;
    /**
     * 单条存在时间
     */
    private int lifeTime;
    /**
     * 单条间隔生成时间
     */
    private int interval;
    /**
     * 模式
     */
    private int setting;
    /**
     * 微动效
     */
    private String show;
    /**
     * 微动效时间
     */
    private int tweenTime;

    /**
     * Returned exactly as stored. No clamping to any range is done here, so callers must check
     * alpha and filterAlpha themselves.
     */
    public double getAlpha() {
        return alpha;
    }

    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }

    public int getBlurX() {
        return blurX;
    }

    public void setBlurX(int blurX) {
        this.blurX = blurX;
    }

    public int getBlurY() {
        return blurY;
    }

    public void setBlurY(int blurY) {
        this.blurY = blurY;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public double getFilterAlpha() {
        return filterAlpha;
    }

    public void setFilterAlpha(double filterAlpha) {
        this.filterAlpha = filterAlpha;
    }

    public String getFilterColor() {
        return filterColor;
    }

    public void setFilterColor(String filterColor) {
        this.filterColor = filterColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * The unit of interval, like that of lifeTime, speed and tweenTime, is not fixed by this
     * class. It depends on whoever fills and reads the bean.
     */
    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getLifeTime() {
        return lifeTime;
    }

    public void setLifeTime(int lifeTime) {
        this.lifeTime = lifeTime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Plain int mode. No named values are defined here, so the meaning of each number lives with
     * the code that reads it.
     */
    public int getSetting() {
        return setting;
    }

    public void setSetting(int setting) {
        this.setting = setting;
    }

    /**
     * Stored as free text. Its allowed values are not checked here.
     */
    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public int getTweenTime() {
        return tweenTime;
    }

    public void setTweenTime(int tweenTime) {
        this.tweenTime = tweenTime;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
