// Stand-in for AndroidPdfViewer: callback while pages scroll.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
