/*
 * Holds one chapter's title, body text, the index of the next part and that next part's text, all
 * set through the constructor or the setters.
 */
package com.mivovia.top.framework.client.bean;

public class Chapter {

    /**
     * Fields are package-private, so code in the same package can read and write them without the
     * accessors.
     */
    int nextIndex; // 当前章内所包含下一部分内容的index
    String label; // 存储本章标题
    String content; // 本章正文内容
    String nextText; // 下一段内容

    public Chapter(int nextIndex, String label, String content, String nextText) {
        this.nextIndex = nextIndex;
        this.label = label;
        this.content = content;
        this.nextText = nextText;
    }

    public String getContent() {
        return content;
    }

    public String getLabel() {
        return label;
    }

    public int getNextIndex() {
        return nextIndex;
    }

    public String getNextText() {
        return nextText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNextIndex(int nextIndex) {
        this.nextIndex = nextIndex;
    }

    public void setNextText(String nextText) {
        this.nextText = nextText;
    }

    /**
     * Joins the fields with no separator before the marker. For example, nextIndex 3, label A,
     * content B and nextText C give 3AB ### 下一段内容：C, and a null field prints as null.
     */
    @Override public String toString() {
        return this.nextIndex + this.label + this.content + " ### 下一段内容：" +
                this.nextText;
    }
}
