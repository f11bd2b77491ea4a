/*
 * Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity; the served uCrop 2.2.0
 * drags the pre-AndroidX support libraries). It has no cropping UI: the crop is a plain
 * pass-through that copies the source image unchanged to the destination Uri and finishes with
 * RESULT_OK and the destination as UCrop.getOutput(data); a failed copy finishes with
 * UCrop.RESULT_ERROR. Needs a manifest entry like the real one.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    private static final String TAG = "UCropActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Intent result = new Intent();
        try {
            if (source == null || destination == null) {
                throw new IOException("Both input and output Uri must be specified");
            }
            copy(source, destination);
            result.putExtra(UCrop.EXTRA_OUTPUT_URI, destination);
            setResult(RESULT_OK, result);
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "crop failed", e);
            result.putExtra(UCrop.EXTRA_ERROR, e.getMessage());
            setResult(UCrop.RESULT_ERROR, result);
        }
        finish();
    }

    private void copy(Uri source, Uri destination) throws IOException {
        ContentResolver resolver = getContentResolver();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(source);
            if (in == null) {
                throw new IOException("Cannot read " + source);
            }
            if (ContentResolver.SCHEME_FILE.equals(destination.getScheme())) {
                java.io.File file = new java.io.File(destination.getPath());
                java.io.File parent = file.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("Cannot create " + parent);
                }
                out = new java.io.FileOutputStream(file);
            } else {
                out = resolver.openOutputStream(destination);
            }
            if (out == null) {
                throw new IOException("Cannot write " + destination);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }
}
