/*
 * One stateless shared instance. saveFile overwrites the file with the UTF-8 bytes, since
 * MODE_PRIVATE without append truncates. The stream closes even if the write fails, and an
 * IOException goes to the caller.
 */
package clubs.zerotwo.com.miclubapp.managers;

import android.app.Activity;
import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the app's labels, as the server sent them, in an app file.
 */
public class LabelManager {

    public static final String LABELS_FILE = "labels.json";
    private static final LabelManager INSTANCE = new LabelManager();

    public static LabelManager getInstance() {
        return INSTANCE;
    }

    public void saveFile(Activity activity, String labels) throws IOException {
        try (FileOutputStream out = activity.openFileOutput(LABELS_FILE, Context.MODE_PRIVATE)) {
            out.write(labels.getBytes(StandardCharsets.UTF_8));
        }
    }
}
