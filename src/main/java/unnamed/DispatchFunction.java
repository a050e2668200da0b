/*
 * Implements one callback whose behavior is chosen by an integer fixed at construction: invoke
 * casts its argument to the type that branch expects, then either returns a computed value or acts
 * by side effect and returns Unit. One branch fills a Koin module with singleton and factory
 * definitions for billing, analytics, remote config, ads and other services. Other branches build
 * Compose lazy-list, grid and pager state from lists of numbers, pick a screen type from the
 * device's features, register JSON element descriptors, or hand the argument to a library helper.
 * An argument of the wrong type makes that branch's cast throw ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.datastore.core.CorruptionException;

import com.android.billingclient.api.ProductDetails;
import com.example.newvpnkinglets.Ads.AdManager;
import com.example.newvpnkinglets.Ads.AppOpenAdManager;
import com.example.newvpnkinglets.Ads.Billing.BillingManager;
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel;
import com.example.newvpnkinglets.api.OvpnRepositoryImpl;
import com.example.newvpnkinglets.api.OvpnViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.sessions.FirebaseSessionsComponent;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

import org.koin.androidx.fragment.koin.KoinApplicationExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

public final class DispatchFunction implements InputConnectionCallback {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own case, and any other value,
     * including a negative one, falls to the default branch.
     */
    public final int caseId;

    public DispatchFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object object) {
        int caseId = this.caseId;
        // obj stays null and is the result of case 28. obj2 is Unit, the result of the branches
        // that act only by side effect.
        Object obj = null;
        Object obj2 = Unit.INSTANCE;
        switch (caseId) {
            case 0:
                // Returns true for any value that is not a Nothing. That includes null, because
                // instanceof is false for null.
                return !(((Any) object) instanceof Nothing);
            case 1: {
                DrawScope drawScope = (DrawScope) object;
                // Neither the draw scope nor this composition local is used after the casts, so
                // the branch just returns Unit.
                ProvidableCompositionLocal compositionLocal = androidx.compose.material3.a.a;
                return obj2;
            }
            case 2: {
                Module module = (Module) object;
                // getClass() acts as a null check: a null module throws NullPointerException
                // before any definition is made.
                module.getClass();
                // Each singleton below follows the same order. It builds a BeanDefinition in the
                // root scope, wraps it in a SingleInstanceFactory and indexes it by its primary
                // type. It is queued for eager creation only when the module is flagged
                // createdAtStart.
                BeanFactory beanFactory = new BeanFactory(4);
                StringQualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                // Kind.Singleton is reused for the eleven single definitions. The two view-model
                // definitions use Kind.Factory instead.
                Kind kind = Kind.Singleton;
                ClassReferenceImpl kClass = KClassJvm.of(BillingManager.class);
                EmptyList emptyList = EmptyList.a;
                BeanDefinition beanDefinition = new BeanDefinition(rootScopeQualifier, kClass, null, beanFactory, kind, emptyList, null, 64, null);
                SingleInstanceFactory singleFactory = new SingleInstanceFactory(beanDefinition);
                module.indexPrimaryType(singleFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleFactory);
                }
                new KoinDefinition(module, singleFactory);
                BeanFactory analyticsFactory = new BeanFactory(8);
                rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                beanDefinition = new BeanDefinition(rootScopeQualifier, KClassJvm.of(FirebaseAnalytics.class), null, analyticsFactory, kind, emptyList, null, 64, null);
                singleFactory = new SingleInstanceFactory(beanDefinition);
                module.indexPrimaryType(singleFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleFactory);
                }
                new KoinDefinition(module, singleFactory);
                singleFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), KClassJvm.of(FirebaseRemoteConfig.class), null, new BeanFactory(9), kind, emptyList, null, 64, null));
                module.indexPrimaryType(singleFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleFactory);
                }
                new KoinDefinition(module, singleFactory);
                singleFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), KClassJvm.of(ConfigRepository.class), null, new BeanFactory(10), kind, emptyList, null, 64, null));
                module.indexPrimaryType(singleFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleFactory);
                }
                new KoinDefinition(module, singleFactory);
                singleFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), KClassJvm.of(FirebaseRemoteConfig.class), null, new BeanFactory(11), kind, emptyList, null, 64, null));
                module.indexPrimaryType(singleFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleFactory);
                }
                new KoinDefinition(module, singleFactory);
                singleFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), KClassJvm.of(PriceStore.class), null, new BeanFactory(12), kind, emptyList, null, 64, null));
                module.indexPrimaryType(singleFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleFactory);
                }
                new KoinDefinition(module, singleFactory);
                singleFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), KClassJvm.of(AdManager.class), null, new BeanFactory(0), kind, emptyList, null, 64, null));
                module.indexPrimaryType(singleFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleFactory);
                }
                new KoinDefinition(module, singleFactory);
                singleFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), KClassJvm.of(AppOpenAdManager.class), null, new BeanFactory(1), kind, emptyList, null, 64, null));
                module.indexPrimaryType(singleFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleFactory);
                }
                new KoinDefinition(module, singleFactory);
                // RemoteConfigViewModel is registered as a factory, so Koin builds a new instance
                // per lookup, and the createdAtStart step is not applied to it.
                beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), KClassJvm.of(RemoteConfigViewModel.class), null, new BeanFactory(2), Kind.Factory, emptyList, null, 64, null);
                org.koin.core.instance.InstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
                module.indexPrimaryType(instanceFactory);
                new KoinDefinition(module, instanceFactory);
                singleFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), KClassJvm.of(AnalyticsTracker.class), null, new BeanFactory(3), kind, emptyList, null, 64, null));
                module.indexPrimaryType(singleFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleFactory);
                }
                new KoinDefinition(module, singleFactory);
                singleFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), KClassJvm.of(OvpnRepositoryImpl.class), null, new BeanFactory(5), kind, emptyList, null, 64, null));
                module.indexPrimaryType(singleFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleFactory);
                }
                new KoinDefinition(module, singleFactory);
                singleFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), KClassJvm.of(RemoteSource.class), null, new BeanFactory(6), kind, emptyList, null, 64, null));
                module.indexPrimaryType(singleFactory);
                if (module.get_createdAtStart()) {
                    module.prepareForCreationAtStart(singleFactory);
                }
                new KoinDefinition(module, singleFactory);
                // OvpnViewModel is likewise a factory definition and gets no eager-creation step.
                beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), KClassJvm.of(OvpnViewModel.class), null, new BeanFactory(7), Kind.Factory, emptyList, null, 64, null);
                instanceFactory = new FactoryInstanceFactory(beanDefinition);
                module.indexPrimaryType(instanceFactory);
                new KoinDefinition(module, instanceFactory);
                return obj2;
            }
            case 3: {
                ViewHolderState viewHolderState = (ViewHolderState) object;
                // StaticConstants.value is read but unused, and the ViewHolderState is only cast,
                // so the branch returns Unit.
                int value = StaticConstants.value;
                return obj2;
            }
            // Cases 4, 16 through 20 and 24 pass the cast argument straight to a library helper
            // and return its result unchanged.
            case 4:
                return BeanDefinition.a((ListScope) object);
            case 5:
                object = ((ProductDetails.PricingPhase) object).getFormattedPrice();
                // getClass() rejects a null formatted price with NullPointerException, so this
                // branch returns only a non-null string.
                object.getClass();
                return object;
            case 6:
                ((ActionRunner) ((ActionHost) object)).run();
                return obj2;
            case 7: {
                Object screenType;
                // Devices with the leanback feature (TV) get a different default
                if (!((Context) ((CompositionLocalAccessorScope) object)
                        .getCurrentValue(androidx.compose.ui.platform.d.b)).getPackageManager()
                        .hasSystemFeature("android.software.leanback")) {
                    ScreenType.Companion.getClass();
                    // MobileScreenType.DEFAULT is chosen when the leanback feature is absent. The
                    // Context comes from the composition local read at the head of the condition.
                    screenType = MobileScreenType.DEFAULT;
                } else {
                    screenType = TvScreenType.DEFAULT;
                }
                return screenType;
            }
            // Calls the semantics helper with the draw scope and 0, then returns Unit. Cases 13
            // and 14 instead call another helper of the same class with just the scope.
            case 8:
                androidx.compose.ui.semantics.f.c((DrawScope) object, 0);
                return obj2;
            // Cases 9 and 10 end in an exception for every input: NullPointerException from
            // getClass() on null, and ClassCastException otherwise.
            case 9:
                ((LazyState) object).getClass();
                throw new ClassCastException();
            case 10:
                ((LazyState) object).getClass();
                throw new ClassCastException();
            case 11:
                // The cast rejects anything that is not a CoroutineElement. A CoroutineElement
                // that is not also a ProducerScope yields null instead of an exception, and so
                // does a null argument.
                object = (CoroutineElement) object;
                if (object instanceof ProducerScope) {
                    object = (ProducerScope) object;
                } else {
                    object = null;
                }
                return object;
            case 12: {
                List list = (List) object;
                Object companion = PageCountPagerState.Companion;
                // Element 0 must be an Integer and element 1 a Float, or the casts fail, and a
                // list shorter than two throws IndexOutOfBoundsException. For example, [4, 0.25f]
                // builds a state from 4 and 0.25, and the whole list is also handed to
                // SimplePageInfo.
                int rawPageSize = ((Integer) list.get(0)).intValue();
                float initialPositionalThreshold = ((Float) list.get(1)).floatValue();
                SimplePageInfo pageInfoProvider = new SimplePageInfo(list, 0);
                PageCountPagerState pageCountPagerState = new PageCountPagerState(rawPageSize, initialPositionalThreshold, pageInfoProvider);
                return pageCountPagerState;
            }
            case 13:
                androidx.compose.ui.semantics.f.g((DrawScope) object);
                return obj2;
            case 14:
                androidx.compose.ui.semantics.f.g((DrawScope) object);
                return obj2;
            case 15: {
                FilterTarget target = (FilterTarget) object;
                // Any FilterTarget or null passes. Any other type fails the cast before the
                // return.
                return Boolean.valueOf(true);
            }
            case 16:
                return FirebaseSessionsComponent.MainModule.Companion.c((CorruptionException) object);
            case 17:
                return FontFamilyResolverImpl.a((TypefaceResult.Immutable) object);
            case 18:
                return FontFamilyResolverImpl.e((TypefaceResult.Immutable) object);
            case 19:
                return FontListFontFamilyTypefaceAdapter.a((TypefaceRequest) object);
            case 20:
                return GlobalSnapshot.a(object);
            case 21: {
                // The layout element is only cast, and the branch returns Unit.
                androidx.compose.ui.layout.i layoutElement = (androidx.compose.ui.layout.i) object;
                return obj2;
            }
            case 22: {
                JsonBuilder jsonBuilder = (JsonBuilder) object;
                // getClass() null-checks the builder before any element is added.
                jsonBuilder.getClass();
                // Registers five element descriptors under fixed names in the order primitive,
                // null, literal, object, array. JsonFactory serves the first two and
                // JsonDescriptorFactory the other three, each wrapped in a JsonWrapper.
                JsonFactory primitiveFactory = new JsonFactory(28);
                jsonBuilder.addElement("JsonPrimitive", new JsonWrapper(primitiveFactory));
                JsonFactory nullFactory = new JsonFactory(29);
                jsonBuilder.addElement("JsonNull", new JsonWrapper(nullFactory));
                JsonDescriptorFactory literalFactory = new JsonDescriptorFactory(0);
                jsonBuilder.addElement("JsonLiteral", new JsonWrapper(literalFactory));
                JsonDescriptorFactory objectFactory = new JsonDescriptorFactory(1);
                jsonBuilder.addElement("JsonObject", new JsonWrapper(objectFactory));
                JsonDescriptorFactory arrayFactory = new JsonDescriptorFactory(2);
                jsonBuilder.addElement("JsonArray", new JsonWrapper(arrayFactory));
                return obj2;
            }
            case 23: {
                Map.Entry entry = (Map.Entry) object;
                // A null entry fails here. The key must be a String and the value a JsonValue, or
                // the casts below throw.
                entry.getClass();
                String key = (String) entry.getKey();
                JsonValue value = (JsonValue) entry.getValue();
                // The result is the key as written by JsonStrings.appendQuoted, then a colon, then
                // the value's toString().
                StringBuilder builder = new StringBuilder();
                JsonStrings.appendQuoted(key, builder);
                return builder.append(':').append(value).toString();
            }
            case 24:
                return KoinApplicationExtKt.b((Module) object);
            case 25: {
                List list = (List) object;
                Object companion = androidx.compose.foundation.lazy.grid.b.w;
                // Both elements are read as Number, so Integer or Long values work, and intValue()
                // truncates anything wider. A list like [10, 2] constructs the grid object from 10
                // and 2.
                int i2 = ((Number) list.get(0)).intValue();
                int stale = ((Number) list.get(1)).intValue();
                androidx.compose.foundation.lazy.grid.b bVar = new androidx.compose.foundation.lazy.grid.b(i2, stale);
                return bVar;
            }
            // Any non-null Integer yields the empty list. Neither the value nor the default cache
            // policy is used.
            case 26: {
                ((Integer) object).getClass();
                CachePolicy policy = CacheDefaults.DEFAULT;
                return EmptyList.a;
            }
            // Returns the boxed Integer -1 for any non-null Integer argument.
            case 27: {
                ((Integer) object).getClass();
                CachePolicy policy = CacheDefaults.DEFAULT;
                return -1;
            }
            // Returns null for any non-null Integer. A null argument throws from getClass().
            case 28:
                ((Integer) object).getClass();
                return obj;
            // Reached by every caseId outside 0 to 28. Like case 25, it reads two Numbers at
            // positions 0 and 1, so [7, 3] gives the lazy object built from 7 and 3.
            default: {
                List list = (List) object;
                Object companion = androidx.compose.foundation.lazy.c.x;
                int firstIndex = ((Number) list.get(0)).intValue();
                int secondIndex = ((Number) list.get(1)).intValue();
                androidx.compose.foundation.lazy.c cVar = new androidx.compose.foundation.lazy.c(firstIndex, secondIndex);
                return cVar;
            }
        }
    }
}
