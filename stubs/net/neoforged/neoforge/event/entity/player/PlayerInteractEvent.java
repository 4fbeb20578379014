// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends Event {
    public static class RightClickItem extends PlayerInteractEvent implements ICancellableEvent {
        private final LivingEntity player;
        private final InteractionHand hand;
        /**
         * Starts null, where NeoForge starts at InteractionResult.PASS.
         */
        private InteractionResult cancellationResult;

        public RightClickItem(LivingEntity player, InteractionHand hand) {
            this.player = player;
            this.hand = hand;
        }

        public LivingEntity getEntity() { return player; }

        public InteractionHand getHand() { return hand; }

        public InteractionResult getCancellationResult() { return cancellationResult; }

        public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
    }
}
