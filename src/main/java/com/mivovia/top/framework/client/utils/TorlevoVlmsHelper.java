package com.mivovia.top.framework.client.utils;

/**
 * Holder of a course's curriculum entries for the summary pages; it keeps no requests, so destroy
 * has nothing to release.
 */
public class TorlevoVlmsHelper {

    public void destroy() {
    }

    public static class CurriculumsDetail {
    }
}
