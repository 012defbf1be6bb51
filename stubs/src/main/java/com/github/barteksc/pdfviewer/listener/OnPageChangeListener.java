// Stand-in for AndroidPdfViewer: callback when another page is current.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
