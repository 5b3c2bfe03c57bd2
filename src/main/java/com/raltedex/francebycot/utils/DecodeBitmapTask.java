package com.raltedex.francebycot.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

/**
 * Decodes a drawable off the main thread, scaled down by a power of two for as long as it stays
 * at least width by height, and hands the bitmap to the listener on the main thread.
 */
public class DecodeBitmapTask extends AsyncTask<Void, Void, Bitmap> {

    private final Resources resources;
    private final int resId;
    private final int width;
    private final int height;
    private final Listener listener;

    public interface Listener {
        void onPostExecuted(Bitmap bitmap);
    }

    public DecodeBitmapTask(Resources resources, int resId, int width, int height, Listener listener) {
        this.resources = resources;
        this.resId = resId;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);

        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        listener.onPostExecuted(bitmap);
    }
}
