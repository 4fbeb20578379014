// GeckoLib stand-in.
package software.bernie.geckolib.renderer;

import net.minecraft.client.model.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import software.bernie.geckolib.model.*;

public class GeoArmorRenderer<T> extends HumanoidModel<LivingEntity> {
    private final GeoModel<T> model;
    private ItemStack currentStack;

    public GeoArmorRenderer(GeoModel<T> model) { this.model = model; }

    public GeoModel<T> getGeoModel() { return model; }

    /**
     * Keeps only the stack; GeckoLib also records entity and slot.
     */
    public void prepForRender(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) { currentStack = stack; }

    public ItemStack getCurrentStack() { return currentStack; }
}
