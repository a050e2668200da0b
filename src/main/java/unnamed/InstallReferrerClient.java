/*
 * One class serving three unrelated roles, chosen by the constructor and recorded in kind, with
 * the generic fields reused differently by each role. Kind 2, built from a Context, keeps the
 * application context and a package name, and makes the install-referrer binder call once
 * connected. Kind 1, the no-argument form, treats payload as sorted knot positions, values as
 * per-knot rates and extra as per-segment offsets, and uses them for piecewise-linear integration
 * and waveform output. Kind 0 wraps a KeyframeTimeline and pages through its entries, with count
 * as the page size.
 */
package unnamed;

import android.app.sdksandbox.sdkprovider.SdkSandboxController;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;

public final class InstallReferrerClient {
    /**
     * Set by each constructor to 0, 1 or 2; toString reads it and prints knots and periods only
     * for kind 1.
     */
    public final int kind;

    /**
     * Its meaning depends on the role: getInstallReferrer accepts only 2, evaluate uses it to pick
     * a waveform, and the paging methods use it as the page size.
     */
    public int count;
    public Object values;
    public Serializable payload;
    public Object extra;
    public Object extra2;

    public InstallReferrerClient() {
        this.kind = 1;
    }

    public InstallReferrerClient(Context context) {
        this.kind = 2;
        this.count = 0;
        this.values = context.getApplicationContext();
        int forcedSdkVersion = VersionCompat.FORCE_SDK_VERSION;
        String packageName = null;
        // Below API 33 the app's own package name is used directly; on API 33 it is used unless
        // the codename reports UpsideDownCake or later. If it is still null, the name is resolved
        // below.
        if (Build.VERSION.SDK_INT < 34) {
            if (Build.VERSION.SDK_INT < 33) {
                packageName = context.getPackageName();
            } else {
                Build.VERSION.CODENAME.getClass();
                if (!VersionCompat.isAtLeastCodename("UpsideDownCake")) {
                    packageName = context.getPackageName();
                }
            }
        }
        if (packageName == null) {
            // With SDK extension version 8 or higher, code running inside the SDK sandbox reports
            // the client app's package, taken from SdkSandboxController; every other case uses the
            // context's own package.
            if (SdkVersion.getSdkExtensionVersion() >= 8) {
                if (android.os.Process.isSdkSandbox()) {
                    packageName = ((SdkSandboxController) context.getSystemService(SdkSandboxController.class)).getClientPackageName();
                } else {
                    packageName = context.getPackageName();
                }
            } else {
                packageName = context.getPackageName();
            }
        }
        this.payload = packageName;
    }

