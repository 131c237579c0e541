/*
 * Exercises the member survey form and the path that leads to it. On that path the menu refuses a
 * new entry until SHGs and members are synced, the picker lists SHGs and their members, and the
 * picked member's details prefill the form. Most tests open the form directly with intent extras,
 * answer through spinners, text fields and check boxes, then compare isDataValid's result: "OK" or
 * the message of the first unmet rule. Saving takes two dialog answers and writes one
 * MP_MEMBERS_SURVEY row, read back through DataBaseHelper. Other tests check that answers open and
 * clear dependent panels, and that a camera photo is scaled and stored as JPEG.
 */
package in.valsanix.bih.livelihoodsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import in.valsanix.bih.livelihoodsurvey.db.DataBaseHelper;
import in.valsanix.bih.livelihoodsurvey.ui.LSurveyHomeActivity;
import in.valsanix.bih.livelihoodsurvey.ui.LivelihoodSurveyEntryActivity;
import in.valsanix.bih.livelihoodsurvey.ui.MenuActivity;
import in.valsanix.bih.livelihoodsurvey.util.GlobalVariables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SurveyFormTest extends AppTestBase {
    /**
     * Spinner positions of the yes and no answers. Position 0 is the unanswered placeholder, which
     * isDataValid reports and which is saved as -चुनें- when a question is skipped.
     */
    static final int YES = 1, NO = 2;

    /**
     * The form under test, set by openForm or by the picker flow; every helper below reads its
     * views.
     */
    LivelihoodSurveyEntryActivity form;

    private LivelihoodSurveyEntryActivity openForm() {
        signIn();
        // The form takes the SHG from these globals rather than the intent; the saved row's SHG_ID
        // is SHG1011 because of them.
        GlobalVariables.SHG_ID = "SHG1011";
        GlobalVariables.SHG_NAME = "Laxmi Jeevika SHG";
        Intent intent = new Intent(context, LivelihoodSurveyEntryActivity.class)
                .putExtra("MEMBER_ID", "M10111").putExtra("MEMBER_NAME", "Geeta Devi").putExtra("HUSBAND_NAME", "Ramesh Paswan")
                .putExtra("VILLAGE_NAME", "Kurthaul").putExtra("PANCHAYAT_NAME", "Kurthaul");
        // setup takes the activity through create, start and resume, so the form is on screen
        // before anything is typed.
        form = Robolectric.buildActivity(LivelihoodSurveyEntryActivity.class, intent).setup().get();
        // Idling runs callbacks posted during setup, so the form starts from a settled state.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    private void select(int spinner, int position) {
        ((Spinner) form.findViewById(spinner)).setSelection(position);
        // Spinner selection callbacks are posted to the main looper; idling lets dependent panels
        // and fields update before the next step reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    private void tick(int box) {
        // performClick toggles a check box or checks a radio button and fires its listener; a
        // second click on a check box unticks it.
        form.findViewById(box).performClick();
    }

    private String text(int field) {
        return ((TextView) form.findViewById(field)).getText().toString();
    }

    private boolean shown(int panel) {
        // Compares with VISIBLE, so both GONE and INVISIBLE count as hidden.
        return form.findViewById(panel).getVisibility() == View.VISIBLE;
    }

    /** Answers every required question, leaving the optional panels closed. */
    private void fillValidForm() {
        // Income is left to the caller so the income test can check its own message first.
        answerAllButIncome();
        // Position 2 of the income spinner is saved as 3000-6000.
        select(R.id.ddlFAMILY_MONTHLY_INCOME, 2);
        // Fails early if the baseline answers stop passing, since every rule test breaks one rule
        // on top of them.
        assertEquals("OK", form.isDataValid());
    }

    private void answerAllButIncome() {
        type(R.id.txtMobileNo, "9876543210");
        select(R.id.dllKYA_AAP_CRP, YES);
        select(R.id.dllKYA_AAPKA_GRAM, NO);
        select(R.id.dllKYA_AAPNE_KABHI_SWASTH, YES);
        select(R.id.dllKYA_AAPNE_KABHI_GRAHAK, NO);
        // Men 2 plus women 3 gives 5, the sum that limits the vaccinated count; 4 is typed below.
        type(R.id.txtCOUNT_PURSH, "2");
        type(R.id.txtCOUNT_MAHILA, "3");
        type(R.id.txtCOUNT_BACHAE, "1");
        select(R.id.dllKYA_AAPKA_PARIWAR_KRISHI, NO);
        select(R.id.ddlKYA_PASHUPALAN_WORK, NO);
        select(R.id.ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT, NO);
        select(R.id.ddlPARIWAR_KA_SADASYA, NO);
        select(R.id.ddlKYA_AAPKE_GHAR_KOI_BIDHWA, NO);
        select(R.id.ddlKYA_AAPKE_GHAR_VIKLANG, NO);
        select(R.id.ddlKYA_PARIWAR_KE_PAS_SWASTH_CARD, YES);
        select(R.id.ddlKYA_AAPKE_GHAR_SWACHALAI, YES);
        select(R.id.ddlKYA_AAPKE_GHAR_BIJLI, YES);
        select(R.id.ddlKYA_AAPKA_JIWAN_BIMA, NO);
        select(R.id.ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA, YES);
        type(R.id.txtCOUNT_TIKKA_LAGA, "4");
        // After this tick the saved row has MAKAN_PAKA हाँ and MAKAN_KACHA नहीं.
        tick(R.id.chkMAKAN_PAKA);
    }

    /** Save, then the two confirmations. */
    private void saveConfirmed() {
        // The first dialog after Save is answered with its negative button; the Hindi are-you-sure
        // prompt follows, and its positive button writes the row.
        form.findViewById(R.id.btnSave).performClick();
        press(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        AlertDialog sure = latestDialog();
        assertEquals("क्या आप निश्चित हैं, रिकॉर्ड सेव करना चाहते हैं। ", dialogMessage(sure));
        press(sure, AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * Reads the app's database directly; callers must close the cursor.
     */
    private Cursor savedRows() {
        SQLiteDatabase db = new DataBaseHelper(context).getReadableDatabase();
        return db.rawQuery("SELECT * FROM MP_MEMBERS_SURVEY", null);
    }

    private static String column(Cursor row, String name) {
        // A column name absent from the result throws here instead of reading index -1.
        return row.getString(row.getColumnIndexOrThrow(name));
    }

    /** Runs isDataValid, checks its message, then applies the mend. */
    private void expect(String message, Runnable mend) {
        // isDataValid reports only the first rule that fails, so each mend lets the next call
        // reach the next rule, and the expect calls follow the form's order of checks.
        assertEquals(message, form.isDataValid());
        mend.run();
    }

    @Test
    public void mobileRequiredAnswersAndFamilyCountRules() {
        openForm();
        fillValidForm();
        // Five digits break the ten-digit mobile rule; each later step breaks one more rule on a
        // form that is otherwise valid.
        type(R.id.txtMobileNo, "98765");
        expect("कृपया 10 अंकों का वैध मोबाइल नंबर दर्ज करें", () -> type(R.id.txtMobileNo, "9876543210"));
        select(R.id.dllKYA_AAPNE_KABHI_GRAHAK, 0);
        expect("चुनें : क्या आपने कभी ग्राहक सेवा केंद्र से पैसा जमा या निकासी किया है ?", () -> select(R.id.dllKYA_AAPNE_KABHI_GRAHAK, YES));
        type(R.id.txtCOUNT_MAHILA, "0");
        expect("कृपया युवतियों की संख्या दर्ज करें", () -> type(R.id.txtCOUNT_MAHILA, "3"));
        // An empty children count is refused while 0 children passes, whereas 0 women was refused
        // just above.
        type(R.id.txtCOUNT_BACHAE, "");
        expect("कृपया बच्चें की संख्या दर्ज करें", () -> type(R.id.txtCOUNT_BACHAE, "0"));
        type(R.id.txtCOUNT_TIKKA_LAGA, "6");
        // 6 vaccinated exceeds 2 men plus 3 women; 5 equals the sum and passes.
        expect("टिक्का लगने वाली कि सांख्य कुल महिला तथा पुरुष की सांख्य के जोड़ के बराबर या कौम होना चाहिए",
                () -> type(R.id.txtCOUNT_TIKKA_LAGA, "5"));
        // The placeholder gives the choose message; NO passes, and the final OK shows no
        // vaccinated count is then required.
        select(R.id.ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA, 0);
        expect("चुनें : क्या  आपके परिवार के सदस्यों को कोरोना की टीका लगा है ?", () -> select(R.id.ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA, NO));
        assertEquals("OK", form.isDataValid());
    }

    @Test
    public void farmCropAndIrrigationRules() {
        openForm();
        fillValidForm();
        // Farming YES opens its panel, whose land, crop, irrigation and irrigation-source
        // questions become required in this order.
        select(R.id.dllKYA_AAPKA_PARIWAR_KRISHI, YES);
        expect("आपके पास कितना कट्ठा खेत है ??", () -> type(R.id.txtBATAI_PER_KHETH_KITNAI, "5"));
        expect("आपके खेत में किन-किन फसलों का उत्पादन होता है ?", () -> tick(R.id.chkFASAL_MAKKA));
        expect("चुनें : क्या आपके खेत में सिंचाई की सुविधा है?", () -> select(R.id.ddlKYA_SICHAYI_KI_SUWIDHA, YES));
        expect("आपके खेतो में सिचाई कि कौन सी सुविधा उपलब्ध है ?", () -> tick(R.id.chkTUBE_WELL));
        expect("ट्यूब वेल निजी है  या सार्वजनिक ?", () -> tick(R.id.chkSARWAJANIK));
        // Ticking chkNAHAR as a second source adds its own status question, answered by chkKARYRAT
        // or chkMRITPRAY.
        tick(R.id.chkNAHAR);
        expect("नहर कार्यरत है या मृतप्राय ? ", () -> tick(R.id.chkMRITPRAY));
        assertEquals("OK", form.isDataValid());
    }

    @Test
    public void livestockRules() {
        openForm();
        fillValidForm();
        // Livestock work YES makes each livestock question required in turn; each follow-up is
        // asked once its parent is answered YES.
        select(R.id.ddlKYA_PASHUPALAN_WORK, YES);
        expect("घर में कोई पशुधन उपलब्ध हैं? 'हाँ करें ' ", () -> select(R.id.ddlKYA_GHAR_ME_PASHUDHAN, YES));
        expect("चुनें : क्या दुग्ध उत्पादन किया जाता हैं ?", () -> select(R.id.ddlKYA_DUGD_UTPADAN, YES));
        expect("कृपया गायों / भैसों की संख्या दर्ज करें", () -> type(R.id.txtCOUNT_BHESH, "2"));
        expect("प्रतिदिन औसतन दुग्ध उत्पादन लीटर में दर्ज करें", () -> type(R.id.txtPRTIDIN_DUGD_UTPADAN, "6"));
        expect("चुनें : क्या आपका परिवार दुग्ध व्यवसाय का कार्य करता है ?", () -> select(R.id.ddlKYA_AAPKA_PARIWAR_DUGDH, YES));
        expect("दुग्ध आप कहाँ विक्रय करती हैं ?", () -> tick(R.id.chkPRIVATE));
        expect("चुनें : क्या आप बकरी पालन करती है ?", () -> select(R.id.ddlKYA_AAP_BAKRI_PALAN, YES));
        expect("आपके पास कितने बकरी हैं दर्ज करें", () -> type(R.id.txtCOUNT_BAKARI, "3"));
        expect("चुनें : क्या आप बकरी का व्यवसाय करती हैं ? ", () -> select(R.id.ddlKYA_AAP_BAKARI_KA_VYAWASHAY, NO));
        expect("चुनें : क्या आप मत्स्य पालन करती हैं ? ", () -> select(R.id.ddlKYA_AAP_MATSHYA_PALAN, YES));
        expect("कृपया मछली पालन से संबंधित प्रश्न दर्ज करें", () -> type(R.id.txtCOUNT_OWN_POKAR, "1"));
        expect("कृपया अपनी पोखर की रकबा (कठ्ठे में) दर्ज करें", () -> type(R.id.txtAREA_OWN_POKAR, "4"));
        // An area for a shared pond with an empty pond count is refused, so the count rule depends
        // on the area being filled.
        type(R.id.txtAREA_BATAI_POKHAR, "2");
        type(R.id.txtCOUNT_BATAI_POKHAR, "");
        expect("कृपया अपनी बटाई पर पोखर की संख्या दर्ज करें", () -> type(R.id.txtCOUNT_BATAI_POKHAR, "1"));
        expect("औसतन मछली उत्पादन (वार्षिक) दर्ज करें", () -> type(R.id.txtAWSTAN_MACHALI_UTPADAN, "50"));
        expect("चुनें : क्या आप मुर्गी पालन करती हैं ? ", () -> select(R.id.ddlKYA_AAP_MURGI, YES));
        expect("आपके मुर्गियों की संख्या दर्ज करें", () -> type(R.id.txtCOUNT_MURGI, "10"));
        expect("चुनें : क्या आपके पास कोई अन्य पशुधन उपलब्ध हैं ?", () -> select(R.id.ddlKYA_APKEPAS_KOIANYA_PASHUDHAN, YES));
        expect("कृपया पशुधन का नाम का नाम चुनें ", () -> tick(R.id.chkPASHUDHAN_BATAK));
        expect("पशुधन की संख्या दर्ज करें", () -> type(R.id.txtCOUNT_PASHU_DHAN, "5"));
        assertEquals("OK", form.isDataValid());
    }

    @Test
    public void businessProductionAndJobRules() {
        openForm();
        fillValidForm();
        // Business YES needs where the business runs; production YES then needs the place, the
        // worker count and the product type, in that order.
        select(R.id.ddlKYA_AAPKAPARIWAR_KOIVYAKTIGAT, YES);
        expect("आपका परिवार कहां व्यक्तिगत व्यवसाय करता है ?", () -> tick(R.id.chkDUKAN_ANYA));
        expect("चुनें : क्या आपके यहां उत्पादन का कार्य किया जाता है  ?", () -> select(R.id.ddlKYA_PRODUCTION_WORK, YES));
        expect("उत्पादन का कार्य कहां किया जाता है?", () -> tick(R.id.chkNIRMAN_UNIT_HAST));
        expect("आपके उत्पादन कार्यो में कितने लोग कार्य करते है ? ", () -> type(R.id.txtAAPKE_UTPADAN_KARYA_ME_KITNAI, "4"));
        expect("उत्पाद का प्रकार चुने ", () -> tick(R.id.chkUTPADAK_KHADYAPRADARTH));
        // Job YES adds where the job is and whether it is in or outside Bihar, then the training
        // question.
        select(R.id.ddlPARIWAR_KA_SADASYA, YES);
        expect("सदस्य नौकरी कहां करता है  ?", () -> tick(R.id.chkPRIVATE_NAUKARI));
        expect(" नौकरी का स्थान बिहार में या बिहार के बाहर ? ", () -> tick(R.id.chkBIHAR_SE_BAHAR));
        expect("चुनें : क्या परिवार का कोई सदस्य जिसकी उम्र 18 -35 वर्ष का हो, रोजगारोन्मुखी प्रशिक्षण लेना चाहता है ?",
                () -> select(R.id.ddlKYA_AAPKEPARIWAR_PRASHIKCHAN, YES));
        assertEquals("OK", form.isDataValid());
    }

    @Test
    public void incomePensionWidowAndDisabilityRules() {
        openForm();
        // Income is still unanswered, so its choose message comes first.
        answerAllButIncome();
        expect("चुनें : आपके परिवार की मासिक आय कितनी है ?", () -> select(R.id.ddlFAMILY_MONTHLY_INCOME, 5));
        // With 2 pension cards, an empty over-60 count is refused first, then 1 member over 60 is
        // refused on the card count and 3 are accepted.
        type(R.id.txtCOUNT_PENSION_CARD, "2");
        expect(" परिवार में वृद्ध सदस्यों (60 साल से ज्यादा) की सही संख्या दर्ज करें ", () -> type(R.id.txtCOUNT_60YRS_ABOVE, "1"));
        expect(" परिवार में वृद्धा पेंशन कार्ड की सही संख्या दर्ज करें ", () -> type(R.id.txtCOUNT_60YRS_ABOVE, "3"));
        // A YES for widow or disability opens a pension-card question that must be answered, with
        // either answer accepted.
        select(R.id.ddlKYA_AAPKE_GHAR_KOI_BIDHWA, YES);
        expect("चुनें : क्या उनका विधवा पेंशन कार्ड बना है ? ", () -> select(R.id.ddlBIDHWA_PENSION_CARD, NO));
        select(R.id.ddlKYA_AAPKE_GHAR_VIKLANG, YES);
        expect("चुनें : क्या उनका विकलांग पेंशन कार्ड बना है ? ", () -> select(R.id.ddlKYA_VIKLANGTA_PENSION_CARD, YES));
        assertEquals("OK", form.isDataValid());
    }

    @Test
    public void newSurveyPromptsUntilSyncedThenOpensTheFormOfThePickedMember() {
        signIn();
        // The stopped service makes the menu's automatic SHG fetch fail, so the tables hold only
        // what the test inserts.
        service.stop();
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = controller.get();
        waitForDialog("SERVER UNREACHABLE");
        menu.findViewById(R.id.btnNew).performClick();
        // The menu checks for SHGs before members, so with neither stored the SHG message shows.
        assertEquals("Please sync SHGs data before making any new entry", dialogMessage(waitForDialog("NO RECORD")));

        insert("SHGTbl", "CBO_ID", "SHG1011", "CBO_NAME", "Laxmi Jeevika SHG", "VO_ID", "VO101");
        insert("SHGTbl", "CBO_ID", "SHG1012", "CBO_NAME", "Durga Jeevika SHG", "VO_ID", "VO101");
        insert("SHGTbl", "CBO_ID", "SHG1021", "CBO_NAME", "Ganga Jeevika SHG", "VO_ID", "VO102");
        menu.findViewById(R.id.btnNew).performClick();
        assertEquals("Please sync SHG's Members data before making any new entry", dialogMessage(latestDialog()));

        // Kiran Devi is in SHG1012 and Geeta Devi in SHG1011, so each VO101 SHG has one member.
        insert("MEMBERTbl", "MEMBER_ID", "M10121", "MEMBER_NAME", "Kiran Devi", "SHG_ID", "SHG1012", "VO_ID", "VO101");
        insert("MEMBERTbl", "MEMBER_ID", "M10111", "MEMBER_NAME", "Geeta Devi", "HUSBAND_NAME", "Ramesh Paswan", "SHG_ID", "SHG1011",
                "VILLAGE_NAME", "Kurthaul", "PANCHAYAT_NAME", "Kurthaul P", "VO_ID", "VO101");
        menu.findViewById(R.id.btnNew).performClick();
        Intent home = shadowOf(menu).getNextStartedActivity();
        assertEquals(LSurveyHomeActivity.class.getName(), home.getComponent().getClassName());

        LSurveyHomeActivity picker = Robolectric.buildActivity(LSurveyHomeActivity.class, home).setup().get();
        Spinner shgs = picker.findViewById(R.id.ddlSHG);
        // Two entries although three SHGs are stored; position 1 leads to SHG1011, whose single
        // member M10111 is then listed.
        assertEquals(2, shgs.getCount());
        shgs.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView members = picker.findViewById(R.id.lstMembers);
        assertEquals(1, members.getCount());
        // A null view is enough because the list's item-click listener sets the SHG globals and
        // starts the form with the member's details.
        members.performItemClick(null, 0, members.getItemIdAtPosition(0));
        assertEquals("SHG1011", GlobalVariables.SHG_ID);
        assertEquals("Laxmi Jeevika SHG", GlobalVariables.SHG_NAME);

        Intent survey = shadowOf(picker).getNextStartedActivity();
        assertEquals(LivelihoodSurveyEntryActivity.class.getName(), survey.getComponent().getClassName());
        form = Robolectric.buildActivity(LivelihoodSurveyEntryActivity.class, survey).setup().get();
        assertEquals("M10111", text(R.id.txtMEMBER_ID));
        assertEquals("Geeta Devi", text(R.id.txtMEMBER_NAME));
        assertEquals("Ramesh Paswan", text(R.id.txtHusbandName));
        assertEquals("Kurthaul", text(R.id.txtVillage));
        // The panchayat differs from the village here, so this shows the panchayat field is not
        // filled from the village.
        assertEquals("Kurthaul P", text(R.id.txtPanchayat));
        // No member row carries a VO name, so this value comes from the signed-in session.
        assertEquals("Jagriti Gram Sangathan", text(R.id.txtVO));

        fillValidForm();
        saveConfirmed();
        // Pausing and resuming the menu makes it recount, so the new survey appears on Upload.
        controller.pause().resume();
        assertEquals("Upload (1)", ((TextView) menu.findViewById(R.id.btnUpload)).getText().toString());
    }

    @Test
    public void answersShowAndClearTheirPanels() {
        openForm();
        // Dependent panels start hidden until their question is answered YES.
        assertFalse(shown(R.id.child1KYA_AAPKA_PARIWAR_KRISHI));
        select(R.id.dllKYA_AAPKA_PARIWAR_KRISHI, YES);
        assertTrue(shown(R.id.child1KYA_AAPKA_PARIWAR_KRISHI));
        // Opening the farm panel puts 0 in txtPATTE_PER_KHETH_KITNAI; closing it later blanks
        // txtKHET_KITNE_KATHAI and unticks the crops.
        assertEquals("0", text(R.id.txtPATTE_PER_KHETH_KITNAI));
        tick(R.id.chkFASHAL_DHAN);
        tick(R.id.chkNAHAR);
        assertTrue(shown(R.id.childNAHAR));
        tick(R.id.chkKARYRAT);
        // Unticking chkNAHAR hides its panel and also clears the status radio ticked inside it.
        tick(R.id.chkNAHAR);
        assertFalse(shown(R.id.childNAHAR));
        assertFalse(((RadioButton) form.findViewById(R.id.chkKARYRAT)).isChecked());
        select(R.id.dllKYA_AAPKA_PARIWAR_KRISHI, NO);
        assertFalse(shown(R.id.child1KYA_AAPKA_PARIWAR_KRISHI));
        assertEquals("", text(R.id.txtKHET_KITNE_KATHAI));
        assertFalse(((CheckBox) form.findViewById(R.id.chkFASHAL_DHAN)).isChecked());

        // Milk production YES shows childKYA_GHAR_ME_PASHUDHAN and enables the daily litres field;
        // NO hides it, disables the field and resets it to 0.
        select(R.id.ddlKYA_DUGD_UTPADAN, YES);
        assertTrue(shown(R.id.childKYA_GHAR_ME_PASHUDHAN));
        assertTrue(form.findViewById(R.id.txtPRTIDIN_DUGD_UTPADAN).isEnabled());
        select(R.id.ddlKYA_DUGD_UTPADAN, NO);
        assertFalse(shown(R.id.childKYA_GHAR_ME_PASHUDHAN));
        assertFalse(form.findViewById(R.id.txtPRTIDIN_DUGD_UTPADAN).isEnabled());
        assertEquals("0", text(R.id.txtPRTIDIN_DUGD_UTPADAN));

        // Fish farming YES sets the shared pond area to 0; NO blanks it along with the yearly
        // output typed here.
        select(R.id.ddlKYA_AAP_MATSHYA_PALAN, YES);
        assertEquals("0", text(R.id.txtAREA_BATAI_POKHAR));
        type(R.id.txtAWSTAN_MACHALI_UTPADAN, "40");
        select(R.id.ddlKYA_AAP_MATSHYA_PALAN, NO);
        assertEquals("", text(R.id.txtAREA_BATAI_POKHAR));
        assertEquals("", text(R.id.txtAWSTAN_MACHALI_UTPADAN));

        select(R.id.ddlKYA_AAPKE_GHAR_KOI_BIDHWA, YES);
        assertTrue(shown(R.id.childKYA_AAPKE_GHAR_KOI_BIDHWA));
        select(R.id.ddlBIDHWA_PENSION_CARD, YES);
        select(R.id.ddlKYA_AAPKE_GHAR_KOI_BIDHWA, NO);
        assertFalse(shown(R.id.childKYA_AAPKE_GHAR_KOI_BIDHWA));
        // Closing the widow panel resets its pension-card spinner to the placeholder.
        assertEquals(0, ((Spinner) form.findViewById(R.id.ddlBIDHWA_PENSION_CARD)).getSelectedItemPosition());

        select(R.id.ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA, YES);
        assertEquals("0", text(R.id.txtCOUNT_TIKKA_LAGA));
        select(R.id.ddlKYA_AAPKE_PARIWAR_KORANA_TIKKA, NO);
        assertEquals("", text(R.id.txtCOUNT_TIKKA_LAGA));

        // The goat question sits inside the livestock panel, so livestock work is answered YES
        // first; closing the goat panel resets the goat count to 0.
        select(R.id.ddlKYA_PASHUPALAN_WORK, YES);
        select(R.id.ddlKYA_AAP_BAKRI_PALAN, YES);
        assertTrue(shown(R.id.childKYA_AAP_BAKRI_PALAN));
        select(R.id.ddlKYA_AAP_BAKRI_PALAN, NO);
        assertFalse(shown(R.id.childKYA_AAP_BAKRI_PALAN));
        assertEquals("0", text(R.id.txtCOUNT_BAKARI));
    }

    @Test
    public void cameraPhotoIsShownAndSavedAsJpeg() {
        openForm();
        ImageView photo = form.findViewById(R.id.imgphoto1);
        photo.performClick();
        // Clicking the photo opens a chooser dialog whose positive button starts an image capture
        // for result.
        AlertDialog choose = waitForDialog("Photo V: 2.6");
        press(choose, AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // A 160 by 120 capture comes back in the data extra, and the preview shown is 350 by 350.
        Bitmap taken = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        taken.eraseColor(Color.BLUE);
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", taken));
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        assertEquals(350, shown.getWidth());
        assertEquals(350, shown.getHeight());

        // At rotation 270 a green capture must still replace the blue one, checked at the centre
        // pixel 175,175; rotation is set back to 0 afterwards.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        taken.eraseColor(Color.GREEN);
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", taken));
        shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        int middle = shown.getPixel(175, 175);
        assertTrue(Color.green(middle) > 240 && Color.blue(middle) < 16);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_0);

        // Ticking the name-correct box lets the save go through with the questions unanswered.
        tick(R.id.chkIS_MEMBER_NAME_CORRECT);
        saveConfirmed();
        Cursor row = savedRows();
        row.moveToFirst();
        byte[] jpeg = row.getBlob(row.getColumnIndex("PHOTO"));
        row.close();
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap stored = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The stored image is 400 by 350, a different size from the 350 by 350 preview.
        assertEquals(400, stored.getWidth());
        assertEquals(350, stored.getHeight());
    }

    @Test
    public void validFormIsSavedAfterBothConfirmations() {
        openForm();
        assertEquals("Geeta Devi", text(R.id.txtMEMBER_NAME));
        fillValidForm();
        saveConfirmed();

        // A saved record shows this toast and finishes the form.
        assertEquals("Record saved", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        Cursor row = savedRows();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("M10111", column(row, "MEMBER_ID"));
        assertEquals("Geeta Devi", column(row, "MEMBER_NAME"));
        assertEquals("Kurthaul", column(row, "VILLAGE_NAME"));
        assertEquals("LSU@1001", column(row, "CREATED_BY"));
        assertEquals("SHG1011", column(row, "SHG_ID"));
        assertEquals("VO101", column(row, "VO_ID"));
        // Spinner answers are stored as their Hindi text, not their positions, and boxes left
        // unticked are stored as नहीं.
        assertEquals("हाँ", column(row, "KYA_AAP_CRP"));
        assertEquals("नहीं", column(row, "KYA_AAPKA_GRAM"));
        assertEquals("2", column(row, "COUNT_PURSH"));
        assertEquals("4", column(row, "COUNT_TIKKA_LAGA"));
        assertEquals("3000-6000", column(row, "FAMILY_MONTHLY_INCOME"));
        assertEquals("हाँ", column(row, "MAKAN_PAKA"));
        assertEquals("नहीं", column(row, "MAKAN_KACHA"));
        assertEquals("नहीं", column(row, "IS_MEMBER_NAME_CORRECT"));
        assertEquals("नहीं", column(row, "KYA_PARIWAR_KE_PASS_JOB_CARD"));
        assertEquals("नहीं", column(row, "KYA_APKE_PRIWAR_KA_RATION_CARD"));
        assertEquals("9876543210", column(row, "MOBILE_NUMBER"));
        // No photo was taken, so PHOTO is NULL.
        assertTrue(row.isNull(row.getColumnIndex("PHOTO")));
        row.close();
    }

    @Test
    public void nameCorrectBoxSavesWithoutTheQuestions() {
        openForm();
        tick(R.id.chkIS_MEMBER_NAME_CORRECT);
        // Ticking it hides the lnALL block of questions, and the save then proceeds with them
        // unanswered.
        assertFalse(shown(R.id.lnALL));
        saveConfirmed();

        Cursor row = savedRows();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("हाँ", column(row, "IS_MEMBER_NAME_CORRECT"));
        // An untouched spinner is saved as its placeholder text.
        assertEquals("-चुनें-", column(row, "KYA_AAP_CRP"));
        row.close();
    }

    @Test
    public void invalidFormIsNotSavedAndCloseDropsIt() {
        openForm();
        form.findViewById(R.id.btnSave).performClick();
        // An empty form fails first on the mobile number, shown in a dialog instead of the save
        // confirmations.
        assertEquals("कृपया 10 अंकों का वैध मोबाइल नंबर दर्ज करें", dialogMessage(latestDialog()));
        form.findViewById(R.id.btnClose).performClick();
        assertTrue(form.isFinishing());
        // Close finishes the form without writing a row.
        assertEquals(0, savedRows().getCount());
    }
}
