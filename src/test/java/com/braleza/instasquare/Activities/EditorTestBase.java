package com.braleza.instasquare.Activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braleza.instasquare.Views.HorizontalListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Opens the editor from the app's start on a 60x40 picture: red, white and blue thirds. */
abstract class EditorTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    ImageEditingActivity editor;

    @Before
    public void openEditor() throws Exception {
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 20; x++) {
                picture.setPixel(x, y, Color.RED);
                picture.setPixel(x + 40, y, Color.BLUE);
            }
        }
        File file = folder.newFile("picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor = StartApp.open(file);
    }

    /** The pixel at (x, y) of the view as drawn; the 300 x 300 square shows the picture at 5x, rows 50 to 250. */
    static int pixel(View view, int x, int y) {
        shadowOf(Looper.getMainLooper()).idle();
        return StartApp.draw(view).getPixel(x, y);
    }

    static Bitmap bitmapOf(ImageView view) {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static void clickItem(HorizontalListView list, int position) {
        ((ViewGroup) list.getChildAt(0)).getChildAt(position).performClick();
    }

    void click(int id) {
        editor.findViewById(id).performClick();
    }
}
