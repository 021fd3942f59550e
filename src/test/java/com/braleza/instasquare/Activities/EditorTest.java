package com.braleza.instasquare.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.braleza.instasquare.R;
import com.braleza.instasquare.Views.HorizontalListView;
import com.braleza.instasquare.common.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorTest extends EditorTestBase {

    private ImageView photo() {
        return (ImageView) editor.findViewById(R.id.resultImageView);
    }

    private ImageView background() {
        return (ImageView) editor.findViewById(R.id.imgView_backgroundImage);
    }

    private static int listSize(View list) {
        return ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildCount();
    }

    @Test
    public void startShowsThePickedPictureSharpOverABlurredCopy() {
        Bitmap shown = bitmapOf(photo());
        assertSame(MainActivity.selectedBitmap, shown);
        assertEquals(Color.BLUE, shown.getPixel(50, 20));
        Bitmap blurred = bitmapOf(background());
        assertNotSame(shown, blurred);
        int edge = blurred.getPixel(19, 20);
        assertTrue(Color.green(edge) > 0 && Color.red(edge) > Color.green(edge));
        assertEquals(15, listSize(editor.findViewById(R.id.hlv_effect_list)));
        assertEquals(15, listSize(editor.findViewById(R.id.grid_Theme)));
        assertEquals(17, listSize(editor.findViewById(R.id.grid_Frames)));
    }

    @Test
    public void blurSliderReblursAndBlurOffShowsTheSharpPhoto() {
        click(R.id.loutBlur);
        Bitmap at15 = bitmapOf(background());
        ((SeekBar) editor.findViewById(R.id.sb_bluring)).setProgress(100);
        assertNotEquals(at15.getPixel(5, 20), bitmapOf(background()).getPixel(5, 20));
        click(R.id.iv_Blur_Off);
        assertSame(MainActivity.selectedBitmap, bitmapOf(background()));
    }

    @Test
    public void chosenColourTintsTheBackgroundCancelLeavesItBlurClearsIt() {
        click(R.id.llBackground);
        click(R.id.ivColor);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getListView().performItemClick(null, 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Color.RED, pixel(background(), 150, 150));

        click(R.id.ivColor);
        picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getListView().performItemClick(null, 5, 5);
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(Color.RED, pixel(background(), 150, 150));

        click(R.id.loutBlur);
        assertNull(background().getColorFilter());
    }

    @Test
    public void themeListSetsSharpBlurredOrPatternBackground() {
        click(R.id.llBackground);
        click(R.id.ivBackground);
        background().setColorFilter(Color.GREEN);
        HorizontalListView themes = (HorizontalListView) editor.findViewById(R.id.grid_Theme);
        clickItem(themes, 0);
        assertSame(MainActivity.selectedBitmap, bitmapOf(background()));
        assertNull(background().getColorFilter());
        clickItem(themes, 1);
        assertTrue(Color.green(bitmapOf(background()).getPixel(19, 20)) > 0);
        clickItem(themes, 4);
        int p3 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.p3).getPixel(0, 0);
        assertEquals(p3, pixel(background(), 150, 150));
    }

    @Test
    public void oneFingerDragsThePhoto() {
        View frame = editor.findViewById(R.id.loutImageFrame);
        long now = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 130, 80, 0));
        assertEquals(30f, frame.getTranslationX(), 0.01f);
        assertEquals(-20f, frame.getTranslationY(), 0.01f);
    }

    @Test
    public void frameListLaysAFrameOverTheSquareAndNoneTakesItOff() {
        click(R.id.loutFrame);
        HorizontalListView frames = (HorizontalListView) editor.findViewById(R.id.grid_Frames);
        ImageView frame = (ImageView) editor.findViewById(R.id.ivAppliedFrame);
        clickItem(frames, 3);
        assertEquals(255, Color.alpha(pixel(frame, 2, 150)));
        assertEquals(0, Color.alpha(pixel(frame, 150, 150)));
        clickItem(frames, 0);
        assertNull(frame.getDrawable());
    }

    @Test
    public void effectListGreysThePhotoAndOriginalTakesItOff() {
        click(R.id.llEffect);
        HorizontalListView effects = (HorizontalListView) editor.findViewById(R.id.hlv_effect_list);
        clickItem(effects, 1);
        int grey = pixel(photo(), 50, 150);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        clickItem(effects, 0);
        assertEquals(Color.RED, pixel(photo(), 50, 150));
    }

    @Test
    public void brightnessLightensAndSaturationZeroGreys() {
        click(R.id.llbright);
        click(R.id.iv_bright);
        ((SeekBar) editor.findViewById(R.id.seekBright)).setProgress(130);
        assertEquals(65, Color.green(bitmapOf(photo()).getPixel(5, 5)));
        ((SeekBar) editor.findViewById(R.id.seekBright)).setProgress(65);
        ((SeekBar) editor.findViewById(R.id.seekSaturate)).setProgress(0);
        int red = bitmapOf(photo()).getPixel(5, 5);
        assertTrue(Color.red(red) - Color.green(red) < 30 && Color.green(red) == Color.blue(red));
    }

    @Test
    public void temperatureEndsCoolAndWarmTheMiddleLeavesThePhoto() {
        SeekBar temperature = (SeekBar) editor.findViewById(R.id.seek_Temprature);
        temperature.setProgress(0);
        int cool = pixel(photo(), 150, 150);
        assertTrue(Color.blue(cool) > Color.red(cool));
        temperature.setProgress(100);
        int warm = pixel(photo(), 150, 150);
        assertTrue(Color.red(warm) > Color.blue(warm));
        temperature.setProgress(50);
        assertEquals(Color.WHITE, pixel(photo(), 150, 150));
    }

    @Test
    public void saveWritesNumberedPicturesAndOpensTheShareScreen() {
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.ivSave);
        click(R.id.ivSave);
        File folder = new File(Environment.getExternalStorageDirectory(), AppData.folderName);
        File second = new File(folder, "Insta_Square_Pic_2.jpeg");
        assertTrue(new File(folder, "Insta_Square_Pic_1.jpeg").exists());
        assertEquals(second.getPath(), AppData.savedImagePath);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(second.getPath()));
        Bitmap saved = BitmapFactory.decodeFile(second.getPath());
        assertEquals(300, saved.getWidth());
        assertTrue(Color.red(saved.getPixel(50, 150)) > 240 && Color.blue(saved.getPixel(50, 150)) < 30);
        assertTrue(Color.blue(saved.getPixel(250, 150)) > 240 && Color.red(saved.getPixel(250, 150)) < 30);

        Intent next = shadowOf(editor).getNextStartedActivity();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        assertSame(AppData.savedBitmap, bitmapOf((ImageView) share.findViewById(R.id.ivShared)));
        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/jpeg", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("Insta_Square_Pic_2.jpeg"));
    }

    @Test
    public void saveWithoutPermissionAsksForItAndWritesNothing() {
        click(R.id.ivSave);
        assertEquals(5, shadowOf(editor).getLastRequestedPermission().requestCode);
        assertFalse(new File(Environment.getExternalStorageDirectory(), AppData.folderName).exists());
    }

    @Test
    public void aFailedSaveIsNeitherScannedNorShared() {
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File taken = new File(new File(Environment.getExternalStorageDirectory(), AppData.folderName), "Insta_Square_Pic_1.jpeg");
        assertTrue(taken.mkdirs());
        click(R.id.ivSave);
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(taken.getPath()));
        // The photo request is still the last screen started: no share screen.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(editor).getNextStartedActivity().getAction());
    }

    @Test
    public void backClosesAndFreesThePickedPictureOnceTheScreenIsGone() {
        Bitmap picked = MainActivity.selectedBitmap;
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        StartApp.draw(editor.findViewById(R.id.mainFrm));
        editor.onDestroy();
        assertTrue(picked.isRecycled());
        assertNull(MainActivity.selectedBitmap);
    }
}
