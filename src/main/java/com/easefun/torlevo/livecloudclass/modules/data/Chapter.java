/*
 * Holds one text segment, its label and content, along with the index and text of the segment that
 * follows. The constructor sets all four together and the setters change them later.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class Chapter {
    public Chapter(int nextIndex, String label, String content, String nextText) {
        this.nextIndex = nextIndex;
        this.label = label;
        this.content=content;
        this.nextText = nextText;
    }

    String label;
    String content;
    int nextIndex;
    String nextText;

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

    @Override
    public String toString() {
        // Adding an int to a String concatenates. For example, 3, "A", "B", "C" gives "3AB ###
        // 下一段内容：C", and a null field prints as "null".
        return nextIndex + label + content + " ### 下一段内容："+nextText;
    }
}
