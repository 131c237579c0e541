/*
 * Base for Robolectric tests of the app. Before each test it starts SurveyService at
 * WebServiceHelper.SERVICEURL and clears the session in GlobalVariables, and after each test it
 * stops the service. Background tasks run on their own threads, but work posted to the main looper
 * runs only when a test idles it, so waitFor and the dialog helpers idle it while they poll.
 * Further helpers cut the network, set a signed-in session, add one survey to the service, and
 * write or count local rows through DataBaseHelper.
 */
package in.valsanix.bih.livelihoodsurvey;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import in.valsanix.bih.livelihoodsurvey.db.DataBaseHelper;
import in.valsanix.bih.livelihoodsurvey.db.WebServiceHelper;
import in.valsanix.bih.livelihoodsurvey.util.GlobalVariables;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import standin.SurveyService;

/** Starts the stand-in service for each test and clears the session; helpers for the tests. */
public abstract class AppTestBase {
    protected SurveyService service;
    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startService() throws Exception {
        // The service listens at the same URL the app calls, so WebServiceHelper reaches it with
        // no change.
        service = SurveyService.start(WebServiceHelper.SERVICEURL);
        // GlobalVariables fields are static and outlive a test in the same JVM, so each test
        // starts from a cleared session.
        GlobalVariables.USER_ID = GlobalVariables.District_ID = GlobalVariables.District_Name = null;
        GlobalVariables.Block_ID = GlobalVariables.Block_Name = GlobalVariables.VO_ID = GlobalVariables.VO_NAME = null;
        GlobalVariables.SHG_ID = GlobalVariables.SHG_NAME = null;
        GlobalVariables.isOffline = false;
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** Runs the main looper until the condition holds, while background tasks talk to the service. */
    protected static void waitFor(BooleanSupplier condition) {
        // 400 rounds with a 25 ms sleep each wait about ten seconds, plus idle time, before the
        // test fails.
        for (int i = 0; i < 400; i++) {
            // Idling first runs any onPostExecute that was posted, before the condition is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // fail throws an AssertionError that names the timeout.
        fail("timed out");
    }

    protected static AlertDialog latestDialog() {
        // Idling first lets dialogs shown by posted tasks appear before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Waits for a shown dialog with that title. */
    protected static AlertDialog waitForDialog(String title) {
        // Each latestDialog call idles the looper again. The title is compared with
        // String.valueOf, so a dialog with no title reads as "null" and never matches a real
        // title.
        waitFor(() -> latestDialog() != null && latestDialog().isShowing() && title.equals(dialogTitle(latestDialog())));
        return latestDialog();
    }

    /** Presses a dialog button and runs what it posts. */
    protected static void press(AlertDialog dialog, int button) {
        // The click handler posts its follow-up work to the main looper, so the looper is idled to
        // run it before the test checks anything.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String dialogTitle(AlertDialog dialog) {
        // String.valueOf turns a missing title into "null" instead of throwing.
        return String.valueOf(shadowOf(dialog).getTitle());
    }

    protected static String dialogMessage(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    protected void goOffline() {
        // With no active network, Utiilties.isOnline returns false, so LoginActivity takes the
        // offline path.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** The session of user LSU@1001 of VO101, as a login sets it. */
    protected static void signIn() {
        // Sets the same fields that openMenu sets. SHG_ID, SHG_NAME and isOffline keep the cleared
        // values from startService.
        GlobalVariables.USER_ID = "LSU@1001";
        GlobalVariables.District_ID = "207";
        GlobalVariables.District_Name = "Patna";
        GlobalVariables.Block_ID = "2071";
        GlobalVariables.Block_Name = "Phulwari";
        GlobalVariables.VO_ID = "VO101";
        GlobalVariables.VO_NAME = "Jagriti Gram Sangathan";
    }

    /** Has the stand-in service hold one survey of a member of VO101 by LSU@1001. */
    protected static void surveyOnService(String memberId) {
        // Entries 7, 8 and 89 carry the user id, member id and VO id, and every other entry stays
        // null. The upload runs directly on the test thread, not through a task.
        String[] row = new String[127];
        row[7] = "LSU@1001";
        row[8] = memberId;
        row[89] = "VO101";
        WebServiceHelper.UploadSurveyData(row);
    }

    protected void insert(String table, String... columnsAndValues) {
        // Opening through DataBaseHelper creates the schema when the file is new. Arguments come
        // in pairs: insert("SHGTbl", "CBO_ID", "S1", "VO_ID", "VO101") writes one row, and an odd
        // count runs past the end of the array.
        SQLiteDatabase db = new DataBaseHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        db.insert(table, null, values);
        db.close();
    }

    /**
     * Counts every row of the table, with no filter.
     */
    protected long count(String table) {
        SQLiteDatabase db = new DataBaseHelper(context).getReadableDatabase();
        long rows = android.database.DatabaseUtils.queryNumEntries(db, table);
        db.close();
        return rows;
    }
}
