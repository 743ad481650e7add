/*
 * Builds timestamped .jpg File paths: under a folder on external storage when it is mounted,
 * otherwise in the app's internal files directory. The folder is created, but the file itself is
 * not.
 */
package util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {
    private static final String TAG = "FileUtil";


    public static String getFolderName(String parentDir) {

        // Creates the folder along with any missing parents; a failure returns "", which
        // getNewFile treats as having no path.
        File filesDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), parentDir);

        if (!filesDir.exists()) {
            if (!filesDir.mkdirs()) {
                return "";
            }
        }
        return filesDir.getAbsolutePath();
    }

    private static boolean isSDAvailable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    public static File getNewFile(Context context, String parentDir) {
        String fileName = null;
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale; two calls within the
        // same second yield the same name.
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());


        if (isSDAvailable()) {

            String folderName = getFolderName(parentDir);
            // An empty folder name means the folder could not be made, so fileName stays null.
            if (!TextUtils.isEmpty(folderName)) {
                fileName = folderName + File.separator + timeStamp + ".jpg";
            }

        } else {
            // No mkdirs is needed here, since getFilesDir is the app's own directory.
            fileName = context.getFilesDir().getPath() + File.separator + timeStamp + ".jpg";
        }

        if (TextUtils.isEmpty(fileName)) {
            return null;
        } else {
            return new File(fileName);
        }
    }

}
