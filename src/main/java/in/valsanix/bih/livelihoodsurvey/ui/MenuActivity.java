/*
 * Main menu for a logged-in survey user. Its buttons show counts of locally stored SHGs, SHG
 * members and pending survey uploads, and it runs syncing and uploading against a web service.
 * Session data comes from the static fields of GlobalVariables, and onCreate sends the user back
 * to login unless the user id contains "LSU@". Downloads run as AsyncTasks that call
 * WebServiceHelper in the background and write the results into SQLite through SQLiteHelper.
 * Counts are read back through DataBaseHelper. Upload sends each survey row created by the user as
 * its own UploadSurveyData task, deletes a row once the server returns a positive number, and
 * shows a summary after the last task. SHG sync and every upload end by starting
 * SyncCountMemberSurveyed, which refreshes the surveyed count and the other button counts.
 */
package in.valsanix.bih.livelihoodsurvey.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import in.valsanix.bih.livelihoodsurvey.R;
import in.valsanix.bih.livelihoodsurvey.db.DataBaseHelper;
import in.valsanix.bih.livelihoodsurvey.db.SQLiteHelper;
import in.valsanix.bih.livelihoodsurvey.db.WebServiceHelper;
import in.valsanix.bih.livelihoodsurvey.entity.MEMBERS;
import in.valsanix.bih.livelihoodsurvey.entity.SHG;
import in.valsanix.bih.livelihoodsurvey.util.GlobalVariables;
import in.valsanix.bih.livelihoodsurvey.util.MarshmallowPermission;
import in.valsanix.bih.livelihoodsurvey.util.Utiilties;

import java.util.ArrayList;

public class MenuActivity extends Activity {

	/**
	 * Only a permission result carrying this request code gets a granted or denied toast in
	 * onRequestPermissionsResult.
	 */
	private static final int MY_CAMERA_REQUEST_CODE = 100;

	/**
	 * showAllCounts rewrites the labels of the first three buttons with the current local counts.
	 * SyncCountMemberSurveyed sets the label of btnReport.
	 */
	Button btnSyncSHG, btnSyncSHGMembers, btnUpload,  btnReport;
	Activity thisActivity;
	/**
	 * A single dialog is shared by onCreate, the sync click handlers and all three sync tasks.
	 * Callers show it, each task's onPreExecute only changes its message, and each task's
	 * onPostExecute dismisses it if it is still showing.
	 */
	ProgressDialog progressDialog;
	/**
	 * Used for count queries and the logout clear. Inserts and deletes go through fresh
	 * SQLiteHelper instances instead.
	 */
	DataBaseHelper localDBHelper;
	TextView txt1, txt2, txtloading;

	TelephonyManager tm;
	private static String imei = "";

	final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;

	private static String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	private static final int REQUEST_EXTERNAL_STORAGE = 1;

	ProgressBar mprogressBar;
	MarshmallowPermission MARSHMALLOW_PERMISSION;
	
	/**
	 * Upload bookkeeping. sendpendingData resets it, and each UploadSurveyData.onPostExecute
	 * updates it on the main thread. _trackUploadAttemptCount starts at the number of rows sent,
	 * and the summary dialog appears when it falls to zero.
	 */
	int _recUploadedSuccessfully = 0, _recFailed = 0, _totalRec = 0, _trackUploadAttemptCount = 0;
	String _varVOID, _varVONAME;
	
