/*
 * Holds the add-POI screen's state: five MutableLiveData holders, each built by its own singleton
 * factory object through Kotlin's lazy, plus two public lists, selectedIndexes and schedules, that
 * start empty.
 */
package Activity.AddPoiActivity;

import Activity.BaseViewModel.BaseViewModel;

import DataBase.ValvoVelInfos.ValvoVelInfosData;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

/** The LiveData holders are created lazily on first access. */
public final class AddPoiViewModel extends BaseViewModel {

  /**
   * LazyKt.lazy with only an initializer uses synchronized mode, so each factory runs once even if
   * getters are called from several threads.
   */
  @NotNull private final Lazy integerLiveData =
    LazyKt.lazy(IntegerLiveDataFactory.INSTANCE);

  @NotNull private final Lazy poiLiveData =
    LazyKt.lazy(PoiLiveDataFactory.INSTANCE);

  @NotNull private final Lazy dayLiveData =
    LazyKt.lazy(DayLiveDataFactory.INSTANCE);

  @NotNull private final Lazy scheduleLiveData =
    LazyKt.lazy(ScheduleLiveDataFactory.INSTANCE);

  @NotNull private final Lazy nameLiveData =
    LazyKt.lazy(NameLiveDataFactory.INSTANCE);

  @NotNull public ArrayList<Integer> selectedIndexes = new ArrayList<Integer>();

  @NotNull public ArrayList<ValvoVelInfosData> schedules = new ArrayList<ValvoVelInfosData>();

  @NotNull
  public final MutableLiveData<Integer> getIntegerLiveData() {
    // Returns the same holder on every call; the cast is needed because the Lazy fields are raw.
    return (MutableLiveData<Integer>) this.integerLiveData.getValue();
  }

  @NotNull
  public final MutableLiveData<ValvoVelInfosData> getScheduleLiveData() {
    return (MutableLiveData<ValvoVelInfosData>) this.scheduleLiveData.getValue();
  }

  /** The schedule of the intent's trip (display type 0). */
  @NotNull
  public final MutableLiveData<ValvoVelInfosData> getPoiLiveData() {
    return (MutableLiveData) this.poiLiveData.getValue();
  }

  /** The schedule picked in TravelDetailCountFragment (display type 1). */
  @NotNull
  public final MutableLiveData<ValvoVelInfosData> getDayLiveData() {
    return (MutableLiveData) this.dayLiveData.getValue();
  }

  /** The day number picked in ValvoVelDetailDialogFragment. */
  @NotNull
  public final MutableLiveData<Integer> getNameLiveData() {
    return (MutableLiveData) this.nameLiveData.getValue();
  }
}
