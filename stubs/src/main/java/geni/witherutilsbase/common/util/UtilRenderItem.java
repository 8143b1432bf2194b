// Replacement for the base library's UtilRenderItem: the centre and size offsets the tank renderer builds on.
package geni.witherutilsbase.common.util;

import com.mojang.math.Vector3f;

public class UtilRenderItem {
    public static Vector3f getCenterScaled() {
        return new Vector3f(0, 0, 0);
    }

    public static float getSizeScaled() {
        return 0;
    }
}
