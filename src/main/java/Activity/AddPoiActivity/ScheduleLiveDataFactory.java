/*
 * Lazy initializer for the view model's schedule holder: the singleton INSTANCE, passed to
 * LazyKt.lazy, builds an empty MutableLiveData of ValvoVelInfosData the first time the getter
 * runs.
 */
package Activity.AddPoiActivity;

import DataBase.ValvoVelInfos.ValvoVelInfosData;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ScheduleLiveDataFactory extends Lambda implements Function0 {

  public static final ScheduleLiveDataFactory INSTANCE = new ScheduleLiveDataFactory();

  public ScheduleLiveDataFactory() { super(0); }

  @Override
  public MutableLiveData<ValvoVelInfosData> invoke() {
    return new MutableLiveData<ValvoVelInfosData>();
  }
}
