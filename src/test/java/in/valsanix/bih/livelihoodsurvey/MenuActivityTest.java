/*
 * Covers the main menu that a signed-in user sees. This includes the header labels, button
 * captions carrying counts from the local tables, the automatic SHG fetch when none are stored,
 * the two sync buttons with their confirm-before-resync dialogs, log out and back. Tests insert
 * local rows, start the menu through Robolectric, and wait on a caption or dialog wherever the
 * result depends on a service reply. One test swaps the test service for a local HTTP server that
 * answers with an empty SOAP list.
 */
package in.valsanix.bih.livelihoodsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import in.valsanix.bih.livelihoodsurvey.db.WebServiceHelper;
import in.valsanix.bih.livelihoodsurvey.ui.LoginActivity;
import in.valsanix.bih.livelihoodsurvey.ui.MenuActivity;
import in.valsanix.bih.livelihoodsurvey.util.GlobalVariables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URI;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest extends AppTestBase {

    /**
     * Reads any caption by view ID; buttons are read through TextView, which Button extends.
     */
    private static String label(MenuActivity menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    private void storeOneShg() {
        insert("SHGTbl", "CBO_ID", "SHG1011", "CBO_NAME", "Laxmi Jeevika SHG", "VO_ID", "VO101");
    }

    @Test
    public void menuShowsUserCountsAndVersion() {
        signIn();
        storeOneShg();
        // Worked counts: of three SHGs only the two of VO101, the signed-in user's VO, are
        // counted. Of two surveys only the one CREATED_BY LSU@1001 appears on Upload.
        insert("SHGTbl", "CBO_ID", "SHG1012", "CBO_NAME", "Durga Jeevika SHG", "VO_ID", "VO101");
        insert("SHGTbl", "CBO_ID", "SHG1021", "CBO_NAME", "Ganga Jeevika SHG", "VO_ID", "VO102");
        insert("MEMBERTbl", "MEMBER_ID", "M10111", "SHG_ID", "SHG1011", "VO_ID", "VO101");
        insert("MP_MEMBERS_SURVEY", "MEMBER_ID", "M10111", "CREATED_BY", "LSU@1001");
        insert("MP_MEMBERS_SURVEY", "MEMBER_ID", "M10112", "CREATED_BY", "LSU@1002");

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        assertEquals("USER ID: LSU@1001", label(menu, R.id.txt1));
        String place = label(menu, R.id.txt2);
        assertTrue(place, place.contains("Patna") && place.contains("Phulwari") && place.contains("Jagriti Gram Sangathan"));
        assertEquals("Sync SHG Data (2)", label(menu, R.id.btnSyncSHG));
        assertEquals("Sync SHGs Members (1)", label(menu, R.id.btnSyncSHGMembers));
        assertEquals("Upload (1)", label(menu, R.id.btnUpload));
        assertEquals("App Version : 1.0", label(menu, R.id.txtVersion));
    }

    @Test
    public void menuFetchesTheShgsOfAVoWithNoneStored() {
        signIn();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        // With no SHGs stored the menu fetches them in the background, and the surveyed caption
        // changing to (0) is used as the sign that the fetch has finished.
        waitFor(() -> label(menu, R.id.btnReport).equals("Member's Surveyed (0)"));
        assertEquals("Sync SHG Data (3)", label(menu, R.id.btnSyncSHG));
        assertEquals(3, count("SHGTbl"));
    }

    @Test
    public void anEmptyAnswerIsNoShgsFound() throws Exception {
        signIn();
        service.stop();
        // The replacement server binds the host, port and path of SERVICEURL, so the app reaches
        // it with no change to its settings.
        URI url = URI.create(WebServiceHelper.SERVICEURL);
        HttpServer empty = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        empty.createContext(url.getPath(), exchange -> {
            // A well-formed SOAP envelope whose getSHGLISTForVOResponse element, in the service
            // namespace, is empty: the reply parses but holds no SHGs.
            byte[] reply = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<getSHGLISTForVOResponse xmlns=\"" + WebServiceHelper.SERVICENAMESPACE + "\"/></soap:Body></soap:Envelope>").getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        empty.start();
        try {
            // Opening the menu with no SHGs stored starts the fetch, which finds none and reports
            // it in a NOT FOUND dialog naming the VO.
            Robolectric.buildActivity(MenuActivity.class).setup();
            assertEquals("No data found for VO.VO101", dialogMessage(waitForDialog("NOT FOUND")));
            assertEquals(0, count("SHGTbl"));
        } finally {
            // A zero delay frees the port at once, whether or not the assertions passed.
            empty.stop(0);
        }
    }

    @Test
    public void userIdWithoutLsuGoesBackToLogin() {
        signIn();
        // Overwrites the ID set by signIn with one that lacks the LSU prefix; the menu sends such
        // a user back to login during its setup.
        GlobalVariables.USER_ID = "BM@1001";
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void resyncOfShgsIsConfirmedAndRefreshesTheSurveyedCount() {
        signIn();
        storeOneShg();
        // After the confirmed resync the surveyed caption is expected to read (1), matching the
        // one survey set up here for M10111.
        surveyOnService("M10111");
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        menu.findViewById(R.id.btnSyncSHG).performClick();
        AlertDialog confirm = waitForDialog("UPDATE");
        // With an SHG already stored, the resync asks first; after the positive button the table
        // holds the service's three SHGs instead of the one inserted.
        press(confirm, AlertDialog.BUTTON_POSITIVE);

        waitFor(() -> label(menu, R.id.btnReport).equals("Member's Surveyed (1)"));
        assertEquals("Sync SHG Data (3)", label(menu, R.id.btnSyncSHG));
        assertEquals(3, count("SHGTbl"));
    }

    @Test
    public void membersSyncStoresTheVosMembersAndAsksBeforeResync() {
        signIn();
        storeOneShg();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        menu.findViewById(R.id.btnSyncSHGMembers).performClick();
        // No confirmation is pressed on this first members sync, and the caption count then
        // matches the 7 rows in MEMBERTbl.
        waitFor(() -> label(menu, R.id.btnSyncSHGMembers).equals("Sync SHGs Members (7)"));
        assertEquals(7, count("MEMBERTbl"));

        menu.findViewById(R.id.btnSyncSHGMembers).performClick();
        // Declining the resync prompt leaves the 7 stored members untouched.
        press(waitForDialog("UPDATE"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(7, count("MEMBERTbl"));
    }

    @Test
    public void syncWithoutServiceOrNetworkSaysSo() {
        signIn();
        service.stop();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // No SHGs are stored, so opening the menu tries the fetch, reports the stopped service and
        // stores nothing.
        waitForDialog("SERVER UNREACHABLE");
        assertEquals(0, count("SHGTbl"));

        goOffline();
        menu.findViewById(R.id.btnSyncSHG).performClick();
        // The dialog title ends in a space and must match exactly; both sync buttons show the same
        // no-internet dialog when offline.
        waitForDialog("इंटरनेट नहीं ");
        menu.findViewById(R.id.btnSyncSHGMembers).performClick();
        assertEquals("सर्वर से डेटा को सिंक करने के लिए इंटरनेट कनेक्शन की आवश्यकता है।", dialogMessage(waitForDialog("इंटरनेट नहीं ")));
    }

    @Test
    public void logOutEmptiesTheSyncedListsAndKeepsPendingSurveys() {
        signIn();
        storeOneShg();
        insert("MEMBERTbl", "MEMBER_ID", "M10111", "SHG_ID", "SHG1011", "VO_ID", "VO101");
        insert("MP_MEMBERS_SURVEY", "MEMBER_ID", "M10111", "CREATED_BY", "LSU@1001");
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        menu.findViewById(R.id.btnLogOut).performClick();

        // Log out empties the synced SHG and member tables but keeps the survey row still counted
        // by Upload.
        assertEquals(0, count("SHGTbl"));
        assertEquals(0, count("MEMBERTbl"));
        assertEquals(1, count("MP_MEMBERS_SURVEY"));
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backAsksBeforeClosing() {
        signIn();
        storeOneShg();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        menu.onBackPressed();
        AlertDialog exit = waitForDialog("Exit ?");
        // The menu stays open until the Exit dialog's positive button is pressed.
        assertTrue(!menu.isFinishing());
        press(exit, AlertDialog.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
    }
}
