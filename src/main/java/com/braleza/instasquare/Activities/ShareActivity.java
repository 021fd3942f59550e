/*
 * Shows AppData.savedBitmap, and on the share button sends the file at AppData.savedImagePath
 * through the system chooser. Both fields must be set before this activity starts.
 */
package com.braleza.instasquare.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.braleza.instasquare.R;
import com.braleza.instasquare.common.AppData;

import java.io.File;

/** Shows the saved picture and shares its file. */
public class ShareActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.ivShared)).setImageBitmap(AppData.savedBitmap);
        findViewById(R.id.btnShare).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppData.savedImagePath)));
        startActivity(Intent.createChooser(share, "Share"));
    }
}
