/*
 * Tests the packing lists: the tab's count and budget total, and the row popup that edits or
 * deletes. It also covers the screen listing all lists with its empty warning, and the checks made
 * when adding a list. Lists are stored directly through the DAO, then screens are started and
 * their results compared with the database. The editor shows the default items merged with a
 * list's own items, and only checked items are saved.
 */
package com.zaldato.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import com.zaldato.weather.common.TravelDefaults;
import com.zaldato.weather.dao.TravelListDao;
import com.zaldato.weather.entitys.TravelItemBean;
import com.zaldato.weather.entitys.TravelListEntity;
import com.zaldato.weather.ui.mime.main.MainActivity;
import com.zaldato.weather.ui.mime.main.fra.ThreeMainFragment;
import com.zaldato.weather.ui.mime.travelList.AddTravelListActivity;
import com.zaldato.weather.ui.mime.travelList.TravelListMoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import time.travel.ltxxi.R;

/**
 * The packing lists.
 */
public class TravelListTest extends AppTest {

    private static TravelListDao lists() {
        return db().getTravelListDao();
    }

    /**
     * Stores two lists of kind 徒步 with budgets 300 and 500, 800 in all. Both hold the same two
     * checked items: 身份证 with quantity 2 and 帐篷 with quantity 1. 杭州两日 is inserted first, and the
     * tests expect it first in queryAll and in the tab.
     */
    private static void storeTwo() {
        for (String title : new String[]{"杭州两日", "黄山徒步"}) {
            TravelListEntity list = new TravelListEntity();
            list.setKindName("徒步");
            list.setTitle(title);
            list.setStart_time("2026.05.01");
            list.setEnd_time("2026.05.03");
            list.setBudget(title.startsWith("杭州") ? "300" : "500");
            list.setContent(Arrays.asList(new TravelItemBean(true, "身份证", 2), new TravelItemBean(true, "帐篷", 1)));
            lists().insert(list);
        }
    }

    private static void popupChoice(View lists, int choice) {
        // iv_edit on the first laid-out row opens the popup. The latest popup window is then found
        // through the application's shadow, and the entry with the given id is clicked.
        laidOut(lists, R.id.recycler).getChildAt(0).findViewById(R.id.iv_edit).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
    }

    private static void pickDate(View screen, int field, int day) {
        screen.findViewById(field).performClick();
        // The date fields open a platform DatePickerDialog, so the latest dialog is cast to it.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, so 4 is May and the picked listener receives 5.
        picker.updateDate(2026, 4, day);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the date callback that the positive button posted.
        idle();
    }

    private static void fill(View screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void tabShowsCountAndTotalAndThePopupEditsOrDeletes() throws Exception {
        storeTwo();
        MainActivity main = startMain();
        main.findViewById(R.id.rb_three).performClick();
        idle();
        View tab = tab(main, ThreeMainFragment.class);
        // tv01 shows the number of lists and tv02 their summed budgets: 300 + 500 = 800.
        waitFor(() -> textOf(tab, R.id.tv01).equals("2"));
        assertEquals("800", textOf(tab, R.id.tv02));

        // Editing shows the list's values and items merged into the defaults, and updates it.
        popupChoice(tab, R.id.tv_eddd);
        View edit = started(main, AddTravelListActivity.class).getWindow().getDecorView();
        assertEquals("杭州两日", textOf(edit, R.id.et_name));
        // The count is the default items plus one, so the merge adds a single row beyond the
        // defaults for the two stored items.
        assertEquals(TravelDefaults.getPackingItems().size() + 1, laidOut(edit, R.id.rv_list_travel).getAdapter().getItemCount());
        // The first row must show quantity 2, which only 身份证 has among the stored items.
        assertEquals("2", textOf(laidOut(edit, R.id.rv_list_travel).getChildAt(0), R.id.tv_quantity));
        fill(edit, R.id.et_money, "350");
        edit.findViewById(R.id.iv_add_goods).performClick();
        // Saving updates the list in place: the budget becomes 350, the two checked items remain,
        // and there are still two lists.
        TravelListEntity updated = lists().queryAll().get(0);
        assertEquals("350", updated.getBudget());
        assertEquals(2, updated.getContent().size());
        assertEquals(2, lists().queryAll().size());

        // Deleting the first row, 杭州两日, should leave a count of 1 and a total of 500.
        popupChoice(tab, R.id.tv_delete);
        waitFor(() -> textOf(tab, R.id.tv01).equals("1"));
        assertEquals("500", textOf(tab, R.id.tv02));
        assertEquals("黄山徒步", lists().queryAll().get(0).getTitle());
    }

    @Test
    public void allListsScreenListsThemOrWarnsWhenThereAreNone() throws Exception {
        // setup creates, starts and resumes the screen while the table is empty, so the warning
        // must appear.
        ActivityController<TravelListMoreActivity> more = Robolectric.buildActivity(TravelListMoreActivity.class).setup();
        View screen = more.get().getWindow().getDecorView();
        waitFor(() -> screen.findViewById(R.id.tv_warn).getVisibility() == View.VISIBLE);

        // Lists saved in the editor show on return.
        storeTwo();
        // The test relies on the screen reloading its lists when it resumes.
        more.pause().resume();
        waitFor(() -> laidOut(screen, R.id.recycler).getChildCount() == 2);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_warn).getVisibility());
    }

    @Test
    public void newListNeedsATypeAndEveryFieldAndKeepsOnlyCheckedItems() {
        AddTravelListActivity activity = Robolectric.setupActivity(AddTravelListActivity.class);
        View screen = activity.getWindow().getDecorView();
        // With nothing filled in, saving first fails on the missing type. After the second type
        // row is picked, it fails on the empty fields.
        screen.findViewById(R.id.iv_add_goods).performClick();
        assertEquals("请选择活动类型", ShadowToast.getTextOfLatestToast());
        laidOut(screen, R.id.recycler).getChildAt(1).performClick();
        screen.findViewById(R.id.iv_add_goods).performClick();
        assertEquals("请填写所有必填项", ShadowToast.getTextOfLatestToast());

        pickDate(screen, R.id.et_start_time, 10);
        // An end day of 1 before the start day of 10 is refused with a toast, and the end field
        // stays empty.
        pickDate(screen, R.id.et_end_time, 1);
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", textOf(screen, R.id.et_end_time));
        pickDate(screen, R.id.et_end_time, 12);
        fill(screen, R.id.et_money, "600");
        fill(screen, R.id.et_name, "黄山三日");
        // Clicking the third item's checkbox toggles it. The saved list then holds only that item,
        // so every default starts unchecked.
        laidOut(screen, R.id.rv_list_travel).getChildAt(2).findViewById(R.id.cb_goods).performClick();
        screen.findViewById(R.id.iv_add_goods).performClick();

        TravelListEntity stored = lists().queryAll().get(0);
        assertEquals(TravelDefaults.getMenuTypes().get(1).getName(), stored.getKindName());
        // Dates are stored as year.month.day with a two-digit month and day.
        assertEquals("2026.05.10-2026.05.12", stored.getStart_time() + "-" + stored.getEnd_time());
        assertEquals(1, stored.getContent().size());
        assertEquals(TravelDefaults.getPackingItems().get(2).getName(), stored.getContent().get(0).getName());
        // A successful save also closes the screen.
        assertTrue(activity.isFinishing());
    }
}
