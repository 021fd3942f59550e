/*
 * Runs the photo editing screen. It shows the bitmap picked on MainActivity in a foreground view
 * and a blurred copy behind it, and lays themes, frames, effects, stickers, emoji text and styled
 * text over them. Footer tabs and icons all go through one click handler, which shows one tool
 * panel and hides the others by changing visibilities together with a set of hidden/shown flags.
 * Brightness, contrast and saturation are redrawn from the static sourceBitmap into a new bitmap,
 * while the temperature and effect tools set color filters on the same result view. Saving draws
 * the whole main frame into a bitmap, writes it as a numbered JPEG under the app folder, has the
 * media scanner index it and opens ShareActivity. The picked bitmap is shared through
 * MainActivity.selectedBitmap and sourceBitmap, and it is recycled only when the activity
 * finishes.
 */
package com.braleza.instasquare.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.braleza.instasquare.R;
import com.braleza.instasquare.Views.AdjustValues;
import com.braleza.instasquare.Views.BlurUtils;
import com.braleza.instasquare.Views.HorizontalListView;
import com.braleza.instasquare.Views.Prefs;
import com.braleza.instasquare.adapters.FontAdapter;
import com.braleza.instasquare.adapters.FrameAdapter;
import com.braleza.instasquare.adapters.ThemeAdapter;
import com.braleza.instasquare.callbacks.EditorCallback;
import com.braleza.instasquare.common.AppData;
import com.braleza.instasquare.data.StickerItem;
import com.braleza.instasquare.data.StickerSelection;
import com.braleza.instasquare.effects.EffectAdapter;
import com.braleza.instasquare.effects.EffectItem;
import com.braleza.instasquare.effects.Effects;
import com.braleza.instasquare.models.RgbColor;
import com.braleza.instasquare.models.ThumbItem;
import com.braleza.instasquare.stickers.StickerOperationListener;
import com.braleza.instasquare.stickers.StickerView;
import com.braleza.instasquare.stickers.TextStickerView;
import com.braleza.instasquare.touch.FrameTouchListener;

import github.ankushsachdeva.emojicon.EmojiconEditText;
import github.ankushsachdeva.emojicon.EmojiconTextView;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Handles its own view clicks through onClick, and it is passed to interstitialAd.a(this) as the
 * com.facebook.ads.v listener, whose five callbacks are at the end of the class.
 */
public class ImageEditingActivity extends Activity implements View.OnClickListener, com.facebook.ads.v {
    /**
     * Holds the last key passed to setEffect. It stays null until the first call, so
     * applyEffectByKey must only run after setEffect has assigned it.
     */
    private String currentEffect;
    /**
     * Static, so every instance of this activity shares one capture bitmap and canvas, and each
     * captureView call replaces them.
     */
    private static Bitmap captureBitmap;
    private static Canvas captureCanvas;
    private boolean effectPanelHidden = true;
    /**
     * Static, unlike the other panel flags, so its value carries over to the next instance of this
     * screen rather than starting at true again.
     */
    private static boolean adjustPanelHidden = true;
    private int pickerInitialColor = Color.WHITE;
    // The activity context
    final Context activityContext = this;
    ImageView backgroundImageView;
    private boolean backgroundPanelHidden = true;
    LinearLayout backgroundOptionPanel;
    private LinearLayout blurOptionPanel;
    LinearLayout snapSubPanel, keyboardPanel, stickerPanel, donePanel;
    private LinearLayout adjustPanel;
    private LinearLayout adjustListPanel, brightPanel, contrastPanel, saturationPanel, temperaturePanel;
    private ImageView saveButton;
    ImageView appliedFrameView;
    FrameLayout imageFrame, stickerContainer;
    private FrameLayout mainFrame;
    ImageView backButton, blurOffButton, colorPickerButton;
    private ImageView backgroundIcon;
    private SeekBar blurSeekBar;
    SeekBar brightSeekBar, contrastSeekBar, saturationSeekBar, temperatureSeekBar;
    private LinearLayout backgroundTab, blurTab, frameTab, snapTab;
    LinearLayout adjustTab, stickerTab, effectTab, textTab, footer;
    private ImageView brightIcon, contrastIcon, saturationIcon, temperatureIcon;
    private ArrayList effectItems;
    ArrayList themeItems, frameItems;
    private ImageView effectImageView;
    private HorizontalListView effectList, themeList, frameList;
    EffectAdapter effectAdapter;
    FrameAdapter frameAdapter;
    ThemeAdapter themeAdapter;
    int defaultPadding = 16;
    private Bitmap adjustedBitmap;
    /**
     * Boxed Integer that receives the value read back from Prefs, so the number used in the file
     * name is the one that was stored.
     */
    private Integer fileCounter;
    private com.facebook.ads.l bannerAd;
    private com.facebook.ads.o interstitialAd;
    /**
     * Paired with blurSeekBar and blurOptionPanel visibility. The loutBlur case reads it to decide
     * whether a tap opens or closes the blur tools, and the other cases set it to true when they
     * hide them.
     */
    private Boolean blurPanelHidden = true;
    private Boolean themePanelHidden = true;
    ArrayList colorItems = new ArrayList<>();
    // for emoji
    public static String scannedFilePath;
    private View rootView;
    EmojiconEditText emojiEditText;
    EmojiconTextView emojiTextView;
    ImageView keyboardIcon, smileyIcon, doneIcon;
    InputMethodManager keyboardManager;
    RelativeLayout rootLayout;

    // text to image
    String[] fontFiles = {"font1.ttf", "font2.ttf", "font3.ttf", "font4.TTF", "font5.ttf", "font6.TTF", "font7.ttf",
            "font8.ttf", "font9.ttf", "font10.TTF", "font11.ttf", "font12.ttf",
            "font14.TTF", "font16.TTF", "font17.ttf", "font18.ttf", "font19.ttf", "font20.ttf", "font21.ttf"};
    Typeface currentTypeface;
    private ImageView textDoneButton, keyboardButton, fontStyleButton, colorButton;
    ImageView gravityButton;
    LinearLayout fontListPanel, colorListPanel;
    private GridView fontGrid, colorGrid;
    EditText textInput;
    int textColor = Color.WHITE;
    InputMethodManager textInputManager;
    /**
     * Starts at 0 and is not read anywhere in this file.
     */
    int textGravity = 0;
    /**
     * Each of these handler fields gets a reference to this activity when the instance is
     * constructed, before onCreate runs, so they must not touch views during construction.
     */
    EditorCallback effectListener = new ImageEditingCallback(this);
    /**
     * Static reference that initViews sets to MainActivity.selectedBitmap. applyAdjustments always
     * draws from it, so the adjust sliders never build on each other's output.
     */
    static Bitmap sourceBitmap;
    /**
     * Static quality value. saveImageInCache passes 100 to compress, not this field.
     */
    static int compressQuality = 80;
    /**
     * Receives every StickerView that onActivityResult adds, in the order they were added.
     */
    ArrayList stickerViews = new ArrayList();
    StickerOperationListener stickerListener = new StickerOperationHandler(this);
    /**
     * At most one text sticker is in edit mode at a time; setSelectedTextSticker turns off the
     * previous one before it marks the new one.
     */
    TextStickerView selectedTextSticker;
    StickerView selectedSticker;
    /**
     * Only holds the resource id of the last sticker added in onActivityResult.
     */
    private int stickerResId;


