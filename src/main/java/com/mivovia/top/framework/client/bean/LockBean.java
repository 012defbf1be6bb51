/*
 * Holds public fields Max, newProgress, tittleName and ImageUrl; toString prints them, showing a
 * null string as 'null'.
 */
package com.mivovia.top.framework.client.bean;

public class LockBean {
    @Override
    public String toString() {
        return "LockBean{" +
                "Max=" + Max +
                ", newProgress=" + newProgress +
                ", tittleName='" + tittleName + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                '}';
    }

    public int Max;
    public int newProgress;
    public String tittleName;

    public String ImageUrl;
}
