/*
 * Reads and writes a local SQLite database named livelihood.db for the survey app. It covers a
 * single stored login row, the bank, branch, SHG and member master lists, survey rows, and
 * deletion of rows by ID. Each data method opens the database through the helper, runs its
 * statements, closes it, and catches any exception, returning a default (null, 0 or -1) instead of
 * throwing. onCreate and onUpgrade only log, so the tables these methods use must already exist in
 * the database file. The batch loaders upsert row by row, most after emptying their table, and
 * report only the result of the last row written.
 */
package in.valsanix.bih.livelihoodsurvey.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import in.valsanix.bih.livelihoodsurvey.entity.BANK;
import in.valsanix.bih.livelihoodsurvey.entity.BANK_BRANCH;
import in.valsanix.bih.livelihoodsurvey.entity.MEMBERS;
import in.valsanix.bih.livelihoodsurvey.entity.SHG;
import in.valsanix.bih.livelihoodsurvey.entity.UserInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * DAO: database access object to crud data.
 */
public class SQLiteHelper extends SQLiteOpenHelper {
    /**
     * Raising this above the version stored in the file makes SQLiteOpenHelper call onUpgrade on
     * the next open. For example, a file at version 1 opened with 2 only logs the upgrade messages
     * and changes no schema.
     */
    private static final int DATABASE_VERSION = 2;
    /**
     * File name under the app's database directory; checkDataBase looks for this same name.
     */
    private static final String DATABASE_NAME = "livelihood.db";
    /**
     * Kept to resolve the database path in checkDataBase.
     */
    Context context;

