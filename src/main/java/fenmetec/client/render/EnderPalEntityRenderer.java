/*
 * Draws the companion with the class_3886 renderer it extends and changes only the texture.
 * method_4163 ignores the state passed in and returns the same vanilla zombie texture for every
 * entity.
 */
package fenmetec.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10086;
import net.minecraft.class_2960;
import net.minecraft.class_3886;
import net.minecraft.class_5617;

@Environment(EnvType.CLIENT)
public class EnderPalEntityRenderer extends class_3886 {

    private static final class_2960 TEXTURE =
            class_2960.method_60655("minecraft", "textures/entity/zombie/zombie.png");

    public EnderPalEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_4163(class_10086 state) {
        return TEXTURE;
    }
}
