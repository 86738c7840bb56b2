/*
 * Drives ChildInfoActivity and Repository to check the behaviour the screens depend on. It covers
 * how stored codes map to spinner positions and dates to dd-MM-yyyy text and back on save. It also
 * covers how validation rules are checked against visible fields only and are used up by each
 * isValid call. Finally, it checks how Repository counts by status, updates with bound parameters
 * and maps a join result onto FollowUpList.
 */
package kmc.health.savethechildren.bangladesh.library;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;

import base.library.droidTool.database.Repository;
import base.library.droidTool.geo.models.District;
import base.library.droidTool.model.ListCheckBox;
import kmc.health.savethechildren.bangladesh.AppTestBase;
import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.activities.childinfo.ChildInfoActivity;
import kmc.health.savethechildren.bangladesh.models.child_info.ChildInfo;
import kmc.health.savethechildren.bangladesh.models.followup.FollowUp;
import kmc.health.savethechildren.bangladesh.models.followup.FollowUpList;
import kmc.health.savethechildren.bangladesh.models.utils.ChecklistData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Rules of Mapper, Validation and Repository that the screens rest on. */
public class LibraryRulesTest extends AppTestBase {

    /**
     * Builds an unsaved child in district 26 with the status the caller chooses.
     */
    static ChildInfo child(String id, String name, int status) {
        ChildInfo c = new ChildInfo();
        c.ChildID = id; c.ChildName = name; c.Status = status; c.DistrictCode = "26";
        return c;
    }

    @Test
    public void formShowsStoredSpinnerCodesAndSavesTheChosenCodes() {
        loggedInWithGeo();
        Repository<ChildInfo> repo = new Repository<>(app, new ChildInfo());
        ChildInfo c = child("7", "Rina", 1);
        // Gender "2" and InstituteID 3 show as spinner positions 2 and 3, while Category "9"
        // leaves position 0. A DOB stored as 2024-03-05 shows as 05-03-2024.
        c.Gender = "2"; c.InstituteID = 3; c.Category = "9"; c.DOB = "2024-03-05";
        long id = repo.add(c);
        ChildInfoActivity form = start(ChildInfoActivity.class, String.valueOf(id));
        assertEquals(2, ((Spinner) form.findViewById(R.id.Gender)).getSelectedItemPosition());
        assertEquals(3, ((Spinner) form.findViewById(R.id.InstituteID)).getSelectedItemPosition());
        assertEquals(0, ((Spinner) form.findViewById(R.id.Category)).getSelectedItemPosition());
        assertEquals("05-03-2024", ((EditText) form.findViewById(R.id.DOB)).getText().toString());
        ((Spinner) form.findViewById(R.id.InstituteID)).setSelection(1);
        ((Spinner) form.findViewById(R.id.Category)).setSelection(2);
        // Saving asks for confirmation, and only the positive button writes. The picked positions
        // come back as InstituteID 1 and Category "2", with the date returned to yyyy-MM-dd.
        form.findViewById(R.id.mSaveMaster).performClick();
        press(alert(), AlertDialog.BUTTON_POSITIVE);
        ChildInfo saved = repo.getAll("", ChildInfo[].class)[0];
        assertEquals("2", saved.Gender);
        assertEquals(1, saved.InstituteID);
        assertEquals("2", saved.Category);
        assertEquals("2024-03-05", saved.DOB);
    }

