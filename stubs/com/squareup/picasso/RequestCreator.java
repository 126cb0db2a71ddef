// Stand-in for Picasso's RequestCreator: fetches the image at the URL off the main thread, decodes
// it with BitmapFactory and sets it on the ImageView on the main thread. A URL that fails leaves the
// view as it is.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RequestCreator {

    private final String path;

    RequestCreator(String path) {
        this.path = path;
    }

    public void into(final ImageView target) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream input = new URL(path).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(input);
                    if (bitmap != null) {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                target.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (IOException e) {
                    // The view keeps what it shows.
                }
            }
        }).start();
    }
}
