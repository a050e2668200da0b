/*
 * Base for named, tagged feature flags. Each instance adds itself to the shared registry set when
 * constructed, and subclasses decide availability.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag {
    public final String name;
    public final String tag;
    public static final HashSet<FeatureFlag> registry = new HashSet<FeatureFlag>();

    public FeatureFlag(String name, String tag) {
        this.name = name;
        this.tag = tag;
        registry.add(this);
    }

    public boolean isAllowedForBuild() {
        final HashSet<String> mTags = FeatureRegistry.supportedFeatures;
        // A flag is allowed when its tag is in FeatureRegistry.supportedFeatures. On eng or
        // userdebug builds, a listed tag with a ":dev" suffix also counts, so tag "x" passes there
        // if "x:dev" is listed.
        if (!mTags.contains(this.tag) && (!"eng".equals(Build.TYPE) && !"userdebug".equals(Build.TYPE) || !mTags.contains(this.tag + ":dev"))) {
            return false;
        }
        return true;
    }

    public abstract boolean isAvailable();

}
