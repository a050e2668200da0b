/*
 * Gathers many unrelated callback and factory interfaces into one class whose int mode field
 * selects behaviour where one method has to serve several roles. Mode decides what
 * createCryptoInstance builds and whether toString prints a creation-key form; most other
 * callbacks return fixed defaults such as null, 0 or 1.0, or do nothing. The static helpers are
 * independent of any instance: packing four 15-bit fields into a long and reading them back, a
 * set-valued product of two integer lists, and a sign-symmetric piecewise-linear curve lookup.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import androidx.webkit.PrefetchException;
import androidx.webkit.PrefetchNetworkException;

import com.bumptech.glide.load.DataSource;
import com.example.newvpnkinglets.VpnBussinessLogic.glideutils.GlideRequests;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback;
import com.revenuecat.purchases.models.StoreProduct;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.crypto.KeyAgreement;

import org.chromium.support_lib_boundary.PrefetchOperationCallbackBoundaryInterface;

public class CompositeCallbacks implements CryptoEngineFactory, DigestKeyUpdater, RequestManagerBuilder, TransitionSource, UiThreadTimeLimits, PrefetchOperationCallbackBoundaryInterface, ResultListener, GetStoreProductsCallback, ListSupplier, LoaderFactory, ElapsedClock, VectorChooser, MediaSourceInitializer, ScaleSource {
    /**
     * 0 makes createCryptoInstance return a KeyAgreement and any other value a MessageDigest; 20
     * changes toString; the InitToken constructor fixes it at 16.
     */
    public final int mode;

    public CompositeCallbacks(int mode) {
        this.mode = mode;
    }

    /**
     * The provider argument is ignored; only the mode value 16 is kept.
     */
    public CompositeCallbacks(InitToken provider) {
        this.mode = 16;
    }

    @Override
    public void updateDigest(byte[] message, Object buffer, MessageDigest digest) {
    }

    @Override
    public Object createCryptoInstance(String name, Provider provider) {
        Object result;
        try {
            // A null provider means the JCA default provider search is used; otherwise the lookup
            // is restricted to the given provider.
            switch (this.mode) {
                case 0:
                    if (provider == null) {
                        result = KeyAgreement.getInstance(name);
                    } else {
                        result = KeyAgreement.getInstance(name, provider);
                    }
                    return result;

                default:
                    if (provider == null) {
                        result = MessageDigest.getInstance(name);
                    } else {
                        result = MessageDigest.getInstance(name, provider);
                    }
                    return result;
            }
        } catch (Throwable thrown) {
            // Checked lookup failures such as NoSuchAlgorithmException leave unchanged, without
            // wrapping, even though the method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ImageRequestManager createRequestManager(com.bumptech.glide.a glideInstance, ImageLifecycle lifecycleOwner, RequestTreeNode lifecycleWatcher, Context appContext) {
        return new GlideRequests(glideInstance, lifecycleOwner, lifecycleWatcher, appContext);
    }

    @Override
    public Object createList() {
        return new ArrayList();
    }

    @Override
    public long getElapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }

    @Override
    public String[] getSupportedFeatures() {
        // Announces the single feature string this callback object supports to the prefetch
        // boundary.
        return new String[]{"PREFETCH_WITH_CALLBACK_RESULT_V1"};
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return null;
    }

    @Override
    public ImageTransition mapDataSource(DataSource source) {
        return NoImageTransition.INSTANCE;
    }

    @Override
    public List getItems() {
        return null;
    }

    @Override
    public int getDefaultCount() {
        return 0;
    }

    @Override
    public int getDefaultPriority() {
        return 0;
    }

    @Override
    public List getFallbackList() {
        return null;
    }

    @Override
    public void extract(MediaExtractor extractor, Object source) throws IOException {
        // source must be a ParcelFileDescriptor; any other type fails with ClassCastException
        // before the extractor is touched.
        extractor.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
    }

    @Override
    public void onError(PurchasesError error) {
    }

    @Override
    public void onFailure(int failureType, String reason, int retryCount) {
        switch (failureType) {
            case 1:
                new PrefetchNetworkException(reason, retryCount);
                break;

            default:
                new PrefetchException(reason);
        }
    }

    @Override
    public void onReceived(List products) {
        // Only two exact product ids are kept, each in its own static field of AdState; other ids
        // are ignored, and a later product with the same id overwrites the earlier one.
        for (Object productWrapper : products) {
            StoreProduct product = (StoreProduct) productWrapper;
            String id = product.getId();
            if (Equality.areEqual(id, "monthly_plan:monthly-base")) {
                AdState.monthlyProduct = product;
            } else if (Equality.areEqual(id, "yearly_plan:base-yearly")) {
                AdState.yearlyProduct = product;
            }
        }
    }

    @Override
    public void onResult(int resultCode) {
        // Code 0 is accepted silently; any code other than 0 and 1 reaches Checks.illegalArgument.
        switch (resultCode) {
            case 0:
                break;

            case 1:
                new PrefetchNetworkException("Duplicate prefetch request", 0);
                break;

            default:
                Checks.illegalArgument("Given type isn't defined.");
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public AnimationValues pickLast(long a, AnimationValues c1, AnimationValues c2, AnimationValues c) {
        return c;
    }

    @Override
    public AnimationValues pickByTime(long time, AnimationValues c1, AnimationValues c2, AnimationValues c) {
        // A negative time chooses c1; zero and positive times choose c2.
        return time < 0L ? c1 : c2;
    }

    @Override
    public void retrieveMetadata(MediaMetadataRetriever retriever, Object source) {
        retriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
    }

    @Override
    public String toString() {
        // Mode 20 prints the hash code in hexadecimal followed by the qualified name of
        // ExtrasValue in angle brackets; every other mode uses Object's form.
        if (this.mode == 20) {
            int hc = this.hashCode();
            CharUtils.checkRadix(16);
            String strVal = Integer.toString(hc, 16);

            return "CreationExtras.Key@" + strVal + "<" + KClasses.of(ExtrasValue.class).getQualifiedName() + ">";
        } else {
            return super.toString();
        }
    }

    public float getScale(float scale) {
        return 1.0F;
    }

    @Override
    public DataLoader createUriDescriptorMapper(LoaderRegistry registry) {
        // Builds a Uri-to-AssetFileDescriptor loader from the registry and wraps it in a
        // DelegatingLoader of variant 0.
        return new DelegatingLoader(registry.build(Uri.class, AssetFileDescriptor.class), 0);
    }

    // Packs four 15-bit values into one long with the sign bit set.
    public static long packFields(int col, int row, int height, int width) {
        // Each argument is masked to 15 bits, so values above 32767 lose their high bits (32768
        // becomes 0) and -1 becomes 32767; for example col 1 and row 2 give 1 | 65536 = 65537
        // before the sign bit is ORed in.
        return (long) (col & 32767) |
                ((long) (row & 32767) << 15) |
                ((long) (height & 32767) << 30) |
                ((long) (width & 32767) << 45) |
                Long.MIN_VALUE;
    }

    /**
     * index 0 to 3 reads col, row, height or width; the mask discards the sign bit and any sign
     * extension from >>, so packFields(5, 7, 0, 0) read at index 1 yields 7.
     */
    public static final int getPackedField(int index, long value) {
        int i = PackedInts.marker;
        return (int) ((value >> (index * 15)) & 32767);
    }

    /**
     * Every element of both lists must be a Number; each is narrowed with intValue, every pair
     * from the first and second list becomes an IntPair, and the final set drops duplicate pairs,
     * so an empty list on either side yields an empty set.
     */
    public static final Set pairProduct(CompositeCallbacks composite, List firstList, List secondList) {
        ArrayList list = new ArrayList();

        for (Object objItem : firstList) {
            int valueItem = ((Number) objItem).intValue();
            // The inner list is sized by CollectionSizes.sizeOrDefault with 10 as the fallback.
            ArrayList list1 = new ArrayList(CollectionSizes.sizeOrDefault(secondList, 10));

            for (Object objItem2 : secondList) {
                int valueItem2 = ((Number) objItem2).intValue();
                list1.add(new IntPair(valueItem, valueItem2));
            }

            CollectionAppends.addAll(list1, list);
        }

        return CollectionsUtil.toSet(list);
    }

    // Piecewise-linear lookup that is symmetric around zero; values past the last point are extrapolated.
    public static final float lookupCurve(float value, float[] xCoords, float[] yCoords) {
        float absArg = Math.abs(value);
        float signVal = Math.signum(value);
        // binarySearch requires xCoords sorted ascending and non-empty, with yCoords at least as
        // long; the absolute value is looked up and the sign reapplied afterwards.
        int searchIdx = Arrays.binarySearch(xCoords, absArg);
        if (searchIdx >= 0) {
            return signVal * yCoords[searchIdx];
        } else {
            // Converts the negative search result to the insertion point; for x = {1, 2}, an input
            // of 1.5 gives -2, so nextIdx is 1 and prevIdx is 0.
            int nextIdx = -(searchIdx + 1);
            int prevIdx = nextIdx - 1;
            if (prevIdx < xCoords.length - 1) {
                // Below the first point the curve starts from (0, 0); for x = {1, 2} and y = {10,
                // 30}, an input of 0.5 gives ratio 0.5 and result 5, and an input of -1.5 gives 20
                // with the sign restored, that is -20.
                float prevX = prevIdx == -1 ? 0.0F : xCoords[prevIdx];
                float nextX = xCoords[nextIdx];
                float prevY = prevIdx == -1 ? 0.0F : yCoords[prevIdx];
                float nextY = yCoords[nextIdx];
                // Equal neighbouring x values give ratio 0 to avoid dividing by zero, and the
                // clamp keeps the ratio within [0, 1].
                float ratio = prevX == nextX ? 0.0F : (absArg - prevX) / (nextX - prevX);
                float lerped = prevY + (Math.max(0.0F, Math.min(1.0F, ratio)) * (nextY - prevY));
                return lerped * signVal;
            } else {
                float extremeY = yCoords[xCoords.length - 1];
                float extremeX = xCoords[xCoords.length - 1];
                if (extremeX == 0.0F) {
                    return 0.0F;
                }
                // Continues the line from the origin through the last point; value is already
                // signed, so with x = {1, 2} and y = {10, 30} an input of 3 gives 30 / 2 * 3 = 45.
                return extremeY / extremeX * value;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so no throws clause is needed; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) and end the
        // branch.
        throw (T) thrown;
    }
}
