/*
 * Holds a questionnaire-style result as nested plain holders. The top level carries code, msg,
 * success and timeStamp plus one DataDTO. The DataDTO holds a list of pages, each page holds a
 * list of questions, and each question holds a list of answers. Every class only stores and
 * returns values, with no logic. Limits such as min, max and step, and flags such as required or
 * selected, are stored but never applied here.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * No constructor, so a new instance has code and timeStamp at 0, success false, and data and msg
 * null.
 */
public class UserInterestBean {

    private int code;
    private DataDTO data;
    private String msg;

    /**
     * A long that defaults to 0 when unset. No unit or conversion is applied here.
     */
    private long timeStamp;


    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Declared after some methods. Field position changes nothing, because no field here has an
     * initializer.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }


    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }


    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, linked to a response only through setData.
     */
    public static class DataDTO {

        /**
         * jump and hasInfo are independent booleans that both default to false. Nothing here sets
         * one from the other or from the page flags.
         */
        private boolean jump;
        private boolean hasInfo;

        public boolean isHasInfo() {
            return hasInfo;
        }

        public void setHasInfo(boolean hasInfo) {
            this.hasInfo = hasInfo;
        }

        /**
         * Null until setPageList is called. The caller's list is stored by reference, not copied.
         */
        private List<PageListDTO> pageList;
        /**
         * int, so an unset userId reads as 0 rather than null.
         */
        private int userId;

        public boolean isJump() {
            return jump;
        }

        public List<PageListDTO> getPageList() {
            return pageList;
        }

        public int getUserId() {
            return userId;
        }

        public void setJump(boolean jump) {
            this.jump = jump;
        }

        public void setPageList(List<PageListDTO> pageList) {
            this.pageList = pageList;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public static class PageListDTO {

            private String btnText;
            /**
             * end and jumpAble are stored per page. Nothing here requires the last list entry to
             * be the one with end set.
             */
            private boolean end;
            private boolean jumpAble;
            private String logoUrl;
            /**
             * Stored as given. Nothing here checks it against the page's position in pageList.
             */
            private int page;
            private String subTitle;
            private String title;
            private List<QuestionListDTO> questionList;

            public String getBtnText() {
                return btnText;
            }

            public boolean isEnd() {
                return end;
            }

            public boolean isJumpAble() {
                return jumpAble;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public int getPage() {
                return page;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public List<QuestionListDTO> getQuestionList() {
                return questionList;
            }

            public void setBtnText(String btnText) {
                this.btnText = btnText;
            }

            public void setEnd(boolean end) {
                this.end = end;
            }

            public void setJumpAble(boolean jumpAble) {
                this.jumpAble = jumpAble;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setQuestionList(List<QuestionListDTO> questionList) {
                this.questionList = questionList;
            }

            /**
             * One question within a page. It holds its own answerList and no reference back to its
             * page.
             */
            public static class QuestionListDTO {

                private boolean changeable;
                /**
                 * max and min are stored independently. No code here checks that min <= max,
                 * counts selected answers against them, or applies step.
                 */
                private int max;
                private int min;
                private String name;
                private int questionId;
                private boolean required;
                private int step;
                /**
                 * A free string. The shown code defines no set of allowed type values.
                 */
                private String type;
                private List<AnswerListDTO> answerList;

                public boolean isChangeable() {
                    return changeable;
                }

                public int getMax() {
                    return max;
                }

                public int getMin() {
                    return min;
                }

                public String getName() {
                    return name;
                }

                public int getQuestionId() {
                    return questionId;
                }

                public boolean isRequired() {
                    return required;
                }

                public int getStep() {
                    return step;
                }

                public String getType() {
                    return type;
                }

                public List<AnswerListDTO> getAnswerList() {
                    return answerList;
                }

                public void setChangeable(boolean changeable) {
                    this.changeable = changeable;
                }

                public void setMax(int max) {
                    this.max = max;
                }

                public void setMin(int min) {
                    this.min = min;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setQuestionId(int questionId) {
                    this.questionId = questionId;
                }

                public void setRequired(boolean required) {
                    this.required = required;
                }

                public void setStep(int step) {
                    this.step = step;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setAnswerList(List<AnswerListDTO> answerList) {
                    this.answerList = answerList;
                }

                /**
                 * One answer choice. Like the other nested classes, it is static and holds no
                 * reference to its question.
                 */
                public static class AnswerListDTO {

                    private int answerId;
                    private String image;
                    /**
                     * The accessors are isEditText and setEditText, so under JavaBeans naming the
                     * property is editText, not isEditText. Tools that follow accessor names will
                     * use that name.
                     */
                    private boolean isEditText;
                    /**
                     * Stored per answer. Nothing here keeps at most one answer selected, or checks
                     * the count against the question's min or max.
                     */
                    private boolean selected;
                    private String text;

                    public int getAnswerId() {
                        return answerId;
                    }

                    public String getImage() {
                        return image;
                    }

                    public boolean isEditText() {
                        return isEditText;
                    }

                    public boolean isSelected() {
                        return selected;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setAnswerId(int answerId) {
                        this.answerId = answerId;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public void setEditText(boolean isEditText) {
                        this.isEditText = isEditText;
                    }

                    public void setSelected(boolean selected) {
                        this.selected = selected;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }
                }
            }
        }
    }
}
