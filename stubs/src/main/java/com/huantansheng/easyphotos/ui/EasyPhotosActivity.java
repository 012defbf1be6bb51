// Stand-in for EasyPhotos: starts the system gallery or camera and hands the pictures back as Photo objects under RESULT_PHOTOS.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "keyOfEasyPhotosCamera";
    public static final String EXTRA_AUTHORITY = "keyOfEasyPhotosAuthority";
    public static final String EXTRA_COUNT = "keyOfEasyPhotosCount";
    public static final String EXTRA_FILTER = "keyOfEasyPhotosFilter";
    private File cameraFile;
    private Uri cameraUri;
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        count = getIntent().getIntExtra(EXTRA_COUNT, 1);
        // Unlike EasyPhotos, whose activity shows its own album grid, this stub passes the choice
        // straight to the system camera or content picker and returns as soon as that picker
        // answers.
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            cameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
            cameraUri = FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), cameraFile);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 1);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(getIntent().hasExtra(EXTRA_FILTER) ? getIntent().getStringExtra(EXTRA_FILTER) + "/*" : "image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && cameraFile != null) {
            photos.add(new Photo(cameraUri, cameraFile.getPath()));
        } else if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && i < count; i++) photos.add(photo(clip.getItemAt(i).getUri()));
            } else if (data.getData() != null) {
                photos.add(photo(data.getData()));
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }

    /** The file path comes from the media store when it knows the picture. */
    private Photo photo(Uri uri) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : null;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (path == null && cursor != null && cursor.moveToFirst()) path = cursor.getString(0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return new Photo(uri, path);
    }
}
