/*
 * Opens the zoom screen with a picture address in its extras, waits until the image view holds a
 * decoded bitmap of the expected width, then checks that a tap on the image finishes the activity.
 */
package com.velmemex.educationapp.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ZoomActivityTest extends TestSupport {

    @Test
    public void showsThePictureUntilTapped() {
        // setup() runs create, start and resume, so loading of the picture has begun before the
        // wait.
        ZoomActivity a = Robolectric.buildActivity(ZoomActivity.class, new Intent(app, ZoomActivity.class)
                .putExtra("QUestionPicUrl", "https://appapi.example/img/q1.png")).setup().get();
        ImageView img = a.findViewById(R.id.zoom_img);
        // The server's pictures are 64 px square.
        waitFor(() -> img.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth() == 64);
        img.performClick();
        assertTrue(a.isFinishing());
    }
}
