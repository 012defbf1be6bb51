/*
 * Holds a response code, a message and a data part with one collect count; it has getters only, so
 * unset fields stay 0 or null.
 */
package net.torlevo.android.player.demo.bean;

public class CllecttedBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int collectCount;

        public int getCollectCount() {
            return collectCount;
        }
    }
}
