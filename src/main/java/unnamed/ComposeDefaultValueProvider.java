/*
 * One ZeroArgAction class whose invoke picks a default-value factory by the id fixed at
 * construction. Ids 0 to 28 each return a constant, a new value object, the Unit singleton, null,
 * or the result of a library factory call; any other id gets FallbackDefaults.DEFAULT. Several ids
 * also record an ad impression before returning Unit. The class does no other checking, so callers
 * must pass the id that matches the default they need.
 */
package unnamed;

import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.runtime.HostDefaultProviderKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import org.koin.viewmodel.BundleExtKt;

public final class ComposeDefaultValueProvider implements ZeroArgAction {
    public final int id;

    public ComposeDefaultValueProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 up to
                // 2147483647 (Integer.MAX_VALUE), never lower and with no overflow.
                return Integer.valueOf(RandomSource.DEFAULT.nextInt(2147418112) + 65536);
            case 1:
                // Ids 1, 2, 3 and 8 behave the same way: they record one ad impression and return
                // Unit.
                AnalyticsUtils.incrementAndTrackAdImpression();
                return unit;
            case 2:
                AnalyticsUtils.incrementAndTrackAdImpression();
                return unit;
            case 3:
                AnalyticsUtils.incrementAndTrackAdImpression();
                return unit;
            case 4: {
                Pattern pattern = PatternDefaults.DEFAULT;
                return DefaultBasicAlertDialogOverride.INSTANCE;
            }
            case 5: {
                ProvidableCompositionLocal local = androidx.compose.material3.a.a;
                return MaterialLocalDefault.INSTANCE;
            }
            case 6: {
                ProvidableCompositionLocal local = androidx.compose.material3.a.a;
                return androidx.compose.material3.c.a_3;
            }
            case 7:
                // The first component is -Float.MAX_VALUE, the lowest finite float, and the other
                // two components are zero.
                return new GradientValue(-3.4028235E38f, 0.0f, 0.0f);
            case 8:
                AnalyticsUtils.incrementAndTrackAdImpression();
                return unit;
            case 9:
                return new TextStyleOverride(ColorConversions.fromArgb(0x4DFFEB3B));
            case 10: {
                // This id yields null, so anything that consumes this default must accept null.
                ProvidableCompositionLocal local = NullableLocals.LOCAL;
                return null;
            }
            case 11:
                return BundleExtKt.a();
            case 12:
                return ColorSchemes.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 13: {
                ProvidableCompositionLocal local = ColorSchemes.LOCAL;
                return Boolean.TRUE;
            }
            // Id 14 returns Unit with no side effect, unlike ids 1 to 3 and 8.
            case 14:
                return unit;
            case 15:
                return CompositionErrorContextKt.a();
            case 16:
                return ComputedProvidableCompositionLocal.a();
            case 17: {
                String value = StringConstants.VALUE;
                return unit;
            }
            case 18:
                // Ids 18, 19 and 20 return the results of three different CrashlyticsWorkers
                // companion calls.
                return CrashlyticsWorkers.Companion.c();
            case 19:
                return CrashlyticsWorkers.Companion.a();
            case 20:
                return CrashlyticsWorkers.Companion.b();
            case 21:
                return Float.valueOf(1.0f);
            case 22: {
                float value = androidx.compose.foundation.gestures.d.a;
                return Boolean.TRUE;
            }
            case 23:
                return HostDefaultProviderKt.a();
            case 24: {
                ProvidableCompositionLocal local = DefaultLocals.LOCAL;
                return LocalDefault.INSTANCE;
            }
            case 25:
                return InspectionTablesKt.a();
            case 26: {
                MaterialValue value = androidx.compose.material3.e.a;
                return Boolean.TRUE;
            }
            case 27:
                return new Breakpoint(48.0f);
            case 28:
                return ThemeDefaults.DEFAULT;
            // Any id outside 0 to 28, negative ids included, lands here instead of throwing.
            default:
                return FallbackDefaults.DEFAULT;
        }
    }
}