	String version;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_activity);
		
		btnSyncSHG = (Button) findViewById(R.id.btnSyncSHG);
		btnSyncSHGMembers = (Button) findViewById(R.id.btnSyncSHGMembers);
		btnUpload = (Button) findViewById(R.id.btnUpload);
		btnReport = (Button) findViewById(R.id.btnReport);
		
		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);

		thisActivity = this;

		progressDialog = new ProgressDialog(this);
		// Not cancelable, so the user cannot dismiss it with back while a sync is running. Only a
		// task's onPostExecute closes it.
		progressDialog.setCancelable(false);

		localDBHelper = new DataBaseHelper(this);

		// With no user id set, none of the user-specific setup runs, and the screen only gets its
		// version label.
		if (GlobalVariables.USER_ID != null) {
			
			// The id is trimmed before the check. Any id without "LSU@" is sent to LoginActivity,
			// and this activity finishes so back cannot return to it.
			if(GlobalVariables.USER_ID.trim().contains("LSU@") == true) {
				// The labels are filled from local data first, so they are correct before any
				// download finishes.
				showAllCounts();
				txt1.setText("USER ID: " + GlobalVariables.USER_ID);
				
				txt2.setText(
			    		"DISTRICT: " + GlobalVariables.District_Name + "\n" +
			    		"BLOCK:     " + GlobalVariables.Block_Name + "\n" +
			    		"VO:       " + GlobalVariables.VO_NAME
			    		);
			    
				// On the first visit for a VO with no stored SHGs, the download starts
				// automatically. The dialog shown here stays up until SyncSHGDetails.onPostExecute
				// dismisses it.
				if (localDBHelper.getSHGCount(GlobalVariables.VO_ID) == 0){
			    	progressDialog.setMessage("Loading SHG List of VO " + GlobalVariables.VO_NAME);
			    	progressDialog.show();
			        new SyncSHGDetails(GlobalVariables.VO_ID).execute();
			    } 
			} else {
				Intent mainIntent = new Intent(MenuActivity.this,LoginActivity.class);
				MenuActivity.this.startActivity(mainIntent);
				MenuActivity.this.finish();
			}
			
		}
		
		// Runs on every path, including the one that has just started LoginActivity and finished
		// this activity.
		setAppVersion();
		
	}
	
	/**
	 * Reads versionName for this package from PackageManager and shows it in txtVersion. The value
	 * is held in a local variable, and the version field is not set here. If the package is not
	 * found, the stack trace is printed and a short toast is shown.
	 */
	public void setAppVersion() {
		
		try {
			String version = thisActivity.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			TextView txtVersion = (TextView) findViewById(R.id.txtVersion);
			txtVersion.setText("App Version : " + version);
	    } catch (PackageManager.NameNotFoundException e) {
	        e.printStackTrace();
	        Toast.makeText(thisActivity, "Unable to read App Version", Toast.LENGTH_SHORT).show();
	    }
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == MY_CAMERA_REQUEST_CODE) {
			// Only the first entry of grantResults is checked, which matches the single camera
			// permission tied to this request code.
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Opens LSurveyHomeActivity with WHAT_TO_DO set to "Disbursement", but only when both SHGs and
	 * members are stored for the current VO. The SHG count is checked first. With neither stored,
	 * the dialog asks for the SHG sync, and only once SHGs exist does it ask for the member sync.
	 */
	public void OnClick_New(View v) {

		if (localDBHelper.getSHGCount(GlobalVariables.VO_ID) != 0) {
			if (localDBHelper.getSHGMembersCount(GlobalVariables.VO_ID) != 0) {
				Intent mainIntent = new Intent(MenuActivity.this,
						LSurveyHomeActivity.class);
				mainIntent.putExtra("WHAT_TO_DO", "Disbursement");
				MenuActivity.this.startActivity(mainIntent);

			} else {
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setIcon(R.drawable.info);
				dialog.setTitle("NO RECORD");
				dialog.setMessage("Please sync SHG's Members data before making any new entry");
				dialog.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialogInterface, int i) {
								dialogInterface.cancel();
								dialogInterface.dismiss();
							}
						});
				AlertDialog alert = dialog.create();
				// The animation style is set on the window attributes of the created dialog, so it
				// has to happen between create() and show(). Every alert below that uses create()
				// follows the same order.
				alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
				alert.show();
			}
		}
		else {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setIcon(R.drawable.info);
			dialog.setTitle("NO RECORD");
			dialog.setMessage("Please sync SHGs data before making any new entry");
			dialog.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {							
							dialogInterface.cancel();
							dialogInterface.dismiss();
						}
					});
			AlertDialog alert = dialog.create();
			alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
			alert.show();
		}
	}

	/**
	 * With no SHGs stored, the download runs directly when online, and when offline a dialog
	 * offers the wireless settings screen. With SHGs already stored, a Yes/No confirmation comes
	 * first, and Yes starts the same download, which refreshes the SHGs stored for the VO.
	 */
	public void OnClick_SyncSHG(View v) {
		
		if(localDBHelper.getSHGCount(GlobalVariables.VO_ID) == 0) {
			if (!Utiilties.isOnline(this)) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setIcon(R.drawable.wifi);
				dialog.setTitle("इंटरनेट नहीं ");
				String msg = "सर्वर से डेटा को सिंक करने के लिए इंटरनेट कनेक्शन की आवश्यकता है।.";

				dialog.setMessage(msg);
				dialog.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
						Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
						startActivity(intent);
					}
				});
				AlertDialog alert = dialog.create();
				alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
				alert.show();
				
			}else {
				
				// The shared dialog may still be up from an earlier sync. It is closed and shown
				// again so a single instance is visible.
				if (progressDialog.isShowing()){
					progressDialog.dismiss();
					
				} 
				// This message lasts only an instant. SyncSHGDetails.onPreExecute runs
				// synchronously inside execute() and replaces it with "Loading SHG List".
				progressDialog.setMessage("Loading SHG");
				progressDialog.show();
				new SyncSHGDetails(GlobalVariables.VO_ID).execute();
			}				
		} else {
		
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setIcon(R.drawable.info);
			dialog.setTitle("UPDATE");
			dialog.setMessage("Are you sure, you want to update the data.");
			dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					if (progressDialog.isShowing()){
						progressDialog.dismiss();
					} 
					
					progressDialog.setMessage("Loading SHG");
					progressDialog.show();
					new SyncSHGDetails(GlobalVariables.VO_ID).execute();
				}
			});
			
			dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int i) {
					dialogInterface.cancel();
					dialogInterface.dismiss();
				}
			});
			AlertDialog alert = dialog.create();
			alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
			alert.show();
			
		}
	}
	
	/**
	 * Opens ChangePwdActivity only when online. When offline, the positive button sets
	 * GlobalVariables.isOffline to false before opening the wireless settings screen, and the
	 * negative button just closes the dialog.
	 */
	public void onClick_ChangePWD(View v) {
		if (!Utiilties.isOnline(this)) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setIcon(R.drawable.wifi);
			dialog.setTitle("इंटरनेट नहीं ");
			dialog.setMessage("इंटरनेट कनेक्शन उपलब्ध नहीं है। सुनिश्चित करें कि वाई-फाई या सेलुलर डेटा चालू है");
			dialog.setPositiveButton("चालू करो", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {

					GlobalVariables.isOffline = false;

					Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
					startActivity(intent);
				}
			});

			dialog.setNegativeButton("बाद में ", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			AlertDialog alert = dialog.create();
			alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
			alert.show();
		} else {
			Intent mainIntent = new Intent(MenuActivity.this,ChangePwdActivity.class);
			MenuActivity.this.startActivity(mainIntent);
		}
	}

	/**
	 * Follows the same flow as OnClick_SyncSHG, but uses the stored member count and
	 * SyncMemberDetails for the current VO.
	 */
	public void OnClick_SyncMember(View v){
		if(localDBHelper.getSHGMembersCount(GlobalVariables.VO_ID) == 0) {
			if (!Utiilties.isOnline(this)) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setIcon(R.drawable.wifi);
				dialog.setTitle("इंटरनेट नहीं ");
				dialog.setMessage("सर्वर से डेटा को सिंक करने के लिए इंटरनेट कनेक्शन की आवश्यकता है।");
				dialog.setPositiveButton("Turn On ", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {

						Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
						startActivity(intent);
					}
				});
				AlertDialog alert = dialog.create();
				alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
				alert.show();
			} else {
				
				if (progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				
				// SyncMemberDetails.onPreExecute replaces this text right away, because it runs
				// inside execute() on this thread.
				progressDialog.setMessage("Loading Members list for VO-" + GlobalVariables.VO_ID);
				progressDialog.show();
				
				new SyncMemberDetails(GlobalVariables.VO_ID).execute();
			}
		} else {
		
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setIcon(R.drawable.info);
			dialog.setTitle("UPDATE");
			dialog.setMessage("Are you sure, you want to update the data.");
			dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					if (progressDialog.isShowing()){
						progressDialog.dismiss();
					}

					progressDialog.setMessage("Loading SHG Members");
					progressDialog.show();
					new SyncMemberDetails(GlobalVariables.VO_ID).execute();
				}
			});
			
			
			dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int i) {
					dialogInterface.cancel();
					dialogInterface.dismiss();
				}
			});
			AlertDialog alert = dialog.create();
			alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
			alert.show();			
		}
	}

	/**
	 * Does anything only when the local pending count for USER_ID is above zero. When offline it
	 * shows a settings dialog that also sets isOffline to false. When online it asks for
	 * confirmation before sendpendingData. With zero pending rows it only shows a "no pending
	 * record" dialog.
	 */
	public void OnClick_Upload(View v){
		
		if(localDBHelper.getUploadPendingCount(GlobalVariables.USER_ID)>0){
			if(!Utiilties.isOnline(this)){
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setIcon(R.drawable.wifi);
				dialog.setTitle("इंटरनेट नहीं ");
				String msg = "इंटरनेट कनेक्शन उपलब्ध नहीं है। सुनिश्चित करें कि वाई-फाई या सेलुलर डेटा चालू है";
				dialog.setMessage(msg);
				dialog.setPositiveButton("Turn On", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
						
						GlobalVariables.isOffline = false;

						Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
						startActivity(intent);
					}
				});
				
				dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				AlertDialog alert = dialog.create();
				alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
				alert.show();
				
			} else {
				
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setIcon(R.drawable.uploadimgn);
				dialog.setTitle("डेटा अपलोड");
				dialog.setMessage("क्या आप सुनिश्चित हैं, आप  सर्वर पर डेटा अपलोड करना चाहते हैं।");			

				dialog.setPositiveButton(" हां ", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {

						dialogInterface.dismiss();
						dialogInterface.cancel();
						
						// The query and the loop that starts the tasks run on the main thread
						// inside this click callback.
						sendpendingData();
					}
				});
				
				dialog.setNegativeButton("अभी नहीं", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
						
						dialogInterface.dismiss();
						dialogInterface.cancel();
					}
				});
				
				AlertDialog alert = dialog.create();
				alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
				alert.show();
			}
			
		} else {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setIcon(R.drawable.uploadimgn);
			dialog.setTitle("डेटा नहीं है  ");
			dialog.setMessage(" माफ़ करना! सर्वर पर अपलोड करने के लिए कोई लंबित रिकॉर्ड नहीं है ");			

			dialog.setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int i) {
					dialogInterface.dismiss();
					dialogInterface.cancel();
				}
			});
			AlertDialog alert = dialog.create();
			alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
			alert.show();			
		}
	}
	
	/**
	 * Reads every MP_MEMBERS_SURVEY row whose CREATED_BY is the current user. It copies each row
	 * into a String array and starts one UploadSurveyData task per row. The counters are reset at
	 * the top, so a summary never mixes numbers from an earlier upload run.
	 */
	private void sendpendingData(){
		
		_recUploadedSuccessfully = 0;
		_recFailed = 0;
		_totalRec = 0;
		_trackUploadAttemptCount = 0;		
		
		SQLiteHelper mDBHelper = new SQLiteHelper(this);
		SQLiteDatabase dbRead = mDBHelper.getReadableDatabase();
		// String.valueOf turns a null USER_ID into the text "null", so the query then matches rows
		// whose CREATED_BY is that literal text rather than failing.
		Cursor cursor = dbRead.rawQuery("SELECT  * FROM MP_MEMBERS_SURVEY WHERE CREATED_BY=?",
				new String[] { String.valueOf(GlobalVariables.USER_ID) });
		
		if(cursor.getCount()>0){				
			
			// The counter is set to the full row count before any task starts. Each onPostExecute
			// runs on this same main thread and cannot run until this method returns, so no early
			// finisher can bring the counter to zero while rows are still being queued. For
			// example, with 3 rows the counter goes 3, 2, 1, 0, and the summary appears only on
			// the last result.
			_trackUploadAttemptCount = cursor.getCount();
			_totalRec = cursor.getCount();

			while(cursor.moveToNext()){

				// Builds a 127-element array in the order shown by the index comments, and the
				// whole array goes to WebServiceHelper.UploadSurveyData. Index 0 must stay the row
				// ID, because UploadSurveyData keeps it to delete the row after success. The last
				// entry, PHOTO, becomes single-line Base64 (NO_WRAP) when present and an empty
				// string when the column is null.
				String arg[] = { 
						
						/* 0 */ cursor.getString(cursor.getColumnIndex("ID")) ,
						/* 1 */ cursor.getString(cursor.getColumnIndex("DISTRICT_ID")),
						/* 2 */ cursor.getString(cursor.getColumnIndex("DISTRICT_NAME")),
						/* 3 */ cursor.getString(cursor.getColumnIndex("BLOCK_ID")),
						/* 4 */ cursor.getString(cursor.getColumnIndex("BLOCK_NAME")),
						/* 5 */ cursor.getString(cursor.getColumnIndex("SHG_ID")),
						/* 6 */ cursor.getString(cursor.getColumnIndex("SHG_NAME")),
						/* 7 */ cursor.getString(cursor.getColumnIndex("CREATED_BY")),
						/* 8 */ cursor.getString(cursor.getColumnIndex("MEMBER_ID")),
						/* 9 */ cursor.getString(cursor.getColumnIndex("VILLAGE_ID")),
						/* 10 */ cursor.getString(cursor.getColumnIndex("VILLAGE_NAME")),
						/* 11 */ cursor.getString(cursor.getColumnIndex("HUSBAND_NAME")),
						
						/* 12 */ cursor.getString(cursor.getColumnIndex("KYA_AAP_CRP")),
						/* 13 */ cursor.getString(cursor.getColumnIndex("KYA_AAPKA_GRAM")),
						/* 14 */ cursor.getString(cursor.getColumnIndex("KYA_AAPNE_KABHI_SWASTH")),
						/* 15 */ cursor.getString(cursor.getColumnIndex("KYA_AAPNE_KABHI_GRAHAK")),
						/* 16 */ cursor.getString(cursor.getColumnIndex("COUNT_VYASK")),
						/* 17 */ cursor.getString(cursor.getColumnIndex("COUNT_PURSH")),
						/* 18 */ cursor.getString(cursor.getColumnIndex("COUNT_BACHAE")),
						/* 19 */ cursor.getString(cursor.getColumnIndex("COUNT_MAHILA")),
						/* 20 */ cursor.getString(cursor.getColumnIndex("KYA_AAPKA_PARIWAR_KRISHI")),
						/* 21 */ cursor.getString(cursor.getColumnIndex("KYA_AAPKE_PAS_APNI_KHET")),
						/* 22 */ cursor.getString(cursor.getColumnIndex("KHET_KITNE_KATHAI")),
						/* 23 */ cursor.getString(cursor.getColumnIndex("KYA_AAPNE_BATAI_PER_KHETH")),
						/* 24 */ cursor.getString(cursor.getColumnIndex("BATAI_PER_KHETH_KITNAI")),
						/* 25 */ cursor.getString(cursor.getColumnIndex("KYA_AAPNE_PATTE_PER_KHETH")),
						/* 26 */ cursor.getString(cursor.getColumnIndex("PATTE_PER_KHETH_KITNAI")),
						/* 27 */ cursor.getString(cursor.getColumnIndex("FASHAL_DHAN")),
						/* 28 */ cursor.getString(cursor.getColumnIndex("FASHAL_GEHU")),
						/* 29 */ cursor.getString(cursor.getColumnIndex("FASHAL_DELHAN")),
						/* 30 */ cursor.getString(cursor.getColumnIndex("FASHAL_TELHAN")),
						/* 31 */ cursor.getString(cursor.getColumnIndex("FASHAL_SABJI")),
						/* 32 */ cursor.getString(cursor.getColumnIndex("FASHAL_FAL")),
						/* 33 */ cursor.getString(cursor.getColumnIndex("FASHAL_VYAWASHAYIK")),
						/* 34 */ cursor.getString(cursor.getColumnIndex("FASHAL_ANYA")),
						/* 35 */ cursor.getString(cursor.getColumnIndex("KYA_GHAR_ME_PASHUDHAN")),
						/* 36 */ cursor.getString(cursor.getColumnIndex("KYA_DUGD_UTPADAN")),
						
						
					
						/* 37 */ cursor.getString(cursor.getColumnIndex("COUNT_GAAY")),
						/* 38 */ cursor.getString(cursor.getColumnIndex("COUNT_BHESH")),
						/* 39 */ cursor.getString(cursor.getColumnIndex("PRTIDIN_DUGD_UTPADAN")),
						/* 40 */ cursor.getString(cursor.getColumnIndex("KYA_AAPKA_PARIWAR_DUGDH")),
						/* 41 */ cursor.getString(cursor.getColumnIndex("CO_OPERATIVE_SOCITY")),
						/* 42 */ cursor.getString(cursor.getColumnIndex("PRIVATE")),
						/* 43 */ cursor.getString(cursor.getColumnIndex("KYA_AAP_BAKRI_PALAN")),
						/* 44 */ cursor.getString(cursor.getColumnIndex("COUNT_BAKARI")),
						
							
						/* 45 */ cursor.getString(cursor.getColumnIndex("KYA_AAP_BAKARI_KA_VYAWASHAY")),
						/* 46 */ cursor.getString(cursor.getColumnIndex("KYA_AAP_MATSHYA_PALAN")),
						
						/* 47 */ cursor.getString(cursor.getColumnIndex("COUNT_OWN_POKAR")),						
						/* 48 */ cursor.getString(cursor.getColumnIndex("COUNT_BATAI_POKHAR")),
						/* 49 */ cursor.getString(cursor.getColumnIndex("AWSTAN_MACHALI_UTPADAN")),
						/* 50 */ cursor.getString(cursor.getColumnIndex("KYA_AAP_MURGI")),
						/* 51 */ cursor.getString(cursor.getColumnIndex("COUNT_MURGI")),
						
						
						
						/* 52 */ cursor.getString(cursor.getColumnIndex("KYA_APKEPAS_KOIANYA_PASHUDHAN")),							
						/* 53 */ cursor.getString(cursor.getColumnIndex("PASHU_DHAN_NAAM")),
						/* 54 */ cursor.getString(cursor.getColumnIndex("COUNT_PASHU_DHAN")),

						
						
						
						/* 55 */ cursor.getString(cursor.getColumnIndex("KYA_AAPKAPARIWAR_KOIVYAKTIGAT")),
						/* 56 */ cursor.getString(cursor.getColumnIndex("VYAKTIGAT_ENTERPRISE")),
																					
						/* 57 */ cursor.getString(cursor.getColumnIndex("APNA")),
						/* 58 */ cursor.getString(cursor.getColumnIndex("KIRAYE_PR")),							
						/* 59 */ cursor.getString(cursor.getColumnIndex("CHAKKI")),
						
						/* 60 */ cursor.getString(cursor.getColumnIndex("MILL")),
						/* 61 */ cursor.getString(cursor.getColumnIndex("HASTNIRMIT")),
						/* 62 */ cursor.getString(cursor.getColumnIndex("ANYA_EK_SE_ADHIK")),							
						/* 63 */ cursor.getString(cursor.getColumnIndex("AAPKE_UTPADAN_KARYA_ME_KITNAI")),

						
						
						/* 64 */ cursor.getString(cursor.getColumnIndex("SARKARI_NAUKARI")),
					
						/* 65 */ cursor.getString(cursor.getColumnIndex("PRIVATE_NAUKARI")),
							
						/* 66 */ cursor.getString(cursor.getColumnIndex("KYA_AAPKEPARIWAR_PRASHIKCHAN")),							
						/* 67 */ cursor.getString(cursor.getColumnIndex("WYASK_KA_UMAR")),
						
						/* 68 */ cursor.getString(cursor.getColumnIndex("WASHK_KA_SHIKCHA")),
						/* 69 */ cursor.getString(cursor.getColumnIndex("KYA_AAPKE_GHAR_60_SHAL")),
						/* 70 */ cursor.getString(cursor.getColumnIndex("KYA_BRIDHA_PENSION_CARD")),
						/* 71 */ cursor.getString(cursor.getColumnIndex("KYA_AAPKE_GHAR_KOI_BIDHWA")),							
						/* 72 */ cursor.getString(cursor.getColumnIndex("KYA_AAPKE_GHAR_VIKLANG")),
						
						/* 73 */ cursor.getString(cursor.getColumnIndex("KYA_VIKLANGTA_PENSION_CARD")),
						/* 74 */ cursor.getString(cursor.getColumnIndex("KYA_PARIWAR_KE_PAS_SWASTH_CARD")),
						/* 75 */ cursor.getString(cursor.getColumnIndex("KYA_PARIWAR_KE_PASS_JOB_CARD")),
						/* 76 */ cursor.getString(cursor.getColumnIndex("KYA_APKE_PRIWAR_KA_RATION_CARD")),							
						/* 77 */ cursor.getString(cursor.getColumnIndex("MAKAN_PAKA")),
						
						/* 78 */ cursor.getString(cursor.getColumnIndex("MAKAN_KACHA")),
						/* 79 */ cursor.getString(cursor.getColumnIndex("KYA_AAPKE_GHAR_SWACHALAI")),
						/* 80 */ cursor.getString(cursor.getColumnIndex("KYA_AAPKE_GHAR_BIJLI")),
						/* 81 */ cursor.getString(cursor.getColumnIndex("KYA_AAPKA_VYAKTIGAT_BANK")),							
						/* 82 */ cursor.getString(cursor.getColumnIndex("BANK_NAME")),
						
						/* 83 */ cursor.getString(cursor.getColumnIndex("KHATA_SANKHYA")),
						/* 84 */ cursor.getString(cursor.getColumnIndex("AADHAAR_SANKHYA")),
						/* 85 */ cursor.getString(cursor.getColumnIndex("KYA_AAPKA_JIWAN_BIMA")),
						
						
						/* 86 */ cursor.getString(cursor.getColumnIndex("KYA_AAPKE_PARIWAR_KORANA_TIKKA")),							
						/* 87 */ cursor.getString(cursor.getColumnIndex("COUNT_TIKKA_LAGA")),
						/* 88 */ cursor.getString(cursor.getColumnIndex("MEMBER_NAME")),
						/* 89 */ cursor.getString(cursor.getColumnIndex("VO_ID")),
						/* 90 */ cursor.getString(cursor.getColumnIndex("VO_NAME")),
				
			
						/* 91 */ cursor.getString(cursor.getColumnIndex("BIHAR_ME")),
						/* 92 */ cursor.getString(cursor.getColumnIndex("BIHAR_SE_BAHAR")),
						/* 93 */ cursor.getString(cursor.getColumnIndex("PARIWAR_KA_SADASYA")),
						/* 94 */ cursor.getString(cursor.getColumnIndex("BIDHWA_PENSION_CARD")),
						/* 95 */ cursor.getString(cursor.getColumnIndex("AREA_OWN_POKAR")),
						/* 96 */ cursor.getString(cursor.getColumnIndex("AREA_BATAI_POKHAR")),
						/* 97 */ cursor.getString(cursor.getColumnIndex("KYA_PASHUPALAN_WORK")),
						/* 98 */ cursor.getString(cursor.getColumnIndex("MOBILE_NUMBER")), 
						/* 99 */ cursor.getString(cursor.getColumnIndex("IS_MEMBER_NAME_CORRECT")),
						
						
						
						/* 100 */ cursor.getString(cursor.getColumnIndex("FASAL_MAKKA")),
						/* 101 */ cursor.getString(cursor.getColumnIndex("FASAL_ANYA")),
						/* 102 */ cursor.getString(cursor.getColumnIndex("PASHUDHAN_VER")),
						/* 103 */ cursor.getString(cursor.getColumnIndex("PASHUDHAN_SUAR")),
						/* 104 */ cursor.getString(cursor.getColumnIndex("PASHUDHAN_BATAK")),
						/* 105 */ cursor.getString(cursor.getColumnIndex("PASHUDHAN_ANYA")),
						/* 106 */ cursor.getString(cursor.getColumnIndex("DUKAN_ASHTHAI")),
						/* 107 */ cursor.getString(cursor.getColumnIndex("DUKAN_MAJDURI")),
						/* 108 */ cursor.getString(cursor.getColumnIndex("DUKAN_ANYA")),
						/* 109 */ cursor.getString(cursor.getColumnIndex("NIRMAN_UNIT_MACHINE")),
						/* 110 */ cursor.getString(cursor.getColumnIndex("NIRMAN_UNIT_HAST")),
						/* 111 */ cursor.getString(cursor.getColumnIndex("COUNT_60YRS_ABOVE")),
						/* 112 */ cursor.getString(cursor.getColumnIndex("COUNT_PENSION_CARD")),
						/* 113 */ cursor.getString(cursor.getColumnIndex("KYA_PRODUCTION_WORK")),
						
						/* 114 */ cursor.getString(cursor.getColumnIndex("KYA_SICHAYI_KI_SUWIDHA")),
						/* 115 */ cursor.getString(cursor.getColumnIndex("NAHAR")),
						/* 116 */ cursor.getString(cursor.getColumnIndex("TUBE_WELL")),
						/* 117 */ cursor.getString(cursor.getColumnIndex("KARYRAT")),
						/* 118 */ cursor.getString(cursor.getColumnIndex("MRITPRAY")),
						/* 119 */ cursor.getString(cursor.getColumnIndex("NIJI")),
						/* 120 */ cursor.getString(cursor.getColumnIndex("SARWAJANIK")),
						
						
						
						/* 121 */ cursor.getString(cursor.getColumnIndex("UTPADAK_ANYA")),
						/* 122 */ cursor.getString(cursor.getColumnIndex("UTPADAK_KHADYAPRADARTH")),
						/* 123 */ cursor.getString(cursor.getColumnIndex("PANCHAYAT_ID")),
						/* 124 */ cursor.getString(cursor.getColumnIndex("PANCHAYAT_NAME")),
						/* 125 */ cursor.getString(cursor.getColumnIndex("FAMILY_MONTHLY_INCOME")),
						
						
						
						
						/* 126 */ (!cursor.isNull(cursor.getColumnIndex("PHOTO")) ? Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("PHOTO")), Base64.NO_WRAP) : "")
				};	
				
				// Every value is copied into arg before execute, so the cursor can be closed below
				// while the tasks are still pending.
				new UploadSurveyData().execute(arg);
				
			}
			
			
		} else {
			// No rows means no task is started, the counters stay at zero, and no summary dialog
			// appears.
			Toast.makeText(this, "You have no upload pending !", Toast.LENGTH_SHORT).show();
		}

		// Closed only after the loop, once every row has been copied into its own array.
		cursor.close();
		dbRead.close();
		
	}
	
	
	/**
	 * Uploads one survey row and reports the result. Each instance shows its own "Uploading..."
	 * dialog, so several can be stacked while multiple rows are in flight. Its onPostExecute
	 * updates the shared counters, and the instance that brings _trackUploadAttemptCount to zero
	 * shows the summary.
	 */
	private class UploadSurveyData extends AsyncTask<String, Void, String> {
		
		/**
		 * Stays "-1" until doInBackground copies the row ID into it.
		 */
		String bcid = "-1";
		
		private final ProgressDialog dialog = new ProgressDialog(MenuActivity.this);
		
		@Override
		protected void onPreExecute() {	
			this.dialog.setCanceledOnTouchOutside(false);
			this.dialog.setMessage("Uploading...");
			this.dialog.show();
		}
		
		@Override
		protected String doInBackground(String... param) {
			// param[0] is the ID column from sendpendingData. It is kept so onPostExecute can
			// delete the uploaded row.
			bcid = param[0];
			return WebServiceHelper.UploadSurveyData(param);
		}
		
		@Override
		protected void onPostExecute(String result){
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			
			// one fewer upload still running in the background
			_trackUploadAttemptCount = _trackUploadAttemptCount - 1;

			// A null result counts as a failure and shows a "server busy" dialog. The summary and
			// count refresh below still run.
			if(result != null){				
				
			   try{
					// The server reply counts as success only when it parses to a positive number.
					// For example, "5" gives counter 5, so the row is counted as uploaded and
					// deleted. "0" or "-1" counts as a failure. Text such as an exception message
					// throws NumberFormatException and also counts as a failure.
					long counter = Long.parseLong(result);
	
					if(counter>0){				
						SQLiteHelper mDBHelper = new SQLiteHelper(MenuActivity.this);
						
						Toast.makeText(getApplicationContext(), "सफलतापूर्वक अपलोड किया गया", Toast.LENGTH_SHORT).show();		
						_recUploadedSuccessfully = _recUploadedSuccessfully + 1;
						// Deleting the uploaded row by its ID keeps it out of the next upload run
						// and lowers the pending count that showAllCounts shows.
						mDBHelper.deletePendingUpload(bcid, "MP_MEMBERS_SURVEY");
						
					} else {
						_recFailed = _recFailed + 1;
						Toast.makeText(getApplicationContext(), "अपलोड विफल!", Toast.LENGTH_SHORT).show();
					}
			   } catch(NumberFormatException e){
				   _recFailed = _recFailed + 1;
				   // The error text returned by the web call is searched for the exception class
				   // name, so a DNS failure gets its own toast.
				   if(result.contains("java.net.UnknownHostException")){							   
				   Toast.makeText(getApplicationContext(), "Unable to resolve host mobapp.....!", Toast.LENGTH_SHORT).show();							
				   } else 
					  Toast.makeText(getApplicationContext(), "अपलोड विफल!", Toast.LENGTH_SHORT).show();
				   
			   }
			   
			} else {
				_recFailed = _recFailed + 1;
				AlertDialog.Builder dialog = new AlertDialog.Builder(MenuActivity.this);
				dialog.setTitle("सर्वर व्यस्त है।");
				dialog.setMessage("सर्वर व्यस्त है। बाद में कोशिश करें।");
				dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				});
				dialog.show();
			}				
			
			
			// Shown only once, after the last task. For example, with 3 rows of which 2 parse as
			// positive, it reads Total 3, Uploaded 2, Failed 1.
			if(_trackUploadAttemptCount==0){
				
				AlertDialog.Builder dialog = new AlertDialog.Builder(MenuActivity.this);
				dialog.setIcon(R.drawable.uploadingdone);
				dialog.setTitle("UPLOAD STATUS");
				dialog.setMessage("Total Record :"+_totalRec+"\nUploaded       :"+_recUploadedSuccessfully + "\nFailed            :"+_recFailed);					
				dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss(); 
						dialogInterface.cancel();
						
						// The labels are refreshed after the summary is dismissed, so the upload
						// count drops by the number of deleted rows.
						showAllCounts();
					}
				});
				
				AlertDialog alert = dialog.create();
				alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
				alert.show();	
			}
			
			// Runs after every finished upload, successful or not, so a batch of N rows triggers N
			// surveyed-count requests.
			new SyncCountMemberSurveyed().execute();
			
		}
	}

	/**
	 * Clears local tables through ClearAllLVTable, then opens LoginActivity with CLEAR_TOP and
	 * NEW_TASK and finishes this activity, so the menu is not left on the back stack.
	 */
	public void OnCLick_LogOut(View v) {
		DataBaseHelper dbHelperLV = new DataBaseHelper(MenuActivity.this);
		dbHelperLV.ClearAllLVTable();

		Intent mainIntent = new Intent(MenuActivity.this, LoginActivity.class);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		MenuActivity.this.startActivity(mainIntent);
		MenuActivity.this.finish();

	}

	/**
	 * Runs three local count queries on the calling thread. It is called from onCreate, onResume,
	 * the upload summary and SyncCountMemberSurveyed.
	 */
	public void showAllCounts() {
		btnSyncSHG.setText("Sync SHG Data (" + localDBHelper.getSHGCount(GlobalVariables.VO_ID) + ")");
		btnSyncSHGMembers.setText("Sync SHGs Members (" + localDBHelper.getSHGMembersCount(GlobalVariables.VO_ID) + ")");
		btnUpload.setText("Upload (" + localDBHelper.getUploadPendingCount(GlobalVariables.USER_ID) + ")");		
	}

	/**
	 * Downloads the SHG list for one VO and stores it locally. The VO id is fixed when the task is
	 * constructed, so a later change to GlobalVariables does not affect a running task.
	 */
	public class SyncSHGDetails 
			extends AsyncTask<Void, String, ArrayList<SHG>> {
		
		String VO_ID;
		
		public SyncSHGDetails(String VO_ID) {
			this.VO_ID = VO_ID;			
		}

		@Override
		protected void onPreExecute() {
			// Runs synchronously inside execute(), after the caller has shown progressDialog, so
			// it replaces the caller's message.
			progressDialog.setMessage("Loading SHG List");
		}

		@Override
		protected ArrayList<SHG> doInBackground(Void... nit) {
			// A null result is treated below as an unreachable server, and an empty list as no
			// data for the VO.
			return WebServiceHelper.loadSHGDetails(VO_ID);

		}

		@Override
		protected void onPostExecute(ArrayList<SHG> result) {

			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			if (result != null) {

				if (result.size() > 0) {

					SQLiteHelper mDBHelper = new SQLiteHelper(MenuActivity.this);
					// The rows are stored under the VO_ID this task was created with.
					mDBHelper.insertSHGACDetails(result, VO_ID);

					// The label uses the downloaded list size rather than re-reading the database.
					btnSyncSHG.setText("Sync SHG Data (" + result.size() + ")");

				} else {

					AlertDialog.Builder dialog = new AlertDialog.Builder(MenuActivity.this);
					dialog.setTitle("NOT FOUND");
					dialog.setMessage("No data found for VO." + VO_ID);
					dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialogInterface, int i) {
					    	dialogInterface.dismiss();
						}
					});
					dialog.show();

					Toast.makeText(getApplicationContext(), "No Basic Details Entered", Toast.LENGTH_SHORT).show();
				}

			} else {
				AlertDialog.Builder dialog = new AlertDialog.Builder(MenuActivity.this);
				dialog.setTitle("SERVER UNREACHABLE");
				dialog.setMessage("Server is busy or down. Please try later.");
				dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				});
				dialog.show();

			}
			
			
			// Starts on all three outcomes (stored, empty, null), so the surveyed count is
			// refreshed even after a failed SHG download.
			new SyncCountMemberSurveyed().execute();

		}

		@Override
		protected void onProgressUpdate(String... values) {
		}

	}

	/**
	 * Downloads the SHG members for one VO and stores them. It handles null and empty results like
	 * SyncSHGDetails, but does not start a surveyed-count refresh afterwards.
	 */
	public class SyncMemberDetails extends
			AsyncTask<Void, String, ArrayList<MEMBERS>> {
		
		String VO_ID;		
		public SyncMemberDetails(String VO_ID) {
			this.VO_ID = VO_ID;			
		}

		@Override
		protected void onPreExecute() {
			progressDialog.setMessage("Loading SHG Members List, Please wait");
		}

		@Override
		protected ArrayList<MEMBERS> doInBackground(Void... nit) {
			return WebServiceHelper.loadMEMBERDetails(VO_ID);

		}

		@Override
		protected void onPostExecute(ArrayList<MEMBERS> result) {
			
			if (progressDialog.isShowing()){
				progressDialog.dismiss();
			}			

			if (result != null) {
				
				if (result.size() > 0) {		  
					
					SQLiteHelper mDBHelper = new SQLiteHelper(MenuActivity.this);					
					mDBHelper.insertMemberDetails(result, VO_ID);
					
					// Unlike the SHG task, the label re-queries the member count from the database
					// after the insert.
					btnSyncSHGMembers.setText("Sync SHGs Members (" + localDBHelper.getSHGMembersCount(VO_ID) + ")");
				} else {					
					
					AlertDialog.Builder dialog = new AlertDialog.Builder(MenuActivity.this);
					dialog.setTitle("NOT FOUND");
					dialog.setMessage("No data found for VO." + VO_ID);
					dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialogInterface, int i) {
					    	dialogInterface.dismiss();
							}
					});
					dialog.show();
					
					Toast.makeText(getApplicationContext(), "No Basic Details Entered", Toast.LENGTH_SHORT).show();
				}
				
			} else {
				AlertDialog.Builder dialog = new AlertDialog.Builder(MenuActivity.this);
				dialog.setTitle("SERVER UNREACHABLE");
				dialog.setMessage("Server is busy or down. Please try later.");
				dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
					    	dialogInterface.dismiss();
					}
				});
				dialog.show();				
			}			
		}

		@Override
		protected void onProgressUpdate(String... values) {
		}
	}
	
	/**
	 * Opens GalleryWebActivity with the THISURL extra only when online. When offline it shows the
	 * same settings dialog as upload, including the isOffline reset.
	 */
	public void OnClick_Report(View v){
		if(!Utiilties.isOnline(this)){
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setIcon(R.drawable.wifi);
			dialog.setTitle("इंटरनेट नहीं ");
			String msg = "इंटरनेट कनेक्शन उपलब्ध नहीं है। सुनिश्चित करें कि वाई-फाई या सेलुलर डेटा चालू है";
			dialog.setMessage(msg);
			dialog.setPositiveButton("चालू करो", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int i) {
					
					GlobalVariables.isOffline = false;
					
					Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
					startActivity(intent);
				}
			});
			
			dialog.setNegativeButton("बाद में ", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			AlertDialog alert = dialog.create();
			alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
			alert.show();
			
		} else {
			Intent mainIntent = new Intent(MenuActivity.this, GalleryWebActivity.class);
			 mainIntent.putExtra("THISURL", "THISURL");
			 MenuActivity.this.startActivity(mainIntent);
		}
	}
	
	protected void checkOnline(){
        super.onResume();
        // Refreshes the button labels the same way onResume does.
        showAllCounts();
    }

    /**
     * Runs each time the menu returns to the foreground, including after any activity started from
     * here closes, so the labels match the current database.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showAllCounts();
    }
    
    /**
     * Fetches the number of surveyed members for the current VO and shows it on btnReport. A
     * non-empty reply is shown as it arrives, an empty reply shows 0, and a null reply only shows
     * a toast and leaves the labels unchanged. It also dismisses the shared progressDialog if it
     * is showing.
     */
    public class SyncCountMemberSurveyed 
	extends AsyncTask<Void, String, String> {

		@Override
		protected void onPreExecute() {
			// Only changes the text of the shared dialog. This task never shows the dialog itself.
			progressDialog.setMessage("Please Wait...");
		}

		@Override
		protected String doInBackground(Void... nit) {
			return WebServiceHelper.CountMemberSurveyed(GlobalVariables.VO_ID);

		}

		@Override
		protected void onProgressUpdate(String... values) {
		}

		@Override
		protected void onPostExecute(String result) {

			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			if (result != null) {
				
				// The reply text is placed into the label unchanged. For example, "12" gives
				// "Member's Surveyed (12)". Each branch then refreshes the other three labels.
				if (result.length() != 0) {
					btnReport.setText("Member's Surveyed (" + result + ")");					
					showAllCounts();
				
				} else if(result.length() == 0) {
					btnReport.setText("Member's Surveyed (0)");
					showAllCounts();
				}else {
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					
					Toast.makeText(getApplicationContext(),	"No record found", Toast.LENGTH_SHORT).show();
					btnReport.setText("Member's Surveyed (0)");
					showAllCounts();
				}
			} else {
				
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				Toast.makeText(getApplicationContext(),	"Resuly:NULL:: No record found", Toast.LENGTH_SHORT).show();
			}
		}
	}
    
    /**
     * Back does not leave the menu directly. A confirmation that cannot be cancelled appears, Yes
     * finishes this activity, and No closes the dialog.
     */
    @Override
    public void onBackPressed() {
	    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);	    
	    builder1.setTitle("Exit ?");
	    builder1.setMessage("बैक प्रेस की अनुमति नहीं है। क्या आपको बाहर निकलना है?")
	           .setCancelable(false)
	           .setPositiveButton("हां", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	            	   
	            	   MenuActivity.this.finish();
	               }
	           })
	           .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                    dialog.cancel();
	               }
	           });
	    AlertDialog alert = builder1.create();
	    alert.show();
	}
}
