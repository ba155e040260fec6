/*
 * Drives the studio with Robolectric, starting from the launcher start that StartedApp gives, and
 * checks what it hands on. openStudio is the shared entry: it builds the menu from started(), taps
 * the menu button and Add meme, then builds StudioActivityV2 from the intent the menu started.
 * Screens come up only after idling, so each step that waits calls StartTest.idle up to 100 times
 * until shown reports the view laid out. The first test installs MediaStore and a PNG stream for
 * PICTURE so the storage grid has one picture. The last test runs PublishService directly and
 * reads its notification.
 */
package mobi.garlavel.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.garlavel.imort.taggroup.TagView;
import co.garlavel.imort.taggroup.TagViewGroup;

import com.gnext.x.R;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.start.GallerySwipeTest;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;
import mobi.garlavel.studio.publish.PublishService;
import mobi.garlavel.studio.v2.main.StudioActivityV2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Menu -> Add meme: the studio's storage grid shows the device's picture; a tap on it opens the editor, and the post,
 * with a tag picked from the suggestions (kept through the preview) and a category picked in the categories list, goes
 * to the publish service; the publish screen's suggestion, preview and Next are touched. A link to a picture on the
 * clipboard brings that picture into the editor, where crop mode's Done crops it.
 */
public class StudioPublishTest extends StartedApp {

    /**
     * The uri the PNG stream is registered under; its last segment matches the _id 1 that every
     * MediaStore row answers.
     */
    private static final Uri PICTURE = Uri.parse("content://media/external/images/media/1");

    @Test
    public void aPicturePickedFromTheGridIsPublishedWithItsCategory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both permission names are granted, the second by string, so the picker's storage check
        // passes with either name.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES");
        // A square picture, so the size check at the end can expect the post's height to be the
        // width plus the caption strip.
        Bitmap teal = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        teal.eraseColor(0xFF008080);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        teal.compress(Bitmap.CompressFormat.PNG, 100, png);
        ProviderInfo media = new ProviderInfo();
        media.authority = "media";
        Robolectric.buildContentProvider(MediaStore.class).create(media);
        // The supplier makes a new stream on each open, so the picture can be read more than once
        // from the same bytes.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(PICTURE, () -> new ByteArrayInputStream(png.toByteArray()));

