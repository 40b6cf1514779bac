// Stand-in for Minecraft's BlockPlaceContext: places against the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) { super(context.getPlayer(), context.getHand(), context.getHitResult()); }

    @Override
    public BlockPos getClickedPos() { return getHitResult().getBlockPos().relative(getHitResult().getDirection()); }

    public Direction getHorizontalDirection() { return getPlayer().getDirection(); }
}