    /**
     * Fixes alpha at 255, so every color it returns is fully opaque; angle is the hue in degrees,
     * and saturation and value run from 0 to 1.
     */
    public static int toHsvColor(float angle, float saturation, float value) {
        return Color.HSVToColor(255, new float[]{angle, saturation, value});
    }


    /**
     * Renders a view into a new ARGB_8888 bitmap and returns it. A view with no measured height
     * yet is measured, laid out at the origin, then drawn; a view already measured is laid out
     * again at its current bounds and drawn at its current size.
     */
    public static Bitmap captureView(View view) {
        // A zero or negative measured height marks a view that has not been through measure, so
        // its size is taken from the measure call here rather than from getWidth and getHeight.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            captureBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            captureCanvas = new Canvas(captureBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(captureCanvas);
        } else {

            // Bitmap.createBitmap throws for a width or height of zero, so this branch depends on
            // the view already having a nonzero laid-out size.
            captureBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            captureCanvas = new Canvas(captureBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(captureCanvas);

        }
        return captureBitmap;
    }

    /**
     * Builds the screen in a fixed order. initViews must run first because the list setups and
     * click handling use the views it looks up. effectImageView is looked up only afterwards, so
     * the adjust listeners created in initViews must not fire before onCreate ends.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image_editing);
        // initViews also calls initAdjustViews, which fills AppData.temperatureColors and sets
        // sourceBitmap.
        initViews();
        initBannerAd();
        // The foreground image starts as the unblurred picked bitmap; the blurred copy of the same
        // bitmap sits behind it in backgroundImageView.
        effectImageView = (ImageView) findViewById(R.id.resultImageView);
        effectImageView.setImageBitmap(MainActivity.selectedBitmap);
        initThemeList();
        initFrameList();
        initEffectList();
        // Registers ImageEditingInitializer with the keyboard visibility library, so it is told
        // when the soft keyboard opens or closes over this activity.
        KeyboardVisibilityEvent.setEventListener(this, new ImageEditingInitializer(this));
    }

    // applies the selected color matrix

    void applyColorMatrixAt(int index) {

        // Looks up one row of the temperature table three times and builds a diagonal color matrix
        // that scales each channel by its value over 255, leaving alpha alone. For example, index
        // 0 holds (161, 183, 255), so red is scaled by about 0.63, green by about 0.72, and blue
        // is unchanged; index 18 holds (255, 255, 255) and gives the identity. An index outside
        // the table throws IndexOutOfBoundsException.
        int ri = ((RgbColor) AppData.temperatureColors.get(index)).getRed();
        int gi = ((RgbColor) AppData.temperatureColors.get(index)).getGreen();
        int bi = ((RgbColor) AppData.temperatureColors.get(index)).getBlue();

        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(new float[]{
                (float) ri / 255, 0, 0, 0, 0,
                0, (float) gi / 255, 0, 0, 0,
                0, 0, (float) bi / 255, 0, 0,
                0, 0, 0, 1, 0
        });
        // Sets a filter on the view rather than changing pixels, so it stacks on whatever bitmap
        // applyAdjustments last set.
        effectImageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    /**
     * Turns off edit mode on the previously selected text sticker, if any, before it marks the new
     * one. Passing null throws on the last line after the field has already been cleared.
     */
    void setSelectedTextSticker(TextStickerView sticker) {

        if (selectedTextSticker != null) {

            selectedTextSticker.setInEdit(false);
        }

        selectedTextSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Same rule as for text stickers: only the latest image sticker stays in edit mode.
     * onActivityResult calls this for each added sticker, so after a batch only the last one is
     * left in edit mode.
     */
    void setSelectedSticker(StickerView sticker) {

        if (selectedSticker != null) {

            selectedSticker.setInEdit(false);
        }
        selectedSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Draws the view at its current laid-out size with no new measure or layout. It must be called
     * after layout, because Bitmap.createBitmap rejects a zero width or height.
     */
    private Bitmap drawViewToBitmap(View vw) {

        Bitmap bmp=Bitmap.createBitmap(vw.getWidth(), vw.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        vw.draw(canvas);

        return bmp;

    }

    /**
     * Returns true only when the JPEG write finished without an exception; saveAndShare opens the
     * share screen only on true. The directory is created under external storage before the write,
     * and the media scan starts only after a successful write.
     */
    private boolean saveImageInCache(Bitmap finalBitmap) {
        Log.v("TAG", "saveImageInCache is called");

        File root = Environment.getExternalStorageDirectory();
        File myDir = new File(root.getAbsolutePath() + "/" + AppData.folderName);
        myDir.mkdirs();

        // Reads the counter, adds one, stores it and reads it back. For example, a stored 4
        // becomes 5 and the file is Insta_Square_Pic_5.jpeg. The counter is stored before the
        // write, so a failed write still uses up that number.
        fileCounter = Prefs.getInt(this, "fileCount", 0);
        fileCounter++;
        Prefs.putInt(this, "fileCount", fileCounter);
        fileCounter = Prefs.getInt(this, "fileCount", 0);
        String fileName = "Insta_Square_Pic_" + fileCounter + ".jpeg";

        File file = new File(myDir,fileName);
        String cacheUri = "file://" + root.getAbsolutePath() + "/" + AppData.folderName + "/" + fileName;
        // The path is recorded before the file is written. On a write error it names no file, so
        // false is returned and the file is not scanned.
        AppData.savedImagePath = root.getAbsolutePath() + "/" + AppData.folderName + "/" + fileName;
        scannedFilePath = AppData.savedImagePath;
        Log.d("cache uri=", cacheUri);

        // try-with-resources closes the stream on both the normal and the exception path. Any
        // exception from opening, compressing or flushing returns false.
        try (OutputStream out = new FileOutputStream(file)) {
            // Always JPEG at quality 100, so any transparent pixels in the captured frame lose
            // their alpha in the saved file.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        Log.i("ExternalStorage url", "Scanned " + scannedFilePath + ":");
        // Passing null as the MIME types lets the scanner infer the type from the .jpeg extension.
        // ScanCompletedListener is called back once the scan ends.
        MediaScannerConnection.scanFile(this, new String[]{scannedFilePath}, null,new ScanCompletedListener(this));
        return true;
    }

    /**
     * Builds the text color palette in a fixed order: full-color hues, then lighter tints, then
     * darker shades, then grays. Hues step by 20 from 0 to 360 inclusive, which gives 19 hues per
     * band, and 0 and 360 give the same red.
     */
    public static ArrayList buildColorPalette() {

        ArrayList result = new ArrayList<>();

        // First band: 19 colors at full saturation and value.
        for (int hue = 0; hue <= 360; hue += 20)
            result.add(toHsvColor(hue, 1f, 1f));

        // Tints: for each of the 19 hues, saturations 0.25, 0.5 and 0.75 at full value, so 57
        // colors that run light to strong for each hue.
        for (int hue = 0; hue <= 360; hue += 20) {

            result.add(toHsvColor(hue, 0.25f, 1f));
            result.add(toHsvColor(hue, 0.5f, 1f));
            result.add(toHsvColor(hue, 0.75f, 1f));
        }
        // Shades: full saturation at value 0.5 and 0.75, so 38 colors.
        for (int hue = 0; hue <= 360; hue += 20) {

            result.add(toHsvColor(hue, 1f, 0.5f));
            result.add(toHsvColor(hue, 1f, 0.75f));
        }
        // Grays: saturation 0 makes the hue irrelevant, and value climbs from black toward white
        // in steps of 0.1. Because the float sum builds up rounding error, the last step may stop
        // just short of 1 or go just past it.
        for (float grayscale = 0f; grayscale <= 1; grayscale += 0.1f) {
            result.add(toHsvColor(0f, 0f, grayscale));
        }
        return result;
    }

    /**
     * Only when isNetworkAvailable returns true is the container made visible and an l object
     * built with the fb_Banner string id and size BANNER_320_50, added to the container as a child
     * view, then given a() with no arguments. With no network the container is set to GONE and
     * bannerAd stays null.
     */
    private void initBannerAd() {
        RelativeLayout adContainer_Banner = (RelativeLayout) findViewById(R.id.adViewContainer_Banner);
        if (isNetworkAvailable()) {
            adContainer_Banner.setVisibility(View.VISIBLE);
            bannerAd = new com.facebook.ads.l(this, getString(R.string.fb_Banner), com.facebook.ads.k.BANNER_320_50);
            adContainer_Banner.addView(bannerAd);
            bannerAd.a();
        } else {
            adContainer_Banner.setVisibility(View.GONE); // Hide ad container
        }
    }

    /**
     * Builds a new o object on each call, so each save tap replaces interstitialAd. It registers
     * this activity through a(this), then calls a() with no arguments; the callback a(ad) below
     * reads the field.
     */
    private void initInterstitialAd() {
        interstitialAd = new com.facebook.ads.o(this, getString(R.string.fb_interstitial));
        interstitialAd.a(this);
        interstitialAd.a();
    }

    /**
     * populateEffects must run first because the adapter is built on effectItems; effect taps are
     * handled by EffectItemClickListener.
     */
    private void initEffectList() {
        populateEffects();
        effectList = (HorizontalListView) findViewById(R.id.hlv_effect_list);
        effectAdapter = new EffectAdapter(this, effectItems);
        effectList.setAdapter(effectAdapter);
        effectList.setOnItemClickListener(new EffectItemClickListener(this));
    }

    /**
     * Adds 15 entries in list order, all with the same effect_thumb drawable, so they differ only
     * in their label. Position 0 is the original image.
     */
    private void populateEffects() {
        effectItems = new ArrayList();
        effectItems.add(new EffectItem(getResources().getString(R.string.original), R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.grey), R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.sepia), R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.akkao), R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.old), R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.moon), R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.blue), R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.charm), R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.happy), R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.candy), R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.smoky), R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.green), R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.toon), R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.moonrise), R.drawable.effect_thumb));
        effectItems.add(new EffectItem(getResources().getString(R.string.midnight), R.drawable.effect_thumb));
    }

    /**
     * Stores the key before it applies it, so applyEffectByKey always uses the key just passed in.
     */
    public void setEffect(String key) {
        currentEffect = key;
        // Apply the selected effect
        applyEffectByKey();
    }

    /**
     * Matches the key against "none" and "1" to "22" and calls the matching Effects method on the
     * result view. A key that matches none of them leaves the image unchanged, and a null key
     * throws on the first equals call.
     */
    private void applyEffectByKey() {
        if (currentEffect.equals("none")) Effects.applyNone(effectImageView);
        else if (currentEffect.equals("1")) Effects.applyFilter1(effectImageView);
        else if (currentEffect.equals("2")) Effects.applyFilter2(effectImageView);
        else if (currentEffect.equals("3")) Effects.applyFilter3(effectImageView);
        else if (currentEffect.equals("4")) Effects.applyFilter4(effectImageView);
        else if (currentEffect.equals("5")) Effects.applyFilter5(effectImageView);
        else if (currentEffect.equals("6")) Effects.applyFilter6(effectImageView);
        else if (currentEffect.equals("7")) Effects.applyFilter7(effectImageView);
        else if (currentEffect.equals("8")) Effects.applyFilter8(effectImageView);
        else if (currentEffect.equals("9")) Effects.applyFilter9(effectImageView);
        else if (currentEffect.equals("10")) Effects.applyFilter10(effectImageView);
        else if (currentEffect.equals("11")) Effects.applyFilter11(effectImageView);
        else if (currentEffect.equals("12")) Effects.applyFilter12(effectImageView);
        else if (currentEffect.equals("13")) Effects.applyFilter13(effectImageView);
        else if (currentEffect.equals("14")) Effects.applyFilter14(effectImageView);
        else if (currentEffect.equals("15")) Effects.applyFilter15(effectImageView);
        else if (currentEffect.equals("16")) Effects.applyFilter16(effectImageView);
        else if (currentEffect.equals("17")) Effects.applyFilter17(effectImageView);
        else if (currentEffect.equals("18")) Effects.applyFilter18(effectImageView);
        else if (currentEffect.equals("19")) Effects.applyFilter19(effectImageView);
        else if (currentEffect.equals("20")) Effects.applyFilter20(effectImageView);
        else if (currentEffect.equals("21")) Effects.applyFilter21(effectImageView);
        else if (currentEffect.equals("22")) Effects.applyFilter22(effectImageView);
    }


    /**
     * Looks up every main-screen view and wires this activity as the click handler for tabs and
     * icons. It also shows the blurred background and prepares the adjust tools. It reads
     * MainActivity.selectedBitmap several times, so that bitmap must be set and not recycled
     * before onCreate.
     */
    private void initViews() {
        backgroundOptionPanel = (LinearLayout) findViewById(R.id.llBGOption);
        backgroundOptionPanel.setVisibility(View.GONE);
        blurOffButton = (ImageView) findViewById(R.id.iv_Blur_Off);
        blurOffButton.setOnClickListener(this);
        colorPickerButton = (ImageView) findViewById(R.id.ivColor);
        colorPickerButton.setOnClickListener(this);
        backgroundIcon = (ImageView) findViewById(R.id.ivBackground);
        backgroundIcon.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        saveButton = (ImageView) findViewById(R.id.ivSave);
        saveButton.setOnClickListener(this);
        backgroundImageView = (ImageView) findViewById(R.id.imgView_backgroundImage);
        backgroundImageView.setImageBitmap(MainActivity.selectedBitmap);
        backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Taps on the blurred background go to BackgroundImageClickListener, not to onClick.
        backgroundImageView.setOnClickListener(new BackgroundImageClickListener(this));
        appliedFrameView = (ImageView) findViewById(R.id.ivAppliedFrame);
        blurSeekBar = (SeekBar) findViewById(R.id.sb_bluring);
        // Progress is set before the listener is attached, so setting the start value of 60 does
        // not trigger a blur callback.
        blurSeekBar.setMax(100);
        blurSeekBar.setProgress(60);
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
        // Replaces the unblurred image set a few lines above with a blurred copy at radius 15.
        backgroundImageView.setImageBitmap(BlurUtils.blur(this, MainActivity.selectedBitmap, 15f)); // initial Blur=15
        blurOptionPanel = (LinearLayout) findViewById(R.id.llBlurOption);
        mainFrame = (FrameLayout) findViewById(R.id.mainFrm);
        imageFrame = (FrameLayout) findViewById(R.id.loutImageFrame);
        // Touches on the image frame go to FrameTouchListener.
        imageFrame.setOnTouchListener(new FrameTouchListener());
        footer = (LinearLayout) findViewById(R.id.footer);
        snapSubPanel = (LinearLayout) findViewById(R.id.loutSubSnap);
        snapSubPanel.setOnClickListener(this);
        backgroundTab = (LinearLayout) findViewById(R.id.llBackground);
        backgroundTab.setOnClickListener(this);
        snapTab = (LinearLayout) findViewById(R.id.loutSnap);
        snapTab.setOnClickListener(this);
        frameTab = (LinearLayout) findViewById(R.id.loutFrame);
        frameTab.setOnClickListener(this);
        blurTab = (LinearLayout) findViewById(R.id.loutBlur);
        blurTab.setOnClickListener(this);
        effectTab = (LinearLayout) findViewById(R.id.llEffect);
        effectTab.setOnClickListener(this);
        stickerTab = (LinearLayout) findViewById(R.id.llSticker);
        stickerTab.setOnClickListener(this);
        textTab = (LinearLayout) findViewById(R.id.llText);
        textTab.setOnClickListener(this);
        adjustTab = (LinearLayout) findViewById(R.id.llbright);
        adjustTab.setOnClickListener(this);
        keyboardIcon = (ImageView) findViewById(R.id.ivKeyBoard);
        smileyIcon = (ImageView) findViewById(R.id.ivSmiley);
        doneIcon = (ImageView) findViewById(R.id.ivDone);
        emojiEditText = (EmojiconEditText) findViewById(R.id.emojicon_edit_text);
        donePanel = (LinearLayout) findViewById(R.id.loutDone);
        keyboardPanel = (LinearLayout) findViewById(R.id.loutKeyboard);
        stickerPanel = (LinearLayout) findViewById(R.id.loutSticker);
        stickerContainer = (FrameLayout) findViewById(R.id.fl_Sticker);
        keyboardManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Built in code and never added to the layout here.
        emojiTextView = new EmojiconTextView(this);
        initAdjustViews();
        // Set last, after the adjust views, so sourceBitmap holds the picked bitmap before any
        // slider can redraw from it.
        sourceBitmap = MainActivity.selectedBitmap;
    }

    /**
     * Prepares the adjust panel. The four panels and their list start hidden, the shared
     * AdjustValues are reset, and each slider gets its range and start value before its listener
     * is attached, so the start values fire no callbacks.
     */
    private void initAdjustViews() {
        populateColorMatrices();
        adjustPanel = (LinearLayout) findViewById(R.id.ll_Adjust_Panel);
        adjustListPanel = (LinearLayout) findViewById(R.id.ll_Adjust_List_Panel);
        adjustListPanel.setVisibility(View.GONE);
        brightIcon = (ImageView) findViewById(R.id.iv_bright);
        contrastIcon = (ImageView) findViewById(R.id.iv_Contrast);
        saturationIcon = (ImageView) findViewById(R.id.iv_Saturation);
        temperatureIcon = (ImageView) findViewById(R.id.iv_Temprature);
        brightIcon.setOnClickListener(this);
        contrastIcon.setOnClickListener(this);
        saturationIcon.setOnClickListener(this);
        temperatureIcon.setOnClickListener(this);
        brightPanel = (LinearLayout) findViewById(R.id.llll_Bright);
        contrastPanel = (LinearLayout) findViewById(R.id.llll_Contrast);
        saturationPanel = (LinearLayout) findViewById(R.id.llll_Saturation);
        temperaturePanel = (LinearLayout) findViewById(R.id.llll_Temprature);
        brightPanel.setVisibility(View.GONE);
        contrastPanel.setVisibility(View.GONE);
        saturationPanel.setVisibility(View.GONE);
        temperaturePanel.setVisibility(View.GONE);

        // Resets the static AdjustValues every time this screen is created. The brightness and
        // saturation values match the slider start positions set below, 65 and 237.
        AdjustValues.red = 128;
        AdjustValues.green = 128;
        AdjustValues.blue = 128;
        AdjustValues.brightness = 65;
        AdjustValues.contrast = 0;
        AdjustValues.saturation = 237;

        brightSeekBar = (SeekBar) findViewById(R.id.seekBright);
        contrastSeekBar = (SeekBar) findViewById(R.id.seekContrast);
        saturationSeekBar = (SeekBar) findViewById(R.id.seekSaturate);
        temperatureSeekBar = (SeekBar) findViewById(R.id.seek_Temprature);
        // Brightness runs from 0 to 130 with 65 in the middle, which applyAdjustments turns into
        // an offset from -65 to +65. Saturation starts near the middle of 0 to 475, and
        // temperature starts at 50 of 100.
        brightSeekBar.setMax(130);
        brightSeekBar.setProgress(65);
        contrastSeekBar.setMax(100);
        contrastSeekBar.setProgress(0);
        saturationSeekBar.setMax(475);
        saturationSeekBar.setProgress(237);
        temperatureSeekBar.setMax(100);
        temperatureSeekBar.setProgress(50);
        // Brightness, contrast and saturation each get their own AdjustSeekBarListener, while
        // temperature uses a separate listener type.
        brightSeekBar.setOnSeekBarChangeListener(new AdjustSeekBarListener(this));
        contrastSeekBar.setOnSeekBarChangeListener(new AdjustSeekBarListener(this));
        saturationSeekBar.setOnSeekBarChangeListener(new AdjustSeekBarListener(this));
        temperatureSeekBar.setOnSeekBarChangeListener(new TemperatureSeekBarListener(this));

    }

    /**
     * Rebuilds the adjusted image from sourceBitmap in two passes. First a brightness and contrast
     * matrix is drawn into a temporary bitmap, then a saturation matrix turns that into
     * adjustedBitmap, which is shown. Because it always starts from sourceBitmap, the three
     * sliders combine through their current positions and not through earlier results. Two
     * full-size bitmaps are allocated on each call.
     */
    final void applyAdjustments() {
        // Offset added to R, G and B: progress 65 gives 0, 0 gives -65 and 130 gives +65.
        float brightf = (brightSeekBar.getProgress() - 65);
        // Contrast multiplier from 1.0 at progress 0 to 2.0 at progress 100, for example 1.5 at
        // 50. Only the multiplier changes, so higher contrast also brightens.
        float contrastf = 1 + (((float) contrastSeekBar.getProgress()) / 100);
        // Saturation factor: the start value 237 gives (237 + 18) / 256, about 1.0, which is
        // nearly unchanged. Progress 0 gives about 0.07, close to gray, and 475 gives about 1.93.
        float satf = (float) (saturationSeekBar.getProgress() + 18) / 256;

        AdjustValues.brightness = brightSeekBar.getProgress();
        AdjustValues.contrast = contrastSeekBar.getProgress();
        AdjustValues.saturation = saturationSeekBar.getProgress();

        // Each color channel becomes channel times contrastf plus brightf, and alpha passes
        // through. For example, with progress 130 and 50 a value of 100 becomes 100 × 1.5 + 65 =
        // 215. Results are clamped to the range 0 to 255 when drawn.
        ColorMatrix brightCm = new ColorMatrix(new float[]{contrastf, 0, 0, 0, brightf,

                0, contrastf, 0, 0, brightf,

                0, 0, contrastf, 0, brightf,

                0, 0, 0, 1, 0});


        // Uses the source bitmap's size and config, so the result can be drawn back at the same
        // scale and position.
        Bitmap bitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(brightCm));
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        // A second bitmap is needed because the saturation matrix is applied as a second draw on
        // top of the first pass's output.
        adjustedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        Canvas saturationCanvas = new Canvas(adjustedBitmap);
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(satf);
        Paint saturationPaint = new Paint();
        saturationPaint.setColorFilter(new ColorMatrixColorFilter(cm));
        saturationCanvas.drawBitmap(bitmap, 0, 0, saturationPaint);
        // This replaces the view's bitmap, but any filter set by applyColorMatrixAt or an effect
        // stays on the view and is still applied over it.
        effectImageView.setImageBitmap(adjustedBitmap);
    }

    // color temperature table, from cool to warm
    private void populateColorMatrices() {
        // 37 colors, index 0 to 36, going from bluish through neutral (255, 255, 255) at index 18
        // to orange. Each call appends to the shared AppData.temperatureColors list and does not
        // clear it first, so the list grows each time this screen is created.
        AppData.temperatureColors.add(new RgbColor(161, 183, 255));
        AppData.temperatureColors.add(new RgbColor(166, 187, 255));
        AppData.temperatureColors.add(new RgbColor(171, 191, 255));
        AppData.temperatureColors.add(new RgbColor(176, 195, 255));
        AppData.temperatureColors.add(new RgbColor(181, 199, 255));
        AppData.temperatureColors.add(new RgbColor(186, 203, 255));
        AppData.temperatureColors.add(new RgbColor(191, 207, 255));
        AppData.temperatureColors.add(new RgbColor(196, 210, 255));
        AppData.temperatureColors.add(new RgbColor(201, 214, 255));
        AppData.temperatureColors.add(new RgbColor(206, 217, 255));
        AppData.temperatureColors.add(new RgbColor(211, 221, 255));
        AppData.temperatureColors.add(new RgbColor(216, 224, 255));
        AppData.temperatureColors.add(new RgbColor(221, 228, 255));
        AppData.temperatureColors.add(new RgbColor(227, 232, 255));
        AppData.temperatureColors.add(new RgbColor(236, 238, 255));
        AppData.temperatureColors.add(new RgbColor(241, 241, 255));
        AppData.temperatureColors.add(new RgbColor(247, 245, 255));
        AppData.temperatureColors.add(new RgbColor(254, 250, 255));
        AppData.temperatureColors.add(new RgbColor(255, 255, 255));
        AppData.temperatureColors.add(new RgbColor(255, 248, 248));
        AppData.temperatureColors.add(new RgbColor(255, 244, 242));
        AppData.temperatureColors.add(new RgbColor(255, 243, 234));
        AppData.temperatureColors.add(new RgbColor(255, 240, 228));
        AppData.temperatureColors.add(new RgbColor(255, 235, 220));
        AppData.temperatureColors.add(new RgbColor(255, 232, 213));
        AppData.temperatureColors.add(new RgbColor(255, 231, 204));
        AppData.temperatureColors.add(new RgbColor(255, 223, 194));
        AppData.temperatureColors.add(new RgbColor(255, 219, 186));
        AppData.temperatureColors.add(new RgbColor(255, 215, 177));
        AppData.temperatureColors.add(new RgbColor(255, 209, 163));
        AppData.temperatureColors.add(new RgbColor(255, 204, 153));
        AppData.temperatureColors.add(new RgbColor(255, 199, 143));
        AppData.temperatureColors.add(new RgbColor(255, 193, 132));
        AppData.temperatureColors.add(new RgbColor(255, 187, 120));
        AppData.temperatureColors.add(new RgbColor(255, 177, 101));
        AppData.temperatureColors.add(new RgbColor(255, 169, 87));
        AppData.temperatureColors.add(new RgbColor(255, 161, 72));
    }

    /**
     * populateThemes must run before the adapter is built; taps go to ThemeItemClickListener.
     */
    private void initThemeList() {
        populateThemes();
        themeList = (HorizontalListView) findViewById(R.id.grid_Theme);
        themeAdapter = new ThemeAdapter(this, themeItems);
        themeList.setAdapter(themeAdapter);
        themeList.setOnItemClickListener(new ThemeItemClickListener(this));
    }

    /**
     * Same pattern as the theme list, on the frame list with FrameItemClickListener.
     */
    private void initFrameList() {
        populateFrames();
        frameList = (HorizontalListView) findViewById(R.id.grid_Frames);
        frameAdapter = new FrameAdapter(this, frameItems);
        frameList.setAdapter(frameAdapter);
        frameList.setOnItemClickListener(new FrameItemClickListener(this));
    }

    /**
     * Each ThumbItem pairs a thumbnail drawable with the full drawable. Position 0 is the none
     * icon, 1 is the blur entry, and 2 to 14 hold p1 to p13.
     */
    private void populateThemes() {
        themeItems = new ArrayList();
        themeItems.add(new ThumbItem(R.drawable.ic_panel_none, R.drawable.ic_panel_none));
        themeItems.add(new ThumbItem(R.drawable.blur_thumb, R.drawable.blur_thumb));
        themeItems.add(new ThumbItem(R.drawable.p1_thumb, R.drawable.p1));
        themeItems.add(new ThumbItem(R.drawable.p2_thumb, R.drawable.p2));
        themeItems.add(new ThumbItem(R.drawable.p3_thumb, R.drawable.p3));
        themeItems.add(new ThumbItem(R.drawable.p4_thumb, R.drawable.p4));
        themeItems.add(new ThumbItem(R.drawable.p5_thumb, R.drawable.p5));
        themeItems.add(new ThumbItem(R.drawable.p6_thumb, R.drawable.p6));
        themeItems.add(new ThumbItem(R.drawable.p7_thumb, R.drawable.p7));
        themeItems.add(new ThumbItem(R.drawable.p8_thumb, R.drawable.p8));
        themeItems.add(new ThumbItem(R.drawable.p9_thumb, R.drawable.p9));
        themeItems.add(new ThumbItem(R.drawable.p10_thumb, R.drawable.p10));
        themeItems.add(new ThumbItem(R.drawable.p11_thumb, R.drawable.p11));
        themeItems.add(new ThumbItem(R.drawable.p12_thumb, R.drawable.p12));
        themeItems.add(new ThumbItem(R.drawable.p13_thumb, R.drawable.p13));
    }

    /**
     * 17 entries: position 0 is the none icon, and positions 1 to 16 pair frame_thumb_N with
     * frameN from mipmap resources.
     */
    private void populateFrames() {
        frameItems = new ArrayList();
        frameItems.add(new ThumbItem(R.drawable.ic_panel_none, R.drawable.ic_panel_none));
        frameItems.add(new ThumbItem(R.mipmap.frame_thumb_1, R.mipmap.frame1));
        frameItems.add(new ThumbItem(R.mipmap.frame_thumb_2, R.mipmap.frame2));
        frameItems.add(new ThumbItem(R.mipmap.frame_thumb_3, R.mipmap.frame3));
        frameItems.add(new ThumbItem(R.mipmap.frame_thumb_4, R.mipmap.frame4));
        frameItems.add(new ThumbItem(R.mipmap.frame_thumb_5, R.mipmap.frame5));
        frameItems.add(new ThumbItem(R.mipmap.frame_thumb_6, R.mipmap.frame6));
        frameItems.add(new ThumbItem(R.mipmap.frame_thumb_7, R.mipmap.frame7));
        frameItems.add(new ThumbItem(R.mipmap.frame_thumb_8, R.mipmap.frame8));
        frameItems.add(new ThumbItem(R.mipmap.frame_thumb_9, R.mipmap.frame9));
        frameItems.add(new ThumbItem(R.mipmap.frame_thumb_10, R.mipmap.frame10));
        frameItems.add(new ThumbItem(R.mipmap.frame_thumb_11, R.mipmap.frame11));
        frameItems.add(new ThumbItem(R.mipmap.frame_thumb_12, R.mipmap.frame12));
        frameItems.add(new ThumbItem(R.mipmap.frame_thumb_13, R.mipmap.frame13));
        frameItems.add(new ThumbItem(R.mipmap.frame_thumb_14, R.mipmap.frame14));
        frameItems.add(new ThumbItem(R.mipmap.frame_thumb_15, R.mipmap.frame15));
        frameItems.add(new ThumbItem(R.mipmap.frame_thumb_16, R.mipmap.frame16));
    }


    /**
     * Recycles the picked bitmap and clears the static reference, so nothing can draw it
     * afterwards. sourceBitmap still points at the recycled object.
     */
    private void recycleMainBitmap() {
        if (MainActivity.selectedBitmap != null) {
            MainActivity.selectedBitmap.recycle();
            MainActivity.selectedBitmap = null;
        }
    }

    /**
     * The whole main frame, including stickers and frame overlay, is captured as it is drawn on
     * screen, then saved; the share screen starts only when the file was written.
     */
    private void saveAndShare(){
        // The log text names saveImageInCache even though it is written when saveAndShare starts.
        Log.v("TAG", "saveImageInCache is called");
        // Captures mainFrame at its current size with no new layout, so any tool panels or edit
        // handles still showing inside mainFrame would be included. The onClick save case clears
        // sticker editing and hides panels first.
        AppData.savedBitmap = drawViewToBitmap(mainFrame);
        if (saveImageInCache(AppData.savedBitmap))
            startActivity(new Intent(this, ShareActivity.class));
    }
    /**
     * Finds the smallest box that holds every pixel with alpha above 0 and returns that region as
     * a new bitmap, or null when every pixel is fully transparent. For example, if only the pixels
     * at (3, 2) and (7, 5) are opaque, the box runs from x 3 to 7 and y 2 to 5, which gives a 5 ×
     * 4 bitmap at (3, 2).
     */
    Bitmap cropToContent(Bitmap bmp) {
        int smallX = bmp.getWidth();
        int smallY = bmp.getHeight();
        int largeX = -1;
        int largeY = -1;
        // ==== figure out crop bounds ====
        for (int i = 0; i < bmp.getHeight(); i++) {
            // getPixel takes (x, y), so j is the column and i is the row. Every pixel is read one
            // at a time, which is slow for large bitmaps.
            for (int j = 0; j < bmp.getWidth(); j++) {
                int alpha = Color.alpha(bmp.getPixel(j, i));
                if (alpha > 0) {
                    smallX = j < smallX ? j : smallX;
                    if (j > largeX) largeX = j;
                    smallY = i < smallY ? i : smallY;
                    if (i > largeY) largeY = i;
                }
            }
        }
        // largeX stays at -1 when no pixel had alpha above 0, so this test fails and null is
        // returned rather than a box of zero or negative size.
        if (largeX >= smallX && largeY >= smallY)
            return Bitmap.createBitmap(bmp, smallX, smallY, (largeX - smallX) + 1, (largeY - smallY) + 1);
        else return null;
    }

    /**
     * Routes every click wired to this activity by view id. Each branch shows its own panel or
     * screen, sets the other panels GONE and resets their flags, so the hidden/shown flags stay in
     * step with what is on screen.
     */
    @Override
    public void onClick(View view) {
        // An id that matches no case does nothing.
        switch (view.getId()) {


            // Sets the blur slider to 0 and shows the unblurred picked bitmap in the background.
            // The slider listener is already attached, so setProgress may also trigger a blur
            // callback.
            case R.id.iv_Blur_Off:
                blurSeekBar.setProgress(0);
                backgroundImageView.setImageBitmap(MainActivity.selectedBitmap);
                blurPanelHidden = true;
                themeList.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                effectPanelHidden = true;
                backgroundPanelHidden = true;
                break;


            // Each of the four adjust icons opens the adjust list, highlights its own icon with
            // custom_main while the other three turn white, and shows only its own slider panel.
            // Sticker editing is cleared first so that no handles stay active.
            case R.id.iv_bright:
                stickerListener.clearEditing();
                adjustListPanel.setVisibility(View.VISIBLE);
                brightIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                contrastIcon.setColorFilter(getResources().getColor(R.color.white));
                saturationIcon.setColorFilter(getResources().getColor(R.color.white));
                temperatureIcon.setColorFilter(getResources().getColor(R.color.white));
                brightPanel.setVisibility(View.VISIBLE);
                contrastPanel.setVisibility(View.GONE);
                saturationPanel.setVisibility(View.GONE);
                temperaturePanel.setVisibility(View.GONE);
                break;
            case R.id.iv_Contrast:
                stickerListener.clearEditing();
                adjustListPanel.setVisibility(View.VISIBLE);
                brightIcon.setColorFilter(getResources().getColor(R.color.white));
                contrastIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                saturationIcon.setColorFilter(getResources().getColor(R.color.white));
                temperatureIcon.setColorFilter(getResources().getColor(R.color.white));
                brightPanel.setVisibility(View.GONE);
                contrastPanel.setVisibility(View.VISIBLE);
                saturationPanel.setVisibility(View.GONE);
                temperaturePanel.setVisibility(View.GONE);
                break;
            case R.id.iv_Saturation:
                stickerListener.clearEditing();
                adjustListPanel.setVisibility(View.VISIBLE);
                brightIcon.setColorFilter(getResources().getColor(R.color.white));
                contrastIcon.setColorFilter(getResources().getColor(R.color.white));
                saturationIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                temperatureIcon.setColorFilter(getResources().getColor(R.color.white));
                brightPanel.setVisibility(View.GONE);
                contrastPanel.setVisibility(View.GONE);
                saturationPanel.setVisibility(View.VISIBLE);
                temperaturePanel.setVisibility(View.GONE);
                break;
            case R.id.iv_Temprature:
                stickerListener.clearEditing();
                adjustListPanel.setVisibility(View.VISIBLE);
                brightIcon.setColorFilter(getResources().getColor(R.color.white));
                contrastIcon.setColorFilter(getResources().getColor(R.color.white));
                saturationIcon.setColorFilter(getResources().getColor(R.color.white));
                temperatureIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                brightPanel.setVisibility(View.GONE);
                contrastPanel.setVisibility(View.GONE);
                saturationPanel.setVisibility(View.GONE);
                temperaturePanel.setVisibility(View.VISIBLE);
                break;
            // Builds and shows a color dialog with the builder calls written here, starting from
            // pickerInitialColor. ColorChangedListener, ColorPickerOkListener and
            // ColorPickerCancelListener receive its callbacks.
            case R.id.ivColor:
                com.b.a.a.b.a(activityContext)
                        .a(pickerInitialColor)
                        .a(com.b.a.f.FLOWER)
                        .b(12)
                        .a(new ColorChangedListener(this))
                        .a("ok", new ColorPickerOkListener(this))
                        .a("cancel", new ColorPickerCancelListener(this))
                        .a(true)
                        .c(getResources().getColor(android.R.color.holo_blue_bright))
                        .a()
                        .show();

                // show() returns without waiting for the dialog to close, so these panel changes
                // take effect while the dialog is open.
                blurPanelHidden = true;
                themeList.setVisibility(View.GONE);
                blurSeekBar.setVisibility(View.GONE);
                themePanelHidden = true;
                blurPanelHidden = true;
                effectList.setVisibility(View.GONE);
                effectPanelHidden = true;
                backgroundPanelHidden = true;
                break;
            // Toggles the theme list. Opening it hides the background option panel, and either way
            // the blur and effect tools are closed.
            case R.id.ivBackground:
                if (themePanelHidden) {
                    backgroundOptionPanel.setVisibility(View.GONE);
                    themePanelHidden = false;
                    themeList.setVisibility(View.VISIBLE);
                } else {
                    themeList.setVisibility(View.GONE);
                    themePanelHidden = true;
                }
                blurPanelHidden = true;
                blurOptionPanel.setVisibility(View.GONE);
                blurSeekBar.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                effectPanelHidden = true;
                backgroundPanelHidden = true;
                break;
            // Clears sticker editing and hides every tool panel before the capture, so mainFrame
            // is drawn without them. A new interstitial object is created on every save tap,
            // whether or not the save goes ahead.
            case R.id.ivSave:
                stickerListener.clearEditing();
                initInterstitialAd();
                effectPanelHidden = true;
                adjustPanelHidden = true;
                blurSeekBar.setVisibility(View.GONE);
                blurOptionPanel.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                blurPanelHidden = true;
                backgroundPanelHidden = true;
                backgroundOptionPanel.setVisibility(View.GONE);
                adjustPanel.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);

                // From API 23 on, the image is written only if WRITE_EXTERNAL_STORAGE is already
                // granted. Below API 23 the permission is granted at install and the save runs at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        saveAndShare();
                    } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Asks for the permission with request code 5. This tap does not save
                        // anything; onRequestPermissionsResult is not overridden in this file.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                    }
                } else {
                    saveAndShare();
                }
                break;
            case R.id.ivBack:
              finish();
                break;
            // Shows the frame list when it is GONE and hides it otherwise. Unlike the other tabs
            // it keeps no flag and reads the visibility directly.
            case R.id.loutFrame:
                if (frameList.getVisibility() == View.GONE) {
                    frameList.setVisibility(View.VISIBLE);
                } else frameList.setVisibility(View.GONE);
                blurPanelHidden = true;
                themeList.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                blurOptionPanel.setVisibility(View.GONE);
                effectPanelHidden = true;
                backgroundPanelHidden = true;

                break;
            // Toggles the blur slider and blur option panel together through blurPanelHidden, then
            // hides every other tool panel.
            case R.id.loutBlur:
                // Removes any color filter from the background image before blur tools are shown.
                backgroundImageView.setColorFilter(null);
                if (blurPanelHidden) {
                    blurSeekBar.setVisibility(View.VISIBLE);
                    blurOptionPanel.setVisibility(View.VISIBLE);
                    blurPanelHidden = false;
                } else {
                    blurSeekBar.setVisibility(View.GONE);
                    blurOptionPanel.setVisibility(View.GONE);
                    blurPanelHidden = true;
                }
                effectPanelHidden = true;
                themePanelHidden = true;
                themeList.setVisibility(View.GONE);
                backgroundPanelHidden = true;
                adjustPanelHidden = true;
                frameList.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                adjustPanel.setVisibility(View.GONE);
                backgroundOptionPanel.setVisibility(View.GONE);
                themeList.setVisibility(View.GONE);
                break;
            // Toggles the effect list through effectPanelHidden and hides every other panel.
            case R.id.llEffect:
                stickerListener.clearEditing();
                if (effectPanelHidden) {
                    effectList.setVisibility(View.VISIBLE);
                    effectPanelHidden = false;
                } else {
                    effectList.setVisibility(View.GONE);
                    effectPanelHidden = true;
                }
                adjustPanelHidden = true;
                blurSeekBar.setVisibility(View.GONE);
                blurOptionPanel.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                backgroundPanelHidden = true;
                adjustPanel.setVisibility(View.GONE);
                backgroundOptionPanel.setVisibility(View.GONE);
                themeList.setVisibility(View.GONE);
                themePanelHidden = true;
                blurSeekBar.setVisibility(View.GONE);
                blurPanelHidden = true;
                break;
            // The id named bright is the adjust tab; it toggles the whole adjust panel through
            // adjustPanelHidden.
            case R.id.llbright:
                stickerListener.clearEditing();
                if (adjustPanelHidden) {
                    adjustPanel.setVisibility(View.VISIBLE);
                    adjustPanelHidden = false;
                } else {
                    adjustPanel.setVisibility(View.GONE);
                    adjustPanelHidden = true;
                }
                effectPanelHidden = true;
                blurOptionPanel.setVisibility(View.GONE);
                blurSeekBar.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                backgroundPanelHidden = true;
                effectList.setVisibility(View.GONE);
                backgroundOptionPanel.setVisibility(View.GONE);
                themeList.setVisibility(View.GONE);
                themePanelHidden = true;
                blurSeekBar.setVisibility(View.GONE);
                blurPanelHidden = true;
                break;

            // Toggles the background option panel through backgroundPanelHidden and hides every
            // other panel.
            case R.id.llBackground:
                if (backgroundPanelHidden) {
                    backgroundOptionPanel.setVisibility(View.VISIBLE);
                    backgroundPanelHidden = false;
                } else {
                    backgroundOptionPanel.setVisibility(View.GONE);
                    backgroundPanelHidden = true;
                }
                adjustPanelHidden = true;
                effectPanelHidden = true;
                adjustPanel.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                themeList.setVisibility(View.GONE);
                themePanelHidden = true;
                blurSeekBar.setVisibility(View.GONE);
                blurOptionPanel.setVisibility(View.GONE);
                blurPanelHidden = true;
                break;
            // Clears the shared sticker selection before it opens the picker, so onActivityResult
            // adds only stickers picked this time.
            case R.id.llSticker:
                stickerListener.clearEditing();
                StickerSelection.items.clear();
                Intent i = new Intent(ImageEditingActivity.this, AddStickerActivity.class);
                // Request code 123 is the one onActivityResult checks to add stickers.
                startActivityForResult(i, 123);
                backgroundPanelHidden = true;
                effectPanelHidden = true;
                adjustPanelHidden = true;
                themePanelHidden = true;
                blurPanelHidden = true;
                blurOptionPanel.setVisibility(View.GONE);
                blurSeekBar.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                adjustPanel.setVisibility(View.GONE);
                backgroundOptionPanel.setVisibility(View.GONE);
                themeList.setVisibility(View.GONE);
                break;
            // Opens the text dialog first and then hides the footer and every panel underneath.
            // showTextDialog returns right after dialog.show(), so these changes run while the
            // dialog is open.
            case R.id.llText:
                stickerListener.clearEditing();
                showTextDialog();
                blurOptionPanel.setVisibility(View.GONE);
                blurSeekBar.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                backgroundPanelHidden = true;
                effectPanelHidden = true;
                adjustPanelHidden = true;
                // The footer is hidden here; nothing in the text case shows it again.
                footer.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                adjustPanel.setVisibility(View.GONE);
                backgroundOptionPanel.setVisibility(View.GONE);
                themeList.setVisibility(View.GONE);
                themePanelHidden = true;
                blurSeekBar.setVisibility(View.GONE);
                blurPanelHidden = true;
                break;

            // Starts emoji text entry: it shows the snap panel and the emoji edit field, gives the
            // field focus and forces the soft keyboard. The keyboard item is shown as selected
            // with a white background and black icon, while the sticker and done items are black.
            case R.id.loutSnap:
                snapSubPanel.setVisibility(View.VISIBLE);
                emojiEditText.setVisibility(View.VISIBLE);
                emojiEditText.setFocusableInTouchMode(true);
                emojiEditText.requestFocus();
                keyboardPanel.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                stickerPanel.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                donePanel.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                // Builds a new popup and listener set on each tap of this tab, since
                // initEmojiKeyboard runs every time.
                initEmojiKeyboard();
                keyboardIcon.setImageResource(R.drawable.ic_keyboard_black);
                smileyIcon.setImageResource(R.drawable.ic_sticker_white);
                doneIcon.setImageResource(R.drawable.ic_done_white);
                // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
                keyboardManager.showSoftInput(emojiEditText, InputMethodManager.SHOW_FORCED);
                blurOptionPanel.setVisibility(View.GONE);
                backgroundPanelHidden = true;
                effectPanelHidden = true;
                adjustPanelHidden = true;
                themePanelHidden = true;
                blurPanelHidden = true;
                footer.setVisibility(View.GONE);
                blurSeekBar.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                adjustPanel.setVisibility(View.GONE);
                backgroundOptionPanel.setVisibility(View.GONE);
                themeList.setVisibility(View.GONE);
                break;
        }
    }




    /**
     * Returns true only when there is an active network and it is connected or connecting; false
     * when there is no active network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * This and the next three interface callbacks do nothing.
     */
    @Override
    public void b(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h adError) {

    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {

    }

    /**
     * Acts only when interstitialAd exists and its b() returns true, and then calls c(). If no
     * save tap has happened yet, the field is null and nothing happens.
     */
    @Override
    public void a(com.facebook.ads.a_2 ad) {
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.c();


        }
    }


    /**
     * Hides the emoji snap panel before the default back handling, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        snapSubPanel.setVisibility(View.GONE);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // sourceBitmap and the image views point at the picked bitmap, so it is recycled and nulled
        // only once the finished screen is gone, not on a rotation that rebuilds it.
        if (isFinishing()) recycleMainBitmap();
        super.onDestroy();
    }

    /**
     * Builds the emoji popup on the root view and wires the keyboard, sticker and done panels and
     * the popup's dismiss, open/close, emoji and backspace events to their handler classes. Each
     * handler gets this activity, and most also get the popup. Each call builds a new popup and
     * replaces the panel click listeners.
     */
    protected void initEmojiKeyboard() {
        rootView = findViewById(R.id.rootView);
        // The popup is attached to rootView, so this method needs setContentView to have run.
        final github.ankushsachdeva.emojicon.k popup = new github.ankushsachdeva.emojicon.k(rootView, this);
        popup.d();
        keyboardPanel.setOnClickListener(new KeyboardPanelClickListener(this, popup));
        stickerPanel.setOnClickListener(new EmojiPanelClickListener(this, popup));
        donePanel.setOnClickListener(new DonePanelClickListener(this,popup));
        popup.setOnDismissListener(new EmojiPopupDismissListener(this));
        popup.a(new EmojiKeyboardOpenCloseListener(this, popup));
        popup.a(new EmojiClickedListener(this));
        popup.a(new EmojiBackspaceListener(this));
    }

    /**
     * Opens a full-screen text dialog with a transparent background. Every call resets the text
     * color to white and the typeface to the default, so no style carries over between dialogs.
     * The font, color and gravity listeners share one TextView that is not added to any layout,
     * and the done handler gets the dialog's entered-text view and the dialog itself.
     */
    protected void showTextDialog() {
        Dialog dlgTextBox = new Dialog(this);
        dlgTextBox.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlgTextBox.setContentView(R.layout.text_layout);
        dlgTextBox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard as soon as the dialog is built, before the text field is found
        // and focused.
        textInputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        TextView textShower = new TextView(this);
        textColor = Color.WHITE;
        currentTypeface = Typeface.DEFAULT;
        textInput = (EditText) dlgTextBox.findViewById(R.id.edittext);
        textInput.requestFocus();
        textInput.setTypeface(Typeface.DEFAULT);
        textInput.setTextColor(textColor);
        textInput.setGravity(Gravity.CENTER);
        fontListPanel = (LinearLayout) dlgTextBox.findViewById(R.id.lyfontlist);
        fontListPanel.setVisibility(View.GONE);
        fontGrid = (GridView) dlgTextBox.findViewById(R.id.gvfontlist);
        fontGrid.setAdapter(new FontAdapter(this, fontFiles));
        fontGrid.setOnItemClickListener(new FontItemClickListener(this, textShower));
        colorListPanel = (LinearLayout) dlgTextBox.findViewById(R.id.lycolorlist);
        colorListPanel.setVisibility(View.GONE);
        colorGrid = (GridView) dlgTextBox.findViewById(R.id.gvcolorlist);
        // A new palette is built on each call, and the same list is passed twice to the adapter.
        ArrayList palette = buildColorPalette();
        ColorGridAdapter colorAdapter = new ColorGridAdapter(this, getApplicationContext(), android.R.layout.simple_list_item_1, palette, palette);
        colorGrid.setAdapter(colorAdapter);
        colorGrid.setOnItemClickListener(new ColorItemClickListener(this, textShower));
        keyboardButton = (ImageView) dlgTextBox.findViewById(R.id.iv_keyboard);
        keyboardButton.setOnClickListener(new TextKeyboardClickListener(this));
        fontStyleButton = (ImageView) dlgTextBox.findViewById(R.id.iv_fontstyle);
        fontStyleButton.setOnClickListener(new FontStyleClickListener(this));
        colorButton = (ImageView) dlgTextBox.findViewById(R.id.iv_color);
        colorButton.setOnClickListener(new TextColorClickListener(this));
        gravityButton = (ImageView) dlgTextBox.findViewById(R.id.iv_gravity);
        gravityButton.setOnClickListener(new TextGravityClickListener(this, textShower));
        textDoneButton = (ImageView) dlgTextBox.findViewById(R.id.iv_done);
        TextView text = (TextView) dlgTextBox.findViewById(R.id.txtEnteredText);
        // The done handler gets the dialog so that it can close it.
        textDoneButton.setOnClickListener(new TextDoneClickListener(this, text, dlgTextBox));
        dlgTextBox.show();
        // The size is set after show(), copying the window's current attributes and changing only
        // the width and height to MATCH_PARENT.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dlgTextBox.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);


    }

    /**
     * Handles two returns. A RESULT_OK from request 20 whose extras hold ToHome = true sets
     * RESULT_OK as this activity's own result. Request 123 adds stickers whatever the result code
     * was. For request 20, data and its extras must not be null, since getExtras is called on them
     * directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 20:
                    if (data.getExtras().getBoolean("ToHome")) {
                        setResult(RESULT_OK, new Intent());
                    }
                    break;
            }
        }
        // Checked outside the RESULT_OK block, so a canceled picker still runs this loop. It adds
        // nothing when the picker left StickerSelection.items empty, which onClick's sticker case
        // ensures before launching.
        if (requestCode == 123) {
            /*For Sticker Activity*/

            for (int i = 0; i < StickerSelection.items.size(); i++) {
                // Each picked item becomes its own StickerView with its resource image and a
                // StickerViewOperationListener bound to that sticker.
                StickerView sticker = new StickerView(this);
                stickerResId = ((StickerItem) StickerSelection.items.get(i)).getResId();
                sticker.setImageResource(stickerResId);
                sticker.setOperationListener(new StickerViewOperationListener(this, sticker));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
                // addView with params sets those params on the child, so the MATCH_PARENT,
                // centered params passed here are the ones each sticker keeps, not the 200 × 200
                // set on the line above.
                stickerContainer.addView(sticker, layoutParams);
                stickerViews.add(sticker);
                // Selecting each sticker as it is added turns off edit mode on the one before, so
                // only the last sticker added stays in edit mode.
                setSelectedSticker(sticker);
            }
        }
    }
}
