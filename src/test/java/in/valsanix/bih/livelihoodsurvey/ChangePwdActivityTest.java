/*
 * Drives the password-change screen under Robolectric against the test web service. Each test
 * signs in, opens the screen from the menu's change-password button, fills the three fields, and
 * checks three things: the toast, whether the screen finishes, and which password the service then
 * accepts for LSU@1001. The mismatch and empty-field messages are read straight after the click.
 * The old-password check is read only after waiting for the service's reply.
 */
package in.valsanix.bih.livelihoodsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import in.valsanix.bih.livelihoodsurvey.db.WebServiceHelper;
import in.valsanix.bih.livelihoodsurvey.ui.ChangePwdActivity;
import in.valsanix.bih.livelihoodsurvey.ui.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest extends AppTestBase {

    /**
     * Set by openFromMenu, and submit reads its fields, so openFromMenu must run first in every
     * test.
     */
    private ChangePwdActivity screen;

    private ChangePwdActivity openFromMenu() {
        signIn();
        // One stored SHG for VO101 means the menu opens with local SHG data, instead of starting
        // the fetch it makes when none are stored.
        insert("SHGTbl", "CBO_ID", "SHG1011", "CBO_NAME", "Laxmi Jeevika SHG", "VO_ID", "VO101");
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.btnChangePwd).performClick();
        // The screen is built from the exact intent the menu started, so any extras the menu puts
        // on it reach the activity.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ChangePwdActivity.class.getName(), next.getComponent().getClassName());
        return screen = Robolectric.buildActivity(ChangePwdActivity.class, next).setup().get();
    }

    private void submit(String oldPwd, String newPwd, String confirm) {
        ((EditText) screen.findViewById(R.id.txtOldPwd)).setText(oldPwd);
        ((EditText) screen.findViewById(R.id.txtNewPwd)).setText(newPwd);
        ((EditText) screen.findViewById(R.id.txtConfirmPwd)).setText(confirm);
        // Clearing toasts first keeps getTextOfLatestToast null until this click produces one, so
        // waitForToast cannot match a toast left by an earlier submit.
        ShadowToast.reset();
        screen.findViewById(R.id.btnChangePwd).performClick();
    }

    private static void waitForToast() {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void rightOldPasswordChangesThePasswordTheServiceAccepts() {
        openFromMenu();
        submit("pass1001", "new1001", "new1001");
        waitForToast();
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // Both logins go to the service: the new password must now authenticate and the old one
        // must not.
        assertTrue(WebServiceHelper.Login("LSU@1001", "new1001").get_isAuthenticated());
        assertFalse(WebServiceHelper.Login("LSU@1001", "pass1001").get_isAuthenticated());
    }

    @Test
    public void wrongOldPasswordOrMismatchedConfirmIsRefused() {
        openFromMenu();
        // These two messages are asserted with no wait, so the mismatch and empty-field checks are
        // expected to answer at once.
        submit("pass1001", "new1001", "new1002");
        assertEquals("New password and confirm password do not match", ShadowToast.getTextOfLatestToast());
        submit("", "new1001", "new1001");
        assertEquals("Please fill all the fields", ShadowToast.getTextOfLatestToast());

        submit("wrong", "new1001", "new1001");
        waitForToast();
        assertEquals("Old password is not correct", ShadowToast.getTextOfLatestToast());
        // A refused old password leaves the screen open and the original password still valid on
        // the service.
        assertFalse(screen.isFinishing());
        assertTrue(WebServiceHelper.Login("LSU@1001", "pass1001").get_isAuthenticated());
    }
}
