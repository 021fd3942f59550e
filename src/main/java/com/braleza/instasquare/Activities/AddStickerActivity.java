/*
 * Shows six built-in sticker drawables in a grid and adds each tapped one to the shared
 * StickerSelection.items list. Nothing goes into the result intent, so the caller reads
 * StickerSelection.items after it gets RESULT_OK.
 */
package com.braleza.instasquare.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.braleza.instasquare.R;
import com.braleza.instasquare.adapters.ThemeAdapter;
import com.braleza.instasquare.data.StickerItem;
import com.braleza.instasquare.data.StickerSelection;
import com.braleza.instasquare.models.ThumbItem;

import java.util.ArrayList;

/** A grid of stickers: each tap picks one, Done takes the picks back to the editor. */
public class AddStickerActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Raw list of ThumbItem objects, filled in onCreate and indexed by grid position in
     * onItemClick.
     */
    private final ArrayList stickers = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sticker);
        int[] resIds = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6};
        // The thumbnail and the full image use the same drawable id.
        for (int resId : resIds) stickers.add(new ThumbItem(resId, resId));
        GridView grid = (GridView) findViewById(R.id.gvStickers);
        grid.setAdapter(new ThemeAdapter(this, stickers));
        grid.setOnItemClickListener(this);
        findViewById(R.id.tvDone).setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each tap adds to the list at once, not on Done, so tapping the same sticker twice adds
        // it twice.
        StickerSelection.items.add(new StickerItem(((ThumbItem) stickers.get(position)).getFullRes()));
    }

    @Override
    public void onClick(View view) {
        // RESULT_OK carries no data; it only tells the caller to read StickerSelection.items.
        setResult(RESULT_OK);
        finish();
    }
}
