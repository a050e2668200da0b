/*
 * Animatable Float property that stores an alpha value in a ViewGroup tag and applies that alpha
 * to each of the group's current children.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    @Override
    public final Object get(Object obj) {
        Float f = (Float) ((ViewGroup) obj).getTag(com.unblock.fast.secure.vpn.proxy.R.id.mtrl_internal_children_alpha_tag);
        // An unset tag reads as fully opaque 1.0, so an animation that starts before any set call
        // begins from full alpha.
        return f != null ? f : Float.valueOf(1.0f);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Float f = (Float) obj2;
        float floatValue = f.floatValue();
        // The tag is written before the loop, so get returns the last value even for a group with
        // no children; children added later are not updated by this call.
        viewGroup.setTag(com.unblock.fast.secure.vpn.proxy.R.id.mtrl_internal_children_alpha_tag, f);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }

    public ChildrenAlphaProperty(Class cls, String str) {
        super(cls, str);
    }
}
