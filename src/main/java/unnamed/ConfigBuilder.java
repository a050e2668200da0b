package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Fields are typed Object and hold different types per path. build() and putMetadata() cast them
 * to String, Long, HashMap and so on, while toModel() expects the holder objects the no-arg
 * constructor installs.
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

    public ConfigBuilder() {
        this.transportName = new ValueHolder();
        this.code = new ValueHolder();
        this.encodedPayload = new ValueHolder();
        this.eventMillis = new ValueHolder();
        this.uptimeMillis = new FloatValue(0.0f);
        this.autoMetadata = new FloatValue(0.0f);
        this.productId = new FloatValue(0.0f);
        this.pseudoId = new FloatValue(0.0f);
        this.payloadA = new ServerLruCache(0);
        this.payloadB = new ServerLruCache(0);
        this.extras = new ServerLruCache(0);
        this.sourceName = new ServerLruCache(0);
    }

    /**
     * autoMetadata must already be a HashMap; a null value is reported through
     * CoroutineErrors.fail instead of being created here.
     */
    public final void putMetadata(String str, String str2) {
        HashMap autoMetadataMap = (HashMap) this.autoMetadata;
        if (autoMetadataMap != null) {
            autoMetadataMap.put(str, str2);
        } else {
            CoroutineErrors.fail("Property \"autoMetadata\" has not been set");
        }
    }

    /**
     * Collects every missing required field before failing, each prefixed by a space. For example,
     * missing transportName and eventMillis gives "Missing required properties: transportName
     * eventMillis". code, productId, pseudoId, both payloads, extras and sourceName may stay null.
     */
    public final EventConfig build() {
        String string = ((String) this.transportName) == null ? " transportName" : "";
        if (((EncodedPayload) this.encodedPayload) == null) {
            string = string.concat(" encodedPayload");
        }
        if (((Long) this.eventMillis) == null) {
            string = string.concat(" eventMillis");
        }
        if (((Long) this.uptimeMillis) == null) {
            string = string.concat(" uptimeMillis");
        }
        if (((HashMap) this.autoMetadata) == null) {
            string = string.concat(" autoMetadata");
        }
        if (string.isEmpty()) {
            return new EventConfig((String) this.transportName, (Integer) this.code, (EncodedPayload) this.encodedPayload, (Long) this.eventMillis, (Long) this.uptimeMillis, (HashMap) this.autoMetadata, (Integer) this.productId, (String) this.pseudoId, (byte[]) this.payloadA, (byte[]) this.payloadB, (List) this.extras, (String) this.sourceName);
        }
        CoroutineErrors.fail("Missing required properties:".concat(string));
        return null;
    }

    public final ConfigModel toModel() {
        ConfigModel configModel = new ConfigModel(0);
        configModel.transportName = (Preconditions) this.transportName;
        configModel.code = (Preconditions) this.code;
        configModel.encodedPayload = (Preconditions) this.encodedPayload;
        configModel.eventMillis = (Preconditions) this.eventMillis;
        configModel.uptimeMillis = (FloatProperty) this.uptimeMillis;
        configModel.autoMetadata = (FloatProperty) this.autoMetadata;
        configModel.productId = (FloatProperty) this.productId;
        configModel.pseudoId = (FloatProperty) this.pseudoId;
        configModel.payloadA = (ServerLruCache) this.payloadA;
        configModel.payloadB = (ServerLruCache) this.payloadB;
        configModel.extras = (ServerLruCache) this.extras;
        configModel.sourceName = (ServerLruCache) this.sourceName;
        return configModel;
    }

    /**
     * Replaces only the four float-backed fields with fresh FloatValue objects; the four cache
     * fields are left as they are.
     */
    public void setEdgeSize(float size) {
        this.uptimeMillis = new FloatValue(size);
        this.autoMetadata = new FloatValue(size);
        this.productId = new FloatValue(size);
        this.pseudoId = new FloatValue(size);
    }

    /**
     * Leaves every field null and ignores the argument, so all required fields must be assigned
     * before build().
     */
    public ConfigBuilder(int i) {
    }
}
