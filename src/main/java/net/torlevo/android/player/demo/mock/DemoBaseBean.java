package net.torlevo.android.player.demo.mock;

public class DemoBaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