    public InstallReferrerClient(KeyframeTimeline keyframeTimeline) {
        this.kind = 0;
        this.values = keyframeTimeline;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new IntPoint(0, 0));
        this.payload = arrayList;
        this.extra = new ArrayList();
        this.extra2 = EmptyList.INSTANCE;
    }

    public final ads_mobile_sdk.ra getInstallReferrer() throws RemoteException {
        Bundle bundle;
        // Requires count == 2 and both binder fields set; otherwise it reports through
        // CoroutineErrors.fail with the connect-first message.
        if (this.count == 2 && this.extra != null && this.extra2 != null) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("package_name", (String) this.payload);
            try {
                Object referrerDetailsRef = ads_mobile_sdk.ra.c;
                ads_mobile_sdk.rs binderProxy = (AdsBinderProxy) ((BinderWrapper) this.extra);
                binderProxy.getClass();
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(binderProxy.b);
                int i = ParcelConstants.FLAGS;
                // Writes 1 as a non-null marker ahead of the Bundle. The reply is read the same
                // way: a leading 0 means no Bundle came back, and null is wrapped instead.
                obtain.writeInt(1);
                bundle2.writeToParcel(obtain, 0);
                Parcel transact = binderProxy.a(obtain, 1);
                if (transact.readInt() != 0) {
                    bundle = (Bundle) Bundle.CREATOR.createFromParcel(transact);
                } else {
                    bundle = null;
                }
                transact.recycle();
                return new ads_mobile_sdk.ra(bundle, 26);
            } catch (RemoteException e) {
                Preconditions.logWarning("RemoteException getting install referrer information");
                // Resetting count to 0 makes later calls fail the connection check until count is
                // set back to 2; the exception is still rethrown to the caller.
                this.count = 0;
                throw e;
            }
        } else {
            CoroutineErrors.fail("Service not connected. Please start a connection before using the service.");
            return null;
        }
    }

    /**
     * Inserts a knot at position d with value f and keeps payload sorted; payload and values must
     * already be arrays of equal length. Example: with payload [0, 1], addKnot(0.5, f) gets -2
     * from the binary search, so the insertion point is 1; the tail shifts right and payload
     * becomes [0, 0.5, 1]. A duplicate position goes in front of the matched equal knot. extra
     * becomes a fresh all-zero array of the new length, so the per-segment offsets that
     * interpolate adds are 0 until refilled.
     */
    public final void addKnot(double d, float f) {
        int length = ((float[]) this.values).length + 1;
        int binarySearch = Arrays.binarySearch((double[]) this.payload, d);
        if (binarySearch < 0) {
            binarySearch = -binarySearch - 1;
        }
        this.payload = Arrays.copyOf((double[]) this.payload, length);
        this.values = Arrays.copyOf((float[]) this.values, length);
        this.extra = new double[length];
        double[] dArr = (double[]) this.payload;
        System.arraycopy(dArr, binarySearch, dArr, binarySearch + 1, (length - binarySearch) - 1);
        System.arraycopy((float[]) this.values, binarySearch, (float[]) this.values, binarySearch + 1, (length - binarySearch) - 1);
        ((double[]) this.payload)[binarySearch] = d;
        ((float[]) this.values)[binarySearch] = f;
    }

    /**
     * The phase is interpolate(d) plus the offset d2, and count picks the shape. 1 is a square
     * wave (+1 below half a cycle, -1 above), 2 a triangle, 3 and 4 rising and falling saws, 5 a
     * cosine, 6 one minus a squared triangle, 7 the Easing in extra2, and any other value a sine
     * over 2π per unit. Example for case 2: phase 0 gives 1 - |1 - 2| = 0, and phase 0.25 gives 1.
     */
    public final double evaluate(double d, double d2) {
        int i = this.count;
        double interpolate = interpolate(d) + d2;
        switch (i) {
            case 1:
                double d3 = 0.5d - (interpolate % 1.0d);
                return Math.signum(d3);
            case 2:
                return 1.0d - Math.abs((((interpolate * 4.0d) + 1.0d) % 4.0d) - 2.0d);
            case 3:
                return (((interpolate * 2.0d) + 1.0d) % 2.0d) - 1.0d;
            case 4:
                return 1.0d - (((interpolate * 2.0d) + 1.0d) % 2.0d);
            case 5:
                return Math.cos((d2 + interpolate) * 6.283185307179586d);
            case 6:
                double d4 = 1.0d - Math.abs(((interpolate * 4.0d) % 4.0d) - 2.0d);
                return 1.0d - (d4 * d4);
            case 7:
                return ((Easing) this.extra2).apply(interpolate % 1.0d);
            default:
                return Math.sin(interpolate * 6.283185307179586d);
        }
    }

    public final ItemSlice getItemSlice(int i) {
        List list;
        // Page i starts at count * i and holds min(count, remaining) items, never fewer than 0;
        // for example, count 10 with 25 entries gives page 2 five items and page 3 none.
        int i2 = this.count * i;
        int totalCount = getTotalCount() - i2;
        int i3 = this.count;
        if (i3 > totalCount) {
            i3 = totalCount;
        }
        if (i3 < 0) {
            i3 = 0;
        }
        // The list of LongValue(1) entries is cached in extra2 and reused while the slice size
        // stays the same; a different size rebuilds and replaces it.
        if (i3 == ((List) this.extra2).size()) {
            list = (List) this.extra2;
        } else {
            ArrayList arrayList = new ArrayList(i3);
            for (int i4 = 0; i4 < i3; i4++) {
                arrayList.add(new LongValue(1L));
            }
            this.extra2 = arrayList;
            list = arrayList;
        }
        return new ItemSlice(i2, list);
    }

    /**
     * Returns 0 for an empty timeline, and an index at or past the total goes to
     * ArgumentChecker.require. count must be positive here: the kind-0 constructor leaves it at 0,
     * and integer division by 0 throws ArithmeticException.
     */
    public final int getPageIndex(int i) {
        if (getTotalCount() <= 0) {
            return 0;
        }
        if (i >= getTotalCount()) {
            ArgumentChecker.require("ItemIndex > total count");
        }
        return i / this.count;
    }

    public final int getPageSize(int i) {
        // Finds the entry covering item i, converts i to an index within that entry, and asks the
        // entry's function for a LongValue, which is truncated to int.
        KeyframeEntry entry = ((KeyframeTimeline) this.values).entries.entryAt(i);
        int localIndex = i - entry.startIndex;
        Function2 spanFunction = ((InterpolatorHolder) entry.interpolator).function;
        return (int) ((LongValue) spanFunction.invoke(SplineConstants.INSTANCE, Integer.valueOf(localIndex))).value;
    }

    public final int getTotalCount() {
        return ((KeyframeTimeline) this.values).entries.size;
    }

    /**
     * Returns extra[i] plus the integral, from knot i to d, of values interpolated linearly
     * between the two knots around d; inputs at or below 0 give 0, and inputs at or above 1 give
     * 1. The first knot must be at or below 0 and the last at or above 1, or the segment index
     * falls outside the arrays. Example: knots [0, 1], values [1, 3], extra zero and d = 0.5 give
     * slope 2 and a result of 0.25 + 0.5 = 0.75, the integral of 1 + 2x over [0, 0.5].
     */
    public final double interpolate(double d) {
        if (d <= 0.0d) {
            return 0.0d;
        }
        if (d >= 1.0d) {
            return 1.0d;
        }
        int binarySearch = Arrays.binarySearch((double[]) this.payload, d);
        if (binarySearch < 0) {
            binarySearch = -binarySearch - 1;
        }
        int i = binarySearch - 1;
        float f = ((float[]) this.values)[binarySearch];
        float f2 = ((float[]) this.values)[i];
        double d2 = ((double[]) this.payload)[binarySearch];
        double d3 = ((double[]) this.payload)[i];
        double d4 = (f - f2) / (d2 - d3);
        return (d * d - d3 * d3) * d4 / 2.0d + ((d - d3) * (f2 - d4 * d3) + ((double[]) this.extra)[i]);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return "pos =" + Arrays.toString((double[]) this.payload) + " period=" + Arrays.toString((float[]) this.values);
            default:
                return super.toString();
        }
    }
}
