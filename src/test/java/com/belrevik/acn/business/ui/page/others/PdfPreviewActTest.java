/*
 * Writes a small file into the app cache and passes its path to the PDF preview screen in the
 * "path" extra. It then checks that the back row finishes the screen. Only launching and closing
 * are covered, not what is drawn.
 */
package com.belrevik.acn.business.ui.page.others;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belrevik.acn.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A local PDF handed to the viewer (whose native renderer the JVM lacks), and back. */
@RunWith(RobolectricTestRunner.class)
public class PdfPreviewActTest {

    @Test
    public void aLocalPdfIsOpenedAndTheBackButtonCloses() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "contract.pdf");
        // The bytes are only a PDF header line and an end-of-file marker. Encoding them as
        // US-ASCII writes them exactly as written.
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfPreviewAct.class).putExtra("path", pdf.getPath());
        PdfPreviewAct act = Robolectric.buildActivity(PdfPreviewAct.class, intent).setup().get();
        // Runs any work posted during launch before the back row is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        act.findViewById(R.id.orderBackRl).performClick();
        assertTrue(act.isFinishing());
    }
}
