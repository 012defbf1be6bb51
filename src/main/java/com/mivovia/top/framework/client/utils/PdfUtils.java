package com.mivovia.top.framework.client.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * File names of downloaded PDFs.
 */
public class PdfUtils {

    /**
     * The last part of the address, URL-decoded so Chinese names read as written; e.g.
     * ".../%E8%AF%BE%E4%BB%B6.pdf" gives "课件.pdf".
     */
    public static String getChinesePdfFileName(String pdfUrl) {
        String name = pdfUrl.substring(pdfUrl.lastIndexOf('/') + 1);
        try {
            return URLDecoder.decode(name, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return name;
        }
    }
}
