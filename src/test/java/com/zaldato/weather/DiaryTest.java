/*
 * Runs the diary tab end to end. It adds an entry through AddDiaryActivity with today's date,
 * after an attempt with an empty title is refused. It then shows the entry only on its own day in
 * the calendar, deletes it through the swipe menu and moves to the next month.
 */
package com.zaldato.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldato.weather.ui.mime.diary.AddDiaryActivity;
import com.zaldato.weather.ui.mime.main.MainActivity;
import com.zaldato.weather.ui.mime.main.fra.TwoMainFragment;
import com.zaldato.weather.utils.VTBTimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import time.travel.ltxxi.R;

/**
 * The diary tab.
 */
public class DiaryTest extends AppTest {

    private static AddDiaryActivity write(ShadowActivity.IntentForResult add, String title, String content) {
        // Each call builds a new screen from the same intent, so the two writes below are separate
        // attempts. The text is set before the click, so validation sees these values.
        AddDiaryActivity screen = Robolectric.buildActivity(AddDiaryActivity.class, add.intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_title)).setText(title);
        ((EditText) screen.findViewById(R.id.et_content)).setText(content);
        screen.findViewById(R.id.tv_save).performClick();
        return screen;
    }

    @Test
    public void addListDeleteAndMoveMonths() throws Exception {
        MainActivity main = startMain();
        View diary = tab(main, TwoMainFragment.class);
        RecyclerView entries = diary.findViewById(R.id.recycler);
        String today = VTBTimeUtils.getCurrentDateOnPattern("yyyy-MM-dd");

        diary.findViewById(R.id.iv_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(today, add.intent.getStringExtra("time"));
        // An empty title keeps the screen open and stores nothing for today.
        assertFalse(write(add, "", "只有内容").isFinishing());
        assertTrue(db().getTravelDiaryDao().queryByDate(today).isEmpty());
        assertTrue(write(add, "西湖", "断桥残雪").isFinishing());
        // Robolectric does not pass the result back when the child finishes, so it is handed to
        // the main screen here.
        shadowOf(main).receiveResult(add.intent, Activity.RESULT_OK, null);
        waitFor(() -> entries.getAdapter().getItemCount() == 1);

        View calendar = diary.findViewById(R.id.calendarView);
        // Picks another day of the same month: day 2 when today is the 1st, otherwise day 1. That
        // way the chosen day is never today, and the list should empty.
        withText(calendar, today.endsWith("-01") ? "2" : "1").performClick();
        waitFor(() -> entries.getAdapter().getItemCount() == 0);
        // parseInt drops a leading zero: a day part of "07" gives "7", the label the calendar
        // shows.
        withText(calendar, String.valueOf(Integer.parseInt(today.substring(8)))).performClick();
        waitFor(() -> entries.getAdapter().getItemCount() == 1);

        // The swipe menu's item is the clickable parent of its title.
        ((View) withText(laidOut(diary, R.id.recycler).getChildAt(0), "删除").getParent()).performClick();
        assertEquals(0, entries.getAdapter().getItemCount());
        assertTrue(db().getTravelDiaryDao().queryByDate(today).isEmpty());

        diary.findViewById(R.id.iv_right).performClick();
        // The expected month is the current one plus one, wrapping around the year: 12 % 12 + 1 =
        // 1, and month 5 gives 6. Only the suffix is compared, so the year is not checked.
        assertTrue(textOf(diary, R.id.tv_year).endsWith("年" + (Integer.parseInt(today.substring(5, 7)) % 12 + 1) + "月"));
    }
}
