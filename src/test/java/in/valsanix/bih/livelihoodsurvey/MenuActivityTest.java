package in.valsanix.bih.livelihoodsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import in.valsanix.bih.livelihoodsurvey.ui.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest extends AppTestBase {

    @Test
    public void menuShowsUserCountsAndVersion() {
        signIn();
        insert("SHGTbl", "CBO_ID", "SHG1011", "CBO_NAME", "Laxmi Jeevika SHG", "VO_ID", "VO101");
        insert("SHGTbl", "CBO_ID", "SHG1012", "CBO_NAME", "Durga Jeevika SHG", "VO_ID", "VO101");
        insert("MEMBERTbl", "MEMBER_ID", "M10111", "SHG_ID", "SHG1011", "VO_ID", "VO101");
        insert("MP_MEMBERS_SURVEY", "MEMBER_ID", "M10111", "CREATED_BY", "LSU@1001");
        insert("MP_MEMBERS_SURVEY", "MEMBER_ID", "M10112", "CREATED_BY", "LSU@1002");

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        assertEquals("USER ID: LSU@1001", ((TextView) menu.findViewById(R.id.txt1)).getText().toString());
        String place = ((TextView) menu.findViewById(R.id.txt2)).getText().toString();
        assertTrue(place, place.contains("Patna") && place.contains("Phulwari") && place.contains("Jagriti Gram Sangathan"));
        assertEquals("Sync SHG Data (2)", ((Button) menu.findViewById(R.id.btnSyncSHG)).getText().toString());
        assertEquals("Sync SHGs Members (1)", ((Button) menu.findViewById(R.id.btnSyncSHGMembers)).getText().toString());
        assertEquals("Upload (1)", ((Button) menu.findViewById(R.id.btnUpload)).getText().toString());
        assertEquals("App Version : 1.0", ((TextView) menu.findViewById(R.id.txtVersion)).getText().toString());
    }
}
