/*
 * Client-side startup that binds EnderPalEntityRenderer to the entity type created in
 * EnderPalBlade. Reading that static field loads EnderPalBlade if needed, so the type is
 * registered before the renderer is attached.
 */
package fenmetec;

import fenmetec.client.render.EnderPalEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

@Environment(EnvType.CLIENT)
public class EnderPalBladeClient implements ClientModInitializer {
    
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(
            EnderPalBlade.ENDER_PAL_ENTITY_TYPE,
            EnderPalEntityRenderer::new
        );
        
        EnderPalBlade.LOGGER.info("Ender Pal Blade Mod Client Initializer loaded.");
    }
}
