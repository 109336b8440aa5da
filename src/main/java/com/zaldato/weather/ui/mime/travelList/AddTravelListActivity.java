/*
 * Creates or edits one saved travel list: a screen with an activity-type grid, start and end
 * dates, a budget, a title and a checklist of packing items. initView builds both lists and one
 * shared date picker. When the launching intent carries an "entitys" extra, it switches to edit
 * mode and fills the form through initData. The isSelectingStartDate flag, set by the date-field
 * clicks, tells onDatePicked which field and calendar the picker fills. Saving goes through
 * insertList for a new list or updateList for the passed one. Both check the type choice and the
 * four text fields, keep only checked items, write through the travel-list DAO and close the
 * screen.
 */
package com.zaldato.weather.ui.mime.travelList;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zaldato.weather.common.TravelDefaults;
import com.zaldato.weather.dao.DatabaseManager;
import com.zaldato.weather.databinding.ActivityAddTravelBinding;
import com.zaldato.weather.entitys.TravelDetailedTypeEntity;
import com.zaldato.weather.entitys.TravelItemBean;
import com.zaldato.weather.entitys.TravelListEntity;
import com.zaldato.weather.ui.adapter.TravelDetailedTypeAdapter;
import com.zaldato.weather.ui.adapter.TravelGoodsAdapter;
import com.zaldato.weather.utils.DimenUtil;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

import time.travel.ltxxi.R;

