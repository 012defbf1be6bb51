// Stand-in for AndroidPdfViewer: plain, renders nothing (no pdfium); load() counts the file's pages and reports them to the listeners.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private boolean recycled = true;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        recycled = true;
    }

    /** Page objects that stand uncompressed in the file; -1 if it cannot be read or holds none. */
    static int countPages(File file) {
        try {
            Matcher m = PAGE.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
            int pages = 0;
            while (m.find()) pages++;
            return pages > 0 ? pages : -1;
        } catch (IOException e) {
            return -1;
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        /** Nothing is scrolled, so this listener is never told. */
        public Configurator onPageScroll(OnPageScrollListener listener) {
            return this;
        }

        /**
         * Spacing and annotation rendering are ignored here, while AndroidPdfViewer uses them when
         * it draws pages.
         */
        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public void load() {
            recycled = false;
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                int pages = countPages(file);
                main.post(() -> {
                    if (recycled) return;
                    if (pages < 0) {
                        Log.e("PDFView", "load pdf error: " + file);
                        return;
                    }
                    if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(pages);
                    if (onPageChangeListener != null) onPageChangeListener.onPageChanged(Math.min(defaultPage, pages - 1), pages);
                });
            }).start();
        }
    }
}
