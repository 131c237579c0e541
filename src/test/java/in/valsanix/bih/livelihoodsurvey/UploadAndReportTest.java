/*
 * Robolectric tests that drive MenuActivity's upload and report buttons against the running
 * `service` and check the dialogs, button labels, local rows and served page that result. Each
 * test seeds MP_MEMBERS_SURVEY rows directly, then calls openMenu, then clicks. The first two
 * tests compare upload counts, and the last follows the report intent into GalleryWebActivity and
 * fetches its page.
 */
package in.valsanix.bih.livelihoodsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import in.valsanix.bih.livelihoodsurvey.db.DataBaseHelper;
import in.valsanix.bih.livelihoodsurvey.db.WebServiceHelper;
import in.valsanix.bih.livelihoodsurvey.ui.GalleryWebActivity;
import in.valsanix.bih.livelihoodsurvey.ui.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class UploadAndReportTest extends AppTestBase {

    /**
     * Signs in and stores one SHG of VO101 before the activity is built, so the menu works with
     * VO101; setup() runs the activity through create, start and resume.
     */
    private MenuActivity openMenu() {
        signIn();
        insert("SHGTbl", "CBO_ID", "SHG1011", "CBO_NAME", "Laxmi Jeevika SHG", "VO_ID", "VO101");
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /**
     * Writes a pending survey row straight into the app's database, bypassing the survey screens;
     * a null photo is stored as SQL NULL.
     */
    private void pendingSurvey(String user, String memberId, byte[] photo) {
        SQLiteDatabase db = new DataBaseHelper(context).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("CREATED_BY", user);
        row.put("MEMBER_ID", memberId);
        row.put("MEMBER_NAME", "Geeta Devi");
        row.put("SHG_NAME", "Laxmi Jeevika SHG");
        row.put("VO_ID", "VO101");
        row.put("PHOTO", photo);
        db.insert("MP_MEMBERS_SURVEY", null, row);
        db.close();
    }

    /**
     * The upload needs a second step: the click opens a confirmation dialog, and only its positive
     * button starts sending.
     */
    private void upload(MenuActivity menu) {
        menu.findViewById(R.id.btnUpload).performClick();
        press(waitForDialog("डेटा अपलोड"), AlertDialog.BUTTON_POSITIVE);
    }

    private static String label(MenuActivity menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    @Test
    public void uploadSendsEachPendingRowOfTheUserAndKeepsTheRefusedOne() {
        // Only this row carries a photo, and its member is accepted by the service.
        pendingSurvey("LSU@1001", "M10111", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        // Same user, but the service refuses this member, so the row is expected to stay pending.
        pendingSurvey("LSU@1001", "M99999", null);
        // Another user's row; the status below totals 2, not 3, so the upload must skip it.
        pendingSurvey("LSU@1002", "M10211", null);
        MenuActivity menu = openMenu();
        // The service count starts at 0, so the later 1 comes from this upload alone.
        assertEquals("0", WebServiceHelper.CountMemberSurveyed("VO101"));

        upload(menu);

        assertEquals("Total Record :2\nUploaded       :1\nFailed            :1", dialogMessage(waitForDialog("UPLOAD STATUS")));
        waitFor(() -> label(menu, R.id.btnReport).equals("Member's Surveyed (1)"));
        assertEquals("1", WebServiceHelper.CountMemberSurveyed("VO101"));
        // Sorting by MEMBER_ID fixes the order, and "M10211" sorts before "M99999" as text, which
        // the two checks below rely on.
        Cursor left = new DataBaseHelper(context).getReadableDatabase().rawQuery("SELECT MEMBER_ID FROM MP_MEMBERS_SURVEY ORDER BY MEMBER_ID", null);
        assertEquals(2, left.getCount());
        left.moveToFirst();
        assertEquals("M10211", left.getString(0));
        left.moveToNext();
        assertEquals("M99999", left.getString(0));
        left.close();
        // The label counts only the signed-in user's pending rows, so after M10111 is sent, M99999
        // remains.
        assertEquals("Upload (1)", label(menu, R.id.btnUpload));
    }

    @Test
    public void uploadWithNothingPendingOrOfflineSaysSo() {
        MenuActivity menu = openMenu();
        // Plain click, not upload(): with nothing pending, the no-data dialog appears instead of
        // the confirmation.
        menu.findViewById(R.id.btnUpload).performClick();
        assertEquals(" माफ़ करना! सर्वर पर अपलोड करने के लिए कोई लंबित रिकॉर्ड नहीं है ", dialogMessage(waitForDialog("डेटा नहीं है  ")));

        pendingSurvey("LSU@1001", "M10111", null);
        // With the service down the row is offered, fails, and must stay in the table.
        service.stop();
        upload(menu);
        assertEquals("Total Record :1\nUploaded       :0\nFailed            :1", dialogMessage(waitForDialog("UPLOAD STATUS")));
        assertEquals(1, count("MP_MEMBERS_SURVEY"));

        // Offline, the click stops at the no-internet dialog and the row is still kept.
        goOffline();
        menu.findViewById(R.id.btnUpload).performClick();
        waitForDialog("इंटरनेट नहीं ");
        assertEquals(1, count("MP_MEMBERS_SURVEY"));
    }

    @Test
    public void reportShowsTheServicesPageOfTheVosSurveys() throws Exception {
        pendingSurvey("LSU@1001", "M10111", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        MenuActivity menu = openMenu();
        upload(menu);
        waitForDialog("UPLOAD STATUS");

        menu.findViewById(R.id.btnReport).performClick();
        // The click only records the intent, so the test builds GalleryWebActivity from it itself.
        Intent report = shadowOf(menu).getNextStartedActivity();
        assertEquals(GalleryWebActivity.class.getName(), report.getComponent().getClassName());
        GalleryWebActivity gallery = Robolectric.buildActivity(GalleryWebActivity.class, report).setup().get();
        // The WebView is the first child of the content view, and the shadow gives the URL it was
        // told to load without rendering it.
        WebView page = (WebView) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:18089/livelihoodsurvey/SurveyReport.aspx?VO_ID=VO101", url);

        // The page is fetched over HTTP here because the shadow WebView renders nothing.
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("Geeta Devi (M10111)") && html.contains("Laxmi Jeevika SHG") && html.contains("LSU@1001"));
        // "/9gBAg==" is the Base64 of the four photo bytes FF D8 01 02, so the photo reached the
        // service and the page embeds it unchanged.
        assertTrue(html, html.contains("data:image/jpeg;base64,/9gBAg=="));

        goOffline();
        // Offline, the report click shows the no-internet dialog instead of opening the page.
        menu.findViewById(R.id.btnReport).performClick();
        waitForDialog("इंटरनेट नहीं ");
    }
}
