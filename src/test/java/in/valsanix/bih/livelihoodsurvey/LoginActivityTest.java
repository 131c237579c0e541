/*
 * Exercises the login screen, started from the app's launcher intent, by typing a user ID and
 * password and then checking the results. The checks cover whether the menu starts, which session
 * values land in GlobalVariables, and how many UserDetail rows are stored. Online logins go
 * through the test service, and a refused password or a stopped service each raise their own
 * titled dialog. An offline login is refused for a user who has never logged in online on the
 * device. It succeeds for one who has, using the details stored at that online login.
 */
package in.valsanix.bih.livelihoodsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import in.valsanix.bih.livelihoodsurvey.db.SQLiteHelper;
import in.valsanix.bih.livelihoodsurvey.ui.LoginActivity;
import in.valsanix.bih.livelihoodsurvey.ui.MenuActivity;
import in.valsanix.bih.livelihoodsurvey.util.GlobalVariables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestBase {

    /** Starts the app from its launcher intent. */
    private LoginActivity launch() {
        // Resolving the launcher intent through the package manager checks that the manifest makes
        // LoginActivity the entry screen.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    private static void logIn(LoginActivity login, String userId, String password) {
        ((EditText) login.findViewById(R.id.txtUserId)).setText(userId);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    private static void waitForMenu(LoginActivity login) {
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity once the background login has started the menu.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MenuActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void onlineLoginOpensMenuWithTheUsersVo() {
        LoginActivity login = launch();
        logIn(login, "LSU@1001", "pass1001");
        waitForMenu(login);

        // These values come from the service's answer for LSU@1001: its district, block and VO.
        assertEquals("LSU@1001", GlobalVariables.USER_ID);
        assertEquals("Patna", GlobalVariables.District_Name);
        assertEquals("2071", GlobalVariables.Block_ID);
        assertEquals("VO101", GlobalVariables.VO_ID);
        assertEquals("Jagriti Gram Sangathan", GlobalVariables.VO_NAME);
        assertFalse(GlobalVariables.isOffline);
        // An online login leaves one UserDetail row, which is what a later offline login of the
        // same user reads.
        assertEquals(1, count("UserDetail"));
    }

    @Test
    public void refusedAndUnansweredLoginsStayOnLogin() {
        LoginActivity login = launch();
        logIn(login, "LSU@1001", "wrong");
        assertEquals("Invalid User ID or Password", dialogMessage(waitForDialog("LOGIN FAILED")));

        // With the service stopped, the same correct credentials fail with a different dialog, no
        // menu starts and nothing is stored.
        service.stop();
        logIn(login, "LSU@1001", "pass1001");
        waitForDialog("SERVER UNREACHABLE");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(GlobalVariables.USER_ID);
        assertEquals(0, count("UserDetail"));
    }

    @Test
    public void emptyFieldsAreAskedFor() {
        LoginActivity login = launch();
        logIn(login, "", "pass1001");
        // Empty fields are reported by toasts read right after the click, with no service reply
        // awaited.
        assertEquals("Please enter User ID", ShadowToast.getTextOfLatestToast());
        logIn(login, "LSU@1001", "");
        assertEquals("Please enter Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void offlineLoginUsesTheLastOnlineLogin() {
        LoginActivity online = launch();
        logIn(online, "LSU@1002", "pass1002");
        waitForMenu(online);
        // Clearing these globals makes the offline login's values come from what was stored, not
        // from the online login just made.
        GlobalVariables.USER_ID = GlobalVariables.VO_ID = GlobalVariables.VO_NAME = null;

        goOffline();
        LoginActivity offline = launch();
        logIn(offline, "LSU@1001", "pass1001");
        // LSU@1001 has not logged in online in this test, so its offline attempt is refused.
        assertTrue(dialogMessage(waitForDialog("LOGIN FAILED")).contains("first login must be made online"));
        logIn(offline, "LSU@1002", "pass1002");
        waitForMenu(offline);

        assertEquals("LSU@1002", GlobalVariables.USER_ID);
        assertEquals("VO102", GlobalVariables.VO_ID);
        assertEquals("Pragati Gram Sangathan", GlobalVariables.VO_NAME);
        assertEquals("Danapur", GlobalVariables.Block_Name);
        assertTrue(GlobalVariables.isOffline);
        // The stored details for LSU@1002 also answer a direct lookup by user ID and password.
        assertEquals("Rekha Kumari", new SQLiteHelper(context).getUserDetails("LSU@1002", "pass1002").get_UserName());
    }
}
