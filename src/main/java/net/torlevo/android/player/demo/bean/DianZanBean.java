package net.torlevo.android.player.demo.bean;

public class DianZanBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
