package com.braleza.instasquare.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric on the picture named by -Dpicture and writes a screenshot of
 * the editor to -Dscreenshot: mvn -q test-compile exec:exec@run-app -Dpicture=photo.jpg
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Launches the manifest's launcher entry, answers its photo request with the file, opens the editor. */
    static ImageEditingActivity open(File picture) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ShadowActivity main = shadowOf(Robolectric.buildActivity(launcher, launch).setup().get());
        Intent pick = main.getNextStartedActivityForResult().intent;
        main.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return Robolectric.buildActivity(ImageEditingActivity.class, main.getNextStartedActivity()).setup().get();
    }

    /** Draws a view as it stands on screen. */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void start() throws Exception {
        ImageEditingActivity editor = open(new File(System.getProperty("picture")));
        File shot = new File(System.getProperty("screenshot"));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            draw(editor.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Editor screenshot: " + shot.getAbsolutePath());
    }
}
