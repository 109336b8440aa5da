/*
 * Reuses TravelMoreActivity's screen but fills it with every cached article of a kind, not of a
 * type, by overriding query.
 */
package com.zaldato.weather.ui.mime.details;

import android.content.Context;
import android.content.Intent;

import com.zaldato.weather.dao.DatabaseManager;
import com.zaldato.weather.entitys.TravelEntity;

import java.util.List;

/**
 * All cached travel articles of one kind.
 */
public class TravelMore02Activity extends TravelMoreActivity {

    /**
     * Uses the same "key" extra as the parent but carries a kind in it. The argument order is kind
     * then title, the reverse of TravelMoreActivity.start's title then type.
     */
    public static void start(Context context, String kind, String title) {
        context.startActivity(new Intent(context, TravelMore02Activity.class).putExtra("title", title).putExtra("key", kind));
    }

    @Override
    protected List<TravelEntity> query(String key) {
        // A LIMIT of -1 means no limit in SQLite, so every row of the kind comes back, in id
        // order.
        return DatabaseManager.getInstance(mContext).getTravelDao().queryByKind(key, -1);
    }
}
