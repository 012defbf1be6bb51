/*
 * Read-only progress response with code and Data. Data holds an overall process number, its
 * processDesc, a rounds count, and a list of per-item entries that each pair an itemId with its
 * own processDesc. There is no msg field, and unfilled ints read 0.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class TestProcessBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<ItemProcessList> itemProcessList;
        private int process;
        private String processDesc;
        private int rounds;

        public List<ItemProcessList> getItemProcessList() {
            return itemProcessList;
        }

        public int getProcess() {
            return process;
        }

        public String getProcessDesc() {
            return processDesc;
        }

        public int getRounds() {
            return rounds;
        }

        public static class ItemProcessList {
            private int itemId;
            private String processDesc;

            public int getItemId() {
                return itemId;
            }

            public String getProcessDesc() {
                return processDesc;
            }
        }
    }
}
