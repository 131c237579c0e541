/*
 * Checks the three password fields on the screen, then sends the session user id with the old and
 * new passwords to WebServiceHelper.UploadPWD on a background task. The progress dialog shown
 * before the task starts is dismissed in onPostExecute, and the service's reply text is shown as a
 * toast whatever it says.
 */
package in.valsanix.bih.livelihoodsurvey.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import in.valsanix.bih.livelihoodsurvey.R;
import in.valsanix.bih.livelihoodsurvey.db.WebServiceHelper;
import in.valsanix.bih.livelihoodsurvey.util.GlobalVariables;

/**
 * Sends the user's old and new password to the service and shows its answer; an answer that
 * says "successfully" closes the screen.
 */
public class ChangePwdActivity extends Activity {

    EditText txtOldPwd, txtNewPwd, txtConfirmPwd;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_pwd_activity);

        txtOldPwd = (EditText) findViewById(R.id.txtOldPwd);
        txtNewPwd = (EditText) findViewById(R.id.txtNewPwd);
        txtConfirmPwd = (EditText) findViewById(R.id.txtConfirmPwd);

        progressDialog = new ProgressDialog(this);
        // A non-cancelable dialog stays up until onPostExecute dismisses it, so the user cannot
        // send a second request while one is running.
        progressDialog.setCancelable(false);
    }

    public void OnClick_ChangePwd(View v) {
        String oldPwd = txtOldPwd.getText().toString();
        String newPwd = txtNewPwd.getText().toString();
        // The confirm field is checked only for length here. Its text is compared in the next
        // branch.
        if (oldPwd.length() == 0 || newPwd.length() == 0 || txtConfirmPwd.getText().length() == 0) {
            Toast.makeText(this, "Please fill all the fields", Toast.LENGTH_SHORT).show();
        } else if (!newPwd.equals(txtConfirmPwd.getText().toString())) {
            Toast.makeText(this, "New password and confirm password do not match", Toast.LENGTH_SHORT).show();
        } else {
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
            // UploadPWD receives the arguments as one array, in this order: user id, old password,
            // new password.
            new ChangePasswordTask().execute(GlobalVariables.USER_ID, oldPwd, newPwd);
        }
    }

    private class ChangePasswordTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... param) {
            return WebServiceHelper.UploadPWD(param);
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
            // contains is case-sensitive: a reply with "Successfully" keeps the screen open, and
            // the user can try again.
            if (result.contains("successfully")) {
                finish();
            }
        }
    }
}
