/*
 * Builds one test fixture: it loads the mod as a client, creates a server, its overworld and a
 * player, and hands the level and player to the Minecraft client singleton so screens see them.
 * Helpers build kettle items whose custom data carries a fluid tank and read it back, tick the
 * server, and click a block face. placeKettle uses that click to set a kettle down and fetch its
 * block entity. Each new instance calls ModLoader.load again and replaces the client's level and
 * player.
 */
package com.melririx.delightfulfares;

import com.melririx.delightfulfares.block.entity.KettleBlockEntity;
import com.melririx.delightfulfares.init.DelightfulFaresModBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/** A fresh server, level and player, with the mod loaded as a client as the start loads it. */
class TestWorld {
    final MinecraftServer server;
    final ServerLevel level;
    final ServerPlayer player;

    TestWorld() {
        try {
            ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server = new MinecraftServer();
        level = server.overworld();
        player = new ServerPlayer(level);
        // Yaw 180 faces north, toward negative z, so from z 2.5 the player looks at the block at
        // 0,64,0.
        player.moveTo(0.5, 64, 2.5, 180, 0);
        Minecraft.getInstance().level = level;
        Minecraft.getInstance().player = player;
    }

    static Fluid fluid(String id) { return BuiltInRegistries.FLUID.get(ResourceLocation.parse(id)); }

    static ItemStack kettleItem(String fluid, int amount) {
        ItemStack stack = new ItemStack(DelightfulFaresModBlocks.KETTLE.get());
        // Nests id and amount under Fluid under fluidTank0 in the item's custom data, the same
        // path storedFluid reads back.
        CompoundTag details = new CompoundTag(), tank = new CompoundTag(), tag = new CompoundTag();
        details.putString("id", fluid);
        details.putInt("amount", amount);
        tank.put("Fluid", details);
        tag.put("fluidTank0", tank);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        return stack;
    }

    static CompoundTag storedFluid(ItemStack kettle) { return kettle.get(DataComponents.CUSTOM_DATA).copyTag().getCompound("fluidTank0").getCompound("Fluid"); }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer(() -> true);
    }

    void use(ItemStack stack, BlockPos pos, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The hit point is always the centre of the block's top, whatever face is passed: pos
        // 0,63,0 gives 0.5,64,0.5.
        player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), face, pos, false));
    }

    /** Places a kettle item from the main hand at pos, clicking the top of the block below. */
    KettleBlockEntity placeKettle(BlockPos pos, ItemStack stack) {
        use(stack, pos.below(), Direction.UP);
        return level.getBlockEntity(pos);
    }

    KettleBlockEntity placeKettle(BlockPos pos, String fluid, int amount) {
        KettleBlockEntity kettle = placeKettle(pos, new ItemStack(DelightfulFaresModBlocks.KETTLE.get()));
        kettle.getFluidTank().setFluid(fluid(fluid), amount);
        return kettle;
    }
}
