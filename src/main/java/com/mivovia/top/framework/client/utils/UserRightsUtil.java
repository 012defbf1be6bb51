package com.mivovia.top.framework.client.utils;

import com.mivovia.top.framework.client.bean.Chapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits rights text "【A】x【B】y" into chapters with the live module's UserRightsUtil, as the
 * app's own Chapter beans.
 */
public class UserRightsUtil {

    public static List<Chapter> handlerText(String text) {
        List<Chapter> list = new ArrayList<>();
        for (com.easefun.torlevo.livecloudclass.modules.data.Chapter chapter : com.easefun.torlevo.livecloudclass.modules.data.UserRightsUtil.handlerText(text)) {
            list.add(new Chapter(chapter.getNextIndex(), chapter.getLabel(), chapter.getContent(), chapter.getNextText()));
        }
        return list;
    }
}
