/*
 * Splits text into chapters whose titles sit between 【 and 】, each chapter's content running up to
 * the next 【 or the end of the text. handlerText calls getChapter again on the remainder that each
 * Chapter carries, until parsing fails or no remainder is left.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

import java.util.ArrayList;
import java.util.List;

public class UserRightsUtil {

    private static String begin = "【";
    private static String end = "】";
    /**
     * For "【A】x【B】y" this gives title "【A】" with its brackets, content "x" and remainder "【B】y".
     * Text before the first 【 is dropped, and a missing 】 or an empty title "【】" yields null.
     */
    private static Chapter getChapter(int index ,String text) {
        // 得到这一章节的开头start
        int start = text.indexOf(begin,index);
        if(start == -1){
            return null;
        }
        // 得到这一章节的结尾end
        int end = text.indexOf(UserRightsUtil.end,start);
        if(end == -1){
            return null;
        }
        // 得到标题title
        String title = text.substring(start,end+1);
        // 标题为空时不再解析
        if(end - start == 1){
            return null;
        }
        // 得到正文开始cur
        int cur = end+1;
        // 得到下一章节的开头newStart
        int newStart = text.indexOf(UserRightsUtil.begin,end);
        // 得到整个档案的结尾textEnd
        int textEnd = text.length();
        // 得到content和nextText
        String content;
        String nextText = null;
        if(newStart == -1){
            content = text.substring(cur,textEnd);
        }else {
            content = text.substring(cur,newStart);
            nextText = text.substring(newStart,textEnd);
        }

        // 构建Chapter
        Chapter chapter = new Chapter(newStart+1,title,content,nextText);

        return chapter;
    }

    /**
     * Index 0 is enough because each remainder starts with 【. An empty text or one with no markers
     * gives an empty list, and a null chapter ends parsing even if later chapters follow.
     */
    public static List<Chapter> handlerText(String text){
        List<Chapter> list = new ArrayList<>();
        while (true){
            Chapter chapter = getChapter(0,text);
            if(chapter == null){
                break;
            }
            list.add(chapter);
            if(chapter.getNextText() == null){
                break;
            }
            text = chapter.getNextText();
        }
        return list;
    }
}
