/*
 * Creates a RenderNode labelled with the given name on each call.
 */
package unnamed;

import android.graphics.RenderNode;

public abstract class RenderNodeFactory {
    public static RenderNode create(String name) {
        return new RenderNode(name);
    }
}
