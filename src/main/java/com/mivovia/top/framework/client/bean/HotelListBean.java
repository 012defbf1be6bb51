/*
 * Describes a hotel booking response in which code and msg wrap a Data object. Data holds check-in
 * tip texts, a list of hotels, a list of rooms, a plain tips string, and a TipsInfo with a date
 * and phone numbers. Hotel entries have a clicked flag with a setter, the only mutable state in
 * the file, so a caller can track a chosen hotel on the parsed objects. Rooms carry stock and type
 * ints alongside descriptive strings.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class HotelListBean {
    private int code;
    /**
     * Unlike most sibling beans, the nested type here is named Data, not DataBean.
     */
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data {
        private String checkInTip1;
        private String checkInTip2;
        private List<HotelList> hotelList;
        private List<RoomList> roomList;
        private String tips;
        private TipsInfo tipsInfo;

        public String getCheckInTip1() {
            return checkInTip1;
        }

        public String getCheckInTip2() {
            return checkInTip2;
        }

        public List<HotelList> getHotelList() {
            return hotelList;
        }

        public List<RoomList> getRoomList() {
            return roomList;
        }

        public String getTips() {
            return tips;
        }

        public TipsInfo getTipsInfo() {
            return tipsInfo;
        }

        public static class HotelList {
            private int hotelId;
            private String hotelName;
            /**
             * This flag is false after parsing unless the input has a clicked key. Nothing clears
             * it on other hotels when one is set.
             */
            private boolean clicked;

            public int getHotelId() {
                return hotelId;
            }

            public String getHotelName() {
                return hotelName;
            }

            public boolean isClicked() {
                return clicked;
            }

            public void setClicked(boolean clicked) {
                this.clicked = clicked;
            }
        }

        public static class RoomList {
            private String img1;
            private String priceDesc;
            private String roomDesc;
            private int roomId;
            private String roomName;
            /**
             * Zero both for a room with no stock and for an entry missing the stock key.
             */
            private int stock;
            private int type;

            public String getImg1() {
                return img1;
            }

            public String getPriceDesc() {
                return priceDesc;
            }

            public String getRoomDesc() {
                return roomDesc;
            }

            public int getRoomId() {
                return roomId;
            }

            public String getRoomName() {
                return roomName;
            }

            public int getStock() {
                return stock;
            }

            public int getType() {
                return type;
            }
        }

        public static class TipsInfo {
            private String hotelDate;
            /**
             * Phone numbers are strings in a list, which is null rather than empty when the key is
             * absent.
             */
            private List<String> phonesList;

            public String getHotelDate() {
                return hotelDate;
            }

            public List<String> getPhonesList() {
                return phonesList;
            }
        }
    }
}
