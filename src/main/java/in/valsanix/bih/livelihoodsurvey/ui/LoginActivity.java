/*
 * On a login tap, checks both fields and then picks a path by connectivity. Online, LoginTask
 * calls WebServiceHelper.Login off the main thread. Offline, SQLiteHelper looks for a saved user
 * that matches the id and password. Both paths end in openMenu, which copies the user into
 * GlobalVariables, records whether the session is offline, starts MenuActivity and closes this
 * screen. A successful online login saves the user with the typed password, which is what a later
 * offline login is checked against.
 */
package in.valsanix.bih.livelihoodsurvey.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import in.valsanix.bih.livelihoodsurvey.R;
import in.valsanix.bih.livelihoodsurvey.db.DataBaseHelper;
import in.valsanix.bih.livelihoodsurvey.db.SQLiteHelper;
import in.valsanix.bih.livelihoodsurvey.db.WebServiceHelper;
import in.valsanix.bih.livelihoodsurvey.entity.UserInfo;
import in.valsanix.bih.livelihoodsurvey.util.GlobalVariables;
import in.valsanix.bih.livelihoodsurvey.util.Utiilties;

/**
 * The launcher. Online, the service authenticates the user and the user is saved locally; offline,
 * the user saved by the last online login lets the surveyor in.
 */
public class LoginActivity extends Activity {

    EditText txtUserId, txtPassword;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);

        txtUserId = (EditText) findViewById(R.id.txtUserId);
        txtPassword = (EditText) findViewById(R.id.txtPassword);

        // The schema is made by DataBaseHelper, so it opens the database before SQLiteHelper does.
        new DataBaseHelper(this).getWritableDatabase().close();

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the dialog stays until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
    }

    public void OnClick_Login(View v) {
        // Only the user id is trimmed: " LSU1 " becomes "LSU1", but spaces typed in the password
        // are kept and must match.
        String userId = txtUserId.getText().toString().trim();
        String password = txtPassword.getText().toString();
        if (userId.length() == 0) {
            Toast.makeText(this, "Please enter User ID", Toast.LENGTH_SHORT).show();
        } else if (password.length() == 0) {
            Toast.makeText(this, "Please enter Password", Toast.LENGTH_SHORT).show();
        } else if (Utiilties.isOnline(this)) {
            progressDialog.setMessage("Authenticating...");
            progressDialog.show();
            new LoginTask(userId, password).execute();
        } else {
            // A null answer is treated as no saved user matching this id and password.
            UserInfo user = new SQLiteHelper(this).getUserDetails(userId, password);
            if (user != null) {
                openMenu(user, true);
            } else {
                showMessage("LOGIN FAILED", "No saved login matches. The first login must be made online.");
            }
        }
    }

    /**
     * Copies the user's ids and names into the session but leaves SHG_ID and SHG_NAME alone;
     * LSurveyHomeActivity sets those when a member is picked.
     */
    private void openMenu(UserInfo user, boolean offline) {
        GlobalVariables.USER_ID = user.get_UserID();
        GlobalVariables.District_ID = user.get_DistCode();
        GlobalVariables.District_Name = user.get_DistName();
        GlobalVariables.Block_ID = user.get_BlockCode();
        GlobalVariables.Block_Name = user.get_BlockName();
        GlobalVariables.VO_ID = user.get_VOCode();
        GlobalVariables.VO_NAME = user.get_VOName();
        GlobalVariables.isOffline = offline;

        startActivity(new Intent(LoginActivity.this, MenuActivity.class));
        // Finishing the screen means Back from the menu does not return to the login form.
        finish();
    }

    private void showMessage(String title, String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setIcon(R.drawable.info);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }

    private class LoginTask extends AsyncTask<Void, Void, UserInfo> {
        String userId, password;

        LoginTask(String userId, String password) {
            this.userId = userId;
            this.password = password;
        }

        @Override
        protected UserInfo doInBackground(Void... nit) {
            // A null result means the service gave no answer. It is kept apart from a refused
            // login, which comes back with IsAuthenticated false.
            return WebServiceHelper.Login(userId, password);
        }

        @Override
        protected void onPostExecute(UserInfo result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result == null) {
                showMessage("SERVER UNREACHABLE", "Server is busy or down. Please try later.");
            } else if (!result.get_isAuthenticated()) {
                showMessage("LOGIN FAILED", "Invalid User ID or Password");
            } else {
                // The reply carries no password, so the typed one is set here before saving.
                // Without it, a later offline login would have nothing to compare against.
                result.set_Password(password);
                // The user is saved before the menu opens, so the local row exists before any
                // later screen runs.
                new SQLiteHelper(LoginActivity.this).insertUserDetails(result);
                openMenu(result, false);
            }
        }
    }
}
