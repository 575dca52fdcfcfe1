/*
 * Builds a plain-text ACTION_SEND intent from the ShareTitle, ShareContent and ShareLink extras,
 * opens the system chooser headed by the title, and closes itself.
 */
package com.velmemex.educationapp.share;

import android.content.Intent;

import com.velmemex.educationapp.activity.BaseYActivity;

/**
 * Hands ShareTitle and ShareContent with ShareLink to Android's share chooser, then closes.
 */
public class ShareActivity extends BaseYActivity {

    @Override
    public void initData() {
        super.initData();
        Intent in = getIntent();
        String title = in.getStringExtra("ShareTitle");
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, in.getStringExtra("ShareContent") + " " + in.getStringExtra("ShareLink"));
        startActivity(Intent.createChooser(send, title));
        // Finishing right after startActivity leaves only the chooser on screen, so this activity
        // does not stay in the back stack.
        finish();
    }
}
