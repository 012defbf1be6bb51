/*
 * Describes one bookable class: a code and msg wrap a Data object with display strings, links,
 * price values, a booking flag and a nested AuthorBean. Every field is private and has only a
 * getter, so callers can read these values but not change them. Data and author are objects and
 * may be null, while the int and boolean fields fall back to 0 and false.
 */
package com.mivovia.top.framework.client.bean;

public class BookingDetail {
    private int code;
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
        private String address;
        private String addressLink;
        private String agendaLink;
        private AuthorBean author;
        private String bookingDisableToast;
        private String btnBackgroundColor;
        private String btnText;
        private String className;
        private String classTime;
        /**
         * An int rather than a boolean, so callers compare numbers here instead of testing a flag.
         */
        private int hotelBooking;
        /**
         * Integer only, so price holds no fractional part; priceDesc is a separate string that
         * this class does not derive from it.
         */
        private int price;
        private String priceDesc;
        private String remarkLink;
        private String showImage;
        private String showTime;
        private int topicId;
        private String vipGuestLink;
        /**
         * Defaults to false when never set, the same as an explicit false.
         */
        private boolean bookingEnable;

        public String getAddress() {
            return address;
        }

        public String getAddressLink() {
            return addressLink;
        }

        public String getAgendaLink() {
            return agendaLink;
        }

        public AuthorBean getAuthor() {
            return author;
        }

        public String getBookingDisableToast() {
            return bookingDisableToast;
        }

        public String getBtnBackgroundColor() {
            return btnBackgroundColor;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getClassName() {
            return className;
        }

        public String getClassTime() {
            return classTime;
        }

        public int getHotelBooking() {
            return hotelBooking;
        }

        public int getPrice() {
            return price;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public String getRemarkLink() {
            return remarkLink;
        }

        public String getShowImage() {
            return showImage;
        }

        public String getShowTime() {
            return showTime;
        }

        public int getTopicId() {
            return topicId;
        }

        public String getVipGuestLink() {
            return vipGuestLink;
        }

        public boolean isBookingEnable() {
            return bookingEnable;
        }

        /**
         * Only the author's name is kept; getAuthor() may be null, so check it before calling
         * getAuthorName().
         */
        public static class AuthorBean {
            private String authorName;

            public String getAuthorName() {
                return authorName;
            }
        }
    }
}
