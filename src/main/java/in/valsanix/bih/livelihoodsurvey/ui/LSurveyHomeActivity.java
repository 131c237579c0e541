/*
 * Fills a spinner with the SHGs of GlobalVariables.VO_ID from DataBaseHelper. Each time the
 * selection changes, it rebuilds the member list from that SHG's CBO_ID. A member click copies the
 * chosen SHG into GlobalVariables and passes five member columns as extras to
 * LivelihoodSurveyEntryActivity. Everything shown comes from the local SHGTbl and MEMBERTbl, so
 * only rows already stored there appear.
 */
package in.valsanix.bih.livelihoodsurvey.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;

import in.valsanix.bih.livelihoodsurvey.R;
import in.valsanix.bih.livelihoodsurvey.db.DataBaseHelper;
import in.valsanix.bih.livelihoodsurvey.util.GlobalVariables;

/**
 * Picks the member to survey: an SHG of the current VO, then one of its members, which opens the
 * survey form for that member. The menu opens it with WHAT_TO_DO "Disbursement".
 */
public class LSurveyHomeActivity extends Activity {

    Spinner ddlSHG;
    ListView lstMembers;
    DataBaseHelper localDBHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or different extra closes the screen before any layout is set. The return
        // keeps the rest of onCreate from running on a finishing activity.
        if (!"Disbursement".equals(getIntent().getStringExtra("WHAT_TO_DO"))) {
            finish();
            return;
        }
        setContentView(R.layout.lsurvey_home_activity);
        ddlSHG = (Spinner) findViewById(R.id.ddlSHG);
        lstMembers = (ListView) findViewById(R.id.lstMembers);
        localDBHelper = new DataBaseHelper(this);

        // The adapter shows CBO_NAME in text1. The spinner reports its first item as selected once
        // it is laid out, so the member list fills without a tap.
        ddlSHG.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                localDBHelper.getSHGList(GlobalVariables.VO_ID), new String[]{"CBO_NAME"}, new int[]{android.R.id.text1}, 0));
        ddlSHG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For a CursorAdapter, getItemAtPosition returns the cursor moved to that row, so
                // the SHG's columns are read straight from it.
                Cursor shg = (Cursor) parent.getItemAtPosition(position);
                lstMembers.setAdapter(new SimpleCursorAdapter(LSurveyHomeActivity.this, android.R.layout.simple_list_item_2,
                        localDBHelper.getMemberList(shg.getString(shg.getColumnIndex("CBO_ID"))), new String[]{"MEMBER_NAME", "HUSBAND_NAME"},
                        new int[]{android.R.id.text1, android.R.id.text2}, 0));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        lstMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The SHG is read from the spinner at click time. It matches the member, because
                // the list was built for the SHG that is currently selected.
                Cursor shg = (Cursor) ddlSHG.getSelectedItem();
                GlobalVariables.SHG_ID = shg.getString(shg.getColumnIndex("CBO_ID"));
                GlobalVariables.SHG_NAME = shg.getString(shg.getColumnIndex("CBO_NAME"));
                Cursor member = (Cursor) parent.getItemAtPosition(position);
                Intent intent = new Intent(LSurveyHomeActivity.this, LivelihoodSurveyEntryActivity.class);
                // Each extra is keyed by its column name. getColumnIndex finds every one because
                // getMemberList selects all columns.
                for (String column : new String[]{"MEMBER_ID", "MEMBER_NAME", "HUSBAND_NAME", "VILLAGE_NAME", "PANCHAYAT_NAME"}) {
                    intent.putExtra(column, member.getString(member.getColumnIndex(column)));
                }
                startActivity(intent);
            }
        });
    }
}
