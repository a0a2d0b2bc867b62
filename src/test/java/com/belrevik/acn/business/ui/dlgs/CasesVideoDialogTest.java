/*
 * Opens the case list's second tab, waits for its five video rows, then taps one row to open
 * CasesVideoDialog as a child fragment of that tab's page and waits until its PlayerView has a
 * player attached. Each test then uses one control of the dialog (close, download or share) and
 * checks an effect outside the dialog: the last analytics event, the bytes stored in the media
 * store, or a log line of the share SDK. setUp fills the two fields and play() reads them, so
 * play() only works after setUp has run.
 */
package com.belrevik.acn.business.ui.dlgs;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.im.TestIMApplication.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevik.acn.business.R;
import com.belrevik.acn.business.ui.page.cases.CasesListAct;
import com.google.android.exoplayer2.ui.PlayerView;
import com.evsalor.propertycrm.rebulidcommonutils.http.ServerSetting;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * Playing a video material from the video tab: title, industry and plays shown, the play time
 * reported on close, the download saved to the gallery, the share. The video itself does not
 * decode on the JVM, so the player never gets ready.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CasesVideoDialogTest {

    /**
     * The page fragment that hosts the video list; the dialog is looked up in its child fragment
     * manager.
     */
    private Fragment videoPage;
    private RecyclerView videos;

    @Before
    public void openTheVideoTab() throws Exception {
        signIn("13800000001");
        CasesListAct act = Robolectric.buildActivity(CasesListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CasesListAct.class)).setup().get();
        ((TabLayout) act.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting the tab does not attach its page at once, so the test idles until a fragment
        // tagged "f1" exists before reading it.
        idleUntil(() -> act.getSupportFragmentManager().findFragmentByTag("f1") != null);
        videoPage = act.getSupportFragmentManager().findFragmentByTag("f1");
        videos = videoPage.requireView().findViewById(R.id.recycler_view);
        // All five rows must be laid out as children, because play() picks a row by child index,
        // not by adapter position.
        idleUntil(() -> videos.getChildCount() == 5);
    }

    private CasesVideoDialog play(int index) {
        // The 1400dp screen height from @Config gives room for every row, so the child at an index
        // is the row at that position.
        videos.getChildAt(index).performClick();
        // The dialog is shown through the page's child fragment manager under this tag, so the
        // activity's own manager would not find it.
        idleUntil(() -> videoPage.getChildFragmentManager().findFragmentByTag("CasesVideoDialog") != null);
        CasesVideoDialog dialog = (CasesVideoDialog) videoPage.getChildFragmentManager().findFragmentByTag("CasesVideoDialog");
        // A player on the PlayerView is the sign that the dialog has finished setting up; it never
        // becomes ready, because the video is not decoded.
        idleUntil(() -> dialog.getView() != null
                && ((PlayerView) dialog.requireView().findViewById(R.id.player_view)).getPlayer() != null);
        return dialog;
    }

    /**
     * Reads a TextView inside the dialog's view as a string; requireView throws if the dialog has
     * no view yet.
     */
    private static String text(CasesVideoDialog dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheVideoAndReportsThePlayTimeOnClose() throws Exception {
        CasesVideoDialog dialog = play(2);

        assertEquals("新能源车试驾邀约", text(dialog, R.id.title));
        assertEquals("汽车", text(dialog, R.id.industry));
        assertEquals("2311次播放", text(dialog, R.id.heat));

        // The close event is read as the last event recorded, so any event logged after closing
        // would break the checks below.
        dialog.requireView().findViewById(R.id.close).performClick();
        idleUntil(() -> !dialog.isAdded());
        List<MobclickAgent.Event> events = MobclickAgent.getEvents();
        MobclickAgent.Event played = events.get(events.size() - 1);
        assertEquals("videoPlayClick", played.id);
        // The player never starts, so the play time reported on close is zero seconds.
        assertEquals("0秒", played.attributes.get("time"));
        // The url attribute is the server base read from the ServerSetting system property,
        // followed by the video's file path.
        assertEquals(System.getProperty(ServerSetting.PROPERTY) + "/acn/file/video/V201.mp4", played.attributes.get("url"));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aDownloadedVideoIsSavedToTheGallery() throws Exception {
        // The permission is granted on the application before the dialog opens, so the download
        // can write to shared storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CasesVideoDialog dialog = play(0);
        byte[] served;
        // The expected bytes are fetched straight from the server, so the comparison does not
        // depend on what the file contains.
        try (InputStream in = new URL(System.getProperty(ServerSetting.PROPERTY) + "/acn/file/video/V101.mp4").openStream()) {
            served = in.readAllBytes();
        }

        dialog.requireView().findViewById(R.id.img_video_download).performClick();
        // galleryVideo returns null until a matching row exists, and Arrays.equals of a non-null
        // array with null is false, so the wait goes on until the copy matches byte for byte.
        idleUntil(() -> Arrays.equals(served, galleryVideo()));

        assertArrayEquals(served, galleryVideo());
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void sharingClosesTheDialogAndHandsTheVideoToWeChat() throws Exception {
        CasesVideoDialog dialog = play(1);
        // Clears the logs recorded while opening, so the check below only sees logs written after
        // the share tap.
        ShadowLog.clear();

        dialog.requireView().findViewById(R.id.img_video_share).performClick();
        idleUntil(() -> !dialog.isAdded());

        assertFalse(dialog.isAdded());
        // Only checks that the share SDK logged a line starting with "sendReq"; the content of the
        // request is not inspected.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
    }

    /** The bytes of the one video in the gallery (Movies), or null. */
    private static byte[] galleryVideo() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.MIME_TYPE}, null, null, null)) {
            // Only the first row of the query is read. If that row is not video/mp4, the result is
            // null even when later rows would match.
            if (cursor == null || !cursor.moveToFirst() || !"video/mp4".equals(cursor.getString(1))) return null;
            // The DATA column holds a file path. A read failure yields null, which the waiting
            // loop treats as "not saved yet".
            return Files.readAllBytes(new File(cursor.getString(0)).toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
