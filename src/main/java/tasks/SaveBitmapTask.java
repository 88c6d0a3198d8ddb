/*
 * Background task that writes the bitmap as a time-named PNG into the public Pictures folder and
 * asks the media scanner to index it. Back on the main thread, it shows a toast with the path or a
 * failure message.
 */
package tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a bitmap as a PNG into the public Pictures folder, has it indexed and tells the user. */
public final class SaveBitmapTask extends AsyncTask<Void, Void, File> {
    private final Context context;
    private final Bitmap bitmap;

    public SaveBitmapTask(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    protected File doInBackground(Void... voids) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(folder, "NFT_" + System.currentTimeMillis() + ".png");
        // mkdirs runs before the write so a missing folder gets created. Its result is ignored; a
        // folder that still can't be used surfaces as the write's IOException.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // null is the failure signal that onPostExecute turns into the error toast; the
            // scanner is not called in that case.
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/png"}, null);
        return file;
    }

    @Override
    protected void onPostExecute(File file) {
        Toast.makeText(context, file == null ? "The picture could not be saved" : "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
    }
}