    /**
     * Opening is lazy: no file is created or opened until getReadableDatabase or
     * getWritableDatabase is first called.
     */
    public SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Runs only when the file does not yet exist and creates no tables. Queries against such a
     * fresh file fail with a missing-table error, so each data method ends with its default or
     * failure result.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.d("SQLiteHelper:onCreate", "Data can be upgraded");
    }

    /**
     * Reports whether the database file is present; getDatabasePath only builds the path and does
     * not create the file, and any exception while resolving it yields false.
     */
    public boolean checkDataBase(String userType) {
        try {
            File dbFile = context.getDatabasePath(DATABASE_NAME);
            return dbFile.exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only logs, and no table is altered, so a version bump changes nothing on disk beyond the
     * version number SQLiteOpenHelper records. With oldVersion 1 and newVersion 2 it logs the YES
     * message, then the version-1 message, then both numbers.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion >= newVersion) {
            Log.d("New Version", "DBHelper-Data NOT upgraded--" + newVersion);
        } else {
            Log.d("New Version", "DBHelper-Data YES upgraded--" + newVersion);
        }
        if (oldVersion == 1) {
            Log.d("New Version", "Data can be upgraded");
        }
        Log.d("Sample Data", "onUpgrade\toldVersion: " + oldVersion);
        Log.d("Sample Data", "onUpgrade\tnewVersion: " + newVersion);
        Log.d("Sample Data", "onUpgrade\t: " + newVersion);

    }

    /**
     * Looks up the login row matching both the trimmed user name and the exact, untrimmed
     * password, passed as bound arguments. It returns null when no row matches or when either
     * argument is null, since trimming or binding a null throws and is caught. Any object returned
     * is marked authenticated.
     */
    public UserInfo getUserDetails(String userName, String password) {
        UserInfo objUserDetail = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "Select * from UserDetail WHERE UserID=? and UserPassword=?";
            Cursor cursor = db.rawQuery(query, new String[]{userName.trim(), password});
            int rowCount = cursor.getCount();
            UserInfo userDetail = null;
            // getCount runs the query, so an empty result skips the loop and userDetail stays
            // null.
            if (rowCount != 0) {

                // Each matching row replaces userDetail, so with several matches the last row read
                // is returned.
                while (cursor.moveToNext()) {
                    userDetail = new UserInfo();
                    userDetail.set_UserID(cursor.getString(cursor.getColumnIndex("UserID")));
                    userDetail.set_UserName(cursor.getString(cursor.getColumnIndex("UserName")));
                    userDetail.set_Password(cursor.getString(cursor.getColumnIndex("UserPassword")));
                    userDetail.set_DistCode(cursor.getString(cursor.getColumnIndex("DistrictCode")));
                    userDetail.set_DistName(cursor.getString(cursor.getColumnIndex("DistrictName")));
                    userDetail.set_BlockCode(cursor.getString(cursor.getColumnIndex("BlockCode")));
                    userDetail.set_BlockName(cursor.getString(cursor.getColumnIndex("BlockName")));
                    userDetail.set_VOCode(cursor.getString(cursor.getColumnIndex("VOCode")));
                    userDetail.set_VOName(cursor.getString(cursor.getColumnIndex("VOName")));
                    userDetail.set_Role(cursor.getString(cursor.getColumnIndex("UserRole")));
                    userDetail.set_isAuthenticated(true);
                }
            }
            cursor.close();
            db.close();
            getReadableDatabase().close();
            // Only hand out the result once the database has been closed cleanly
            objUserDetail = userDetail;
        } catch (Exception e) {
        }
        return objUserDetail;
    }

    /**
     * Counts UserDetail rows by loading them all and reading the cursor size. It returns 0 both
     * for an empty table and on any failure, so callers cannot tell the two apart.
     */
    public long getUserCount() {
        long noofcount = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "Select * from UserDetail";
            Cursor cursor = db.rawQuery(query, null);
            noofcount = cursor.getCount();
            cursor.close();
            db.close();
            getReadableDatabase().close();
        } catch (Exception e) {
        }
        return noofcount;
    }

    /**
     * Replaces the stored login with the given user; the table is emptied first, so after success
     * it holds exactly this one row. It returns the new row id, or -1 if the insert fails. It
     * returns 0 if an exception occurs earlier, such as a null objUserDetail throwing after the
     * delete has already run.
     */
    public long insertUserDetails(UserInfo objUserDetail) {
        long rows = 0;
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            // Runs before the insert and outside any transaction, so if the insert then fails the
            // table is left empty.
            db.execSQL("Delete from UserDetail");
            ContentValues values = new ContentValues();
            values.put("UserID", objUserDetail.get_UserID());
            values.put("UserName", objUserDetail.get_UserName());
            // The password is stored as given so getUserDetails can match it against the same
            // column.
            values.put("UserPassword", objUserDetail.get_Password());
            values.put("DistrictCode", objUserDetail.get_DistCode());
            values.put("DistrictName", objUserDetail.get_DistName());
            values.put("BlockCode", objUserDetail.get_BlockCode());
            values.put("BlockName", objUserDetail.get_BlockName());
            values.put("VOCode", objUserDetail.get_VOCode());
            values.put("VOName", objUserDetail.get_VOName());
            values.put("UserRole", objUserDetail.get_Role());
            rows = db.insert("UserDetail", null, values);
            db.close();
            getWritableDatabase().close();


        } catch (Exception ex) {
            ex.getStackTrace();
        }
        return rows;
    }

    /**
     * Upserts banks keyed on BANK_ID without clearing M_BANK, so banks absent from the list keep
     * their old rows. The return value belongs to the last bank handled. It is the updated row
     * count (normally 1) if that bank already existed, or its new row id if it was inserted. An
     * empty list returns 0.
     */
    public long insertBANKDetails(ArrayList<BANK> LstBank) {
        long rows = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (BANK bankdata : LstBank) {
                ContentValues values = new ContentValues();
                values.put("BANK_ID", bankdata.getBANK_ID());
                values.put("BANK_SHORT_NAME", bankdata.getBANK_SHORT_NAME());
                values.put("BANK_FULL_NAME", bankdata.getBANK_FULL_NAME());
                values.put("BANK_CODE", bankdata.getBANK_CODE());
                String[] whereArgs = bankdata.getBANK_ID() == null ? null : new String[]{bankdata.getBANK_ID()};
                rows = db.update("M_BANK", values, "BANK_ID=?", whereArgs);
                // update returns how many rows changed, so 0 means the id is new and an insert
                // follows; a failed insert leaves rows at -1 and skips the log.
                if (rows <= 0)
                    rows = db.insert("M_BANK", null, values);
                // getBANK_FULL_NAME is dereferenced here, so a bank without a full name throws.
                // That ends the loop, leaves later banks unwritten and returns the value rows held
                // at that point.
                if (rows > 0) {
                    Log.e("Inserted M_BANK", bankdata.getBANK_FULL_NAME().toString());
                }
            }
            db.close();
            getWritableDatabase().close();

        } catch (Exception ex) {
            ex.getStackTrace();
        }
        return rows;
    }

    /**
     * Clears M_BANK_BRANCH and reloads it from the list, so the table ends up holding only these
     * branches. Because the table starts empty, the update matches only when an earlier item in
     * the same list had the same BRANCH_ID. For two items with BRANCH_ID 7, the second overwrites
     * the first and rows becomes 1.
     */
    public long insertBANKBranchDetails(ArrayList<BANK_BRANCH> LstBankBranch) {
        long rows = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("Delete from M_BANK_BRANCH");
            for (BANK_BRANCH bankBranch : LstBankBranch) {
                ContentValues values = new ContentValues();
                values.put("BANK_ID", bankBranch.getBANK_ID());
                values.put("BRANCH_CODE", bankBranch.getBRANCH_CODE());
                values.put("BRANCH_NAME", bankBranch.getBRANCH_NAME());
                values.put("BRANCH_ID", bankBranch.getBRANCH_ID());
                values.put("BRANCH_IFSC", bankBranch.getBRANCH_IFSC());
                String[] whereArgs = bankBranch.getBRANCH_ID() == null ? null : new String[]{bankBranch.getBRANCH_ID()};
                rows = db.update("M_BANK_BRANCH", values, "BRANCH_ID=?", whereArgs);
                if (rows <= 0)
                    rows = db.insert("M_BANK_BRANCH", null, values);
                if (rows > 0) {
                    Log.e("Inserted M_BANK_BRANCH", bankBranch.getBRANCH_NAME().toString());
                }
            }
            db.close();
            getWritableDatabase().close();
        } catch (Exception ex) {
            ex.getStackTrace();
        }
        return rows;
    }

    /**
     * Replaces every SHGTbl row with the given groups, writing the same VOID into VO_ID of each.
     * Rows are keyed on CBO_ID, so a repeated SHG id in the list overwrites its earlier row. The
     * return value reflects only the last group written.
     */
    public long insertSHGACDetails(ArrayList<SHG> LstSHG, String VOID) {
        long rows = 0;
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("Delete from SHGTbl");
            for (SHG shg : LstSHG) {
                ContentValues values = new ContentValues();
                values.put("CBO_ID", shg.getSHGID());
                values.put("CBO_NAME", shg.getSHGName());
                values.put("VO_ID", VOID);
                // The id is always bound as an argument, so a group with a null SHG id throws here
                // and stops the load at that group.
                rows = db.update("SHGTbl", values, "CBO_ID=?", new String[]{shg.getSHGID()});
                if (rows <= 0)
                    rows = db.insert("SHGTbl", null, values);
                if (rows > 0) {
                    Log.e("Inserted SHGTbl", shg.getSHGName().toString());
                }
            }
            db.close();
            getWritableDatabase().close();
        } catch (Exception ex) {
            ex.getStackTrace();
        }
        return rows;
    }

    /**
     * Uses the same clear-and-reload pattern for members keyed on MEMBER_ID, each tagged with
     * VOID. A null member id throws at the update, and the log line reads the member's SHG name,
     * so either case stops the load at that member.
     */
    public long insertMemberDetails(ArrayList<MEMBERS> LstMembers, String VOID) {
        long rows = 0;
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("Delete from MEMBERTbl");
            for (MEMBERS members : LstMembers) {
                ContentValues values = new ContentValues();
                values.put("MEMBER_ID", members.getMEMBER_ID());
                values.put("MEMBER_NAME", members.getMEMBER_Name());
                values.put("SHG_ID", members.getSHGID());
                values.put("VILLAGE_ID", members.getVillage_Id());
                values.put("VILLAGE_NAME", members.getVillage_Nme());
                values.put("HUSBAND_NAME", members.getHUSBAND_Name());
                values.put("PANCHAYAT_ID", members.getPANCHAYAT_ID());
                values.put("PANCHAYAT_NAME", members.getPANCHAYAT_NAME());
                values.put("VO_ID", VOID);
                rows = db.update("MEMBERTbl", values, "MEMBER_ID=?", new String[]{members.getMEMBER_ID()});
                if (rows <= 0)
                    rows = db.insert("MEMBERTbl", null, values);
                if (rows > 0) {
                    Log.e("Inserted MEMBERTbl", members.getSHGName().toString());
                }
            }
            db.close();
            getWritableDatabase().close();
        } catch (Exception ex) {
            ex.getStackTrace();
        }
        return rows;
    }

    /**
     * Inserts one new MP_MEMBERS_SURVEY row with fixed values. MEMBER_NAME and CREATED_ON get an
     * empty string, and every other listed column gets a single space.
     */
    public long insertSurveyData(UserInfo objUserDetail) {
        long rows = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("MEMBER_NAME", "");
            values.put("MEMBER_ID", " ");
            values.put("CREATED_ON", "");
            values.put("CREATED_BY", " ");
            values.put("DISTRICT_ID", " ");
            values.put("DISTRICT_NAME", " ");
            values.put("BLOCK_ID", " ");
            values.put("BLOCK_NAME", " ");
            values.put("SHG_ID", " ");
            values.put("SHG_NAME", " ");
            values.put("VILLAGE_ID", " ");
            values.put("VILLAGE_NAME", " ");
            values.put("VO_ID", " ");
            values.put("VO_NAME", " ");
            values.put("HUSBAND_NAME", " ");
            values.put("KYA_AAP_CRP", " ");
            values.put("KYA_AAPKA_GRAM", " ");
            values.put("KYA_AAPNE_KABHI_SWASTH", " ");
            values.put("KYA_AAPNE_KABHI_GRAHAK", " ");
            values.put("COUNT_VYASK", " ");
            values.put("COUNT_PURSH", " ");
            values.put("COUNT_BACHAE", " ");
            values.put("COUNT_MAHILA", " ");
            values.put("KYA_AAPKA_PARIWAR_KRISHI", " ");
            values.put("KYA_AAPKE_PAS_APNI_KHET", " ");
            values.put("KHET_KITNE_KATHAI", " ");
            values.put("KYA_AAPNE_BATAI_PER_KHETH", " ");
            values.put("BATAI_PER_KHETH_KITNAI", " ");
            values.put("KYA_AAPNE_PATTE_PER_KHETH", " ");
            values.put("PATTE_PER_KHETH_KITNAI", " ");
            values.put("FASHAL_DHAN", " ");
            values.put("FASHAL_GEHU", " ");
            values.put("FASHAL_DELHAN", " ");
            values.put("FASHAL_TELHAN", " ");
            values.put("FASHAL_SABJI", " ");
            values.put("FASHAL_FAL", " ");
            values.put("FASHAL_VYAWASHAYIK", " ");
            values.put("FASHAL_ANYA", " ");
            values.put("KYA_GHAR_ME_PASHUDHAN", " ");
            values.put("KYA_DUGD_UTPADAN", " ");
            values.put("COUNT_GAAY", " ");
            values.put("COUNT_BHESH", " ");
            values.put("PRTIDIN_DUGD_UTPADAN", " ");
            values.put("KYA_AAPKA_PARIWAR_DUGDH", " ");
            values.put("CO_OPERATIVE_SOCITY", " ");
            values.put("PRIVATE", " ");
            values.put("KYA_AAP_BAKRI_PALAN", " ");
            values.put("COUNT_BAKARI", " ");
            values.put("KYA_AAP_BAKARI_KA_VYAWASHAY", " ");
            values.put("KYA_AAP_MATSHYA_PALAN", " ");
            values.put("COUNT_OWN_POKAR", " ");
            values.put("COUNT_BATAI_POKHAR", " ");
            values.put("AWSTAN_MACHALI_UTPADAN", " ");
            values.put("KYA_AAP_MURGI", " ");
            values.put("COUNT_MURGI", " ");
            values.put("KYA_APKEPAS_KOIANYA_PASHUDHAN", " ");
            values.put("PASHU_DHAN_NAAM", " ");
            values.put("COUNT_PASHU_DHAN", " ");
            values.put("KYA_AAPKAPARIWAR_KOIVYAKTIGAT", " ");
            values.put("VYAKTIGAT_ENTERPRISE", " ");
            values.put("APNA", " ");
            values.put("KIRAYE_PR", " ");
            values.put("CHAKKI", " ");
            values.put("MILL", " ");
            values.put("HASTNIRMIT", " ");
            values.put("ANYA_EK_SE_ADHIK", " ");
            values.put("AAPKE_UTPADAN_KARYA_ME_KITNAI", " ");
            values.put("SARKARI_NAUKARI", " ");
            values.put("PRIVATE_NAUKARI", " ");
            values.put("KYA_AAPKEPARIWAR_PRASHIKCHAN", " ");
            values.put("WYASK_KA_UMAR", " ");
            values.put("WASHK_KA_SHIKCHA", " ");
            values.put("KYA_AAPKE_GHAR_60_SHAL", " ");
            values.put("KYA_BRIDHA_PENSION_CARD", " ");
            values.put("KYA_AAPKE_GHAR_KOI_BIDHWA", " ");
            values.put("KYA_AAPKE_GHAR_VIKLANG", " ");
            values.put("KYA_VIKLANGTA_PENSION_CARD", " ");
            values.put("KYA_PARIWAR_KE_PAS_SWASTH_CARD", " ");
            values.put("KYA_PARIWAR_KE_PASS_JOB_CARD", " ");
            values.put("KYA_APKE_PRIWAR_KA_RATION_CARD", " ");
            values.put("MAKAN_PAKA", " ");
            values.put("MAKAN_KACHA", " ");
            values.put("KYA_AAPKE_GHAR_SWACHALAI", " ");
            values.put("KYA_AAPKE_GHAR_BIJLI", " ");
            values.put("KYA_AAPKA_VYAKTIGAT_BANK", " ");
            values.put("BANK_NAME", " ");
            values.put("KHATA_SANKHYA", " ");
            values.put("AADHAAR_SANKHYA", " ");
            values.put("KYA_AAPKA_JIWAN_BIMA", " ");
            values.put("KYA_AAPKE_PARIWAR_KORANA_TIKKA", " ");
            values.put("COUNT_TIKKA_LAGA", " ");
            values.put("SURVEY_STATUS", " ");
            values.put("BIHAR_ME", " ");
            values.put("BIHAR_SE_BAHAR", " ");
            values.put("PARIWAR_KA_SADASYA", " ");
            values.put("BIDHWA_PENSION_CARD", " ");
            values.put("AREA_OWN_POKAR", " ");
            values.put("AREA_BATAI_POKHAR", " ");
            values.put("KYA_PASHUPALAN_WORK", " ");
            values.put("MOBILE_NUMBER", " ");
            values.put("IS_MEMBER_NAME_CORRECT", " ");
            values.put("FASAL_MAKKA", " ");
            values.put("FASAL_ANYA", " ");
            values.put("PASHUDHAN_VER", " ");
            values.put("PASHUDHAN_SUAR", " ");
            values.put("PASHUDHAN_BATAK", " ");
            values.put("PASHUDHAN_ANYA", " ");
            values.put("DUKAN_ASHTHAI", " ");
            values.put("DUKAN_MAJDURI", " ");
            values.put("DUKAN_ANYA", " ");
            values.put("NIRMAN_UNIT_MACHINE", " ");
            values.put("NIRMAN_UNIT_HAST", " ");
            values.put("COUNT_60YRS_ABOVE", " ");
            values.put("COUNT_PENSION_CARD", " ");
            // insert catches its own SQL errors, so a column missing from the table gives -1 here
            // rather than reaching the catch block.
            rows = db.insert("MP_MEMBERS_SURVEY", null, values);
            db.close();
            getWritableDatabase().close();
        } catch (Exception ex) {
            ex.getStackTrace();
        }
        return rows;
    }


    /**
     * Deletes the rows of tableName whose ID column equals ID and returns how many were removed, 0
     * if none matched. It returns -1 if the delete throws, for example when the table does not
     * exist or ID is null.
     */
    public long deletePendingUpload(String ID, String tableName) {
        long rows = -1;
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            rows = db.delete(tableName, "ID=?", new String[]{ID});
            db.close();
        } catch (Exception ex) {
        }
        return rows;
    }
}
