/*
 * Three levels of empty nesting exist only to hold PlayBackList, reached as
 * LiveDetailsBean.DataBean.RoomListBean.PlayBackList. Each item keeps four fields as received and
 * two, break point and clicked flag, that can be changed afterwards.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

import java.io.Serializable;

public class LiveDetailsBean {

    public static class DataBean {

        public static class RoomListBean {

            /**
             * Serializable, with only String, int and boolean fields, so Java serialization
             * handles it unaided.
             */
            public static class PlayBackList implements Serializable {
                private String vid;
                private String title;
                private String duration;
                private int type;
                /**
                 * Primitive, 0 until setBreakPoint overwrites it.
                 */
                private int breakPoint;
                /**
                 * false until setIsclicked is called.
                 */
                private boolean isclicked;

                public String getVid() {
                    return vid;
                }

                public String getTitle() {
                    return title;
                }

                public String getDuration() {
                    return duration;
                }

                public int getType() {
                    return type;
                }

                public int getBreakPoint() {
                    return breakPoint;
                }

                public void setBreakPoint(int breakPoint) {
                    this.breakPoint = breakPoint;
                }

                public boolean isIsclicked() {
                    return isclicked;
                }

                public void setIsclicked(boolean isclicked) {
                    this.isclicked = isclicked;
                }
            }
        }
    }
}
