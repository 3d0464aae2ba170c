/*
 * Each call starts its own thread to open the URL and decode the image.
 */
package com.lorlenix.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from a URL off the main thread and shows it in the view.
 */
public class ImageLoader {

    public static void loadImage(final String url, final ImageView imageView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // post runs the setter on the view's UI thread. A stream BitmapFactory cannot
                    // decode gives null, which clears the image.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // Bad URLs and network errors end here and leave the view as it was.
                    LogUtils.log("image load failed: " + url + ", " + e);
                }
            }
        }).start();
    }
}
