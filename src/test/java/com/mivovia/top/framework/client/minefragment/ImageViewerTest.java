/*
 * Starts each full-screen image viewer with a "bigpicurl" list and a "position" index, as its
 * callers pass them, and checks the one-based page counter in tv_currentposition, the ViewPager's
 * page and the controls shown. The counter reads index plus one over the number of images, so
 * position 1 of three images shows "2/3".
 */
package com.mivovia.top.framework.client.minefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.mivovia.top.framework.client.AppRun;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.KeJianImgBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The full-screen image viewers, opened with the extras their callers pass. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    /**
     * Takes any Activity, so this one helper reads the counter of all three viewers as a plain
     * String.
     */
    private static String counter(android.app.Activity viewer) {
        return ((TextView) viewer.findViewById(R.id.tv_currentposition)).getText().toString();
    }

    @Test
    public void feedbackPicturesPageFromTheTappedOneAndCloseOnTap() {
        // as FanKuiAdapter opens it: the split image addresses and the tapped index
        String[] urls = {"http://img.example/1.png", "http://img.example/2.png", "http://img.example/3.png"};
        // The cast picks putExtra(String, Serializable) over the String[] overload, so the array
        // travels as a Serializable extra.
        BigPicNoShareActivity viewer = AppRun.start(BigPicNoShareActivity.class,
                new Intent().putExtra("bigpicurl", (Serializable) urls).putExtra("position", 1));
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals("2/3", counter(viewer));
        assertEquals(1, pager.getCurrentItem());

        // smoothScroll false moves to the last page at once, and the counter follows the page
        // change to "3/3".
        pager.setCurrentItem(2, false);
        assertEquals("3/3", counter(viewer));
        // A tap on the pager closes the viewer, and isFinishing shows that finish was called.
        AppRun.tap(pager);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void messagePictureOpensAsOneImageGallery() {
        // as the message lists and the resource page open it: one logo, no share
        ArrayList<String> logo = new ArrayList<>(Arrays.asList("http://img.example/logo.png"));
        // An ArrayList also goes in through the Serializable overload, and with one address the
        // counter is "1/1".
        BigPicActivity3 viewer = AppRun.start(BigPicActivity3.class,
                new Intent().putExtra("bigpicurl", logo).putExtra("isShowShare", 0).putExtra("position", 0));
        assertEquals("1/1", counter(viewer));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void coursewarePagesHideSaveAndShare() {
        // Here the list holds parsed image beans rather than address strings. Gson builds two
        // entries from imgList, and position 1 is the second one, so the counter reads "2/2".
        KeJianImgBean.Data data = new Gson().fromJson(
                "{\"imgList\":[{\"imgUrl\":\"http://img.example/p1.png\"},{\"imgUrl\":\"http://img.example/p2.png\"}]}", KeJianImgBean.Data.class);
        BigPicActivity1 viewer = AppRun.start(BigPicActivity1.class,
                new Intent().putExtra("bigpicurl", (Serializable) data.getImgList()).putExtra("position", 1));
        assertEquals("2/2", counter(viewer));
        assertEquals(View.GONE, viewer.findViewById(R.id.tv_share).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.tv_save_local).getVisibility());
    }
}