public class AddTravelListActivity extends WrapperBaseActivity<ActivityAddTravelBinding, BasePresenter> implements OnDatePickedListener {
    private TravelDetailedTypeAdapter typeAdapter;
    private List<TravelItemBean> itemList;
    private TravelGoodsAdapter travelGoodsAdapter;
    private DatePicker datePicker;
    private Calendar startCalendar;
    private Calendar endCalendar;
    private Calendar nowCalendar;
    /**
     * Set by the date-field clicks before the shared picker opens; onDatePicked reads it to decide
     * whether the pick goes to the start or the end field.
     */
    private boolean isSelectingStartDate = true;
    /**
     * Non-null only in edit mode, when initView read it from the "entitys" extra; the save button
     * uses it to choose update over insert.
     */
    TravelListEntity travelListEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_add_travel);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.et_start_time:
                isSelectingStartDate = true;
                datePicker.show();
                break;
            case R.id.et_end_time:
                isSelectingStartDate = false;
                datePicker.show();
                break;
            case R.id.iv_add_goods:
                // Saves an edited list when one was passed in, otherwise creates a new one
                CoreManager.getInstance().showBeforeAction(this, new CoreManager.OnActionListener() {
                    @Override
                    public void onAction() {
                        if (travelListEntity != null) {
                            updateList(travelListEntity);
                        } else {
                            insertList();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        // The picker's month is 1-based, as the default value in initView adds 1 to
        // Calendar.MONTH. The format pads month and day to two digits, so month 3, day 7 end in
        // ".03.07", the same "yyyy.MM.dd" shape that initData parses back.
        String dateStr = String.format("%1$d.%2$02d.%3$02d", year, month, day);
        if (isSelectingStartDate) {
            // Calendar months are 0-based, hence month - 1; set changes only year, month and day,
            // so each calendar keeps the time of day it already had.
            startCalendar.set(year, month - 1, day);
            binding.etStartTime.setText(dateStr);
            // A new start later than the chosen end clears the end text, so the end date must be
            // picked again before saving, because both save paths reject an empty end field.
            if (endCalendar.before(startCalendar)) {
                binding.etEndTime.setText("");
            }
        } else {
            endCalendar.set(year, month - 1, day);
            // When the end comes before the start, the end text field is left as it was and only a
            // toast is shown.
            if (endCalendar.before(startCalendar)) {
                Toast.makeText(this, "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                return;
            }
            binding.etEndTime.setText(dateStr);
        }
    }

    @Override
    public void bindEvent() {
        // Reads datePicker and typeAdapter, which initView creates, so this must run after
        // initView.
        binding.setOnClickListener(this::onClickCallback);
        datePicker.setOnDatePickedListener(this);
        typeAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View mView, int mPos, Object mObj) {
                // Tapping a type only records its index; insertList and updateList read it back
                // with getSeIndex.
                typeAdapter.setSeIndex(mPos);
            }
        });
    }

    @Override
    public void initView() {
        initToolBar("新增清单");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.aa_fh);
        typeAdapter = new TravelDetailedTypeAdapter(mContext, TravelDefaults.getMenuTypes(), R.layout.item_travel_detailed_type);
        // Types are laid out four per row in a vertical staggered grid.
        binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        binding.recycler.setAdapter(typeAdapter);

        itemList = TravelDefaults.getPackingItems();
        travelGoodsAdapter = new TravelGoodsAdapter(itemList, this);
        binding.rvListTravel.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 20dp gap below every packing-item row.
                outRect.bottom = DimenUtil.dp2px(mContext, 20);
            }
        });
        binding.rvListTravel.setLayoutManager(new LinearLayoutManager(this));
        binding.rvListTravel.setAdapter(travelGoodsAdapter);

        // The calendars must exist before initData below, which calls setTime on them when
        // editing.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        nowCalendar = Calendar.getInstance();
        datePicker = new DatePicker(mContext);
        DateWheelLayout wheelLayout = datePicker.getWheelLayout();
        wheelLayout.setDateMode(0);
        // The picker allows 50 years either side of the current year and opens on today.
        wheelLayout.setRange(DateEntity.yearOnFuture(-50), DateEntity.yearOnFuture(50));
        wheelLayout.setDefaultValue(DateEntity.target(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH) + 1, nowCalendar.get(Calendar.DAY_OF_MONTH)));

        Intent intent = getIntent();
        // The extra comes from the edit menu in TravelListMoreActivity; without it the screen
        // stays in add mode.
        if (intent.hasExtra("entitys")) {
            setTitleResId("编辑清单");
            travelListEntity = (TravelListEntity) intent.getSerializableExtra("entitys");
            try {
                initData(travelListEntity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        CoreManager.getInstance().showInContainer(this, binding.container);
    }

    public void insertList() {
        // An index of -1 means no activity type has been tapped yet.
        if (typeAdapter.getSeIndex() == -1) {
            Toast.makeText(AddTravelListActivity.this, "请选择活动类型", Toast.LENGTH_SHORT).show();
            return;
        }
        String srTime = binding.etStartTime.getText().toString();
        String endTime = binding.etEndTime.getText().toString();
        String money = binding.etMoney.getText().toString();
        String name = binding.etName.getText().toString();

        // All four text fields are required; the budget is stored as the raw text and is not
        // parsed as a number.
        if (srTime.isEmpty() || endTime.isEmpty() || money.isEmpty() || name.isEmpty()) {
            Toast.makeText(AddTravelListActivity.this, "请填写所有必填项", Toast.LENGTH_SHORT).show();
        } else {
            TravelListEntity entity = new TravelListEntity();
            entity.setKindName(TravelDefaults.getMenuTypes().get(typeAdapter.getSeIndex()).getName());
            entity.setKindResId(TravelDefaults.getMenuTypes().get(typeAdapter.getSeIndex()).getResId());
            entity.setStart_time(srTime);
            entity.setEnd_time(endTime);
            entity.setBudget(money);
            entity.setTitle(name);
            List<TravelItemBean> selectedItems = new ArrayList<>();
            // Only checked items are stored, so an unchecked default item is not saved with the
            // list.
            for (TravelItemBean bean : itemList) {
                if (bean.isChecked()) {
                    selectedItems.add(bean);
                }
            }
            entity.setContent(selectedItems);
            DatabaseManager.getInstance(mContext).getTravelListDao().insert(entity);
            Toast.makeText(AddTravelListActivity.this, "行程已保存", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Mirrors insertList, but writes the new values into the passed entity and calls update, so
     * the DAO receives the entity loaded for editing instead of a new one.
     */
    public void updateList(TravelListEntity entity) {
        if (typeAdapter.getSeIndex() == -1) {
            Toast.makeText(AddTravelListActivity.this, "请选择活动类型", Toast.LENGTH_SHORT).show();
            return;
        }
        String srTime = binding.etStartTime.getText().toString();
        String endTime = binding.etEndTime.getText().toString();
        String money = binding.etMoney.getText().toString();
        String name = binding.etName.getText().toString();

        if (srTime.isEmpty() || endTime.isEmpty() || money.isEmpty() || name.isEmpty()) {
            Toast.makeText(AddTravelListActivity.this, "请填写所有必填项", Toast.LENGTH_SHORT).show();
        } else {
            entity.setKindName(TravelDefaults.getMenuTypes().get(typeAdapter.getSeIndex()).getName());
            entity.setKindResId(TravelDefaults.getMenuTypes().get(typeAdapter.getSeIndex()).getResId());
            entity.setStart_time(srTime);
            entity.setEnd_time(endTime);
            entity.setBudget(money);
            entity.setTitle(name);
            List<TravelItemBean> selectedItems = new ArrayList<>();
            for (TravelItemBean bean : itemList) {
                if (bean.isChecked()) {
                    selectedItems.add(bean);
                }
            }
            entity.setContent(selectedItems);
            DatabaseManager.getInstance(mContext).getTravelListDao().update(entity);
            Toast.makeText(AddTravelListActivity.this, "行程已更新", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void initData(TravelListEntity entity) throws JSONException {
        // There is no break: if two types share the saved name, the last one wins, and if none
        // matches, setSeIndex is never called.
        for (int i = 0; i < TravelDefaults.getMenuTypes().size(); i++) {
            if (entity.getKindName().equals(TravelDefaults.getMenuTypes().get(i).getName())) {
                typeAdapter.setSeIndex(i);
            }
        }
        binding.etStartTime.setText(entity.getStart_time());
        binding.etEndTime.setText(entity.getEnd_time());
        binding.etMoney.setText(entity.getBudget());
        binding.etName.setText(entity.getTitle());
        // Starts again from the default items so the saved choices can be merged onto them below.
        itemList = TravelDefaults.getPackingItems();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        try {
            // Parses the same "yyyy.MM.dd" form that onDatePicked writes, so the end-before-start
            // check works on an edited list; a parse failure is only logged, leaving any calendar
            // not yet set at its current time.
            startCalendar.setTime(sdf.parse(entity.getStart_time()));
            endCalendar.setTime(sdf.parse(entity.getEnd_time()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Merge the saved items into the default list: update the first match by name, append the rest
        List<TravelItemBean> savedItems = entity.getContent();
        // For example, a saved item with quantity 2 whose name matches a default overwrites that
        // default's checked flag and quantity, while a saved name not among the defaults becomes a
        // new row at the end.
        for (TravelItemBean bean : savedItems) {
            String name = bean.getName();
            boolean isChecked = bean.isChecked();
            int quantity = bean.getQuantity();
            boolean found = false;
            for (TravelItemBean b : itemList) {
                if (b.getName().equals(name)) {
                    b.setChecked(isChecked);
                    b.setQuantity(quantity);
                    found = true;
                    break;
                }
            }
            if (!found) {
                itemList.add(new TravelItemBean(isChecked, name, quantity));
            }
        }
        // The adapter was built with the earlier list, so it is handed the merged list here.
        travelGoodsAdapter.updateItemList(itemList);
    }
}
