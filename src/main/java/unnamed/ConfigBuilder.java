package unnamed;

/**
 * View holder of the settings screen (SettingsActivity's binding). Fields are typed Object; the
 * activity casts each one to its view type.
 */
public final class ConfigBuilder {
    public Object transportName;
    public Object code;
    public Object encodedPayload;
    public Object eventMillis;
    public Object uptimeMillis;
    public Object autoMetadata;
    public Object productId;
    public Object pseudoId;
    public Object payloadA;
    public Object payloadB;
    public Object extras;
    public Object sourceName;

    /**
     * Leaves every field null and ignores the argument, so the activity assigns each view.
     */
    public ConfigBuilder(int i) {
    }
}
