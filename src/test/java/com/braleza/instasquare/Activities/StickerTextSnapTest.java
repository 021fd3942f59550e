package com.braleza.instasquare.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.braleza.instasquare.R;
import com.braleza.instasquare.stickers.StickerView;
import com.braleza.instasquare.stickers.TextStickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StickerTextSnapTest extends EditorTestBase {

    private FrameLayout square() {
        return (FrameLayout) editor.findViewById(R.id.fl_Sticker);
    }

    /** Opens the sticker screen, taps the given stickers and comes back with the result code. */
    private void pickStickers(int resultCode, int... positions) {
        click(R.id.llSticker);
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(AddStickerActivity.class, request).setup().get();
        for (int position : positions) ((GridView) screen.findViewById(R.id.gvStickers)).performItemClick(null, position, position);
        if (resultCode == Activity.RESULT_OK) screen.findViewById(R.id.tvDone).performClick();
        assertEquals(resultCode, shadowOf(screen).getResultCode());
        shadowOf(editor).receiveResult(request, resultCode, null);
    }

    @Test
    public void pickedStickersShowOnTheSquareTheLastOneInEdit() {
        pickStickers(Activity.RESULT_OK, 0, 3);
        assertEquals(2, square().getChildCount());
        assertFalse(((StickerView) square().getChildAt(0)).isInEdit());
        assertTrue(((StickerView) square().getChildAt(1)).isInEdit());
        editor.findViewById(R.id.imgView_backgroundImage).performClick();
        assertFalse(((StickerView) square().getChildAt(1)).isInEdit());
    }

    @Test
    public void deleteCornerRemovesTheSticker() {
        pickStickers(Activity.RESULT_OK, 1);
        StickerView sticker = (StickerView) square().getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        int corner = (sticker.getWidth() - 96) / 2;
        long now = SystemClock.uptimeMillis();
        sticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, corner, corner, 0));
        assertEquals(0, square().getChildCount());
        assertTrue(editor.stickerViews.isEmpty());
    }

    @Test
    public void cancelledStickerScreenAddsNothing() {
        pickStickers(Activity.RESULT_CANCELED);
        assertEquals(0, square().getChildCount());
    }

    private Dialog openTextDialog() {
        click(R.id.llText);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void typedTextInAColourBecomesASelectedTextSticker() {
        Dialog dialog = openTextDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText("Hi");
        dialog.findViewById(R.id.iv_fontstyle).performClick();
        ((GridView) dialog.findViewById(R.id.gvfontlist)).performItemClick(null, 2, 2);
        dialog.findViewById(R.id.iv_color).performClick();
        ((GridView) dialog.findViewById(R.id.gvcolorlist)).performItemClick(null, 0, 0);
        dialog.findViewById(R.id.iv_done).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, editor.footer.getVisibility());
        TextStickerView sticker = (TextStickerView) square().getChildAt(0);
        assertTrue(sticker.isInEdit());
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap drawn = StartApp.draw(sticker);
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        boolean red = false;
        for (int p : pixels) red |= Color.red(p) > 200 && Color.green(p) < 40 && Color.blue(p) < 40;
        assertTrue(red);
    }

    @Test
    public void alignmentCyclesAndEmptyTextAddsNothing() {
        Dialog dialog = openTextDialog();
        EditText input = (EditText) dialog.findViewById(R.id.edittext);
        View align = dialog.findViewById(R.id.iv_gravity);
        align.performClick();
        assertEquals(Gravity.LEFT, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        align.performClick();
        assertEquals(Gravity.RIGHT, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        align.performClick();
        assertEquals(Gravity.CENTER_HORIZONTAL, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        dialog.findViewById(R.id.iv_done).performClick();
        assertEquals(0, square().getChildCount());
        assertEquals(View.VISIBLE, editor.footer.getVisibility());
    }

    @Test
    public void snapCaptionWithEmojiBecomesAStickerAndTheFooterReturns() {
        click(R.id.loutSnap);
        assertEquals(View.GONE, editor.footer.getVisibility());
        click(R.id.loutSticker);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup emojiBoard = (ViewGroup) popup.getContentView();
        GridView emoji = (GridView) emojiBoard.getChildAt(0);
        emoji.performItemClick(null, 0, 0);
        emoji.performItemClick(null, 1, 1);
        emojiBoard.getChildAt(1).performClick();
        assertEquals(emoji.getItemAtPosition(0), editor.emojiEditText.getText().toString());
        click(R.id.loutDone);
        assertEquals(1, square().getChildCount());
        assertEquals(View.GONE, editor.snapSubPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.footer.getVisibility());
    }

    @Test
    public void snapDoneWithAnEmptyCaptionAddsNothing() {
        click(R.id.loutSnap);
        click(R.id.loutDone);
        assertEquals(0, square().getChildCount());
    }
}
