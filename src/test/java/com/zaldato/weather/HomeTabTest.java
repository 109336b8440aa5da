/*
 * Checks the home tab against the test server. The travel data is fetched once and stored in the
 * database, later starts read it from there, and the category, more and detail screens list stored
 * rows. It also drives the weather search from an empty query through a city lookup to the
 * current-weather text.
 */
package com.zaldato.weather;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.utils.SharedPreferencesUtil;
import com.zaldato.weather.ui.mime.details.TravelMore02Activity;
import com.zaldato.weather.ui.mime.details.TravelMoreActivity;
import com.zaldato.weather.ui.mime.details.TravelShowActivity;
import com.zaldato.weather.ui.mime.main.MainActivity;
import com.zaldato.weather.ui.mime.main.fra.OneMainFragment;
import com.zaldato.weather.ui.mime.weather.WeatherSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import time.travel.ltxxi.R;

/**
 * The home tab, its category screens, the weather search.
 */
public class HomeTabTest extends AppTest {

    private static int shown(View screen) {
        // Item count of the view with id recycler, the list id these screens share.
        return ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    /**
     * Starts the main screen and waits until the home tab shows the fetched travel data.
     */
    private static View startHomeTab() throws Exception {
        MainActivity main = startMain();
        // A nonzero count means the data has arrived and the adapter is set, so the tab is ready
        // to check.
        waitFor(() -> shown(tab(main, OneMainFragment.class)) > 0);
        return tab(main, OneMainFragment.class);
    }

    @Test
    public void homeTabFetchesCachesAndShowsFifteenThenOpensAnItem() throws Exception {
        View home = startHomeTab();
        // All 18 fetched rows of this kind are stored, while the tab shows only 15.
        assertEquals(18, db().getTravelDao().countByKind("国国外旅行"));
        assertEquals(15, shown(home));

        // A second main screen must fill from the database, so the server's request count must
        // stay the same.
        int requests = server.requestCount();
        assertEquals(15, shown(tab(startMain(), OneMainFragment.class)));
        assertEquals(requests, server.requestCount());

        laidOut(home, R.id.recycler).getChildAt(0).performClick();
        TravelShowActivity article = started((MainActivity) home.getContext(), TravelShowActivity.class);
        // The detail screen must show the content of the first row that queryByKind returns for
        // this kind with argument 1.
        assertEquals(db().getTravelDao().queryByKind("国国外旅行", 1).get(0).content, textOf(article.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void categoryAndMoreScreensListTheCachedEntries() throws Exception {
        View home = startHomeTab();
        MainActivity main = (MainActivity) home.getContext();
        home.findViewById(R.id.con_02).performClick();
        // con_02 opens a category screen expected to list 5 rows; tv_more opens the full list of
        // 18.
        assertEquals(5, shown(started(main, TravelMoreActivity.class).getWindow().getDecorView()));
        home.findViewById(R.id.tv_more).performClick();
        assertEquals(18, shown(started(main, TravelMore02Activity.class).getWindow().getDecorView()));
    }

    @Test
    public void weatherSearchShowsTheCurrentWeatherOfAnImportedCity() throws Exception {
        MainActivity main = startMain();
        // The search needs both the imported cities and the stored key, so the test waits for both
        // before opening the screen.
        waitFor(() -> db().getWeatherCityDao().getCount() > 0 && !SharedPreferencesUtil.getString(main, "vtb_weather_type_hefeng", "").isEmpty());
        tab(main, OneMainFragment.class).findViewById(R.id.iv_02).performClick();
        WeatherSearchActivity search = started(main, WeatherSearchActivity.class);
        View screen = search.getWindow().getDecorView();

        // An empty query must only toast and send no request.
        int requests = server.requestCount();
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入城市名称", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requestCount());

        ((EditText) search.findViewById(R.id.et_search)).setText("西安");
        search.findViewById(R.id.tv_search).performClick();
        ListView cities = search.findViewById(R.id.list_city);
        assertEquals(1, cities.getAdapter().getCount());
        cities.performItemClick(null, 0, 0);
        // The expected text follows the format of queryWeatherNowSuccess: the region, the
        // temperature with ℃ and the condition, separated by two spaces.
        waitFor(() -> textOf(screen, R.id.tv_weather).equals("西安  10℃  晴"));
    }
}
