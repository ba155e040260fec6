// Stand-in for androidx.emoji-bundled's BundledEmojiCompatConfig, which the registry does not
// serve: the configuration of EmojiCompat with the emoji font shipped in the app.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    private final Context context;

    public BundledEmojiCompatConfig(Context context) {
        this.context = context.getApplicationContext();
    }
}
