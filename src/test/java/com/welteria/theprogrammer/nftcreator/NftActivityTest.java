/*
 * Tests NftActivity with a picture registered on the shadow ContentResolver, then drives its style
 * buttons, blend slider, and save and back buttons, reading its fields directly. Styling finishes
 * later, so awaitResult sleeps 10 ms and idles the main looper until isReady is false, giving up
 * after about ten seconds.
 */
package com.welteria.theprogrammer.nftcreator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.welteria.theprogrammer.nftcreator.activities.NftActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import result.ProcessResult;

@RunWith(RobolectricTestRunner.class)
public class NftActivityTest {

    /** Opens a 600x400 picture, red on its left half and blue on its right. */
    private static NftActivity open() {
        // The bitmap is blue everywhere, then setPixels writes 300 * 400 = 120000 red pixels with
        // stride 300 into columns 0-299.
        Bitmap picture = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        picture.setPixels(red(300 * 400), 0, 300, 0, 0, 300, 400);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // The Uri travels as a String extra named CONTENT_URI, as MainActivity sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NftActivity.class).putExtra("CONTENT_URI", uri.toString());
        return (NftActivity) AppHost.start(NftActivity.class, intent);
    }

    private static int[] red(int count) {
        int[] pixels = new int[count];
        java.util.Arrays.fill(pixels, Color.RED);
        return pixels;
    }

    private static Bitmap shown(NftActivity activity) {
        // Assumes resultImage holds a BitmapDrawable; any other drawable throws
        // ClassCastException.
        return ((BitmapDrawable) activity.resultImage.getDrawable()).getBitmap();
    }

    private static Bitmap style(NftActivity activity, int index) throws InterruptedException {
        ((ViewGroup) activity.findViewById(R.id.styles)).getChildAt(index).performClick();
        // Checked right after the click, before any idling, so the progress bar must show at once.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        awaitResult(activity);
        return activity.styledBitmap;
    }

    private static void awaitResult(NftActivity activity) throws InterruptedException {
        // A timeout is not reported here; it surfaces as a later failed assertion.
        for (int i = 0; i < 1000 && activity.isReady; i++) {
            Thread.sleep(10);
            AppHost.idle();
        }
    }

    @Test
    public void opensThePicturesLeftSquareAt384() {
        Bitmap original = open().originalBitmap;
        // The left 400x400 square is scaled to 384: red covers x 0-299 of 400, about 0-287 at 384,
        // so x 200 is red and x 370 is blue. A centred crop would make x 200 blue.
        assertEquals(384, original.getWidth());
        assertEquals(384, original.getHeight());
        assertEquals(Color.RED, original.getPixel(200, 200));
        assertEquals(Color.BLUE, original.getPixel(370, 200));
    }

    @Test
    public void eachStyleGivesItsOwnResult() throws Exception {
        NftActivity activity = open();
        Bitmap first = style(activity, 0);
        // After a style is applied, the slider is reset to 80 and the progress bar is gone.
        assertEquals(80, activity.blendSlider.getValue(), 0);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(384, first.getWidth());
        assertFalse(first.sameAs(style(activity, 1)));
        assertFalse(first.sameAs(activity.originalBitmap));
    }

    @Test
    public void aMissingStyleGivesTheBlankResultAndTheError() throws Exception {
        NftActivity activity = open();
        // A style file that cannot be found still finishes: the result's error names the file and
        // the styled bitmap is black.
        activity.applyStyle("missing.png");
        awaitResult(activity);
        ProcessResult result = activity.viewModel.result.getValue();
        assertTrue(result.errorMessage.contains("missing.png"));
        assertEquals(Color.BLACK, activity.styledBitmap.getPixel(100, 100));
    }

    @Test
    public void sliderBlendsOriginalAndStyle() throws Exception {
        NftActivity activity = open();
        Bitmap styled = style(activity, 2);
        // At 0 the shown bitmap equals the original; at 100 it takes the styled pixel, checked at
        // 200,200 in the red half.
        activity.blendSlider.setValue(0);
        assertTrue(shown(activity).sameAs(activity.originalBitmap));
        activity.blendSlider.setValue(100);
        assertEquals(styled.getPixel(200, 200), shown(activity).getPixel(200, 200));
    }

    @Test
    public void saveWritesWhatTheResultShows() throws Exception {
        NftActivity activity = open();
        activity.findViewById(R.id.btnSave).performClick();
        for (int i = 0; i < 1000 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            AppHost.idle();
        }
        // Save reports 'Saved to <path>' in a toast; the prefix is stripped to get the file.
        File file = new File(ShadowToast.getTextOfLatestToast().replace("Saved to ", ""));
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), file.getParentFile());
        View view = activity.resultImage;
        // The file must match what the ImageView draws at its own size, so any scaling done by the
        // view is part of the check.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        assertTrue(drawn.sameAs(BitmapFactory.decodeFile(file.getPath())));
    }

    @Test
    public void backFinishesTheScreen() {
        NftActivity activity = open();
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
