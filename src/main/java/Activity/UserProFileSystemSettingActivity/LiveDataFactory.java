/*
 * Acts as a zero-argument Kotlin function whose invoke builds a new, empty MutableLiveData; its
 * shared INSTANCE is what LazyKt.lazy receives as an initializer.
 */
package Activity.UserProFileSystemSettingActivity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory extends Lambda implements Function0 {
   public static final LiveDataFactory INSTANCE = new LiveDataFactory();

   public LiveDataFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new MutableLiveData();
   }
}
