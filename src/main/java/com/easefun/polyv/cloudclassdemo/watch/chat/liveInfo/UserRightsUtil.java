/*
 * Splits text into chapters, each starting at a 【…】 heading. handlerText calls getChapter on the
 * remaining text again and again. Each chapter keeps its heading with the brackets, the text up to
 * the next 【, and the rest of the text. Any text before the first 【 is dropped.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import java.util.ArrayList;
import java.util.List;

public class UserRightsUtil {

    private static String begin = "【";
    private static String end = "】";

    /**
     * For example, "【A】x【B】y" gives the chapters ("【A】", "x") and ("【B】", "y"). The result is
     * empty when no complete heading exists.
     */
    public static List<Chapter> handlerText(String text) {
        List<Chapter> lst = new ArrayList<>();
        Chapter chapter;
        while ((chapter = getChapter(0, text)) != null) {
            lst.add(chapter);
            if(chapter.getNextText() == null) {
                return lst;
            }
            text = chapter.getNextText();
        }
        return lst;
    }

    private static Chapter getChapter(int from, String text) {
        int startTagPosition = text.indexOf(begin, from);
        if (startTagPosition == -1) {
            return null;
        }
        int endTagPosition = text.indexOf(end, startTagPosition);
        if (endTagPosition == -1) {
            return null;
        }
        String chapterName = text.substring(startTagPosition, endTagPosition + 1);
        int leng = endTagPosition - startTagPosition;
        // A difference of 1 means an empty "【】". Returning null stops handlerText's loop, so any
        // later headings are lost.
        if (leng == 1) {
            return null;
        }
        // This local shadows the static end field and finds the next 【 after the current heading.
        int end = text.indexOf(begin, endTagPosition);
        int end2 = text.length();
        String nextText = null;
        String description = null;
        if(end == -1) {
            description = text.substring(endTagPosition + 1, end2);
        }else {
            description = text.substring(endTagPosition + 1, end);
            nextText = text.substring(end, end2);
        }

        return new Chapter(end + 1, chapterName, description, nextText);
    }
}
