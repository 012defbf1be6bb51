/*
 * Holds a notes response as nested types. The top level carries a code, a message and a data part;
 * the data part holds a review count and a list of notes. Each note carries its author, content,
 * like count and state plus its own list of replies, and each reply has the same kinds of values.
 * All fields are private with getters only, so any value not set stays 0, false or null.
 */
package net.torlevo.android.player.demo.bean;

import java.util.List;

public class DetailsNoteBean {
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

    /**
     * This class and the note and reply classes are static nested types, so each can be created
     * without an outer instance.
     */
    public static class DataBean {
        /**
         * reviewsCount is set separately from noteList; nothing here ties it to noteList.size().
         */
        private int reviewsCount;
        private List<NoteListBean> noteList;

        public int getReviewsCount() {
            return reviewsCount;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show in this bean; it is
         * null, not empty, when noteList was never set.
         */
        public List<NoteListBean> getNoteList() {
            return noteList;
        }

        public static class NoteListBean {
            private int noteId;
            private int userId;
            private String realName;
            private String avatar;
            private String noteContent;
            private int agreeCount;
            private boolean userHasLiked;
            private int status;
            private String timeBefore;
            private List<ReplyListBean> replyList;

            public int getNoteId() {
                return noteId;
            }

            public int getUserId() {
                return userId;
            }

            public String getRealName() {
                return realName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNoteContent() {
                return noteContent;
            }

            public int getAgreeCount() {
                return agreeCount;
            }

            public boolean isUserHasLiked() {
                return userHasLiked;
            }

            public int getStatus() {
                return status;
            }

            public String getTimeBefore() {
                return timeBefore;
            }

            /**
             * Returns the reply list by reference and may return null, so callers should check for
             * null before iterating.
             */
            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            /**
             * A reply repeats the note's agreeCount, userHasLiked, timeBefore and status, and adds
             * replyRealName and srcRealName as two separate names.
             */
            public static class ReplyListBean {
                private int replyId;
                private int replyUserId;
                private String replyRealName;
                private String srcRealName;
                private String replyAvatar;
                private String replyContent;
                private int agreeCount;
                private boolean userHasLiked;
                private String timeBefore;
                private int status;

                public int getReplyId() {
                    return replyId;
                }

                public int getReplyUserId() {
                    return replyUserId;
                }

                public String getReplyRealName() {
                    return replyRealName;
                }

                public String getSrcRealName() {
                    return srcRealName;
                }

                public String getReplyAvatar() {
                    return replyAvatar;
                }

                public String getReplyContent() {
                    return replyContent;
                }

                public int getAgreeCount() {
                    return agreeCount;
                }

                public boolean isUserHasLiked() {
                    return userHasLiked;
                }

                public String getTimeBefore() {
                    return timeBefore;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
