/*
 * Contract with one method that receives a JSONObject for the implementer to apply itself to.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonConfigurable {
    public void applyTo(JSONObject json);
}
