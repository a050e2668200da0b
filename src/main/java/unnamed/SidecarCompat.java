/*
 * Reads and writes fields of the window sidecar device state and layout info across library
 * versions that expose them either as public fields or as getter and setter methods. Each method
 * touches the field directly first and, on NoSuchFieldError, looks up the accessor by reflection.
 * A failed reflective step gives 0 for a posture read, is ignored for a posture write and gives an
 * empty list for display features. getClampedPosture adds a range check on top of getRawPosture.
 */
package unnamed;

import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarWindowLayoutInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class SidecarCompat {

    // Postures outside the known range 0..4 are reported as 0
    public static int getClampedPosture(SidecarDeviceState sidecar) {

        sidecar.getClass();
        int posture = getRawPosture(sidecar);
        // For example, a raw posture of 7 or -1 becomes 0, while 3 passes through.
        if (posture < 0 || posture > 4) posture = 0;
        return posture;
    }

    // Falls back to the getter when the field is missing in this sidecar version
    public static int getRawPosture(SidecarDeviceState d) {
        d.getClass();
        try {
            // NoSuchFieldError is raised when the loaded class has no such field, and that is what
            // sends control to the reflective getter.
            return d.posture;
        }
        catch (NoSuchFieldError error) {
            try {
                Class[] parameterTypes = new Class[0];
                Method method = SidecarDeviceState.class.getMethod("getPosture", parameterTypes);
                Object obj = method.invoke(d, null);
                obj.getClass();
                // obj.getClass throws if the getter returned null, and the cast then unboxes the
                // Integer result.
                return (Integer) obj;

            } catch (NoSuchMethodException e) {
                return 0;
            } catch (IllegalAccessException e) {
                return 0;
            } catch (InvocationTargetException e) {
                return 0;
            }
        }
    }

    // Falls back to the setter when the field is missing in this sidecar version
    public static void setPosture(SidecarDeviceState d, int posture) {
        try {
            d.posture = posture;
        } catch (NoSuchFieldError error) {
            // Integer.TYPE is the primitive int class, so the lookup matches setPosture(int) and
            // not setPosture(Integer).
            Class[] parameterTypes = new Class[]{Integer.TYPE};
            Object[] objects = new Object[]{posture};
            try {
                Method method = SidecarDeviceState.class.getMethod("setPosture", parameterTypes);
                // If lookup or invocation fails, the posture is left as it was and no error
                // reaches the caller.
                method.invoke(d, objects);
            }
            catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    // Falls back to the getter when the field is missing; returns an empty list if nothing is available
    public static List getSidecarDisplayFeatures(SidecarWindowLayoutInfo sidecar) {
        EmptyList emptyList = EmptyList.INSTANCE;
        sidecar.getClass();
        try {
            List displayFeatures = sidecar.displayFeatures;
            // A null field falls through to the empty list without trying the getter.
            if (displayFeatures != null) return displayFeatures;
        } catch (NoSuchFieldError error) {
            Class[] parameterTypes = new Class[0];
            try {
                Method method = SidecarWindowLayoutInfo.class.getMethod("getDisplayFeatures", parameterTypes);
                Object obj = method.invoke(sidecar, null);
                obj.getClass();
                // The cast to List is unchecked, so the element type is not verified here.
                return (List) obj;
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
        // Reached when the field is null or when a reflective step failed.
        return emptyList;
    }
}
