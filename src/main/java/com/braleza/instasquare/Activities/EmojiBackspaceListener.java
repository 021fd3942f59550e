package com.braleza.instasquare.Activities;

import android.text.Editable;
import android.view.View;

/** Deletes the one character (a whole emoji too) before the cursor. */
class EmojiBackspaceListener implements github.ankushsachdeva.emojicon.n {
    private final ImageEditingActivity activity;

    EmojiBackspaceListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        Editable text = activity.emojiEditText.getText();
        int cursor = activity.emojiEditText.getSelectionStart();
        // getSelectionStart is -1 with no cursor and 0 at the start, and both skip.
        // codePointBefore spans a surrogate pair, so with cursor 5 after a two-char emoji, chars 3
        // to 5 are removed.
        if (cursor > 0) text.delete(cursor - Character.charCount(Character.codePointBefore(text, cursor)), cursor);
    }
}
