/*
 * Creates the four tables of the local database when the file is first made, and answers counts
 * and list cursors over them. The three count methods share count(), which opens the database,
 * runs one filtered count and closes it again. The two list methods return a cursor on the
 * helper's readable database and leave it open for the caller, who reads rows by column name. The
 * SHG and member tables are refilled from the service and can be emptied together, while the user
 * and survey tables are left alone.
 */
package in.valsanix.bih.livelihoodsurvey.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the schema of the local database that SQLiteHelper reads and writes. Both open the same
 * file at the same version, and SQLiteHelper's onCreate makes nothing, so the app opens this
 * helper first.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    /**
     * onCreate runs only when the file does not exist yet. An existing file at a lower version
     * makes the framework call onUpgrade instead.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "livelihood.db";

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Holds the UserInfo fields plus the password. No column is a key, so the table itself
        // does not stop two rows with one UserID.
        db.execSQL("CREATE TABLE UserDetail (UserID TEXT, UserName TEXT, UserPassword TEXT, DistrictCode TEXT,"
                + " DistrictName TEXT, BlockCode TEXT, BlockName TEXT, VOCode TEXT, VOName TEXT, UserRole TEXT)");
        // getSHGList filters on VO_ID, which the login copies from the user's VOCode.
        db.execSQL("CREATE TABLE SHGTbl (CBO_ID TEXT, CBO_NAME TEXT, VO_ID TEXT)");
        // SHG_ID here is matched against SHGTbl's CBO_ID: LSurveyHomeActivity passes the chosen
        // CBO_ID to getMemberList.
        db.execSQL("CREATE TABLE MEMBERTbl (MEMBER_ID TEXT, MEMBER_NAME TEXT, SHG_ID TEXT, VILLAGE_ID TEXT, VILLAGE_NAME TEXT,"
                + " HUSBAND_NAME TEXT, PANCHAYAT_ID TEXT, PANCHAYAT_NAME TEXT, VO_ID TEXT)");
        // AUTOINCREMENT keeps SQLite from reusing the ID of a deleted row. Every answer is stored
        // as TEXT and the picture as a BLOB; CREATED_BY is the column that getUploadPendingCount
        // filters on.
        db.execSQL("CREATE TABLE MP_MEMBERS_SURVEY (ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "MEMBER_NAME TEXT, MEMBER_ID TEXT, CREATED_ON TEXT, CREATED_BY TEXT, DISTRICT_ID TEXT,"
                + "DISTRICT_NAME TEXT, BLOCK_ID TEXT, BLOCK_NAME TEXT, SHG_ID TEXT, SHG_NAME TEXT,"
                + "VILLAGE_ID TEXT, VILLAGE_NAME TEXT, VO_ID TEXT, VO_NAME TEXT, HUSBAND_NAME TEXT,"
                + "KYA_AAP_CRP TEXT, KYA_AAPKA_GRAM TEXT, KYA_AAPNE_KABHI_SWASTH TEXT,"
                + "KYA_AAPNE_KABHI_GRAHAK TEXT, COUNT_VYASK TEXT, COUNT_PURSH TEXT, COUNT_BACHAE TEXT,"
                + "COUNT_MAHILA TEXT, KYA_AAPKA_PARIWAR_KRISHI TEXT, KYA_AAPKE_PAS_APNI_KHET TEXT,"
                + "KHET_KITNE_KATHAI TEXT, KYA_AAPNE_BATAI_PER_KHETH TEXT, BATAI_PER_KHETH_KITNAI TEXT,"
                + "KYA_AAPNE_PATTE_PER_KHETH TEXT, PATTE_PER_KHETH_KITNAI TEXT, FASHAL_DHAN TEXT,"
                + "FASHAL_GEHU TEXT, FASHAL_DELHAN TEXT, FASHAL_TELHAN TEXT, FASHAL_SABJI TEXT, FASHAL_FAL TEXT,"
                + "FASHAL_VYAWASHAYIK TEXT, FASHAL_ANYA TEXT, KYA_GHAR_ME_PASHUDHAN TEXT, KYA_DUGD_UTPADAN TEXT,"
                + "COUNT_GAAY TEXT, COUNT_BHESH TEXT, PRTIDIN_DUGD_UTPADAN TEXT, KYA_AAPKA_PARIWAR_DUGDH TEXT,"
                + "CO_OPERATIVE_SOCITY TEXT, PRIVATE TEXT, KYA_AAP_BAKRI_PALAN TEXT, COUNT_BAKARI TEXT,"
                + "KYA_AAP_BAKARI_KA_VYAWASHAY TEXT, KYA_AAP_MATSHYA_PALAN TEXT, COUNT_OWN_POKAR TEXT,"
                + "COUNT_BATAI_POKHAR TEXT, AWSTAN_MACHALI_UTPADAN TEXT, KYA_AAP_MURGI TEXT, COUNT_MURGI TEXT,"
                + "KYA_APKEPAS_KOIANYA_PASHUDHAN TEXT, PASHU_DHAN_NAAM TEXT, COUNT_PASHU_DHAN TEXT,"
                + "KYA_AAPKAPARIWAR_KOIVYAKTIGAT TEXT, VYAKTIGAT_ENTERPRISE TEXT, APNA TEXT, KIRAYE_PR TEXT,"
                + "CHAKKI TEXT, MILL TEXT, HASTNIRMIT TEXT, ANYA_EK_SE_ADHIK TEXT,"
                + "AAPKE_UTPADAN_KARYA_ME_KITNAI TEXT, SARKARI_NAUKARI TEXT, PRIVATE_NAUKARI TEXT,"
                + "KYA_AAPKEPARIWAR_PRASHIKCHAN TEXT, WYASK_KA_UMAR TEXT, WASHK_KA_SHIKCHA TEXT,"
                + "KYA_AAPKE_GHAR_60_SHAL TEXT, KYA_BRIDHA_PENSION_CARD TEXT, KYA_AAPKE_GHAR_KOI_BIDHWA TEXT,"
                + "KYA_AAPKE_GHAR_VIKLANG TEXT, KYA_VIKLANGTA_PENSION_CARD TEXT,"
                + "KYA_PARIWAR_KE_PAS_SWASTH_CARD TEXT, KYA_PARIWAR_KE_PASS_JOB_CARD TEXT,"
                + "KYA_APKE_PRIWAR_KA_RATION_CARD TEXT, MAKAN_PAKA TEXT, MAKAN_KACHA TEXT,"
                + "KYA_AAPKE_GHAR_SWACHALAI TEXT, KYA_AAPKE_GHAR_BIJLI TEXT, KYA_AAPKA_VYAKTIGAT_BANK TEXT,"
                + "BANK_NAME TEXT, KHATA_SANKHYA TEXT, AADHAAR_SANKHYA TEXT, KYA_AAPKA_JIWAN_BIMA TEXT,"
                + "KYA_AAPKE_PARIWAR_KORANA_TIKKA TEXT, COUNT_TIKKA_LAGA TEXT, SURVEY_STATUS TEXT, BIHAR_ME TEXT,"
                + "BIHAR_SE_BAHAR TEXT, PARIWAR_KA_SADASYA TEXT, BIDHWA_PENSION_CARD TEXT, AREA_OWN_POKAR TEXT,"
                + "AREA_BATAI_POKHAR TEXT, KYA_PASHUPALAN_WORK TEXT, MOBILE_NUMBER TEXT,"
                + "IS_MEMBER_NAME_CORRECT TEXT, FASAL_MAKKA TEXT, FASAL_ANYA TEXT, PASHUDHAN_VER TEXT,"
                + "PASHUDHAN_SUAR TEXT, PASHUDHAN_BATAK TEXT, PASHUDHAN_ANYA TEXT, DUKAN_ASHTHAI TEXT,"
                + "DUKAN_MAJDURI TEXT, DUKAN_ANYA TEXT, NIRMAN_UNIT_MACHINE TEXT, NIRMAN_UNIT_HAST TEXT,"
                + "COUNT_60YRS_ABOVE TEXT, COUNT_PENSION_CARD TEXT, KYA_PRODUCTION_WORK TEXT,"
                + "KYA_SICHAYI_KI_SUWIDHA TEXT, NAHAR TEXT, TUBE_WELL TEXT, KARYRAT TEXT, MRITPRAY TEXT,"
                + "NIJI TEXT, SARWAJANIK TEXT, UTPADAK_ANYA TEXT, UTPADAK_KHADYAPRADARTH TEXT, PANCHAYAT_ID TEXT,"
                + "PANCHAYAT_NAME TEXT, FAMILY_MONTHLY_INCOME TEXT, PHOTO BLOB)");
    }

    /**
     * Runs when the stored version is below DATABASE_VERSION. The body makes no schema change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Counts the SHGTbl rows whose VO_ID equals the argument, compared as text.
     */
    public long getSHGCount(String VO_ID) {
        return count("SHGTbl", "VO_ID=?", VO_ID);
    }

    public long getSHGMembersCount(String VO_ID) {
        return count("MEMBERTbl", "VO_ID=?", VO_ID);
    }

    /**
     * Counts every survey row whose CREATED_BY is the user, whatever SURVEY_STATUS holds.
     */
    public long getUploadPendingCount(String USER_ID) {
        return count("MP_MEMBERS_SURVEY", "CREATED_BY=?", USER_ID);
    }

    /**
     * queryNumEntries runs SELECT count(*) on the table with the selection and binds the value as
     * its one argument. String.valueOf turns a null value into the text "null", so no null is
     * bound; count("SHGTbl", "VO_ID=?", null) counts rows whose VO_ID is the text "null".
     */
    private long count(String table, String selection, String value) {
        SQLiteDatabase db = getReadableDatabase();
        long rows = DatabaseUtils.queryNumEntries(db, table, selection, new String[]{String.valueOf(value)});
        // The helper reopens the database on its next getReadableDatabase or getWritableDatabase
        // call.
        db.close();
        return rows;
    }

    /** The VO's SHGs, with _id for a CursorAdapter. */
    public Cursor getSHGList(String VO_ID) {
        // CursorAdapter needs a column named _id, so the rowid is exposed under that name.
        // Ordering by CBO_NAME gives the spinner alphabetical order.
        return getReadableDatabase().rawQuery("SELECT rowid AS _id, CBO_ID, CBO_NAME FROM SHGTbl WHERE VO_ID=? ORDER BY CBO_NAME",
                new String[]{String.valueOf(VO_ID)});
    }

    /** The SHG's members, with _id for a CursorAdapter. */
    public Cursor getMemberList(String SHG_ID) {
        // The * after rowid brings every MEMBERTbl column, which callers read by name, such as
        // MEMBER_ID and PANCHAYAT_NAME.
        return getReadableDatabase().rawQuery("SELECT rowid AS _id, * FROM MEMBERTbl WHERE SHG_ID=? ORDER BY MEMBER_NAME",
                new String[]{String.valueOf(SHG_ID)});
    }

    /** Empties the synced SHG and member lists; surveys waiting for upload stay. */
    public void ClearAllLVTable() {
        // A null where clause deletes all rows. UserDetail is not touched either, so the saved
        // login still works offline after a clear.
        SQLiteDatabase db = getWritableDatabase();
        db.delete("SHGTbl", null, null);
        db.delete("MEMBERTbl", null, null);
        db.close();
    }
}
