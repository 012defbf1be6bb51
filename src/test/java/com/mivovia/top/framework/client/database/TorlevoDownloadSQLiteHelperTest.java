/*
 * Checks the download-task store end to end: insert, the isAdd lookup, progress updates, reading
 * all rows back and delete. The video and audio entries share the same vid and differ only in file
 * type. isAdd tells them apart, so the pair is stored as two rows.
 */
package com.mivovia.top.framework.client.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedList;

// A plain Application keeps this test independent of the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TorlevoDownloadSQLiteHelperTest {

    @Test
    public void downloadTasksAreSavedProgressedAndRemoved() {
        TorlevoDownloadSQLiteHelper helper = TorlevoDownloadSQLiteHelper.getInstance(RuntimeEnvironment.getApplication());
        // The sixth argument is the file type that getFileType returns: 0 for this video and 1 for
        // the audio below.
        TorlevoDownloadInfo video = new TorlevoDownloadInfo("v1", "12分钟", 0L, 1, "第一讲", 0, 7, 8, 9, 10);
        // The audio of the same item is a separate task.
        TorlevoDownloadInfo audio = new TorlevoDownloadInfo("v1", "12分钟", 0L, 1, "第一讲", 1, 7, 8, 9, 10);
        helper.insert(video);
        assertTrue(helper.isAdd(video));
        // The audio entry is not found even though the video with the same vid was just added, so
        // file type is part of the lookup.
        assertFalse(helper.isAdd(audio));
        helper.insert(audio);

        // Progress 3000 of total 12000 is written to the video row only; the audio row keeps 0.
        helper.update(video, 3000, 12000);
        LinkedList<TorlevoDownloadInfo> all = helper.getAll();
        assertEquals(2, all.size());
        // Rows come back in insertion order here, so index 0 is the video.
        assertEquals("v1", all.get(0).getVid());
        assertEquals("第一讲", all.get(0).getTitle());
        assertEquals(0, all.get(0).getFileType());
        assertEquals(3000, all.get(0).getPercent());
        assertEquals(12000, all.get(0).getTotal());
        assertEquals(0, all.get(1).getPercent());

        // Deleting the video leaves only the audio row, which is why the remaining row has type 1.
        helper.delete(video);
        assertFalse(helper.isAdd(video));
        assertEquals(1, helper.getAll().size());
        assertEquals(1, helper.getAll().get(0).getFileType());
    }
}
