/*
 * Exports the buildings inside a hand-drawn outline. It confirms the default conditions, switches
 * the map to drawing, traces a square around one building and taps export. The export screen's
 * file name is checked, the file is downloaded, and the first worksheet is read straight out of
 * the xlsx zip to see which premises ids it lists. Sharing must hand that file to a chooser. A
 * second export within the same second must still get another name.
 */
package com.belrevik.weblibrary.activity;

import static com.belrevik.im.TestIMApplication.idleUntil;
import static com.belrevik.weblibrary.activity.MapScreen.HANGZHOU_3KM;
import static com.belrevik.weblibrary.activity.MapScreen.trace;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.belrevik.common.utils.CommonUnitUtils;
import com.belrevik.weblibrary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

/** Exporting the sellable points (MapPresenter.exportSellaPoints, MapPointExportActivity). */
@RunWith(RobolectricTestRunner.class)
public class MapPointExportActivityTest {

    private MapScreen screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.close();
        }
    }

    @Test
    public void theExportOfTheCircledBuildingsIsDownloadedAndShared() throws Exception {
        screen = MapScreen.open("13800000001");
        screen.showsPoints(HANGZHOU_3KM);
        // Confirming the defaults unchanged is enough to turn conditions on, and with them the
        // export icon.
        MapConditionsActivityTest.openConditions(screen).findViewById(R.id.btn_yes).performClick();   // the export needs conditions
        screen.showsPoints("共2个楼盘,64个梯内设备。");
        screen.click(R.id.img_drawcircle);
        Point wulin = screen.onScreen(30.271660, 120.164230);
        // A 60-pixel square centred on the building at those coordinates: the four corners
        // clockwise from top left. trace ends back on the first corner, which closes the outline.
        trace(screen.root.findViewById(R.id.pathview),
                wulin.x - 30, wulin.y - 30, wulin.x + 30, wulin.y - 30, wulin.x + 30, wulin.y + 30, wulin.x - 30, wulin.y + 30);

        screen.click(R.id.img_export);
        // The export request answers after a while, so the test waits until a start of the export
        // screen is queued.
        idleUntil(() -> shadowOf(screen.app).peekNextStartedActivity() != null);
        MapPointExportActivity export = screen.next(MapPointExportActivity.class);
        String name = ((TextView) export.findViewById(R.id.name_export_point)).getText().toString();
        // The name holds the city code, fourteen digits and one more number after them. That last
        // number is what keeps two exports in the same second apart, as the end of the test
        // checks.
        assertTrue(name, name.matches("sellable-points-330100-\\d{14}-\\d+\\.xlsx"));
        // Sharing is hidden until the file has been downloaded.
        assertEquals(View.GONE, export.findViewById(R.id.shared_area).getVisibility());

        export.findViewById(R.id.download_area).performClick();
        idleUntil(() -> export.findViewById(R.id.shared_area).getVisibility() == View.VISIBLE);
        assertEquals("下载完成，点击分享", ((TextView) export.findViewById(R.id.download_tv)).getText().toString());
        File file = new File(CommonUnitUtils.getFilePath("d-crm"), name);
        String sheet;
        try (ZipFile xlsx = new ZipFile(file)) {
            // An xlsx file is a zip. These ids are searched as text in sheet1.xml, so they must be
            // written in the sheet itself and not in the shared strings part.
            sheet = new String(xlsx.getInputStream(xlsx.getEntry("xl/worksheets/sheet1.xml")).readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(sheet.contains("P330102"));
        assertFalse(sheet.contains("P330104"));   // outside the outline

        export.findViewById(R.id.shared_area).performClick();
        // The chooser is started by the export screen itself, so its own shadow records it.
        Intent chooser = shadowOf(export).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI has to point at the downloaded file in the d-crm folder.
        assertTrue(String.valueOf(stream), stream.toString().endsWith("/d-crm/" + name));

        screen.click(R.id.img_export);   // again within the second: another file
        idleUntil(() -> shadowOf(screen.app).peekNextStartedActivity() != null);
        MapPointExportActivity again = screen.next(MapPointExportActivity.class);
        assertNotEquals(name, ((TextView) again.findViewById(R.id.name_export_point)).getText().toString());
    }
}
