/*
 * Shows one image full screen in a zoomable PhotoView, with a back button that closes the screen
 * and a rotate button that turns the image a further 90 degrees per tap. startImagePreview passes
 * the image location in the intent. onCreate sets the layout, hides the action bar, wires the
 * header and loads the image. A location that exists as a local file is handled differently from
 * any other location.
 */
package com.app.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.app.base.util.GlideUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

public class ImagePreviewActivity extends BaseActivity {

    private static final String DATA_STRING_URL = "data_string_url";

    /**
     * Running rotation in degrees, only ever increased by 90, so successive taps give 90, 180,
     * 270, 360 and so on.
     */
    private int mRotate = 0;
    private PhotoView mPhotoView;

    public static void startImagePreview(String url, Context context) {
        // A null context or an empty url opens nothing.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(DATA_STRING_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_image_preivew);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Order matters: initHeader assigns mPhotoView, which initImages then uses.
        initHeader();
        initImages();
    }

    private void initHeader() {
        mPhotoView = findViewById(R.id.photo);
        ((ImageView) findViewById(com.free.ride.R.id.header_left_img)).setImageResource(R.drawable.ic_arrow_back_white_24dp);
        findViewById(com.free.ride.R.id.layout_header_left).setOnClickListener(v -> finish());
        ImageView rightImg = findViewById(R.id.header_right_img);
        rightImg.setImageResource(R.drawable.ic_rotate_right_white_24dp);
        rightImg.setVisibility(View.VISIBLE);
        findViewById(R.id.header_right_text).setVisibility(View.GONE);
        findViewById(com.free.ride.R.id.layout_header_right).setOnClickListener(v -> mPhotoView.setRotationTo(mRotate += 90));
        ((TextView) findViewById(com.free.ride.R.id.header_middle_text)).setText(R.string.image_preview);
    }

    private void initImages() {
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra(DATA_STRING_URL);
            File file = new File(url);
            // Existing local paths are shown directly by URI; anything else, such as a web
            // address, goes to Glide.
            if (file.exists()) {
                mPhotoView.setImageURI(Uri.parse(url));
            } else {
                GlideUtil.loadImage(url, mPhotoView);
            }
            mPhotoView.setZoomable(true);
        }
    }
}
