/*
 * Shows one photo full screen, fetched from the URL in the intent's img extra. onCreate starts an
 * AsyncTask that downloads and decodes the image on a background thread. The result comes back on
 * the main thread, which either sets it on img_full or shows a toast.
 */
package com.meldemex.truecare;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class fullImageActivity extends AppCompatActivity {

    private ImageView img_full;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        img_full = (ImageView) findViewById(R.id.img_full);
        // doInBackground reads only the first URL passed here.
        new imageLoader().execute(getIntent().getStringExtra("img"));
    }

    // ************** Downloads the photo off the main thread and shows it when done
    private class imageLoader extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... urls) {
            HttpURLConnection urlConnection = null;
            // Any failure ends in a null result, which onPostExecute reports as a toast. This
            // covers a malformed URL, a network error, or a body BitmapFactory cannot decode (it
            // returns null for those).
            try {
                urlConnection = (HttpURLConnection) new URL(urls[0]).openConnection();
                InputStream inputStream = urlConnection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // Runs on success and on failure, so the connection is released either way.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread, which is why the view can be touched here.
            if (bitmap != null) {
                img_full.setImageBitmap(bitmap);
            } else {
                Toast.makeText(fullImageActivity.this, "There is some problem. Please try again later!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
