/*
 * Plain holder for one chapter: its label, its content, and the index and text of the next part,
 * with getters, setters and a debugging toString.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

public class Chapter {

    /**
     * 下一话的索引
     */
    int nextIndex;
    /**
     * 章节名称
     */
    String label;
    /**
     * 本话内容
     */
    String content;
    /**
     * 下一话的内容
     */
    String nextText;

    public Chapter(int nextIndex, String label, String content, String nextText) {
        this.nextIndex = nextIndex;
        this.label = label;
        this.content = content;
        this.nextText = nextText;
    }

    @Override
    public String toString() {
        // The first three values are joined with no separator, so nextIndex 3, label "L" and
        // content "C" give "3LC", followed by the marker and the next text.
        return nextIndex + label + content + " ### 下一段内容：" + nextText;
    }

    public int getNextIndex() {
        return nextIndex;
    }

    public void setNextIndex(int nextIndex) {
        this.nextIndex = nextIndex;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNextText() {
        return nextText;
    }

    public void setNextText(String nextText) {
        this.nextText = nextText;
    }
}