    @Test
    public void isValidChecksOnlyVisibleFieldsAndClearsItsRules() {
        loggedInWithGeo();
        ChildInfoActivity form = start(ChildInfoActivity.class, "");
        // An empty form stops at the first unselected spinner, stores nothing and marks ChildName
        // with an error.
        form.findViewById(R.id.mSaveMaster).performClick();
        assertEquals("Please select: Gender", toast());
        assertEquals(0, new Repository<>(app, new ChildInfo()).getAllDataCount());
        EditText name = form.findViewById(R.id.ChildName);
        assertTrue(name.getError() != null);
        // Once the save attempt has run the check, isValid passes with no rules left, which shows
        // that each check clears its rules.
        assertTrue(form.dt.validation.isValid());

        form.dt.validation.setEditTextIsNotEmpty(new String[]{"ChildName"}, new String[]{"Name please"});
        name.setVisibility(View.GONE);
        // A rule on a GONE field is skipped. The rule is then set again before the visible check
        // because that call cleared it.
        assertTrue(form.dt.validation.isValid());
        name.setVisibility(View.VISIBLE);
        form.dt.validation.setEditTextIsNotEmpty(new String[]{"ChildName"}, new String[]{"Name please"});
        assertFalse(form.dt.validation.isValid());
        assertEquals("Name please", name.getError().toString());
        name.setText("Rina");
        // Null messages are accepted, and a passing field has its earlier error removed.
        form.dt.validation.setEditTextIsNotEmpty(new String[]{"ChildName"}, null);
        assertTrue(form.dt.validation.isValid());
        assertNull(name.getError());
    }

    @Test
    public void repositoryKeepsInheritedColumnsJoinsCountsByStatusAndUpdatesByParameters() {
        Repository<ChildInfo> repo = new Repository<>(app, new ChildInfo());
        repo.add(child("7", "Rina", 0));
        // The apostrophe exercises quoting in both the insert and the parameterised update below.
        repo.add(child("8", "O'Brien", 1));
        repo.add(child("9", "Mita", 2));
        ChildInfo[] rows = repo.getAll("order by RecordId", ChildInfo[].class);
        assertEquals("26", rows[0].DistrictCode);
        assertEquals(1, rows[1].Status);
        // Status 0 and 2 both count as not synced, so only Status 1 counts as synced.
        assertEquals(2, repo.getNotSyncDataCount());
        assertEquals(1, repo.getRecordCount("Status = 1", 0));
        assertEquals(3, repo.getAllDataCount());
        // A WHERE clause that fails returns the caller's default, here -1. An empty table counts
        // 0.
        assertEquals(-1, repo.getRecordCount("NoSuchColumn = 1", -1));
        assertEquals(0, new Repository<>(app, new District()).getNotSyncDataCount());

        ChildInfo changed = child("8", "O'Brien Khan", 0);
        // Updating by a bound name changes one row and keeps its RecordId 2. Mita's row is
        // untouched.
        assertEquals(1, repo.update(changed, "ChildName = ?", new String[]{"O'Brien"}));
        rows = repo.getAll("order by RecordId", ChildInfo[].class);
        assertEquals("O'Brien Khan", rows[1].ChildName);
        assertEquals(2, rows[1].RecordId);
        assertEquals("Mita", rows[2].ChildName);

        FollowUp f = new FollowUp(); f.ChildID = "9"; f.VisitDate = "2024-05-01";
        new Repository<>(app, f).add(f);
        Repository<FollowUpList> list = new Repository<>(app, new FollowUpList());
        // Maps the FollowUpList model onto the FollowUp table so that the query reads FROM
        // FollowUp.
        list.addInCustomTableMap("FollowUpList", "FollowUp");
        // ChildIDs are cast to integers on both sides before matching. Visit 1 for ChildID "9"
        // picks up the name Mita.
        FollowUpList[] joined = list.getAllWithColumnTableName(" FollowUp.RecordId, FollowUp.ChildID, ChildInfo.ChildName, FollowUp.VisitDate",
                "Inner JOIN ChildInfo On CAST(FollowUp.ChildID AS INTEGER) = CAST(ChildInfo.ChildID AS INTEGER) WHERE 1 = 1 ORDER BY FollowUp.RecordId DESC",
                FollowUpList[].class);
        assertEquals(1, joined.length);
        assertEquals("Mita", joined[0].ChildName);
        assertEquals("2024-05-01", joined[0].VisitDate);
        assertEquals(1, joined[0].RecordId);
    }

    @Test
    public void newbornCounselingListNamesEachItemOnce() {
        java.util.Set<String> labels = new java.util.HashSet<>();
        // HashSet.add returns false on a repeated label, which fails the test with that label as
        // the message.
        for (ListCheckBox item : new ChecklistData().getNewbornCounselingList()) assertTrue(item.label, labels.add(item.label));
    }
}
