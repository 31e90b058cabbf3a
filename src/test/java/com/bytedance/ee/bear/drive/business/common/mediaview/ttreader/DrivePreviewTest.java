/*
 * Robolectric tests for two document preview views and for the drive key that DriveNativeUtils
 * returns. Each preview test writes its input file into the activity's cache directory and wraps
 * it in a PreviewFile. It then calls openFile and casts view.readerWrapper to
 * StandInOfficePlugin.Reader to see which Uri and position the reader received. The CSV test
 * checks the reader's Uri, its starting position and where its view is placed. The spreadsheet
 * test checks that the sheet tabs follow the reader's position across taps and reopening, and that
 * an image load failure is logged.
 */
package com.bytedance.ee.bear.drive.business.common.mediaview.ttreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ee.bear.drive.DriveNativeUtils;
import com.bytedance.ee.feishu.docs.R;
import com.bytedance.ee.plugin.stub.StandInOfficePlugin;
import com.ss.android.lark.PreviewFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DrivePreviewTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own activity.
     * setup() takes the activity through to resumed, which getCacheDir and setContentView rely on.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void driveKeyComesFromTheNativeLibrary() {
        assertEquals("stand-in-drive-key", DriveNativeUtils.loadDriveKey());
    }

    @Test
    public void csvOpensAtTheFirstPosition() throws Exception {
        File csv = new File(activity.getCacheDir(), "people.csv");
        // The assertions compare only the Uri and the position, so the file just needs to exist
        // with some CSV text in it.
        Files.write(csv.toPath(), "name,age\nann,3\n".getBytes(StandardCharsets.UTF_8));
        TTRenderCsvView view = new TTRenderCsvView(activity);
        view.setBookSource(new TTRenderCsvView.BookSource(new PreviewFile(csv.getPath(), "csv")));
        view.openFile(null);
        // The reader is reached through the view's readerWrapper field and cast to the plugin's
        // Reader type, which exposes the opened Uri and the position it was last moved to.
        StandInOfficePlugin.Reader reader = (StandInOfficePlugin.Reader) view.readerWrapper;
        assertEquals(Uri.fromFile(csv), reader.openedUri);
        assertEquals(0, reader.position);
        // The reader's own view has to be hosted as the first child of the preview view.
        assertEquals(reader.getTTReaderView(), view.getChildAt(0));
    }

    /**
     * Returns "label:color", where color is the int from getCurrentTextColor, so one string
     * comparison checks both the sheet name and the highlight. It reads laid-out children, so the
     * RecyclerView must be attached and laid out, or getChildAt returns null.
     */
    private static String tab(RecyclerView tabs, int i) {
        return ((TextView) tabs.getChildAt(i)).getText() + ":" + ((TextView) tabs.getChildAt(i)).getCurrentTextColor();
    }

    @Test
    public void spreadsheetTabsFollowTheReaderAndTaps() throws Exception {
        File xlsx = new File(activity.getCacheDir(), "budget.xlsx");
        // Writes a minimal xlsx zip with a workbook that lists two sheets and a drawing
        // relationship to an external image. The try-with-resources closes the zip, so the archive
        // is complete before the view opens it.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(xlsx))) {
            zip.putNextEntry(new ZipEntry("xl/workbook.xml"));
            // The first sheet name is XML-escaped, and tab 0 is expected to read "R&D", which
            // checks that the entity is decoded.
            zip.write("<workbook><sheets><sheet name=\"R&amp;D\" sheetId=\"1\"/><sheet name=\"Actual\" sheetId=\"2\"/></sheets></workbook>".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("xl/drawings/_rels/drawing1.xml.rels"));
            zip.write("<Relationships><Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/image\" Target=\"http://localhost:1/logo.png\" TargetMode=\"External\"/></Relationships>".getBytes(StandardCharsets.UTF_8));
        }
        TTRenderExcelView view = new TTRenderExcelView(activity);
        // Attaching the view as content lets the tab RecyclerView measure and lay out its
        // children.
        activity.setContentView(view);
        view.setBookSource(new TTRenderExcelView.ReaderSource(new PreviewFile(xlsx.getPath(), "xlsx")));
        view.openFile(null);
        // Advances the main looper clock by 100 ms and runs everything posted up to then, so that
        // tab binding finishes before the tabs are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView tabs = view.findViewById(R.id.excel_header_recyclerview);
        // The highlighted tab uses color b500 and the other tabs use n900. The same pair is
        // checked after each step.
        int selected = activity.getColor(R.color.space_kit_b500);
        int plain = activity.getColor(R.color.space_kit_n900);
        assertEquals("R&D:" + selected, tab(tabs, 0));
        assertEquals("Actual:" + plain, tab(tabs, 1));

        // Tapping the second tab must move the reader to position 1 and swap the highlight from
        // tab 0 to tab 1.
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(1, ((StandInOfficePlugin.Reader) view.readerWrapper).position);
        assertEquals("R&D:" + plain, tab(tabs, 0));
        assertEquals("Actual:" + selected, tab(tabs, 1));

        // opened again, the reader is back on the first sheet, and so is the highlight
        view.openFile(null);
        // After the second openFile, the highlight must return to tab 0 along with the reader.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("R&D:" + selected, tab(tabs, 0));
        assertEquals("Actual:" + plain, tab(tabs, 1));

        // the reader asks Glide for the image the workbook names; the bad url gives no bitmap
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("TTRenderExcelView").isEmpty(); i++) {
            // The image is requested off the main thread, so this loop runs up to 500 passes about
            // 10 ms apart, roughly 5 s. Each pass drains the main looper so that callbacks posted
            // back are delivered. The loop stops at the first log entry under the view's tag.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Only the first entry under the tag is checked, and it must carry the image error text.
        assertTrue(ShadowLog.getLogsForTag("TTRenderExcelView").get(0).msg.contains("Glide load image error"));
    }
}