        Activity studio = openStudio();
        RecyclerView tiles = studio.findViewById(R.id.rvStorageContentList);
        View tile = null;
        // The grid fills only after idling; the tile is the first laid-out child's root, and it
        // stays null until one exists.
        for (int i = 0; i < 100 && tile == null; i++) {
            StartTest.idle();
            tile = tiles.getChildCount() == 0 ? null : tiles.getChildAt(0).findViewById(R.id.clStorageContentRoot);
        }
        assertTrue("the storage grid shows the picture", tile != null && tile.isShown());
        GallerySwipeTest.tap(tile);   // a finger on the tile, as the picker lays it out
        // Next only shows once the editor is up, so it marks the end of the tile's hand-over.
        for (int i = 0; i < 100 && !shown(studio, R.id.tvNext); i++) StartTest.idle();
        assertTrue("the touched tile opens the editor", shown(studio, R.id.tvNext));
        studio.findViewById(R.id.ivCaptionMode).performClick();   // a top caption
        StartTest.idle();
        ((EditText) studio.findViewById(R.id.etTopCaptionActive)).setText("teal day");
        // Save commits the typed caption, so the caption view measured below has its final height.
        studio.findViewById(R.id.tvSave).performClick();
        StartTest.idle();
        // Sizes are read in the editor, before Next: a picture 300 wide with a 60-high strip means
        // the post should come back 300 by 360.
        int pictureWidth = studio.findViewById(R.id.ivImageContent).getWidth();
        int captionHeight = studio.findViewById(R.id.tvTopCaption).getHeight();
        studio.findViewById(R.id.tvNext).performClick();   // the editor, then the publish screen
        // The tag group shows once the publish screen has replaced the editor.
        for (int i = 0; i < 100 && !shown(studio, R.id.tvgTags); i++) StartTest.idle();
        TagViewGroup tags = studio.findViewById(R.id.tvgTags);
        // Only the input TagView takes the text; any other children are tags already added.
        for (int i = 0; i < tags.getChildCount(); i++)
            if (tags.getChildAt(i) instanceof TagView && ((TagView) tags.getChildAt(i)).isInput()) ((EditText) tags.getChildAt(i)).setText("fun");
        RecyclerView suggestions = studio.findViewById(R.id.rvTagsSuggestion);
        // Suggestions arrive after idling, from the server's answer to the typed "fun".
        for (int i = 0; i < 100 && suggestions.getChildCount() == 0; i++) StartTest.idle();
        assertTrue("the stand-in's tag \"funny\" shows among the suggestions", suggestions.getChildCount() > 0);
        studio.findViewById(R.id.svPublish).scrollTo(0, suggestions.getTop());   // the suggestions lie below the preview
        // Tapping the first suggestion makes it the tag: the check below expects "funny", not the
        // typed "fun".
        GallerySwipeTest.tap(suggestions.getChildAt(0));
        studio.findViewById(R.id.svPublish).scrollTo(0, 0);
        // The preview and the back press make a round trip; the tag list checked next must come
        // through it unchanged.
        GallerySwipeTest.tap(studio.findViewById(R.id.ivPreview));   // the preview, then back to the publish screen
        ((ComponentActivity) studio).getOnBackPressedDispatcher().onBackPressed();
        for (int i = 0; i < 100 && !shown(studio, R.id.tvgTags); i++) StartTest.idle();
        assertEquals(List.of("funny"), ((TagViewGroup) studio.findViewById(R.id.tvgTags)).getTags());
        // Next leads to the categories list.
        GallerySwipeTest.tap(studio.findViewById(R.id.tvNext));
        RecyclerView categories = null;
        // The wait goes on until at least two rows exist, since the second row is the one picked.
        for (int i = 0; i < 100 && (categories == null || categories.getChildCount() < 2); i++) {
            StartTest.idle();
            categories = shown(studio, R.id.rvPublishMemeCategories) ? studio.findViewById(R.id.rvPublishMemeCategories) : null;
        }
        assertTrue("the categories list shows the stand-in's categories", categories != null && categories.getChildCount() > 1);
        // Row 1 is expected to read "Funny"; its id is what the publish intent must carry.
        TextView funny = categories.getChildAt(1).findViewById(R.id.ectvPublishMemeCategory);
        assertEquals("Funny", funny.getText().toString());
        assertTrue(funny.performClick());
        StartTest.idle();
        // Publish starts the service only after idling, so the started-service queue is polled.
        studio.findViewById(R.id.tvPublish).performClick();
        Intent publish = null;
        for (int i = 0; i < 100 && publish == null; i++) {
            StartTest.idle();
            publish = shadowOf(studio).getNextStartedService();
        }
        assertTrue("the studio starts the publish service", publish != null);
        // Only the picked category's id, "1", is sent.
        assertEquals(List.of("1"), publish.getStringArrayListExtra("content.categories.ids"));
        // the square picture keeps the editor's picture width, with the caption strip on top
        String post = getAs("carol", "content/upload_status/" + publish.getStringExtra("task_id")).get("content_id").getAsString();
        JsonObject size = getAs("carol", "content/" + post).getAsJsonObject("size");
        assertEquals(pictureWidth, size.get("w").getAsInt());
        assertEquals(pictureWidth + captionHeight, size.get("h").getAsInt());
    }

    @Test
    public void aPictureLinkOnTheClipboardOpensInTheEditor() throws Exception {
        // The link points at a picture the test server serves under its images path.
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("link", StartTest.server().baseUrl() + "images/3366FF/640x480.png"));
        Activity studio = openStudio();
        studio.getWindow().getDecorView().dispatchWindowFocusChanged(true);   // the studio reads the clipboard once it has the focus
        StartTest.idle();
        // The clipboard banner's tap loads the linked picture into the editor.
        studio.findViewById(R.id.vClipboardBackground).performClick();
        for (int i = 0; i < 100 && !shown(studio, R.id.tvNext); i++) StartTest.idle();
        assertTrue("the link's picture opens in the editor", shown(studio, R.id.tvNext));
        GallerySwipeTest.tap(studio.findViewById(R.id.ivCropMode));   // crop mode, then Done
        // Crop mode's Done button appears only after idling, so it is waited for before the tap.
        for (int i = 0; i < 100 && !shown(studio, R.id.ivCropDone); i++) StartTest.idle();
        GallerySwipeTest.tap(studio.findViewById(R.id.ivCropDone));
        StartTest.idle();
        // Both halves are needed: the crop root gone and the editor's Next back in view.
        assertTrue("Done applies the crop and leaves crop mode", !shown(studio, R.id.clCropRoot) && shown(studio, R.id.tvNext));
    }

    @Test
    public void aDelayedPostFollowedFromItsGalleryShowsTheUploadingProgress() {
        Application app = RuntimeEnvironment.getApplication();
        // as the single-post gallery starts it for a post still uploading (its intent info's delayed flag)
        Robolectric.buildService(PublishService.class,
                PublishService.createIntent(app, "no-such-task", 0, 7, false, true, 1L, new ArrayList<>())).create().startCommand(0, 1);
        Notification progress = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
        // The title shows the notification was posted in its uploading state.
        assertEquals(app.getString(R.string.notifications_async_state_uploading), shadowOf(progress).getContentTitle().toString());
    }

    /** Menu -> Add meme, from the launcher's start. */
    private Activity openStudio() throws InterruptedException {
        // The menu is built from the launcher start's next intent, so it runs on the same
        // signed-in app graph.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, started()).setup().get();
        // The menu button is polled until laid out, since the menu fills in only after idling.
        for (int i = 0; i < 100 && !shown(menu, R.id.toolbarMainMenuButton); i++) StartTest.idle();
        menu.findViewById(R.id.toolbarMainMenuButton).performClick();
        StartTest.idle();
        menu.findViewById(R.id.addMemeLayout).performClick();
        StartTest.idle();
        // The studio is built from the intent that Add meme started; setup takes it through to
        // resumed.
        return Robolectric.buildActivity(StudioActivityV2.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /**
     * A view counts as shown only if found, visible up its tree and laid out with width above 0;
     * every wait loop here depends on that.
     */
    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown() && view.getWidth() > 0;
    }

    /** The device's media store with one picture, as the storage picker asks it. */
    public static class MediaStore extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Any query, whatever its uri or selection, gets exactly one row whose columns follow
            // the caller's projection.
            MatrixCursor rows = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int k = 0; k < projection.length; k++) {
                switch (projection[k]) {
                    // _id 1 matches PICTURE's last segment, and media_type 1 is MediaStore's image
                    // type, so the row reads as one PNG picture in "Pictures".
                    case "_id": row[k] = 1L; break;
                    case "media_type": row[k] = 1; break;
                    case "mime_type": row[k] = "image/png"; break;
                    case "bucket_display_name": row[k] = "Pictures"; break;
                    // Any other column, such as sizes or dates, reads 0.
                    default: row[k] = 0L;
                }
            }
            rows.addRow(row);
            return rows;
        }

        /**
         * onCreate returns true so the provider counts as loaded; the write methods change
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
