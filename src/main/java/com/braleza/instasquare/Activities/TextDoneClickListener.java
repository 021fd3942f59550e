/*
 * Ends the text dialog. A non-blank entry is styled onto a TextView, captured to a bitmap, cropped
 * and added as a TextStickerView; the keyboard and dialog close either way. The static
 * addTextSticker is shared with DonePanelClickListener and uses the font, colour and alignment
 * already stored on the activity.
 */
package com.braleza.instasquare.Activities;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braleza.instasquare.stickers.TextStickerView;

/** The typed text, in its font, colour and alignment, becomes a text sticker on the square. */
class TextDoneClickListener implements View.OnClickListener {
    private final ImageEditingActivity activity;
    private final TextView txtEnteredText;
    private final Dialog dialog;

    TextDoneClickListener(ImageEditingActivity activity, TextView txtEnteredText, Dialog dialog) {
        this.activity = activity;
        this.txtEnteredText = txtEnteredText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String text = activity.textInput.getText().toString();
        // Whitespace-only input adds no sticker, but the dialog still closes.
        if (!text.trim().isEmpty()) {
            txtEnteredText.setText(text);
            txtEnteredText.setTypeface(activity.currentTypeface);
            txtEnteredText.setTextColor(activity.textColor);
            // textGravity must stay in 0 to 2, the range that TextGravityClickListener cycles
            // through.
            txtEnteredText.setGravity(TextGravityClickListener.GRAVITIES[activity.textGravity]);
            addTextSticker(activity, txtEnteredText);
        }
        activity.textInputManager.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
        dialog.dismiss();
        activity.footer.setVisibility(View.VISIBLE);
    }

    /** Captures the text view, crops it to its letters and lays it on the square, selected. */
    static void addTextSticker(ImageEditingActivity activity, TextView textView) {
        // Sized to the new text first: captureView keeps the old bounds of a view measured before.
        textView.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so the view takes the size its text wants and is
        // laid out at the origin.
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        Bitmap bitmap = activity.cropToContent(ImageEditingActivity.captureView(textView));
        // cropToContent can return null, and then no sticker is added.
        if (bitmap == null) return;
        TextStickerView sticker = new TextStickerView(activity);
        sticker.setBitmap(bitmap);
        sticker.setOperationListener(new StickerViewOperationListener(activity, sticker));
        // The sticker fills the container. It also goes into stickerViews so that clearEditing and
        // delete can find it, and it is then selected.
        activity.stickerContainer.addView(sticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        activity.stickerViews.add(sticker);
        activity.setSelectedTextSticker(sticker);
    }
}
