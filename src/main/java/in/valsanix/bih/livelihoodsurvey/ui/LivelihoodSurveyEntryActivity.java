/*
 * Collects one household livelihood survey for the member passed in by intent, and stores it as a
 * single row in the local SQLite table MP_MEMBERS_SURVEY. onCreate binds the views and fills every
 * yes/no spinner from one shared array. It then asks for camera permission, shows the member
 * details, and wires listeners that copy each spinner choice into a matching String field while
 * showing, hiding or resetting dependent panels. Saving reads those String fields plus checkbox,
 * radio and text state. Unless the member-name checkbox is ticked, isDataValid must first return
 * "OK". A camera photo is shrunk, date-stamped and kept as JPEG bytes for the PHOTO column.
 */
package in.valsanix.bih.livelihoodsurvey.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.CameraSource;

import in.valsanix.bih.livelihoodsurvey.R;
import in.valsanix.bih.livelihoodsurvey.db.DataBaseHelper;
import in.valsanix.bih.livelihoodsurvey.util.GlobalVariables;
import in.valsanix.bih.livelihoodsurvey.util.Utiilties;

import java.io.ByteArrayOutputStream;

@SuppressWarnings("ALL")
public class LivelihoodSurveyEntryActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code 1 has its own branch in onActivityResult. The capture intent started from the
     * photo dialog uses code 0, and the case-0 branch is the one that stores the photo.
     */
    private static final int REQUEST_CAMERA = 1;
    /**
     * Request code passed with the CAMERA permission request made in onCreate.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    private CameraSource cameraSource;
    /**
     * Static, so one instance is shared by every instance of this activity.
     * checkOnlineAndUploadToServer sets its message and shows it.
     */
    public static ProgressDialog progressDialog;
    SurfaceView surfaceView;
    //Spinner variables
    ArrayAdapter<String> YesNoAdapter;
    ArrayAdapter<String> MonthlyIncomeAdapter;
    //Spinner - ddlFAMILY_MONTHLY_INCOME
    Spinner ddlFAMILY_MONTHLY_INCOME;
    //EditText
    EditText txtMobileNo;
    //TextView
    TextView txtMEMBER_ID;
    /**
     * Member details filled by displayData from the intent. saveDataToLocalDB copies them into the
     * row as they are displayed.
     */
    TextView txtMEMBER_NAME;
    TextView txtVillage;
    TextView txtPanchayat;
    TextView txtVO;
    TextView txtHusbandName;
    /**
     * Counts of men, women and children in the household. isDataValid requires all three to be
     * non-empty and the women count to be other than "0". The men and women counts are summed as
     * the upper limit for the vaccinated count.
     */
    EditText txtCOUNT_PURSH;
    EditText txtCOUNT_MAHILA;
    EditText txtCOUNT_BACHAE;
    //LinearLayout
    LinearLayout lnALL;
    //CheckBox
    CheckBox chkIS_MEMBER_NAME_CORRECT;
    //Spinner
    Spinner dllKYA_AAP_CRP;
    Spinner dllKYA_AAPKA_GRAM;
    Spinner dllKYA_AAPNE_KABHI_SWASTH;
    Spinner dllKYA_AAPNE_KABHI_GRAHAK;
    Spinner dllKYA_AAPKA_PARIWAR_KRISHI;
    //LinearLayout
    LinearLayout child1KYA_AAPKA_PARIWAR_KRISHI;//key control
    //EditText
    EditText txtKHET_KITNE_KATHAI;
    EditText txtBATAI_PER_KHETH_KITNAI;
    EditText txtPATTE_PER_KHETH_KITNAI;
    //CheckBox
    CheckBox chkFASHAL_DHAN;
    /**
     * Each crop box is saved as "हाँ" or "नहीं". An agriculture answer of "हाँ" requires at least
     * one of the nine crop boxes to be ticked.
     */
    CheckBox chkFASHAL_GEHU;
    CheckBox chkFASHAL_DELHAN;
    CheckBox chkFASHAL_TELHAN;
    CheckBox chkFASHAL_SABJI;
    CheckBox chkFASHAL_FAL;
    CheckBox chkFASHAL_VYAWASHAYIK;
    CheckBox chkFASAL_MAKKA;
    CheckBox chkFASAL_ANYA;
    //Spinner
    Spinner ddlKYA_PASHUPALAN_WORK;
    //LinearLayout
    LinearLayout childKYA_PASHUPALAN_WORK;//key control
    //Spinner
    Spinner ddlKYA_AAP_BAKRI_PALAN;
    //LinearLayout
    LinearLayout childKYA_AAP_BAKRI_PALAN;//key control
    //Spinner
    Spinner ddlKYA_PRODUCTION_WORK;
    //LinearLayout
    LinearLayout childKYA_PRODUCTION_WORK;//key control
    //Spinner
    Spinner ddlKYA_GHAR_ME_PASHUDHAN;
    /**
     * Milk-production question. Its "हाँ" reveals childKYA_GHAR_ME_PASHUDHAN and seeds zeros. Any
     * other answer hides that panel and locks the daily-milk field at "0".
     */
    Spinner ddlKYA_DUGD_UTPADAN;
    //LinearLayout
    LinearLayout childKYA_GHAR_ME_PASHUDHAN;//key control
    //EditText
    EditText txtCOUNT_GAAY;
    EditText txtCOUNT_BHESH;
    /**
     * Disabled and held at "0" whenever the milk-production answer is not "हाँ". The saved
     * PRTIDIN_DUGD_UTPADAN is then "0", not blank.
     */
    EditText txtPRTIDIN_DUGD_UTPADAN;
    //Spinner
    Spinner ddlKYA_AAPKA_PARIWAR_DUGDH;
    //LinearLayout
    LinearLayout childKYA_AAPKA_PARIWAR_DUGDH;//key control
    //CheckBox
    CheckBox chkCO_OPERATIVE_SOCITY;
    CheckBox chkPRIVATE;
    //EditText
    EditText txtCOUNT_BAKARI;
    //Spinner
    Spinner ddlKYA_AAP_BAKARI_KA_VYAWASHAY;
    Spinner ddlKYA_AAP_MATSHYA_PALAN;
    //Edit Text
    EditText txtCOUNT_OWN_POKAR;
    /**
     * Pond counts and areas. The fish listener seeds zeros on "हाँ" and blanks them otherwise.
     * isDataValid pairs each non-zero count with a non-zero area.
     */
    EditText txtAREA_OWN_POKAR;
    EditText txtCOUNT_BATAI_POKHAR;
    EditText txtAREA_BATAI_POKHAR;
    EditText txtAWSTAN_MACHALI_UTPADAN;
    //Spinner
    Spinner ddlKYA_AAP_MURGI;
    //LinearLayout
    LinearLayout childKYA_AAP_MURGI;//key control
    //EditText
    EditText txtCOUNT_MURGI;
    //Spinner
    Spinner ddlKYA_APKEPAS_KOIANYA_PASHUDHAN;
    //LinearLayout
    LinearLayout childKYA_APKEPAS_KOIANYA_PASHUDHAN;//key control
    //CheckBox
    CheckBox chkPASHUDHAN_VER;
    CheckBox chkPASHUDHAN_SUAR;
    CheckBox chkPASHUDHAN_BATAK;
    CheckBox chkPASHUDHAN_ANYA;
    //EditText
    EditText txtCOUNT_PASHU_DHAN;
    Spinner ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT;
    //LinearLayout
    LinearLayout childKYA_AAPKAPARIWAR_KOIVYAKTIGAT;//key control
    //CheckBox
    CheckBox chkVYAKTIGAT_ENTERPRISE;
    CheckBox chkAPNA;
    CheckBox chkDUKAN_ASHTHAI;
    CheckBox chkDUKAN_MAJDURI;
    CheckBox chkDUKAN_ANYA;
    //CheckBox
    CheckBox chkNIRMAN_UNIT_MACHINE;
    CheckBox chkNIRMAN_UNIT_HAST;
    //TextView
    TextView txtAAPKE_UTPADAN_KARYA_ME_KITNAI;
    //Spinner-ddlPARIWAR_KA_SADASYA
    Spinner ddlPARIWAR_KA_SADASYA;
    //LinearLayout
    LinearLayout childPARIWAR_KA_SADASYA;//key control
    //CheckBox
    CheckBox chkSARKARI_NAUKARI;
    CheckBox chkPRIVATE_NAUKARI;
    CheckBox chkBIHAR_ME;
    CheckBox chkBIHAR_SE_BAHAR;
    //Spinner-ddlKYA_AAPKEPARIWAR_PRASHIKCHAN
    Spinner ddlKYA_AAPKEPARIWAR_PRASHIKCHAN;
    //EditText
    EditText txtCOUNT_60YRS_ABOVE;
    /**
     * Old-age pension card count. Once it is non-empty and not "0", isDataValid requires a
     * non-zero count of members over 60 that is at least as large.
     */
    EditText txtCOUNT_PENSION_CARD;
    //Spinner-ddlKYA_AAPKE_GHAR_KOI_BIDHWA
    Spinner ddlKYA_AAPKE_GHAR_KOI_BIDHWA;
    //Spinner-ddlBIDHWA_PENSION_CARD
    Spinner ddlBIDHWA_PENSION_CARD;
    //Spinner-ddlKYA_AAPKE_GHAR_VIKLANG
    Spinner ddlKYA_AAPKE_GHAR_VIKLANG;
    //LinearLayout
    LinearLayout childKYA_AAPKE_GHAR_KOI_BIDHWA;//key control
    //Spinner
    Spinner ddlKYA_VIKLANGTA_PENSION_CARD;
    //Spinner-ddlKYA_PARIWAR_KE_PAS_SWASTH_CARD
    Spinner ddlKYA_PARIWAR_KE_PAS_SWASTH_CARD;
    //LinearLayout
    LinearLayout childKYA_AAPKE_GHAR_VIKLANG;//key control
    //Spinner
    Spinner ddlKYA_PARIWAR_KE_PASS_JOB_CARD;
    //Spinner
    Spinner ddlKYA_APKE_PRIWAR_KA_RATION_CARD;
    //RadioButton
    RadioButton chkMAKAN_PAKA;
    /**
     * The two house-type buttons are saved as separate MAKAN_PAKA and MAKAN_KACHA columns, each
     * "हाँ" or "नहीं" from its own checked state.
     */
    RadioButton chkMAKAN_KACHA;
    //Spinner
    Spinner ddlKYA_AAPKE_GHAR_SWACHALAI;
    Spinner ddlKYA_AAPKE_GHAR_BIJLI;
    //Spinner
    Spinner ddlKYA_AAPKA_JIWAN_BIMA;
    //Spinner-ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA
    Spinner ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA;
    //LinearLayout
    LinearLayout childKYA_AAPKE_PARIWAR_KORANA_TIKKA;//key control
    //EditText
    EditText txtCOUNT_TIKKA_LAGA;
    //Spinner
    Spinner ddlKYA_SICHAYI_KI_SUWIDHA;
    //LinearLayout
    LinearLayout childKYA_SICHAYI_KI_SUWIDHA;//key control
    //CheckBox
    CheckBox chkNAHAR;
    CheckBox chkTUBE_WELL;
    /**
     * Shown by ticking the canal box. It holds the chkKARYRAT and chkMRITPRAY pair, one of which
     * must be checked while the canal box is ticked.
     */
    LinearLayout childNAHAR;//key control
    RadioButton chkKARYRAT;
    RadioButton chkMRITPRAY;
    /**
     * Shown by ticking the tube-well box. It holds the chkNIJI and chkSARWAJANIK pair, one of
     * which must be checked while the tube-well box is ticked.
     */
    LinearLayout childTUBE_WELL;//key control
    RadioButton chkNIJI;
    RadioButton chkSARWAJANIK;
    //CheckBox - chkUTPADAK_ANYA
    CheckBox chkUTPADAK_ANYA;
    CheckBox chkUTPADAK_KHADYAPRADARTH;
    /**
     * Tapping it opens the photo dialog. After a capture it shows a square preview of the stored
     * JPEG.
     */
    ImageView imgPhoto;

    /**
     * Index 0 is the placeholder stored until a question is answered. Listeners index this array
     * by spinner position, and isDataValid compares answers against these exact literals, so
     * reordering or retyping an entry changes both what is saved and what passes validation.
     */
    public final String[] YesNoArr = { "-चुनें-", "हाँ", "नहीं" };
    /**
     * Position 0 is the placeholder, followed by five income bands. The chosen band is stored as
     * its display text in FAMILY_MONTHLY_INCOME.
     */
    public final String[] MonthlyIncomeArr = { "-चुनें-", "3000 से कम", "3000-6000", "6000-8000", "8000-10000", "10000 से ज्यादा" };
    /**
     * Each of these fields holds the text of the current choice in the matching spinner. The
     * listeners write them, and both isDataValid and saveDataToLocalDB read them instead of asking
     * the spinner. The placeholder value marks an unanswered question.
     */
    String KYA_AAP_CRP = "-चुनें-";
    String KYA_AAPKA_GRAM = "-चुनें-";
    String KYA_AAPNE_KABHI_SWASTH = "-चुनें-";
    String KYA_AAPNE_KABHI_GRAHAK = "-चुनें-";
    String KYA_AAPKA_PARIWAR_KRISHI = "-चुनें-";
    String KYA_PASHUPALAN_WORK = "-चुनें-";
    /**
     * Starts at "नहीं", which matches the initial position 2 given to its spinner in
     * LoadYesNOArray.
     */
    String KYA_GHAR_ME_PASHUDHAN = "नहीं";
    String KYA_AAPKA_PARIWAR_DUGDH = "-चुनें-";
    String KYA_AAP_BAKARI_KA_VYAWASHAY = "-चुनें-";
    String KYA_AAP_MATSHYA_PALAN = "-चुनें-";
    String KYA_AAP_MURGI = "-चुनें-";
    String KYA_APKEPAS_KOIANYA_PASHUDHAN = "-चुनें-";
    String KYA_AAPKAPARIWAR_KOIVYAKTIGAT = "-चुनें-";
    String KYA_DUGD_UTPADAN = "-चुनें-";
    String PARIWAR_KA_SADASYA = "-चुनें-";
    String KYA_AAPKEPARIWAR_PRASHIKCHAN = "-चुनें-";
    String KYA_AAPKE_GHAR_KOI_BIDHWA = "-चुनें-";
    String BIDHWA_PENSION_CARD = "-चुनें-";
    String KYA_AAPKE_GHAR_VIKLANG = "-चुनें-";
    /**
     * Starts at "नहीं" while its spinner starts at position 0. Once the spinner reports its first
     * selection, the listener replaces this value with the placeholder.
     */
    String KYA_VIKLANGTA_PENSION_CARD = "नहीं";
    String KYA_AAP_BAKRI_PALAN = "-चुनें-";
    String KYA_PRODUCTION_WORK = "-चुनें-";
    String KYA_SICHAYI_KI_SUWIDHA = "-चुनें-";
    String KYA_PARIWAR_KE_PAS_SWASTH_CARD = "-चुनें-";
    String KYA_PARIWAR_KE_PASS_JOB_CARD = "नहीं";
    String KYA_APKE_PRIWAR_KA_RATION_CARD = "नहीं";
    String KYA_AAPKE_GHAR_SWACHALAI = "-चुनें-";
    String KYA_AAPKE_GHAR_BIJLI = "-चुनें-";
    String KYA_AAPKA_JIWAN_BIMA = "-चुनें-";
    String KYA_AAPKE_PARIWAR_KORANA_TIKKA = "-चुनें-";
    /**
     * Edge length for the square on-screen preview. The stored photo uses 350 by 400 in
     * getBase64Image instead.
     */
    int ThumbnailSize = 350;
    /**
     * Stays null until a capture succeeds. A null here is written to PHOTO as SQL NULL.
     */
    byte[] imgData = null;
    /**
     * Written only for positions other than 0. Choosing "3000-6000" and then going back to the
     * placeholder still leaves "3000-6000" here, and that value passes validation.
     */
    String _varMonthlyIncome="-चुनें-";

    @SuppressLint("RtlHardcoded")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before init, because every findViewById there searches this
        // content view.
        setContentView(R.layout.activity_livelihoodsurveyentry);
        // init has to come first: LoadYesNOArray, LoadMonthlyIncome and every listener
        // registration below dereference the view fields it assigns.
        init();
        LoadYesNOArray();
        LoadMonthlyIncome();
        //Grant permission to use camera
        try {
            // The request is asynchronous. onCreate continues without waiting for the user's
            // answer, and a camera capture can be started whatever the answer is.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                String[] permission = {android.Manifest.permission.CAMERA};
                ActivityCompat.requestPermissions(this, permission, REQUEST_CAMERA_PERMISSION);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Runs after init so the member TextViews exist. It is independent of the spinner setup
        // around it.
        this.displayData();
        //Events****************************************
        final CheckBox.OnClickListener chkClick = new CheckBox.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking hides the entire question block, and unticking shows it again. The
                // answers inside keep their values either way.
                if (chkIS_MEMBER_NAME_CORRECT.isChecked()) {
                    lnALL.setVisibility(View.GONE);
                } else {
                    lnALL.setVisibility(View.VISIBLE);
                }
            }
        };
        chkIS_MEMBER_NAME_CORRECT.setOnClickListener(chkClick);
        // Each spinner listener copies YesNoArr[position] into its field. A Spinner reports its
        // current selection to its listener once it is laid out, so each field takes the initial
        // position set in LoadYesNOArray even though the listeners are attached afterwards.
        dllKYA_AAP_CRP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAP_CRP = YesNoArr[position];
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        dllKYA_AAPKA_GRAM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAPKA_GRAM = YesNoArr[position];
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlFAMILY_MONTHLY_INCOME.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skipping position 0 means the placeholder can never overwrite a band that was
                // already chosen.
                if(position!=0) {
                    _varMonthlyIncome = MonthlyIncomeArr[position];
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        dllKYA_AAPNE_KABHI_SWASTH.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAPNE_KABHI_SWASTH = YesNoArr[position];
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        dllKYA_AAPNE_KABHI_GRAHAK.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAPNE_KABHI_GRAHAK = YesNoArr[position];
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        dllKYA_AAPKA_PARIWAR_KRISHI.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAPKA_PARIWAR_KRISHI = YesNoArr[position];
                if(KYA_AAPKA_PARIWAR_KRISHI.equalsIgnoreCase("हाँ")) {

                    // Every reselection of "हाँ" writes "0" into the three land fields again,
                    // overwriting whatever was typed there before.
                    child1KYA_AAPKA_PARIWAR_KRISHI.setVisibility(View.VISIBLE);
                    txtKHET_KITNE_KATHAI.setText("0");
                    txtBATAI_PER_KHETH_KITNAI.setText("0");
                    txtPATTE_PER_KHETH_KITNAI.setText("0");
                } else {
                    // This branch also covers the placeholder, so the initial selection callback
                    // runs it. The panel therefore starts hidden with blank fields.
                    child1KYA_AAPKA_PARIWAR_KRISHI.setVisibility(View.GONE);
                    txtKHET_KITNE_KATHAI.setText("");
                    txtBATAI_PER_KHETH_KITNAI.setText("");
                    txtPATTE_PER_KHETH_KITNAI.setText("");
                    chkFASHAL_DHAN.setChecked(false);
                    chkFASHAL_GEHU.setChecked(false);
                    chkFASHAL_DELHAN.setChecked(false);
                    chkFASHAL_TELHAN.setChecked(false);
                    chkFASHAL_SABJI.setChecked(false);
                    chkFASHAL_FAL.setChecked(false);
                    chkFASHAL_VYAWASHAYIK.setChecked(false);
                    chkFASAL_MAKKA.setChecked(false);
                    chkFASAL_ANYA.setChecked(false);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_PASHUPALAN_WORK.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_PASHUPALAN_WORK = YesNoArr[position];
                if(KYA_PASHUPALAN_WORK.equalsIgnoreCase("हाँ")) {
                    childKYA_PASHUPALAN_WORK.setVisibility(View.VISIBLE);
                    // Resets the home-livestock spinner to the placeholder. isDataValid then
                    // refuses to pass until that question is changed to "हाँ" whenever this answer
                    // is "हाँ".
                    ddlKYA_GHAR_ME_PASHUDHAN.setSelection(0);
                } else {
                    // Only the three cow, buffalo and milk texts are blanked. The milk, dairy,
                    // goat, fish, poultry and other-livestock answers keep their values but are
                    // not checked by isDataValid unless this answer is "हाँ".
                    childKYA_PASHUPALAN_WORK.setVisibility(View.GONE);
                    txtCOUNT_GAAY.setText("");
                    txtCOUNT_BHESH.setText("");
                    txtPRTIDIN_DUGD_UTPADAN.setText("");
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_GHAR_ME_PASHUDHAN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_GHAR_ME_PASHUDHAN = YesNoArr[position];
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_DUGD_UTPADAN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_DUGD_UTPADAN = YesNoArr[position];
                if(KYA_DUGD_UTPADAN.equalsIgnoreCase("हाँ")) {
                    childKYA_GHAR_ME_PASHUDHAN.setVisibility(View.VISIBLE);

                    // Zeros are seeded so each field has a number, but isDataValid rejects both
                    // animal counts being "0" and a daily milk of "0".
                    txtCOUNT_GAAY.setText("0");
                    txtCOUNT_BHESH.setText("0");
                    txtPRTIDIN_DUGD_UTPADAN.setText("0");
                    txtPRTIDIN_DUGD_UTPADAN.setEnabled(true);
                } else {
                    txtCOUNT_GAAY.setText("");
                    txtCOUNT_BHESH.setText("");
                    childKYA_GHAR_ME_PASHUDHAN.setVisibility(View.GONE);
                    // The milk field is disabled and then set to "0", so the user cannot leave a
                    // stale figure when there is no milk production.
                    txtPRTIDIN_DUGD_UTPADAN.setEnabled(false);
                    txtPRTIDIN_DUGD_UTPADAN.setText("0");
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_AAPKA_PARIWAR_DUGDH.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only "हाँ" reveals the sale-channel panel. The two boxes are unticked on any
                // other answer, because setChecked alone would leave them saved as "हाँ".
                KYA_AAPKA_PARIWAR_DUGDH = YesNoArr[position];
                if(KYA_AAPKA_PARIWAR_DUGDH.equalsIgnoreCase("हाँ")) {
                    childKYA_AAPKA_PARIWAR_DUGDH.setVisibility(View.VISIBLE);
                } else {
                    childKYA_AAPKA_PARIWAR_DUGDH.setVisibility(View.GONE);
                    chkCO_OPERATIVE_SOCITY.setChecked(false);
                    chkPRIVATE.setChecked(false);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_AAP_BAKARI_KA_VYAWASHAY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAP_BAKARI_KA_VYAWASHAY = YesNoArr[position];
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_AAP_MATSHYA_PALAN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAP_MATSHYA_PALAN = YesNoArr[position];
                // This question has no panel of its own. "हाँ" seeds zeros in the four pond fields
                // but leaves the annual-production field as it was, and other answers blank all
                // five fields.
                if(KYA_AAP_MATSHYA_PALAN.equalsIgnoreCase("हाँ")) {
                    txtCOUNT_OWN_POKAR.setText("0");
                    txtAREA_OWN_POKAR.setText("0");
                    txtCOUNT_BATAI_POKHAR.setText("0");
                    txtAREA_BATAI_POKHAR.setText("0");
                } else {
                    txtCOUNT_OWN_POKAR.setText("");
                    txtAREA_OWN_POKAR.setText("");
                    txtCOUNT_BATAI_POKHAR.setText("");
                    txtAREA_BATAI_POKHAR.setText("");
                    txtAWSTAN_MACHALI_UTPADAN.setText("");
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_AAP_MURGI.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAP_MURGI = YesNoArr[position];
                // "हाँ" shows the poultry count panel. Any other answer hides it and blanks the
                // count, so the saved COUNT_MURGI is empty.
                if(KYA_AAP_MURGI.equalsIgnoreCase("हाँ")) {
                    childKYA_AAP_MURGI.setVisibility(View.VISIBLE);
                } else {
                    childKYA_AAP_MURGI.setVisibility(View.GONE);
                    txtCOUNT_MURGI.setText("");
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_APKEPAS_KOIANYA_PASHUDHAN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_APKEPAS_KOIANYA_PASHUDHAN = YesNoArr[position];
                // Any answer other than "हाँ" clears the count and all four type boxes along with
                // hiding the panel.
                if(KYA_APKEPAS_KOIANYA_PASHUDHAN.equalsIgnoreCase("हाँ")) {
                    childKYA_APKEPAS_KOIANYA_PASHUDHAN.setVisibility(View.VISIBLE);
                } else {
                    childKYA_APKEPAS_KOIANYA_PASHUDHAN.setVisibility(View.GONE);
                    txtCOUNT_PASHU_DHAN.setText("");
                    chkPASHUDHAN_VER.setChecked(false);
                    chkPASHUDHAN_SUAR.setChecked(false);
                    chkPASHUDHAN_BATAK.setChecked(false);
                    chkPASHUDHAN_ANYA.setChecked(false);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAPKAPARIWAR_KOIVYAKTIGAT = YesNoArr[position];
                // The five location boxes are unticked when the answer is not "हाँ". The
                // production sub-question is left as it was.
                if(KYA_AAPKAPARIWAR_KOIVYAKTIGAT.equalsIgnoreCase("हाँ")) {
                    childKYA_AAPKAPARIWAR_KOIVYAKTIGAT.setVisibility(View.VISIBLE);
                } else {
                    childKYA_AAPKAPARIWAR_KOIVYAKTIGAT.setVisibility(View.GONE);
                        chkVYAKTIGAT_ENTERPRISE.setChecked(false);
                        chkAPNA.setChecked(false);
                        chkDUKAN_ASHTHAI.setChecked(false);
                        chkDUKAN_MAJDURI.setChecked(false);
                        chkDUKAN_ANYA.setChecked(false);
                    }
            }

            public void onNothingSelected(AdapterView<?> parent) { }
        });

        ddlPARIWAR_KA_SADASYA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PARIWAR_KA_SADASYA = YesNoArr[position];
                // Employer and location boxes are unticked on any answer other than "हाँ". The
                // training question has its own spinner and is untouched.
                if(PARIWAR_KA_SADASYA.equalsIgnoreCase("हाँ")) {
                    childPARIWAR_KA_SADASYA.setVisibility(View.VISIBLE);
                } else {
                    childPARIWAR_KA_SADASYA.setVisibility(View.GONE);
                    chkSARKARI_NAUKARI.setChecked(false);
                    chkPRIVATE_NAUKARI.setChecked(false);
                    chkBIHAR_ME.setChecked(false);
                    chkBIHAR_SE_BAHAR.setChecked(false);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_AAPKEPARIWAR_PRASHIKCHAN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAPKEPARIWAR_PRASHIKCHAN = YesNoArr[position];
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_AAPKE_GHAR_KOI_BIDHWA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAPKE_GHAR_KOI_BIDHWA = YesNoArr[position];
                // Any answer other than "हाँ", including the initial placeholder, puts the widow
                // pension spinner back to position 0. Its listener then stores the placeholder, so
                // that question needs a fresh answer after a later "हाँ".
                if(KYA_AAPKE_GHAR_KOI_BIDHWA.equalsIgnoreCase("हाँ")) {
                    childKYA_AAPKE_GHAR_KOI_BIDHWA.setVisibility(View.VISIBLE);
                } else {
                    childKYA_AAPKE_GHAR_KOI_BIDHWA.setVisibility(View.GONE);
                    ddlBIDHWA_PENSION_CARD.setSelection(0);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) { }
        });

        ddlBIDHWA_PENSION_CARD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                BIDHWA_PENSION_CARD = YesNoArr[position];
            }

            public void onNothingSelected(AdapterView<?> parent) {   }
        });

        ddlKYA_AAPKE_GHAR_VIKLANG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAPKE_GHAR_VIKLANG = YesNoArr[position];
                // Mirrors the widow logic: any answer other than "हाँ" resets the disability
                // pension spinner to position 0, which stores the placeholder through its
                // listener.
                if(KYA_AAPKE_GHAR_VIKLANG.equalsIgnoreCase("हाँ")) {
                    childKYA_AAPKE_GHAR_VIKLANG.setVisibility(View.VISIBLE);
                } else {
                    childKYA_AAPKE_GHAR_VIKLANG.setVisibility(View.GONE);
                    ddlKYA_VIKLANGTA_PENSION_CARD.setSelection(0);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) { }
        });

        ddlKYA_VIKLANGTA_PENSION_CARD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_VIKLANGTA_PENSION_CARD = YesNoArr[position];
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_AAP_BAKRI_PALAN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAP_BAKRI_PALAN = YesNoArr[position];

                // On any answer other than "हाँ", the goat count is set to "0" rather than
                // blanked, so the saved COUNT_BAKARI is "0".
                if(KYA_AAP_BAKRI_PALAN.equalsIgnoreCase("हाँ")) {
                    childKYA_AAP_BAKRI_PALAN.setVisibility(View.VISIBLE);
                } else {
                    childKYA_AAP_BAKRI_PALAN.setVisibility(View.GONE);
                    txtCOUNT_BAKARI.setText("0");
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_PARIWAR_KE_PAS_SWASTH_CARD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_PARIWAR_KE_PAS_SWASTH_CARD = YesNoArr[position];
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_PARIWAR_KE_PASS_JOB_CARD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_PARIWAR_KE_PASS_JOB_CARD = YesNoArr[position];
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_APKE_PRIWAR_KA_RATION_CARD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_APKE_PRIWAR_KA_RATION_CARD = YesNoArr[position];
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_AAPKE_GHAR_SWACHALAI.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAPKE_GHAR_SWACHALAI = YesNoArr[position];
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_AAPKE_GHAR_BIJLI.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAPKE_GHAR_BIJLI = YesNoArr[position];
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_AAPKA_JIWAN_BIMA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAPKA_JIWAN_BIMA = YesNoArr[position];
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_AAPKE_PARIWAR_KORANA_TIKKA = YesNoArr[position];
                // Seeding "0" on "हाँ" leaves the field non-empty, but both vaccine checks in
                // isDataValid reject "0", so a real count must be typed.
                if(KYA_AAPKE_PARIWAR_KORANA_TIKKA.equalsIgnoreCase("हाँ")) {
                    childKYA_AAPKE_PARIWAR_KORANA_TIKKA.setVisibility(View.VISIBLE);
                    txtCOUNT_TIKKA_LAGA.setText("0");
                } else {
                    childKYA_AAPKE_PARIWAR_KORANA_TIKKA.setVisibility(View.GONE);
                    txtCOUNT_TIKKA_LAGA.setText("");
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_PRODUCTION_WORK.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_PRODUCTION_WORK = YesNoArr[position];
                // Any answer other than "हाँ" sets the worker count to "0" and unticks the two
                // unit boxes and the two product-type boxes.
                if(KYA_PRODUCTION_WORK.equalsIgnoreCase("हाँ")) {
                    childKYA_PRODUCTION_WORK.setVisibility(View.VISIBLE);
                } else {
                    childKYA_PRODUCTION_WORK.setVisibility(View.GONE);
                    txtAAPKE_UTPADAN_KARYA_ME_KITNAI.setText("0");
                    chkNIRMAN_UNIT_MACHINE.setChecked(false);
                    chkNIRMAN_UNIT_HAST.setChecked(false);
                    chkUTPADAK_KHADYAPRADARTH.setChecked(false);
                    chkUTPADAK_ANYA.setChecked(false);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ddlKYA_SICHAYI_KI_SUWIDHA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                KYA_SICHAYI_KI_SUWIDHA = YesNoArr[position];
                if(KYA_SICHAYI_KI_SUWIDHA.equalsIgnoreCase("हाँ")) {
                    childKYA_SICHAYI_KI_SUWIDHA.setVisibility(View.VISIBLE);
                } else {
                    childKYA_SICHAYI_KI_SUWIDHA.setVisibility(View.GONE);
                    // setChecked does not fire a checkbox OnClickListener, because those run only
                    // on user clicks. The two sub-panels are therefore hidden explicitly here
                    // rather than through chkNAHARClick and chkTUBE_WELLClick.
                    chkNAHAR.setChecked(false);
                    chkTUBE_WELL.setChecked(false);
                    childNAHAR.setVisibility(View.GONE);
                    childTUBE_WELL.setVisibility(View.GONE);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        final CheckBox.OnClickListener chkNAHARClick = new CheckBox.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unticking the canal box hides its panel and unchecks both radio buttons, so
                // neither is saved as "हाँ".
                if (chkNAHAR.isChecked()) {
                    childNAHAR.setVisibility(View.VISIBLE);
                } else {
                    childNAHAR.setVisibility(View.GONE);
                    chkKARYRAT.setChecked(false);
                    chkMRITPRAY.setChecked(false);
                }
            }
        };
        chkNAHAR.setOnClickListener(chkNAHARClick);

        final CheckBox.OnClickListener chkTUBE_WELLClick = new CheckBox.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unticking the tube-well box hides its panel and unchecks both ownership radio
                // buttons.
                if (chkTUBE_WELL.isChecked()) {
                    childTUBE_WELL.setVisibility(View.VISIBLE);
                } else {
                    childTUBE_WELL.setVisibility(View.GONE);
                    chkNIJI.setChecked(false);
                    chkSARWAJANIK.setChecked(false);
                }
            }
        };
        chkTUBE_WELL.setOnClickListener(chkTUBE_WELLClick);
    }

    private void LoadMonthlyIncome(){
        // Uses its own adapter over MonthlyIncomeArr, so positions here index that array, not
        // YesNoArr.
        MonthlyIncomeAdapter = new ArrayAdapter<String>(LivelihoodSurveyEntryActivity.this, android.R.layout.simple_dropdown_item_1line, MonthlyIncomeArr);
        ddlFAMILY_MONTHLY_INCOME.setAdapter(MonthlyIncomeAdapter);
        ddlFAMILY_MONTHLY_INCOME.setSelection(0);
    }

    private void displayData() {
        // Nothing is filled unless the intent carries MEMBER_ID. When it does, any other extra
        // that is absent gives null, which a TextView shows as empty text. The VO name comes from
        // GlobalVariables, not from the intent.
        if (getIntent().hasExtra("MEMBER_ID")) {
            txtMEMBER_ID.setText(getIntent().getStringExtra("MEMBER_ID"));
            txtMEMBER_NAME.setText(getIntent().getStringExtra("MEMBER_NAME"));
            txtHusbandName.setText(getIntent().getStringExtra("HUSBAND_NAME"));
            txtVillage.setText(getIntent().getStringExtra("VILLAGE_NAME"));
            txtPanchayat.setText(getIntent().getStringExtra("PANCHAYAT_NAME"));
            txtVO.setText( GlobalVariables.VO_NAME);
        }
    }

    public void init() {
        // Every view field used by the listeners, validation and save is assigned here. A field
        // missing from this list stays null and fails on first use.
        txtMobileNo=(EditText)findViewById(R.id.txtMobileNo);
        txtMEMBER_ID = findViewById(R.id.txtMEMBER_ID);
        txtMEMBER_NAME = findViewById(R.id.txtMEMBER_NAME);
        txtVillage = findViewById(R.id.txtVillage);
        txtPanchayat = findViewById(R.id.txtPanchayat);
        txtVO = findViewById(R.id.txtVO);
        txtHusbandName = findViewById(R.id.txtHusbandName);
        txtCOUNT_PURSH=findViewById(R.id.txtCOUNT_PURSH);
        txtCOUNT_MAHILA=findViewById(R.id.txtCOUNT_MAHILA);
        txtCOUNT_BACHAE=findViewById(R.id.txtCOUNT_BACHAE);
        txtHusbandName = findViewById(R.id.txtHusbandName);
        chkIS_MEMBER_NAME_CORRECT = findViewById(R.id.chkIS_MEMBER_NAME_CORRECT);
        lnALL = findViewById(R.id.lnALL);
        dllKYA_AAP_CRP = (Spinner) findViewById(R.id.dllKYA_AAP_CRP);
        dllKYA_AAPKA_GRAM = (Spinner) findViewById(R.id.dllKYA_AAPKA_GRAM);
        dllKYA_AAPNE_KABHI_SWASTH = (Spinner) findViewById(R.id.dllKYA_AAPNE_KABHI_SWASTH);
        dllKYA_AAPNE_KABHI_GRAHAK = (Spinner) findViewById(R.id.dllKYA_AAPNE_KABHI_GRAHAK);
        dllKYA_AAPKA_PARIWAR_KRISHI = (Spinner) findViewById(R.id.dllKYA_AAPKA_PARIWAR_KRISHI);
        child1KYA_AAPKA_PARIWAR_KRISHI = findViewById(R.id.child1KYA_AAPKA_PARIWAR_KRISHI);
        txtKHET_KITNE_KATHAI = (EditText) findViewById(R.id.txtKHET_KITNE_KATHAI);
        txtBATAI_PER_KHETH_KITNAI = (EditText) findViewById(R.id.txtBATAI_PER_KHETH_KITNAI);
        txtPATTE_PER_KHETH_KITNAI = (EditText) findViewById(R.id.txtPATTE_PER_KHETH_KITNAI);
        chkFASHAL_DHAN = (CheckBox) findViewById(R.id.chkFASHAL_DHAN);
        chkFASHAL_GEHU = (CheckBox) findViewById(R.id.chkFASHAL_GEHU);
        chkFASHAL_DELHAN = (CheckBox) findViewById(R.id.chkFASHAL_DELHAN);
        chkFASHAL_TELHAN = (CheckBox) findViewById(R.id.chkFASHAL_TELHAN);
        chkFASHAL_SABJI = (CheckBox) findViewById(R.id.chkFASHAL_SABJI);
        chkFASHAL_FAL = (CheckBox) findViewById(R.id.chkFASHAL_FAL);
        chkFASHAL_VYAWASHAYIK = (CheckBox) findViewById(R.id.chkFASHAL_VYAWASHAYIK);
        chkFASAL_MAKKA = (CheckBox) findViewById(R.id.chkFASAL_MAKKA);
        chkFASAL_ANYA = (CheckBox) findViewById(R.id.chkFASAL_ANYA);
        ddlKYA_PASHUPALAN_WORK = (Spinner) findViewById(R.id.ddlKYA_PASHUPALAN_WORK);
        childKYA_PASHUPALAN_WORK = findViewById(R.id.childKYA_PASHUPALAN_WORK);
        ddlKYA_AAP_BAKRI_PALAN = (Spinner) findViewById(R.id.ddlKYA_AAP_BAKRI_PALAN);
        childKYA_AAP_BAKRI_PALAN = findViewById(R.id.childKYA_AAP_BAKRI_PALAN);
        ddlKYA_PRODUCTION_WORK = (Spinner) findViewById(R.id.ddlKYA_PRODUCTION_WORK);
        childKYA_PRODUCTION_WORK = findViewById(R.id.childKYA_PRODUCTION_WORK);
        ddlKYA_GHAR_ME_PASHUDHAN = (Spinner) findViewById(R.id.ddlKYA_GHAR_ME_PASHUDHAN);
        ddlKYA_DUGD_UTPADAN = (Spinner) findViewById(R.id.ddlKYA_DUGD_UTPADAN);
        childKYA_GHAR_ME_PASHUDHAN = findViewById(R.id.childKYA_GHAR_ME_PASHUDHAN);
        txtCOUNT_GAAY = (EditText) findViewById(R.id.txtCOUNT_GAAY);
        txtCOUNT_BHESH = (EditText) findViewById(R.id.txtCOUNT_BHESH);
        txtPRTIDIN_DUGD_UTPADAN = (EditText) findViewById(R.id.txtPRTIDIN_DUGD_UTPADAN);
        ddlKYA_AAPKA_PARIWAR_DUGDH = (Spinner) findViewById(R.id.ddlKYA_AAPKA_PARIWAR_DUGDH);
        childKYA_AAPKA_PARIWAR_DUGDH = findViewById(R.id.childKYA_AAPKA_PARIWAR_DUGDH);
        chkCO_OPERATIVE_SOCITY = (CheckBox) findViewById(R.id.chkCO_OPERATIVE_SOCITY);
        chkPRIVATE = (CheckBox) findViewById(R.id.chkPRIVATE);
        txtCOUNT_BAKARI = (EditText) findViewById(R.id.txtCOUNT_BAKARI);
        ddlKYA_AAP_BAKARI_KA_VYAWASHAY = (Spinner) findViewById(R.id.ddlKYA_AAP_BAKARI_KA_VYAWASHAY);
        ddlKYA_AAP_MATSHYA_PALAN = (Spinner) findViewById(R.id.ddlKYA_AAP_MATSHYA_PALAN);
        txtCOUNT_OWN_POKAR = (EditText) findViewById(R.id.txtCOUNT_OWN_POKAR);
        txtAREA_OWN_POKAR = (EditText) findViewById(R.id.txtAREA_OWN_POKAR);
        txtCOUNT_BATAI_POKHAR = (EditText) findViewById(R.id.txtCOUNT_BATAI_POKHAR);
        txtAREA_BATAI_POKHAR = (EditText) findViewById(R.id.txtAREA_BATAI_POKHAR);
        txtAWSTAN_MACHALI_UTPADAN = (EditText) findViewById(R.id.txtAWSTAN_MACHALI_UTPADAN);
        ddlKYA_AAP_MURGI = (Spinner) findViewById(R.id.ddlKYA_AAP_MURGI);
        childKYA_AAP_MURGI = findViewById(R.id.childKYA_AAP_MURGI);
        txtCOUNT_MURGI = (EditText) findViewById(R.id.txtCOUNT_MURGI);
        ddlKYA_APKEPAS_KOIANYA_PASHUDHAN = (Spinner) findViewById(R.id.ddlKYA_APKEPAS_KOIANYA_PASHUDHAN);
        childKYA_APKEPAS_KOIANYA_PASHUDHAN = findViewById(R.id.childKYA_APKEPAS_KOIANYA_PASHUDHAN);
        chkPASHUDHAN_VER = (CheckBox) findViewById(R.id.chkPASHUDHAN_VER);
        chkPASHUDHAN_SUAR = (CheckBox) findViewById(R.id.chkPASHUDHAN_SUAR);
        chkPASHUDHAN_BATAK = (CheckBox) findViewById(R.id.chkPASHUDHAN_BATAK);
        chkPASHUDHAN_ANYA = (CheckBox) findViewById(R.id.chkPASHUDHAN_ANYA);
        txtCOUNT_PASHU_DHAN = (EditText) findViewById(R.id.txtCOUNT_PASHU_DHAN);
        ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT = (Spinner) findViewById(R.id.ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT);
        childKYA_AAPKAPARIWAR_KOIVYAKTIGAT = findViewById(R.id.childKYA_AAPKAPARIWAR_KOIVYAKTIGAT);
        chkVYAKTIGAT_ENTERPRISE = (CheckBox) findViewById(R.id.chkVYAKTIGAT_ENTERPRISE);
        chkAPNA = (CheckBox) findViewById(R.id.chkAPNA);
        chkDUKAN_ASHTHAI = (CheckBox) findViewById(R.id.chkDUKAN_ASHTHAI);
        chkDUKAN_MAJDURI = (CheckBox) findViewById(R.id.chkDUKAN_MAJDURI);
        chkDUKAN_ANYA = (CheckBox) findViewById(R.id.chkDUKAN_ANYA);
        chkNIRMAN_UNIT_MACHINE = (CheckBox) findViewById(R.id.chkNIRMAN_UNIT_MACHINE);
        chkNIRMAN_UNIT_HAST = (CheckBox) findViewById(R.id.chkNIRMAN_UNIT_HAST);
        txtAAPKE_UTPADAN_KARYA_ME_KITNAI = (TextView) findViewById(R.id.txtAAPKE_UTPADAN_KARYA_ME_KITNAI);
        ddlPARIWAR_KA_SADASYA = (Spinner) findViewById(R.id.ddlPARIWAR_KA_SADASYA);
        childPARIWAR_KA_SADASYA = findViewById(R.id.childPARIWAR_KA_SADASYA);
        chkSARKARI_NAUKARI = (CheckBox) findViewById(R.id.chkSARKARI_NAUKARI);
        chkPRIVATE_NAUKARI = (CheckBox) findViewById(R.id.chkPRIVATE_NAUKARI);
        chkBIHAR_ME = (CheckBox) findViewById(R.id.chkBIHAR_ME);
        chkBIHAR_SE_BAHAR = (CheckBox) findViewById(R.id.chkBIHAR_SE_BAHAR);
        ddlKYA_AAPKEPARIWAR_PRASHIKCHAN = (Spinner) findViewById(R.id.ddlKYA_AAPKEPARIWAR_PRASHIKCHAN);
        txtCOUNT_60YRS_ABOVE = (EditText) findViewById(R.id.txtCOUNT_60YRS_ABOVE);
        txtCOUNT_PENSION_CARD = (EditText) findViewById(R.id.txtCOUNT_PENSION_CARD);
        ddlKYA_AAPKE_GHAR_KOI_BIDHWA = (Spinner) findViewById(R.id.ddlKYA_AAPKE_GHAR_KOI_BIDHWA);
        childKYA_AAPKE_GHAR_KOI_BIDHWA = findViewById(R.id.childKYA_AAPKE_GHAR_KOI_BIDHWA);
        ddlBIDHWA_PENSION_CARD = (Spinner) findViewById(R.id.ddlBIDHWA_PENSION_CARD);
        ddlKYA_AAPKE_GHAR_VIKLANG = (Spinner) findViewById(R.id.ddlKYA_AAPKE_GHAR_VIKLANG);
        childKYA_AAPKE_GHAR_VIKLANG = findViewById(R.id.childKYA_AAPKE_GHAR_VIKLANG);
        ddlKYA_VIKLANGTA_PENSION_CARD = (Spinner) findViewById(R.id.ddlKYA_VIKLANGTA_PENSION_CARD);
        ddlKYA_PARIWAR_KE_PAS_SWASTH_CARD = (Spinner) findViewById(R.id.ddlKYA_PARIWAR_KE_PAS_SWASTH_CARD);
        ddlKYA_PARIWAR_KE_PASS_JOB_CARD = (Spinner) findViewById(R.id.ddlKYA_PARIWAR_KE_PASS_JOB_CARD);
        ddlKYA_APKE_PRIWAR_KA_RATION_CARD = (Spinner) findViewById(R.id.ddlKYA_APKE_PRIWAR_KA_RATION_CARD);
        chkMAKAN_PAKA = (RadioButton) findViewById(R.id.chkMAKAN_PAKA);
        chkMAKAN_KACHA = (RadioButton) findViewById(R.id.chkMAKAN_KACHA);
        ddlKYA_AAPKE_GHAR_SWACHALAI = (Spinner) findViewById(R.id.ddlKYA_AAPKE_GHAR_SWACHALAI);
        ddlKYA_AAPKE_GHAR_BIJLI = (Spinner) findViewById(R.id.ddlKYA_AAPKE_GHAR_BIJLI);
        ddlKYA_AAPKA_JIWAN_BIMA = (Spinner) findViewById(R.id.ddlKYA_AAPKA_JIWAN_BIMA);
        ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA = (Spinner) findViewById(R.id.ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA);
        childKYA_AAPKE_PARIWAR_KORANA_TIKKA=findViewById(R.id.childKYA_AAPKE_PARIWAR_KORANA_TIKKA);
        txtCOUNT_TIKKA_LAGA=(EditText)findViewById(R.id.txtCOUNT_TIKKA_LAGA);
        ddlKYA_SICHAYI_KI_SUWIDHA = (Spinner) findViewById(R.id.ddlKYA_SICHAYI_KI_SUWIDHA);
        childKYA_SICHAYI_KI_SUWIDHA = findViewById(R.id.childKYA_SICHAYI_KI_SUWIDHA);
        chkNAHAR=(CheckBox)findViewById(R.id.chkNAHAR);
        chkTUBE_WELL=(CheckBox)findViewById(R.id.chkTUBE_WELL);
        childNAHAR = findViewById(R.id.childNAHAR);
        // Both irrigation sub-panels start hidden. The checkbox click listeners only react to
        // clicks, and the irrigation spinner hides them only when its answer is not "हाँ".
        childNAHAR.setVisibility(View.GONE);
        chkKARYRAT=(RadioButton)findViewById(R.id.chkKARYRAT);
        chkMRITPRAY = (RadioButton) findViewById(R.id.chkMRITPRAY);
        childTUBE_WELL= (LinearLayout) findViewById(R.id.childTUBE_WELL);
        childTUBE_WELL.setVisibility(View.GONE);
        chkNIJI=(RadioButton)findViewById(R.id.chkNIJI);
        chkSARWAJANIK=(RadioButton)findViewById(R.id.chkSARWAJANIK);
        chkUTPADAK_ANYA=(CheckBox)findViewById(R.id.chkUTPADAK_ANYA);
        chkUTPADAK_KHADYAPRADARTH=(CheckBox)findViewById(R.id.chkUTPADAK_KHADYAPRADARTH);
        ddlFAMILY_MONTHLY_INCOME = (Spinner) findViewById(R.id.ddlFAMILY_MONTHLY_INCOME);
        //IMAGE
        imgPhoto = (ImageView) findViewById(R.id.imgphoto1);
        // The activity itself is the click listener, and onClick tells the image apart from other
        // views by comparing against imgPhoto.
        imgPhoto.setOnClickListener(this);
    }

    /**
     * All yes/no spinners share one adapter over YesNoArr, so a position means the same label
     * everywhere. Most start at the placeholder. Livestock-at-home, job card and ration card start
     * at position 2, "नहीं"; the widow answer's listener puts the widow pension card back to the
     * placeholder. Dependent panels are hidden here and shown by the listeners.
     */
    public void LoadYesNOArray() {
        YesNoAdapter = new ArrayAdapter<String>(LivelihoodSurveyEntryActivity.this, android.R.layout.simple_dropdown_item_1line, YesNoArr);
        dllKYA_AAP_CRP.setAdapter(YesNoAdapter);
        dllKYA_AAP_CRP.setSelection(0);
        dllKYA_AAPKA_GRAM.setAdapter(YesNoAdapter);
        dllKYA_AAPKA_GRAM.setSelection(0);
        dllKYA_AAPNE_KABHI_SWASTH.setAdapter(YesNoAdapter);
        dllKYA_AAPNE_KABHI_SWASTH.setSelection(0);
        dllKYA_AAPNE_KABHI_GRAHAK.setAdapter(YesNoAdapter);
        dllKYA_AAPNE_KABHI_GRAHAK.setSelection(0);
        dllKYA_AAPKA_PARIWAR_KRISHI.setAdapter(YesNoAdapter);
        dllKYA_AAPKA_PARIWAR_KRISHI.setSelection(0);
        child1KYA_AAPKA_PARIWAR_KRISHI.setVisibility(View.GONE);
        ddlKYA_PASHUPALAN_WORK.setAdapter(YesNoAdapter);
        ddlKYA_PASHUPALAN_WORK.setSelection(0);
        childKYA_PASHUPALAN_WORK.setVisibility(View.GONE);
        ddlKYA_GHAR_ME_PASHUDHAN.setAdapter(YesNoAdapter);
        ddlKYA_GHAR_ME_PASHUDHAN.setSelection(2);
        childKYA_GHAR_ME_PASHUDHAN.setVisibility(View.GONE);
        ddlKYA_AAPKA_PARIWAR_DUGDH.setAdapter(YesNoAdapter);
        ddlKYA_AAPKA_PARIWAR_DUGDH.setSelection(0);
        childKYA_AAPKA_PARIWAR_DUGDH.setVisibility(View.GONE);
        ddlKYA_AAP_BAKRI_PALAN.setAdapter(YesNoAdapter);
        ddlKYA_AAP_BAKRI_PALAN.setSelection(0);
        childKYA_AAP_BAKRI_PALAN.setVisibility(View.GONE);
        ddlKYA_PRODUCTION_WORK.setAdapter(YesNoAdapter);
        ddlKYA_PRODUCTION_WORK.setSelection(0);
        childKYA_PRODUCTION_WORK.setVisibility(View.GONE);
        ddlKYA_DUGD_UTPADAN.setAdapter(YesNoAdapter);
        ddlKYA_DUGD_UTPADAN.setSelection(0);
        ddlKYA_AAP_BAKARI_KA_VYAWASHAY.setAdapter(YesNoAdapter);
        ddlKYA_AAP_BAKARI_KA_VYAWASHAY.setSelection(0);
        ddlKYA_AAP_MATSHYA_PALAN.setAdapter(YesNoAdapter);
        ddlKYA_AAP_MATSHYA_PALAN.setSelection(0);
        ddlKYA_AAP_MURGI.setAdapter(YesNoAdapter);
        ddlKYA_AAP_MURGI.setSelection(0);
        childKYA_AAP_MURGI.setVisibility(View.GONE);
        ddlKYA_APKEPAS_KOIANYA_PASHUDHAN.setAdapter(YesNoAdapter);
        ddlKYA_APKEPAS_KOIANYA_PASHUDHAN.setSelection(0);
        childKYA_APKEPAS_KOIANYA_PASHUDHAN.setVisibility(View.GONE);
        ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT.setAdapter(YesNoAdapter);
        ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT.setSelection(0);
        childKYA_AAPKAPARIWAR_KOIVYAKTIGAT.setVisibility(View.GONE);
        ddlPARIWAR_KA_SADASYA.setAdapter(YesNoAdapter);
        ddlPARIWAR_KA_SADASYA.setSelection(0);
        childPARIWAR_KA_SADASYA.setVisibility(View.GONE);
        ddlKYA_AAPKEPARIWAR_PRASHIKCHAN.setAdapter(YesNoAdapter);
        ddlKYA_AAPKEPARIWAR_PRASHIKCHAN.setSelection(0);
        ddlKYA_AAPKE_GHAR_KOI_BIDHWA.setAdapter(YesNoAdapter);
        ddlKYA_AAPKE_GHAR_KOI_BIDHWA.setSelection(0);
        childKYA_AAPKE_GHAR_KOI_BIDHWA.setVisibility(View.GONE);
        ddlBIDHWA_PENSION_CARD.setAdapter(YesNoAdapter);
        ddlBIDHWA_PENSION_CARD.setSelection(1);
        ddlKYA_AAPKE_GHAR_VIKLANG.setAdapter(YesNoAdapter);
        ddlKYA_AAPKE_GHAR_VIKLANG.setSelection(0);
        childKYA_AAPKE_GHAR_VIKLANG.setVisibility(View.GONE);
        ddlKYA_VIKLANGTA_PENSION_CARD.setAdapter(YesNoAdapter);
        ddlKYA_VIKLANGTA_PENSION_CARD.setSelection(0);
        ddlKYA_PARIWAR_KE_PAS_SWASTH_CARD.setAdapter(YesNoAdapter);
        ddlKYA_PARIWAR_KE_PAS_SWASTH_CARD.setSelection(0);
        ddlKYA_PARIWAR_KE_PASS_JOB_CARD.setAdapter(YesNoAdapter);
        ddlKYA_PARIWAR_KE_PASS_JOB_CARD.setSelection(2);
        ddlKYA_APKE_PRIWAR_KA_RATION_CARD.setAdapter(YesNoAdapter);
        ddlKYA_APKE_PRIWAR_KA_RATION_CARD.setSelection(2);
        ddlKYA_AAPKE_GHAR_SWACHALAI.setAdapter(YesNoAdapter);
        ddlKYA_AAPKE_GHAR_SWACHALAI.setSelection(0);
        ddlKYA_AAPKE_GHAR_BIJLI.setAdapter(YesNoAdapter);
        ddlKYA_AAPKE_GHAR_BIJLI.setSelection(0);
        ddlKYA_AAPKA_JIWAN_BIMA.setAdapter(YesNoAdapter);
        ddlKYA_AAPKA_JIWAN_BIMA.setSelection(0);
        ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA.setAdapter(YesNoAdapter);
        ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA.setSelection(0);
        ddlKYA_SICHAYI_KI_SUWIDHA.setAdapter(YesNoAdapter);
        ddlKYA_SICHAYI_KI_SUWIDHA.setSelection(0);
        childKYA_SICHAYI_KI_SUWIDHA.setVisibility(View.GONE);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        // Only the photo view opens the capture dialog. Any other view routed to this method falls
        // through to showDialog(0).
        if (v.equals(imgPhoto)) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(LivelihoodSurveyEntryActivity.this);
            builder1.setIcon(R.drawable.cameraico);
            builder1.setTitle("Photo V: 2.6");
            builder1.setMessage("Take photo");
            builder1.setPositiveButton("Camera", new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Without EXTRA_OUTPUT, the camera app returns a small Bitmap in the
                        // "data" extra. Request code 0 must match the case-0 branch in
                        // onActivityResult, which reads that extra.
                        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(i, 0);
                    } catch (Exception e) {
                        // Covers a failed start, for example when no app handles
                        // ACTION_IMAGE_CAPTURE. The exception message is shown in a short toast.
                        Toast.makeText(LivelihoodSurveyEntryActivity.this, "Excep:: Take Photo Button Click-" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            });
            builder1.setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder1.create();
            // The animation style is set on the dialog window before show, so it applies to the
            // opening transition.
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alert.show();
        } else {
            showDialog(0);
        }
    }

    //*******CAMERA********************************
    public byte[] getBase64Image(Bitmap imgP) {
        // Formatted timestamp that DrawText stamps onto the thumbnail. The text comes from
        // Utiilties using the pattern given here.
        String dateTime = Utiilties.getDateString("MMM dd, yyyy hh:mm a");
        // The display rotation picks the branch, not the photo's own orientation. Only
        // ROTATION_270 copies the bitmap.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                break;
            case Surface.ROTATION_180:
                break;
            case Surface.ROTATION_270:
                Matrix m = new Matrix();
                // Copies the whole photo with an identity matrix, so nothing is rotated.
                imgP = Bitmap.createBitmap(imgP, 0, 0, imgP.getWidth(), imgP.getHeight(), m, true);
                break;
            case Surface.ROTATION_90:
                break;
        }
        // Target size passed as width 350 and height 400, independent of ThumbnailSize.
        Bitmap bThumbnail = Utiilties.GenerateThumbnail(imgP, 350, 400);
        // Only the fourth text argument carries content, the timestamp. The other three are passed
        // empty.
        Bitmap bWithText = Utiilties.DrawText(bThumbnail, "", "", dateTime, "");

        ByteArrayOutputStream bmpStream = new ByteArrayOutputStream();
        // JPEG at quality 80. The returned bytes are raw JPEG data, not Base64 text, and go
        // straight into imgData and the PHOTO column.
        bWithText.compress(Bitmap.CompressFormat.JPEG, 80, bmpStream);
        byte[] byteArray = bmpStream.toByteArray();
        // The compressed bytes already sit in byteArray, so the stamped bitmap is released before
        // returning.
        bWithText.recycle();
        return byteArray;
    }

    public void setImgtoImageView(byte[] imgByteArray) {
        // Decodes the stored JPEG again, so the preview shows exactly what will be saved,
        // timestamp included.
        final Bitmap bmp = BitmapFactory.decodeByteArray(imgByteArray, 0, imgByteArray.length);
        imgPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
        // The preview is a square of ThumbnailSize stretched with FIT_XY, so a 350 by 400 photo is
        // shown slightly distorted.
        imgPhoto.setImageBitmap(Utiilties.GenerateThumbnail(bmp, ThumbnailSize, ThumbnailSize));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass call comes first so fragments and other registered result handling still
        // run.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture skips the switch entirely.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            try {
                                Bundle extras = data.getExtras();
                                // This branch reads the bitmap but keeps nothing. Only the case-0
                                // branch updates imgData and the preview.
                                Bitmap imageP = (Bitmap) extras.get("data");
                            } catch (Exception e) {
                                Toast.makeText(LivelihoodSurveyEntryActivity.this, "Except3::Photo onActivityResult-", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
                case 0:
                    try {
                        if (resultCode == RESULT_OK && data != null) {
                            Bitmap p = (Bitmap) data.getExtras().get("data");
                            // imgData is assigned before the preview is set, so the saved photo
                            // and the one shown always come from the same bytes.
                            imgData = getBase64Image(p);
                            setImgtoImageView(imgData);
                        }
                    } catch (Exception ex) {
                        // Also catches a missing extras bundle, since getExtras returns null in
                        // that case and the get call then throws.
                        Toast.makeText(this, "Except3::Photo onActivityResult-", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    public void setEnableOthers(boolean isEnable) {
    }

    public void enableControls(boolean isEnable) {
    }
    
    public void onClick_GoToHomeScreen(View v) {
        // GalleryWebActivity is started on top without finishing this form, so Back returns to the
        // survey with its answers intact.
        Intent myintent = new Intent(LivelihoodSurveyEntryActivity.this, GalleryWebActivity.class);
        startActivity(myintent);
    }

    public void onClick_Home(@SuppressWarnings("unused") View v) {
        finish();
    }
    public void onClick_Finish(@SuppressWarnings("unused") View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Closes the form without calling the superclass. Nothing entered is saved or kept.
        finish();
    }

    public void OnClick_Close(@SuppressWarnings("unused") View v) {
        finish();
    }

    public void OnClick_Save(@SuppressWarnings("unused") View v) {
        // A ticked name-correct box skips isDataValid, including the mobile number check, and goes
        // straight to the confirmation dialogs.
        if (!chkIS_MEMBER_NAME_CORRECT.isChecked()) {
            if (isDataValid().equalsIgnoreCase("OK"))
            {
                showAlert();
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(LivelihoodSurveyEntryActivity.this);
                alertDialog.setTitle("चेतावनी");
                alertDialog.setIcon(R.drawable.info);
                // isDataValid runs a second time here to get the message text. It returns the same
                // first failure and moves focus again.
                alertDialog.setMessage(isDataValid());
                alertDialog.setPositiveButton("[ OK ]", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = alertDialog.create();
                alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                alert.show();
            }
        } else {
            // With the box ticked, the row is stored with whatever hidden answers exist,
            // placeholders included.
            showAlert();
        }
    }

    void showAlert() {
        // Saving takes two confirmations. This first dialog warns that a saved record cannot be
        // edited, and only its negative button continues.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(LivelihoodSurveyEntryActivity.this);
        alertDialog.setTitle("चेतावनी");
        alertDialog.setIcon(R.drawable.info);
        alertDialog.setMessage("कृपया इसे सेव करने से पहले दर्ज की गई डेटा को ध्यान से सत्यापित करें ।  एक बार जब आप इस जानकारी को सेव कर लेते हैं, तो आप किसी भी जानकारी को अपडेट नहीं कर पाएंगे।");
        // The positive button just closes the dialog so the user can go back and review the form.
        alertDialog.setPositiveButton("समीक्षा करें", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        // The negative button closes this dialog and opens a second yes/no dialog. Only that
        // dialog's yes button calls saveDataToLocalDB.
        alertDialog.setNegativeButton(" रिकॉर्ड सेव करें ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(LivelihoodSurveyEntryActivity.this);
                alertDialog.setTitle("चेतावनी");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("क्या आप निश्चित हैं, रिकॉर्ड सेव करना चाहते हैं। ");
                alertDialog.setPositiveButton(" हाँ ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        dialog.dismiss();
                        // Both dialogs are gone before the insert runs. On success,
                        // saveDataToLocalDB finishes the activity.
                        saveDataToLocalDB();
                    }
                });
                alertDialog.setNegativeButton("  नही ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        dialog.dismiss();
                    }
                });

                AlertDialog alert = alertDialog.create();
                alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
                alert.show();

            }
        });
        AlertDialog alert = alertDialog.create();
        alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        alert.show();
    }

    public void saveData() {
        // Same gate as OnClick_Save but with no confirmation dialogs. A failed check is reported
        // as a toast prefixed with ERROR instead of an alert.
        if (!chkIS_MEMBER_NAME_CORRECT.isChecked()) {
            if (isDataValid().equalsIgnoreCase("OK")) {
                saveDataToLocalDB();
            } else {
                Toast.makeText(this, "ERROR:" + isDataValid(), Toast.LENGTH_SHORT).show();
            }
        } else {
            saveDataToLocalDB();
        }
    }

    private void saveDataToLocalDB() {
        // Each save inserts a new row. Nothing here looks for an existing row with the same
        // MEMBER_ID, so saving twice stores two rows.
        String tableName = "MP_MEMBERS_SURVEY";
        // A new helper and writable handle are opened for every save and closed after the insert.
        SQLiteDatabase database = new DataBaseHelper(this).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("MEMBER_NAME",txtMEMBER_NAME.getText().toString());
        cv.put("MEMBER_ID",txtMEMBER_ID.getText().toString());
        // Creation time comes from Utiilties.getDateString without a pattern argument. CREATED_BY
        // and the district, block, SHG and VO columns come from GlobalVariables.
        cv.put("CREATED_ON", Utiilties.getDateString());
        cv.put("CREATED_BY",GlobalVariables.USER_ID);
        cv.put("DISTRICT_ID",GlobalVariables.District_ID);
        cv.put("DISTRICT_NAME",GlobalVariables.District_Name);
        cv.put("BLOCK_ID",GlobalVariables.Block_ID);
        cv.put("BLOCK_NAME",GlobalVariables.Block_Name);
        cv.put("SHG_ID",GlobalVariables.SHG_ID);
        cv.put("SHG_NAME",GlobalVariables.SHG_NAME);
        // A single space is stored as VILLAGE_ID. The village name is taken from the TextView that
        // displayData filled.
        cv.put("VILLAGE_ID"," ");
        cv.put("VILLAGE_NAME",txtVillage.getText().toString());
        cv.put("VO_ID",GlobalVariables.VO_ID);
        cv.put("VO_NAME",GlobalVariables.VO_NAME);
        cv.put("HUSBAND_NAME",txtHusbandName.getText().toString());
        // Spinner answers are stored as their display text. The placeholder is stored for a
        // question left unanswered, which can only pass when the name-correct box is ticked.
        cv.put("KYA_AAP_CRP"  ,           KYA_AAP_CRP);
        cv.put("KYA_AAPKA_GRAM"  ,           KYA_AAPKA_GRAM);
        cv.put("KYA_AAPNE_KABHI_SWASTH"  ,           KYA_AAPNE_KABHI_SWASTH);
        cv.put("KYA_AAPNE_KABHI_GRAHAK"  ,           KYA_AAPNE_KABHI_GRAHAK);
        // Counts are stored as the typed text, not parsed numbers, so blanks and leading zeros are
        // kept as entered.
        cv.put("COUNT_PURSH"  ,           txtCOUNT_PURSH.getText().toString());
        cv.put("COUNT_BACHAE"  ,           txtCOUNT_BACHAE.getText().toString());
        cv.put("COUNT_MAHILA"  ,           txtCOUNT_MAHILA.getText().toString());

        cv.put("KYA_AAPKA_PARIWAR_KRISHI"  ,           KYA_AAPKA_PARIWAR_KRISHI);
        cv.put("KHET_KITNE_KATHAI"  ,           txtKHET_KITNE_KATHAI.getText().toString());
        cv.put("BATAI_PER_KHETH_KITNAI"  ,           txtBATAI_PER_KHETH_KITNAI.getText().toString());
        cv.put("PATTE_PER_KHETH_KITNAI"  ,           txtPATTE_PER_KHETH_KITNAI.getText().toString());

        // Every checkbox and radio button is reduced to "हाँ" or "नहीं" from its checked state,
        // whether or not its panel is visible.
        cv.put("FASHAL_DHAN",   chkFASHAL_DHAN.isChecked() ? "हाँ" : "नहीं");
        cv.put("FASHAL_GEHU",   chkFASHAL_GEHU.isChecked() ? "हाँ" : "नहीं");
        cv.put("FASHAL_DELHAN",   chkFASHAL_DELHAN.isChecked() ? "हाँ" : "नहीं");
        cv.put("FASHAL_TELHAN",   chkFASHAL_TELHAN.isChecked() ? "हाँ" : "नहीं");
        cv.put("FASHAL_SABJI",   chkFASHAL_SABJI.isChecked() ? "हाँ" : "नहीं");
        cv.put("FASHAL_FAL",   chkFASHAL_FAL.isChecked() ? "हाँ" : "नहीं");
        cv.put("FASHAL_VYAWASHAYIK",   chkFASHAL_VYAWASHAYIK.isChecked() ? "हाँ" : "नहीं");
        cv.put("KYA_GHAR_ME_PASHUDHAN"  ,           KYA_GHAR_ME_PASHUDHAN);
        cv.put("KYA_DUGD_UTPADAN"  ,           KYA_DUGD_UTPADAN);
        cv.put("COUNT_GAAY"  ,           txtCOUNT_GAAY.getText().toString());
        cv.put("COUNT_BHESH"  ,           txtCOUNT_BHESH.getText().toString());
        cv.put("PRTIDIN_DUGD_UTPADAN"  ,           txtPRTIDIN_DUGD_UTPADAN.getText().toString());

        cv.put("KYA_AAPKA_PARIWAR_DUGDH"  ,           KYA_AAPKA_PARIWAR_DUGDH);
        cv.put("CO_OPERATIVE_SOCITY",   chkCO_OPERATIVE_SOCITY.isChecked() ? "हाँ" : "नहीं");
        cv.put("PRIVATE",   chkPRIVATE.isChecked() ? "हाँ" : "नहीं");

        cv.put("KYA_AAP_BAKRI_PALAN"  ,           KYA_AAP_BAKRI_PALAN);
        cv.put("COUNT_BAKARI"  ,           txtCOUNT_BAKARI.getText().toString());
        cv.put("KYA_AAP_BAKARI_KA_VYAWASHAY"  ,           KYA_AAP_BAKARI_KA_VYAWASHAY);
        cv.put("KYA_AAP_MATSHYA_PALAN"  ,           KYA_AAP_MATSHYA_PALAN);

        cv.put("COUNT_OWN_POKAR"  ,           txtCOUNT_OWN_POKAR.getText().toString());
        cv.put("COUNT_BATAI_POKHAR"  ,           txtCOUNT_BATAI_POKHAR.getText().toString());
        cv.put("AWSTAN_MACHALI_UTPADAN"  ,           txtAWSTAN_MACHALI_UTPADAN.getText().toString());

        cv.put("KYA_AAP_MURGI"  ,           KYA_AAP_MURGI);
        cv.put("COUNT_MURGI"  ,           txtCOUNT_MURGI.getText().toString());
        cv.put("KYA_APKEPAS_KOIANYA_PASHUDHAN"  ,           KYA_APKEPAS_KOIANYA_PASHUDHAN);
        cv.put("COUNT_PASHU_DHAN"  ,           txtCOUNT_PASHU_DHAN.getText().toString());

        cv.put("KYA_AAPKAPARIWAR_KOIVYAKTIGAT"  ,           KYA_AAPKAPARIWAR_KOIVYAKTIGAT);
        cv.put("VYAKTIGAT_ENTERPRISE",   chkVYAKTIGAT_ENTERPRISE.isChecked() ? "हाँ" : "नहीं");
        cv.put("APNA",   chkAPNA.isChecked() ? "हाँ" : "नहीं");

        cv.put("AAPKE_UTPADAN_KARYA_ME_KITNAI"  ,           txtAAPKE_UTPADAN_KARYA_ME_KITNAI.getText().toString());

        cv.put("SARKARI_NAUKARI",   chkSARKARI_NAUKARI.isChecked() ? "हाँ" : "नहीं");
        cv.put("PRIVATE_NAUKARI",   chkPRIVATE_NAUKARI.isChecked() ? "हाँ" : "नहीं");

        cv.put("KYA_AAPKEPARIWAR_PRASHIKCHAN"  ,           KYA_AAPKEPARIWAR_PRASHIKCHAN);

        //BIDHAWA, VIKLAANG
        cv.put("KYA_AAPKE_GHAR_KOI_BIDHWA"  ,           KYA_AAPKE_GHAR_KOI_BIDHWA);
        cv.put("KYA_AAPKE_GHAR_VIKLANG"  ,           KYA_AAPKE_GHAR_VIKLANG);
        cv.put("KYA_VIKLANGTA_PENSION_CARD"  ,           KYA_VIKLANGTA_PENSION_CARD);
        cv.put("KYA_PARIWAR_KE_PAS_SWASTH_CARD"  ,           KYA_PARIWAR_KE_PAS_SWASTH_CARD);
        cv.put("KYA_PARIWAR_KE_PASS_JOB_CARD"  ,           KYA_PARIWAR_KE_PASS_JOB_CARD);
        cv.put("KYA_APKE_PRIWAR_KA_RATION_CARD"  ,           KYA_APKE_PRIWAR_KA_RATION_CARD);
        cv.put("MAKAN_PAKA",   chkMAKAN_PAKA.isChecked() ? "हाँ" : "नहीं");
        cv.put("MAKAN_KACHA",   chkMAKAN_KACHA.isChecked() ? "हाँ" : "नहीं");
        cv.put("KYA_AAPKE_GHAR_SWACHALAI"  ,           KYA_AAPKE_GHAR_SWACHALAI);
        cv.put("KYA_AAPKE_GHAR_BIJLI"  ,           KYA_AAPKE_GHAR_BIJLI);
        cv.put("KYA_AAPKA_JIWAN_BIMA"  ,           KYA_AAPKA_JIWAN_BIMA);
        cv.put("KYA_AAPKE_PARIWAR_KORANA_TIKKA"  ,           KYA_AAPKE_PARIWAR_KORANA_TIKKA);
        cv.put("COUNT_TIKKA_LAGA"  ,           txtCOUNT_TIKKA_LAGA.getText().toString());
        cv.put("BIHAR_ME",   chkBIHAR_ME.isChecked() ? "हाँ" : "नहीं");
        cv.put("BIHAR_SE_BAHAR",   chkBIHAR_SE_BAHAR.isChecked() ? "हाँ" : "नहीं");

        cv.put("PARIWAR_KA_SADASYA"  ,           PARIWAR_KA_SADASYA);
        cv.put("BIDHWA_PENSION_CARD"  ,           BIDHWA_PENSION_CARD);

        cv.put("AREA_OWN_POKAR"  ,           txtAREA_OWN_POKAR.getText().toString());
        cv.put("AREA_BATAI_POKHAR"  ,           txtAREA_BATAI_POKHAR.getText().toString());

        cv.put("KYA_PASHUPALAN_WORK"  ,           KYA_PASHUPALAN_WORK);
        cv.put("MOBILE_NUMBER"  ,           txtMobileNo.getText().toString());
        cv.put("IS_MEMBER_NAME_CORRECT",   chkIS_MEMBER_NAME_CORRECT.isChecked() ? "हाँ" : "नहीं");

        cv.put("FASAL_MAKKA",   chkFASAL_MAKKA.isChecked() ? "हाँ" : "नहीं");
        cv.put("FASAL_ANYA",   chkFASAL_ANYA.isChecked() ? "हाँ" : "नहीं");
        cv.put("PASHUDHAN_VER",   chkPASHUDHAN_VER.isChecked() ? "हाँ" : "नहीं");
        cv.put("PASHUDHAN_SUAR",   chkPASHUDHAN_SUAR.isChecked() ? "हाँ" : "नहीं");
        cv.put("PASHUDHAN_BATAK",   chkPASHUDHAN_BATAK.isChecked() ? "हाँ" : "नहीं");
        cv.put("PASHUDHAN_ANYA",   chkPASHUDHAN_ANYA.isChecked() ? "हाँ" : "नहीं");
        cv.put("DUKAN_ASHTHAI",   chkDUKAN_ASHTHAI.isChecked() ? "हाँ" : "नहीं");
        cv.put("DUKAN_MAJDURI",   chkDUKAN_MAJDURI.isChecked() ? "हाँ" : "नहीं");
        cv.put("DUKAN_ANYA",   chkDUKAN_ANYA.isChecked() ? "हाँ" : "नहीं");
        cv.put("NIRMAN_UNIT_MACHINE",   chkNIRMAN_UNIT_MACHINE.isChecked() ? "हाँ" : "नहीं");
        cv.put("NIRMAN_UNIT_HAST",   chkNIRMAN_UNIT_HAST.isChecked() ? "हाँ" : "नहीं");
        cv.put("COUNT_60YRS_ABOVE",           txtCOUNT_60YRS_ABOVE.getText().toString());
        cv.put("COUNT_PENSION_CARD",           txtCOUNT_PENSION_CARD.getText().toString());
        cv.put("KYA_PRODUCTION_WORK"  ,           KYA_PRODUCTION_WORK);
        cv.put("KYA_SICHAYI_KI_SUWIDHA"  ,           KYA_SICHAYI_KI_SUWIDHA);
        cv.put("NAHAR",   chkNAHAR.isChecked() ? "हाँ" : "नहीं");
        cv.put("TUBE_WELL",   chkTUBE_WELL.isChecked() ? "हाँ" : "नहीं");
        cv.put("KARYRAT",   chkKARYRAT.isChecked() ? "हाँ" : "नहीं");
        cv.put("MRITPRAY",   chkMRITPRAY.isChecked() ? "हाँ" : "नहीं");
        cv.put("NIJI",   chkNIJI.isChecked() ? "हाँ" : "नहीं");
        cv.put("SARWAJANIK",   chkSARWAJANIK.isChecked() ? "हाँ" : "नहीं");
        cv.put("UTPADAK_ANYA",   chkUTPADAK_ANYA.isChecked() ? "हाँ" : "नहीं");
        cv.put("UTPADAK_KHADYAPRADARTH",   chkUTPADAK_KHADYAPRADARTH.isChecked() ? "हाँ" : "नहीं");
        cv.put("PANCHAYAT_NAME",txtPanchayat.getText().toString());
        cv.put("FAMILY_MONTHLY_INCOME",_varMonthlyIncome);
        // Raw JPEG bytes, or NULL when no photo was taken.
        cv.put("PHOTO",imgData);

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        long result=   database.insert(tableName, null, cv);

        // A positive id counts as saved. On -1 the form stays open with its data, so the user can
        // try again.
        if(result>0) {
            Toast.makeText(LivelihoodSurveyEntryActivity.this, "Record saved", Toast.LENGTH_SHORT).show();
            // finish only schedules the close, so the database close below still runs on the
            // success path.
            finish();
        }else
        {
            Toast.makeText(LivelihoodSurveyEntryActivity.this, "Record not saved", Toast.LENGTH_SHORT).show();
        }
        database.close();

    }

    protected void checkOnlineAndUploadToServer() {
        super.onResume();
        // Offline, the user is offered the wireless settings screen. Online, the form is validated
        // and, on "OK", the shared progress dialog is shown with its saving message.
        if (!Utiilties.isOnline(this)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(LivelihoodSurveyEntryActivity.this);
            alertDialog.setIcon(R.drawable.wifi);
            alertDialog.setTitle("NO INTERNET CONNECTION");
            alertDialog.setMessage("Internet Connection is required to save data to server");
            alertDialog.setPositiveButton("Turn On Network Connection", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });
            alertDialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = alertDialog.create();
            alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
            alert.show();
        } else {
            if (isDataValid().equalsIgnoreCase("OK")) {
                progressDialog.setMessage("Please wait.\n Saving data to server.");
                progressDialog.show();
             } else {
                Toast.makeText(this, "ERROR:" + isDataValid(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    //**********************************
    public String isDataValid() {
        // Returns "OK" or the first problem as a message, checking in form order and usually
        // moving focus to the offending view. Only the length of the trimmed number is tested:
        // "98765" fails, and any entry of 10 or more characters passes.
        if (txtMobileNo.getText().toString().trim().length()<10) {
            txtMobileNo.requestFocus();
            return "कृपया 10 अंकों का वैध मोबाइल नंबर दर्ज करें";
        } else  if (chkIS_MEMBER_NAME_CORRECT.isChecked() == true)
        {
            return "OK";
        }
        else  if (KYA_AAP_CRP.equalsIgnoreCase("-चुनें-")) {
            dllKYA_AAP_CRP.setFocusable(true);
            dllKYA_AAP_CRP.requestFocus();
            return "चुनें : क्या आप सी० आर० पी० के रूप में कभी कार्य की हैं ?";
        } else  if (KYA_AAPKA_GRAM.equalsIgnoreCase("-चुनें-")) {
            dllKYA_AAPKA_GRAM.setFocusable(true);
            dllKYA_AAPKA_GRAM.requestFocus();
            return "चुनें : क्या आपका ग्राम संगठन द्वारा सतत् जीविकोपार्जन योजना के तहत चयन किया गया हैं ?";
        } else if (KYA_AAPNE_KABHI_SWASTH.equalsIgnoreCase("-चुनें-")) {
            dllKYA_AAPNE_KABHI_SWASTH.setFocusable(true);
            dllKYA_AAPNE_KABHI_SWASTH.requestFocus();
            return "चुनें : क्या आपने कभी स्वास्थ्य, पोषण तथा स्वच्छता पर प्रशिक्षण प्राप्त किया है ?";

        } else if (KYA_AAPNE_KABHI_GRAHAK.equalsIgnoreCase("-चुनें-")) {
            dllKYA_AAPNE_KABHI_GRAHAK.setFocusable(true);
            dllKYA_AAPNE_KABHI_GRAHAK.requestFocus();
            return "चुनें : क्या आपने कभी ग्राहक सेवा केंद्र से पैसा जमा या निकासी किया है ?";

        }

        else if(txtCOUNT_PURSH.getText().toString().trim().length()<=0){
            txtCOUNT_PURSH.requestFocus();
            return "कृपया युवक की संख्या दर्ज करें";
        }
        else if(txtCOUNT_MAHILA.getText().toString().trim().length()<=0){
            txtCOUNT_MAHILA.requestFocus();
            return "कृपया युवतियों की संख्या दर्ज करें";
        }
        else if(txtCOUNT_MAHILA.getText().toString().trim().equalsIgnoreCase("0")){
            txtCOUNT_MAHILA.requestFocus();
            return "कृपया युवतियों की संख्या दर्ज करें";
        }
        else if(txtCOUNT_BACHAE.getText().toString().trim().length()<=0){
            txtCOUNT_BACHAE.requestFocus();
            return "कृपया बच्चें की संख्या दर्ज करें";
        }
        //KYA_AAPKE_PARIWAR_KORANA_TIKKA
        if(ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA!=null && ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA.getSelectedItem()!=null && ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA.getSelectedItem()=="हाँ")
        {
            if(txtCOUNT_TIKKA_LAGA.getText().toString().trim().length()<=0){
                txtCOUNT_TIKKA_LAGA.requestFocus();
                return "कृपया सदस्यों की संख्या दर्ज करें जिनको टीका लगा है ";
            }
            else if(txtCOUNT_TIKKA_LAGA.getText().toString().trim().equalsIgnoreCase("0"))
            {
                txtCOUNT_TIKKA_LAGA.requestFocus();
                return "कृपया सदस्यों की संख्या दर्ज करें जिनको टीका लगा है ";
            }
            else
            {
                // Worked case: men "2" and women "3" give a total of 5, so a vaccinated count of
                // "6" is rejected and "5" passes. parseInt throws on any text that is not a plain
                // integer, and nothing here catches it.
                int CountPursh = Integer.parseInt(txtCOUNT_PURSH.getText().toString());
                int CountMahila = Integer.parseInt(txtCOUNT_MAHILA.getText().toString());
                int totalSadsya = CountPursh + CountMahila;
                int TikkaLagaBala = Integer.parseInt(txtCOUNT_TIKKA_LAGA.getText().toString());
                if(TikkaLagaBala>totalSadsya)
                {
                    txtCOUNT_TIKKA_LAGA.requestFocus();
                    return "टिक्का लगने वाली कि सांख्य कुल महिला तथा पुरुष की सांख्य के जोड़ के बराबर या कौम होना चाहिए";
                }
            }
        }
        // Agriculture must be answered. Only "हाँ" adds the land, crop and irrigation checks,
        // which form one else-if chain, so irrigation is checked only after land and crops pass.
        if (KYA_AAPKA_PARIWAR_KRISHI.equalsIgnoreCase("-चुनें-")) {
            dllKYA_AAPKA_PARIWAR_KRISHI.requestFocus();
            dllKYA_AAPKA_PARIWAR_KRISHI.setFocusable(true);
            return "चुनें : क्या आपका परिवार कृषि सम्बंधित गतिविधि करती हैं ?";

        } else if (dllKYA_AAPKA_PARIWAR_KRISHI.getSelectedItem() == "हाँ") {
            // All three land fields at "0", as the yes listener seeds them, fail. Entering "5",
            // "0", "0" passes this check.
            boolean val1 = (txtKHET_KITNE_KATHAI.getText().toString().trim().equalsIgnoreCase("0")) ? true : false;
            boolean val2 = (txtBATAI_PER_KHETH_KITNAI.getText().toString().trim().equalsIgnoreCase("0")) ? true : false;
            boolean val3 = (txtPATTE_PER_KHETH_KITNAI.getText().toString().trim().equalsIgnoreCase("0")) ? true : false;
            if (val1 == true && val2 == true && val3 == true) {
                return "आपके पास कितना कट्ठा खेत है ??";
            } else if (txtKHET_KITNE_KATHAI.getText().toString().trim().length() <= 0 || txtBATAI_PER_KHETH_KITNAI.getText().toString().trim().length() <= 0 || txtPATTE_PER_KHETH_KITNAI.getText().toString().trim().length() <= 0) {
                return "आपके पास कितना कट्ठा खेत है ??";

            } else if (chkFASHAL_DHAN.isChecked() != true && chkFASHAL_GEHU.isChecked() != true && chkFASHAL_DELHAN.isChecked() != true && chkFASHAL_TELHAN.isChecked() != true && chkFASHAL_SABJI.isChecked() != true && chkFASHAL_FAL.isChecked() != true && chkFASHAL_VYAWASHAYIK.isChecked() != true && chkFASAL_MAKKA.isChecked() != true && chkFASAL_ANYA.isChecked() != true) {
                return "आपके खेत में किन-किन फसलों का उत्पादन होता है ?";
            } else if (KYA_SICHAYI_KI_SUWIDHA.equalsIgnoreCase("-चुनें-")) {
                ddlKYA_SICHAYI_KI_SUWIDHA.requestFocus();
                ddlKYA_SICHAYI_KI_SUWIDHA.setFocusable(true);
                return "चुनें : क्या आपके खेत में सिंचाई की सुविधा है?";
            } else if ((KYA_SICHAYI_KI_SUWIDHA.equalsIgnoreCase("हाँ")) && (chkNAHAR.isChecked() != true && chkTUBE_WELL.isChecked() != true)) {
                chkNAHAR.requestFocus();
                chkNAHAR.setFocusable(true);
                return "आपके खेतो में सिचाई कि कौन सी सुविधा उपलब्ध है ?";
            } else if (chkNAHAR.isChecked() && !chkKARYRAT.isChecked() && !chkMRITPRAY.isChecked()) {
                chkKARYRAT.requestFocus();
                chkKARYRAT.setFocusable(true);

                return "नहर कार्यरत है या मृतप्राय ? ";
            }
            else if (chkTUBE_WELL.isChecked() && !chkNIJI.isChecked() && !chkSARWAJANIK.isChecked()) {
                chkNIJI.requestFocus();
                chkNIJI.setFocusable(true);

                return "ट्यूब वेल निजी है  या सार्वजनिक ?";
            }
        }

        // All livestock-related checks, from home livestock through goat, fish, poultry and other
        // livestock, are nested here and apply only when this answer is "हाँ".
        if (KYA_PASHUPALAN_WORK.equalsIgnoreCase("-चुनें-")) {
            ddlKYA_PASHUPALAN_WORK.requestFocus();
            ddlKYA_PASHUPALAN_WORK.setFocusable(true);
            return "चुनें : क्या आपका परिवार पशुपालन संबंधित कार्य करता है ?";
        }else if (ddlKYA_PASHUPALAN_WORK.getSelectedItem() == "हाँ") {

            // With livestock work "हाँ", this answer must be "हाँ". Because the livestock listener
            // resets it to the placeholder, the user has to set it explicitly.
            if (ddlKYA_GHAR_ME_PASHUDHAN.getSelectedItem() != "हाँ") {
                return "घर में कोई पशुधन उपलब्ध हैं? 'हाँ करें ' ";
            }

            if (KYA_DUGD_UTPADAN.equalsIgnoreCase("-चुनें-")) {
                ddlKYA_DUGD_UTPADAN.requestFocus();
                ddlKYA_DUGD_UTPADAN.setFocusable(true);
                return "चुनें : क्या दुग्ध उत्पादन किया जाता हैं ?";
            }else if (ddlKYA_DUGD_UTPADAN.getSelectedItem()=="हाँ") {
                // Cow and buffalo are checked together. Both blank or both "0" fail, so "2" cows
                // with "0" buffalo passes. The daily milk figure must then be non-empty and not
                // "0".
                if((txtCOUNT_GAAY.getText().toString().trim().length()<=0 && txtCOUNT_BHESH.getText().toString().trim().length()<=0)){
                    txtCOUNT_GAAY.requestFocus();
                    return "कृपया गायों / भैसों की संख्या दर्ज करें";
                }
                else if (txtCOUNT_GAAY.getText().toString().trim().equalsIgnoreCase("0") && txtCOUNT_BHESH.getText().toString().trim().equalsIgnoreCase("0")){
                    txtCOUNT_GAAY.requestFocus();
                    return "कृपया गायों / भैसों की संख्या दर्ज करें";
                }
                else if(txtPRTIDIN_DUGD_UTPADAN.getText().toString().trim().length()<=0){
                    txtPRTIDIN_DUGD_UTPADAN.requestFocus();
                    return "प्रतिदिन औसतन दुग्ध उत्पादन लीटर में दर्ज करें";
                }
                else if (txtPRTIDIN_DUGD_UTPADAN.getText().toString().trim().equalsIgnoreCase("0")){
                    txtPRTIDIN_DUGD_UTPADAN.requestFocus();
                    return "प्रतिदिन औसतन दुग्ध उत्पादन लीटर में दर्ज करें";


                }
            }
            // Dairy sale must be answered. "हाँ" needs at least one of the co-operative and
            // private boxes.
            if (KYA_AAPKA_PARIWAR_DUGDH.equalsIgnoreCase("-चुनें-")) {
                ddlKYA_AAPKA_PARIWAR_DUGDH.requestFocus();
                ddlKYA_AAPKA_PARIWAR_DUGDH.setFocusable(true);
                return "चुनें : क्या आपका परिवार दुग्ध व्यवसाय का कार्य करता है ?";
            }else if (ddlKYA_AAPKA_PARIWAR_DUGDH.getSelectedItem()=="हाँ") {
                boolean val3 =  chkCO_OPERATIVE_SOCITY.isChecked() ? true : false;
                boolean	val4  = chkPRIVATE.isChecked() ? true : false ;
                if(val3!=true && val4!=true) {
                    return "दुग्ध आप कहाँ विक्रय करती हैं ?";
                }
            }

            if(KYA_AAPKA_PARIWAR_DUGDH.equalsIgnoreCase("हाँ")) {
            }

            // Goat rearing must be answered. "हाँ" needs a goat count that is neither blank nor
            // "0".
            if (KYA_AAP_BAKRI_PALAN.equalsIgnoreCase("-चुनें-")) {
                ddlKYA_AAP_BAKRI_PALAN.requestFocus();
                ddlKYA_AAP_BAKRI_PALAN.setFocusable(true);
                return "चुनें : क्या आप बकरी पालन करती है ?";
            }else if (ddlKYA_AAP_BAKRI_PALAN.getSelectedItem()=="हाँ") {
                if(txtCOUNT_BAKARI.getText().toString().trim().length()<=0) {
                    txtCOUNT_BAKARI.requestFocus();
                    return "आपके पास कितने बकरी हैं दर्ज करें";
                }else if(txtCOUNT_BAKARI.getText().toString().trim().equalsIgnoreCase("0")) {
                    txtCOUNT_BAKARI.requestFocus();
                    return "आपके पास कितने बकरी हैं दर्ज करें";
                }
            }

            // The goat business question only has to be answered, with no follow-up fields.
            if (KYA_AAP_BAKARI_KA_VYAWASHAY.equalsIgnoreCase("-चुनें-")) {
                ddlKYA_AAP_BAKARI_KA_VYAWASHAY.requestFocus();
                ddlKYA_AAP_BAKARI_KA_VYAWASHAY.setFocusable(true);
                return "चुनें : क्या आप बकरी का व्यवसाय करती हैं ? ";
            }
            // Fish farming must be answered. For "हाँ", the pond checks below run in sequence and
            // then require annual production.
            if (KYA_AAP_MATSHYA_PALAN.equalsIgnoreCase("-चुनें-")) {
                ddlKYA_AAP_MATSHYA_PALAN.requestFocus();
                ddlKYA_AAP_MATSHYA_PALAN.setFocusable(true);
                return "चुनें : क्या आप मत्स्य पालन करती हैं ? ";
            } else if (ddlKYA_AAP_MATSHYA_PALAN.getSelectedItem() == "हाँ") {
                // All four pond fields blank fails, and so do all four at "0", as the yes listener
                // seeds them.
                if (txtCOUNT_OWN_POKAR.getText().toString().trim().length()<=0 && txtAREA_OWN_POKAR.getText().toString().trim().length()<=0 && txtCOUNT_BATAI_POKHAR.getText().toString().trim().length()<=0 && txtAREA_BATAI_POKHAR.getText().toString().trim().length()<=0 ) {
                    txtCOUNT_OWN_POKAR.requestFocus();
                    return "कृपया मछली पालन से संबंधित प्रश्न दर्ज करें";

                } else if (txtCOUNT_OWN_POKAR.getText().toString().trim().equalsIgnoreCase("0") && txtAREA_OWN_POKAR.getText().toString().trim().equalsIgnoreCase("0") && txtCOUNT_BATAI_POKHAR.getText().toString().trim().equalsIgnoreCase("0") && txtAREA_BATAI_POKHAR.getText().toString().trim().equalsIgnoreCase("0")) {
                    txtCOUNT_OWN_POKAR.requestFocus();

                    return "कृपया मछली पालन से संबंधित प्रश्न दर्ज करें";


                } else if (txtCOUNT_OWN_POKAR.getText().toString().trim().length() <= 0 &&txtCOUNT_BATAI_POKHAR.getText().toString().trim().length() <= 0) {
                    return "कृपया अपनी पोखर /बटाई पर पोखर की संख्या दर्ज करें";

                } else if (txtCOUNT_OWN_POKAR.getText().toString().trim().length() > 0){
                    if(txtCOUNT_OWN_POKAR.getText().toString().trim().equalsIgnoreCase("0")==false)
                    {
                        if(txtAREA_OWN_POKAR.getText().toString().trim().length()<=0)
                        {
                            return "कृपया अपनी पोखर की रकबा (कठ्ठे में) दर्ज करें";
                        }else if (txtAREA_OWN_POKAR.getText().toString().trim().equalsIgnoreCase("0")){
                            return "कृपया अपनी पोखर की रकबा (कठ्ठे में) दर्ज करें";
                        }
                    }
                } else if (txtCOUNT_OWN_POKAR.getText().toString().trim().length() <= 0 && txtAREA_OWN_POKAR.getText().toString().trim().length() >= 0) {
                    if(txtAREA_OWN_POKAR.getText().toString().trim().equalsIgnoreCase("0") ==false) {
                        return "कृपया अपनी पोखर की संख्या दर्ज करें";
                    }
                }

                // The same count and area pairing is applied to the rented ponds. Seeded zeros
                // pass: own "0"/"0" with rented "1"/"4" reaches the annual production check.
                if (txtCOUNT_BATAI_POKHAR.getText().toString().trim().length() > 0) {
                    if(txtCOUNT_BATAI_POKHAR.getText().toString().trim().equalsIgnoreCase("0") ==false) {
                        if (txtAREA_BATAI_POKHAR.getText().toString().trim().length() <= 0) {
                            return "कृपया अपनी बटाई पर पोखर की रकबा (कठ्ठे में) दर्ज करें";
                        } else if (txtAREA_BATAI_POKHAR.getText().toString().trim().equalsIgnoreCase("0")) {
                            return "कृपया अपनी बटाई पर पोखर की रकबा (कठ्ठे में) दर्ज करें";
                        }
                    }
                } else if (txtCOUNT_BATAI_POKHAR.getText().toString().trim().length() <= 0 && txtAREA_BATAI_POKHAR.getText().toString().trim().length() >= 0) {
                    if(txtAREA_BATAI_POKHAR.getText().toString().trim().equalsIgnoreCase("0") ==false) {
                        return "कृपया अपनी बटाई पर पोखर की संख्या दर्ज करें";
                    }
                }

                // Annual fish production is required and may not be "0". The yes listener does not
                // seed this field, so it starts blank after a first "हाँ".
                if (txtAWSTAN_MACHALI_UTPADAN.getText().toString().trim().length() <= 0) {
                    return "औसतन मछली उत्पादन (वार्षिक) दर्ज करें";

                } else if (txtAWSTAN_MACHALI_UTPADAN.getText().toString().trim().equalsIgnoreCase("0"))  {
                    return "औसतन मछली उत्पादन (वार्षिक) दर्ज करें";
                }
            }

            // Poultry must be answered. "हाँ" needs a count that is neither blank nor "0".
            if (KYA_AAP_MURGI.equalsIgnoreCase("-चुनें-")) {
                ddlKYA_AAP_MURGI.requestFocus();
                ddlKYA_AAP_MURGI.setFocusable(true);
                return "चुनें : क्या आप मुर्गी पालन करती हैं ? ";
            }else     if (ddlKYA_AAP_MURGI.getSelectedItem()=="हाँ") {
                if(txtCOUNT_MURGI.getText().toString().trim().length()<=0) {
                    txtCOUNT_MURGI.requestFocus();
                    return "आपके मुर्गियों की संख्या दर्ज करें";
                }else if(txtCOUNT_MURGI.getText().toString().trim().equalsIgnoreCase("0")) {
                    txtCOUNT_MURGI.requestFocus();
                    return "आपके मुर्गियों की संख्या दर्ज करें";
                }
            }

            // Other livestock must be answered. "हाँ" needs at least one of the four type boxes
            // and a count that is neither blank nor "0".
            if (KYA_APKEPAS_KOIANYA_PASHUDHAN.equalsIgnoreCase("-चुनें-")) {
                ddlKYA_APKEPAS_KOIANYA_PASHUDHAN.requestFocus();
                ddlKYA_APKEPAS_KOIANYA_PASHUDHAN.setFocusable(true);

                return "चुनें : क्या आपके पास कोई अन्य पशुधन उपलब्ध हैं ?";
            }else if (ddlKYA_APKEPAS_KOIANYA_PASHUDHAN.getSelectedItem()=="हाँ") {

                boolean val1a =  chkPASHUDHAN_VER.isChecked() ? true : false;
                boolean val2a =  chkPASHUDHAN_SUAR.isChecked() ? true : false;
                boolean val3a =  chkPASHUDHAN_BATAK.isChecked() ? true : false;
                boolean val4a =  chkPASHUDHAN_ANYA.isChecked() ? true : false;
                if(val1a!=true && val2a!=true && val3a!=true && val4a!=true) {
                    return "कृपया पशुधन का नाम का नाम चुनें ";
                }
                else if (txtCOUNT_PASHU_DHAN.getText().toString().trim().length()<=0) {
                    txtCOUNT_PASHU_DHAN.requestFocus();
                    return "पशुधन की संख्या दर्ज करें";
                }
                else if (txtCOUNT_PASHU_DHAN.getText().toString().trim().equalsIgnoreCase("0")) {
                    txtCOUNT_PASHU_DHAN.requestFocus();
                    return "पशुधन की संख्या दर्ज करें";
                }

            }
        }
        // Business must be answered. The production question and its follow-ups are checked only
        // inside the "हाँ" branch, after a business location box is ticked.
        if(KYA_AAPKAPARIWAR_KOIVYAKTIGAT.equalsIgnoreCase("-चुनें-")){
            ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT.requestFocus();
            ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT.setFocusable(true);
            return "चुनें : क्या आपका परिवार कोई व्यक्तिगत व्यवसाय करता है ?";
        }else     if (ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT.getSelectedItem()=="हाँ") {
            boolean val1 =  chkVYAKTIGAT_ENTERPRISE.isChecked() ? true : false;
            boolean val2 =  chkAPNA.isChecked() ? true : false;
            boolean val3 =  chkDUKAN_ASHTHAI.isChecked() ? true : false;
            boolean val4 =  chkDUKAN_MAJDURI.isChecked() ? true : false;
            boolean val5 =  chkDUKAN_ANYA.isChecked() ? true : false;
            if(val1!=true && val2!=true && val3!=true && val4!=true && val5!=true) {
                return "आपका परिवार कहां व्यक्तिगत व्यवसाय करता है ?";
            }    else   if (KYA_PRODUCTION_WORK.equalsIgnoreCase("-चुनें-")) {
                ddlKYA_PRODUCTION_WORK.requestFocus();
                ddlKYA_PRODUCTION_WORK.setFocusable(true);
                return "चुनें : क्या आपके यहां उत्पादन का कार्य किया जाता है  ?";
            } else if (ddlKYA_PRODUCTION_WORK.getSelectedItem()=="हाँ") {
                boolean valN1 =  chkNIRMAN_UNIT_MACHINE.isChecked() ? true : false;
                boolean valN2 =  chkNIRMAN_UNIT_HAST.isChecked() ? true : false;
                if(valN1!=true && valN2!=true) {
                    return "उत्पादन का कार्य कहां किया जाता है?";
                }
                else if (txtAAPKE_UTPADAN_KARYA_ME_KITNAI.getText().toString().trim().length()<=0) {
                    txtAAPKE_UTPADAN_KARYA_ME_KITNAI.requestFocus();
                    return "आपके उत्पादन कार्यो में कितने लोग कार्य करते है ? ";
                } else if (txtAAPKE_UTPADAN_KARYA_ME_KITNAI.getText().toString().trim().equalsIgnoreCase("0")) {
                    txtAAPKE_UTPADAN_KARYA_ME_KITNAI.requestFocus();
                    return "आपके उत्पादन कार्यो में कितने लोग कार्य करते है ? ";
                }
                else if (chkUTPADAK_KHADYAPRADARTH.isChecked() != true && chkUTPADAK_ANYA.isChecked() != true) {
                    chkUTPADAK_KHADYAPRADARTH.requestFocus();
                    chkUTPADAK_KHADYAPRADARTH.setFocusable(true);
                    return "उत्पाद का प्रकार चुने ";
                }
            }
        }
        // Job must be answered. "हाँ" needs an employer box, a location box and then the training
        // question. The training answer is not checked when the job answer is "नहीं".
        if (PARIWAR_KA_SADASYA.equalsIgnoreCase("-चुनें-")) {
            ddlPARIWAR_KA_SADASYA.requestFocus();
            ddlPARIWAR_KA_SADASYA.setFocusable(true);
            return "चुनें : क्या परिवार का कोई सदस्य नौकरी करता है ?";
        }else    if (ddlPARIWAR_KA_SADASYA.getSelectedItem()=="हाँ") {
            boolean val1 =  chkSARKARI_NAUKARI.isChecked() ? true : false;
            boolean val2 =  chkPRIVATE_NAUKARI.isChecked() ? true : false;
            if(val1!=true && val2!=true) {
                return "सदस्य नौकरी कहां करता है  ?";
            }
            else    if (chkBIHAR_ME.isChecked() != true && chkBIHAR_SE_BAHAR.isChecked() != true) {  //REQUIRED
                return " नौकरी का स्थान बिहार में या बिहार के बाहर ? ";
            } else if (KYA_AAPKEPARIWAR_PRASHIKCHAN.equalsIgnoreCase("-चुनें-")) {
                ddlKYA_AAPKEPARIWAR_PRASHIKCHAN.requestFocus();
                ddlKYA_AAPKEPARIWAR_PRASHIKCHAN.setFocusable(true);

                return "चुनें : क्या परिवार का कोई सदस्य जिसकी उम्र 18 -35 वर्ष का हो, रोजगारोन्मुखी प्रशिक्षण लेना चाहता है ?";

            }
        }
        // Reads _varMonthlyIncome, so this fails only while no band has ever been chosen.
        if(_varMonthlyIncome.equalsIgnoreCase("-चुनें-")){
            ddlFAMILY_MONTHLY_INCOME.requestFocus();
            ddlFAMILY_MONTHLY_INCOME.setFocusable(true);
            return "चुनें : आपके परिवार की मासिक आय कितनी है ?";
        }
        else if(txtCOUNT_PENSION_CARD.getText().toString().length()>0 && txtCOUNT_PENSION_CARD.getText().toString().equalsIgnoreCase("0")==false ){
            if(txtCOUNT_60YRS_ABOVE.getText().toString().length()<=0)
            {
                return " परिवार में वृद्ध सदस्यों (60 साल से ज्यादा) की सही संख्या दर्ज करें ";
            }
            else if(txtCOUNT_60YRS_ABOVE.getText().toString().equalsIgnoreCase("0"))
            {
                return " परिवार में वृद्ध सदस्यों (60 साल से ज्यादा) की सही संख्या दर्ज करें ";
            }
            else
            {
                int COUNT_60YRS_ABOVE = Integer.parseInt(txtCOUNT_60YRS_ABOVE.getText().toString());
                int COUNT_PENSION_CARD = Integer.parseInt(txtCOUNT_PENSION_CARD.getText().toString());
                if (COUNT_PENSION_CARD>COUNT_60YRS_ABOVE)
                {
                    return " परिवार में वृद्धा पेंशन कार्ड की सही संख्या दर्ज करें ";
                }
            }
        }
        // Widow must be answered. "हाँ" needs the pension-card question answered too, which the
        // widow listener has reset to the placeholder.
        if(KYA_AAPKE_GHAR_KOI_BIDHWA.equalsIgnoreCase("-चुनें-")){
            ddlKYA_AAPKE_GHAR_KOI_BIDHWA.requestFocus();
            ddlKYA_AAPKE_GHAR_KOI_BIDHWA.setFocusable(true);

            return "चुनें : आपके परिवार में कोई विधवा सदस्य है ? ";
        }else  if(KYA_AAPKE_GHAR_KOI_BIDHWA.equalsIgnoreCase("हाँ")){
            if(BIDHWA_PENSION_CARD.equalsIgnoreCase("-चुनें-")) {
                ddlBIDHWA_PENSION_CARD.requestFocus();
                ddlBIDHWA_PENSION_CARD.setFocusable(true);

                return "चुनें : क्या उनका विधवा पेंशन कार्ड बना है ? ";
            }
        }
        // Disability must be answered. "हाँ" needs its pension-card question answered, reset by
        // the disability listener in the same way.
        if(KYA_AAPKE_GHAR_VIKLANG.equalsIgnoreCase("-चुनें-")){
            ddlKYA_AAPKE_GHAR_VIKLANG.requestFocus();
            ddlKYA_AAPKE_GHAR_VIKLANG.setFocusable(true);

            return "चुनें : आपके परिवार मे कोई विकलांग सदस्य है ?  ";
        }else    if(KYA_AAPKE_GHAR_VIKLANG.equalsIgnoreCase("हाँ")){
            if(KYA_VIKLANGTA_PENSION_CARD.equalsIgnoreCase("-चुनें-")) {
                ddlKYA_VIKLANGTA_PENSION_CARD.requestFocus();
                ddlKYA_VIKLANGTA_PENSION_CARD.setFocusable(true);

                return "चुनें : क्या उनका विकलांग पेंशन कार्ड बना है ? ";
            }
        }
        // The remaining questions (health card, toilet, electricity, life insurance, vaccine) are
        // checked in this order, and the first placeholder found is reported.
        if(KYA_PARIWAR_KE_PAS_SWASTH_CARD.equalsIgnoreCase("-चुनें-")){
            ddlKYA_PARIWAR_KE_PAS_SWASTH_CARD.requestFocus();
            ddlKYA_PARIWAR_KE_PAS_SWASTH_CARD.setFocusable(true);

            return "चुनें : क्या परिवार के पास स्वास्थ्य कार्ड (आयुष्मान भारत कार्ड) हैं ? ";
        }
        else  if(KYA_AAPKE_GHAR_SWACHALAI.equalsIgnoreCase("-चुनें-")){
            ddlKYA_AAPKE_GHAR_SWACHALAI.requestFocus();
            ddlKYA_AAPKE_GHAR_SWACHALAI.setFocusable(true);

            return "चुनें : क्या आपके घर में शौचालय है ?";
        }
        else  if(KYA_AAPKE_GHAR_BIJLI.equalsIgnoreCase("-चुनें-")){
            ddlKYA_AAPKE_GHAR_BIJLI.requestFocus();
            ddlKYA_AAPKE_GHAR_BIJLI.setFocusable(true);

            return "चुनें : क्या आपके घर में बिजली की उपलब्धता है ?";
        }
        else   if(KYA_AAPKA_JIWAN_BIMA.equalsIgnoreCase("-चुनें-")){
            ddlKYA_AAPKA_JIWAN_BIMA.requestFocus();
            ddlKYA_AAPKA_JIWAN_BIMA.setFocusable(true);
            return "चुनें : क्या आपका जीवन बीमा हुआ है ?";
        }
        else   if(KYA_AAPKE_PARIWAR_KORANA_TIKKA.equalsIgnoreCase("-चुनें-")){
            ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA.requestFocus();
            ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA.setFocusable(true);
            return "चुनें : क्या  आपके परिवार के सदस्यों को कोरोना की टीका लगा है ?";
        }
        else   if (ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA.getSelectedItem()=="हाँ") {
            if (txtCOUNT_TIKKA_LAGA.getText().toString().trim().length()<=0) {
                txtCOUNT_TIKKA_LAGA.requestFocus();
                return " संख्या दर्ज करें जिनको टीका लगा है ";

            } else if (txtCOUNT_TIKKA_LAGA.getText().toString().trim().equalsIgnoreCase("0")) {
                txtCOUNT_TIKKA_LAGA.requestFocus();
                return " संख्या दर्ज करें जिनको टीका लगा है ";
            }
        }

        // Reached only when no check above returned a message.
        return "OK";
    }

    void showMSG(final String msg)
    {
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(LivelihoodSurveyEntryActivity.this);
        alertDialog.setTitle("INFO");
        alertDialog.setIcon(R.drawable.jeevikalogoimgs);
        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only a message containing "successfully" moves on. It opens GalleryWebActivity
                // with the THISURLNEW extra and finishes this form, while any other message just
                // closes the dialog.
                if (msg.contains("successfully")==true)
                {

                    Intent intent=new Intent(LivelihoodSurveyEntryActivity.this,GalleryWebActivity.class);
                    intent.putExtra("THISURLNEW","X");
                    startActivity(intent);
                    finish();
                }
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.getWindow().getAttributes().windowAnimations = R.style.alert_animation;
        alert.show();
    }
    public void displayScannedAadhaarDataFromGVar()
    {
    }

    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();


        switch(view.getId()) {
            case R.id.chkNIJI:

                break;
        }
    }

    public void onRadioButtonNAHARClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.chkKARYRAT:

                break;

        }
    }

    public void onRadioButtonTUBE_WELLClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.chkNIJI:

                break;
            case R.id.chkSARWAJANIK:

                break;
        }
    }
}
