/*
 * Covers the launch screen's consent dialog, the main screen's start-up work, tab switching and
 * the settings tab. Refusing consent closes the launcher without opening anything. Agreeing is
 * stored, so a later launch skips the dialog and goes straight to the main screen. Starting the
 * main screen stores the weather key and imports the city list, but only into an empty table.
 */
package com.zaldato.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.viewpager2.widget.ViewPager2;

import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.zaldato.weather.common.App;
import com.zaldato.weather.entitys.WeatherCityEntity;
import com.zaldato.weather.ui.mime.launcher.LauncherActivity;
import com.zaldato.weather.ui.mime.main.MainActivity;
import com.zaldato.weather.ui.mime.main.fra.MyMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import time.travel.ltxxi.R;

/**
 * Consent at launch, the main screen, the settings tab.
 */
public class LaunchTest extends AppTest {
    /**
     * Preference name of the weather key, the same one WeatherSearchActivity reads.
     */
    private static final String KEY = "vtb_weather_type_hefeng";

    /**
     * Launches a new launcher and requires the consent dialog to be showing. It then presses the
     * given button and expects the launcher to finish whichever answer was given.
     */
    private static LauncherActivity launchAndAnswer(int button) {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionsDialog && dialog.isShowing());
        dialog.getButton(button).performClick();
        // Runs the work the button click posted before the finishing check.
        idle();
        assertTrue(launcher.isFinishing());
        return launcher;
    }

    @Test
    public void consentIsAskedUntilAgreedThenLeadsToTheMainScreen() {
        LauncherActivity refused = launchAndAnswer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(SharedPreferencesUtil.isAgreed(refused));
        // After refusing, no activity is started.
        assertNull(shadowOf(refused).getNextStartedActivity());

        LauncherActivity agreed = launchAndAnswer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(SharedPreferencesUtil.isAgreed(agreed));
        assertFalse(started(agreed, MainActivity.class).isFinishing());

        // Clears the recorded dialogs, so the null check below sees only dialogs from the third
        // launch.
        ShadowDialog.reset();
        LauncherActivity later = Robolectric.setupActivity(LauncherActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        started(later, MainActivity.class);
    }

    @Test
    public void mainScreenStoresTheWeatherKeyImportsTheCitiesAndSwitchesTabs() throws Exception {
        MainActivity main = startMain();
        // Expects the import to have added 12 cities and the stored key to equal the value the
        // test server hands out.
        waitFor(() -> db().getWeatherCityDao().getCount() == 12
                && "3f9a2c7e5b1d4086a7e2c9f1b8d4e630".equals(SharedPreferencesUtil.getString(main, KEY, "")));
        ViewPager2 pages = main.findViewById(R.id.main_page);
        int[] buttons = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
        // Visits the pages in the order 3, 1, 2, 0, so each click must move the pager to its own
        // page rather than just advance it.
        for (int page : new int[]{3, 1, 2, 0}) {
            main.findViewById(buttons[page]).performClick();
            assertEquals(page, pages.getCurrentItem());
        }
    }

    @Test
    public void citiesAreImportedOnlyIntoAnEmptyTable() throws Exception {
        // One blank row makes the table non-empty before the main screen starts. Waiting for the
        // key gives the start-up work time to run, and the count must still be 1 afterwards.
        db().getWeatherCityDao().insert(Collections.singletonList(new WeatherCityEntity()));
        MainActivity main = startMain();
        waitFor(() -> !SharedPreferencesUtil.getString(main, KEY, "").isEmpty());
        assertEquals(1, db().getWeatherCityDao().getCount());
    }

    @Test
    public void settingsKeepTheSwitchAndOpenTheirScreens() {
        MainActivity main = startMain();
        View settings = tab(main, MyMainFragment.class);
        Switch personalised = settings.findViewById(R.id.st_gxh);
        // The switch starts checked. After one click, a freshly started main screen shows it
        // unchecked, so the setting is stored and not just displayed.
        assertTrue(personalised.isChecked());
        personalised.performClick();
        assertFalse(((Switch) tab(startMain(), MyMainFragment.class).findViewById(R.id.st_gxh)).isChecked());

        settings.findViewById(R.id.ll_mine_yinsi).performClick();
        Intent privacy = started(main, UserPrivacyOrAgreementActivity.class).getIntent();
        // The privacy screen gets type "privacy" and App.privacyUrl as its extras.
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.privacyUrl, privacy.getStringExtra("app_privacy"));
        settings.findViewById(R.id.ll_mine_about_us).performClick();
        started(main, AboutActivity.class);
        settings.findViewById(R.id.ll_mine_message).performClick();
        started(main, FeedbackActivity.class);
    }
}
