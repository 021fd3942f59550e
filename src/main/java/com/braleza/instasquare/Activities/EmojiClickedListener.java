package com.braleza.instasquare.Activities;

/** The tapped emoji goes into the caption at the cursor. */
class EmojiClickedListener implements github.ankushsachdeva.emojicon.m {
    private final ImageEditingActivity activity;

    EmojiClickedListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String emoji) {
        // The selection ends are -1 with no cursor, so they are clamped to 0. A backward selection
        // has start after end, hence min and max. A selection is replaced; a bare cursor gets an
        // insert.
        int start = Math.max(activity.emojiEditText.getSelectionStart(), 0);
        int end = Math.max(activity.emojiEditText.getSelectionEnd(), 0);
        activity.emojiEditText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
    }
}
