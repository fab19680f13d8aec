/*
 * Builds the add-POI list when schedule data arrives. The activity keeps the copy$default result
 * as its schedule info, a new AddPoiAdapter is wired to the activity and attached to its recycler
 * view, and the received schedule itself is then handed to the adapter. The day number comes from
 * the intent captured at construction, and the activity's binding must already exist because it is
 * read directly.
 */
package app;

import Activity.AddPoiActivity.AddPoiActivity;
import Activity.AddPoiActivity.AddPoiAdapter;

import CustomView.LinearLayoutManagerWrapper;

import DataBase.ValvoVelInfos.ValvoVelInfosData;

import SelvoVex.databinding.ValvoVelDetailEditPoiDialogFragmentBinding;

import android.content.Intent;

import androidx.lifecycle.Observer;

import java.util.Objects;

/** Fills the add-POI list of {@code activity} with the loaded schedule, using the day number passed in {@code intent}. */
public final class AddPoiObserver implements Observer<Object> {

    public final AddPoiActivity activity;
    public final Intent intent;

    public AddPoiObserver(AddPoiActivity addPoiActivity, Intent intent) {
        this.activity = addPoiActivity;
        this.intent = intent;
    }

    @Override
    public final void onChanged(Object obj) {
        AddPoiActivity addPoiActivity = this.activity;
        Intent intent = this.intent;
        ValvoVelInfosData valvoVelInfosData = (ValvoVelInfosData) obj;
        addPoiActivity.setScheduleInfo(ValvoVelInfosData.copy$default(valvoVelInfosData, 0, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, 262143));
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(addPoiActivity, 1, false);
        ValvoVelDetailEditPoiDialogFragmentBinding binding = addPoiActivity.mBinding;
        binding.recyclerView.setLayoutManager(linearLayoutManagerWrapper);
        AddPoiAdapter addPoiAdapter = new AddPoiAdapter();
        addPoiActivity.setAdapter(addPoiAdapter);
        addPoiAdapter.listener = addPoiActivity;
        ValvoVelDetailEditPoiDialogFragmentBinding binding2 = addPoiActivity.mBinding;
        binding2.recyclerView.setAdapter(addPoiAdapter);
        // Must run before setScheduleData, which reads the day back through getDayNumber; without
        // a dayNumber extra the day is 1.
        addPoiActivity.setDayNumber(intent.getIntExtra("dayNumber", 1));
        AddPoiAdapter addPoiAdapter2 = addPoiActivity.getAdapter();
        // getAdapter should return the adapter stored a few lines up; if it gives null,
        // requireNonNull throws before any data is set.
        Objects.requireNonNull(addPoiAdapter2);
        addPoiAdapter2.setScheduleData(valvoVelInfosData, addPoiActivity.getDisplayType(), addPoiActivity.getPoiName(), addPoiActivity.getPoiImageUrl(), addPoiActivity.getPoiCategory(), addPoiActivity.getDayNumber(), addPoiActivity.getTransportType());
    }
}
