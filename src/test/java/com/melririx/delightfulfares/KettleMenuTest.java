/*
 * Opens the kettle's screen by using a placed kettle with an empty hand, then checks what the
 * screen records into a GuiGraphics and how quick-move shifts stacks through the open menu. The
 * render helper asserts that the screen belongs to the given kettle, so a kettle must already
 * stand at pos.
 */
package com.melririx.delightfulfares;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melririx.delightfulfares.block.entity.KettleBlockEntity;
import com.melririx.delightfulfares.client.gui.KettleMenuScreen;
import com.melririx.delightfulfares.init.DelightfulFaresModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class KettleMenuTest {
    private final TestWorld world = new TestWorld();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    private GuiGraphics renderWithTheMouseOnTheTank(KettleBlockEntity kettle) {
        world.use(ItemStack.EMPTY, pos, Direction.UP);
        KettleMenuScreen screen = (KettleMenuScreen) Minecraft.getInstance().screen;
        assertEquals("Kettle", screen.getTitle().getString());
        assertEquals(kettle, screen.getMenu().kettle);
        GuiGraphics graphics = new GuiGraphics();
        // The background is blitted at 72,37, which centres 176 by 166 in the 320 by 240 size that
        // setScreen gives: (320 - 176) / 2 = 72 and (240 - 166) / 2 = 37. Adding 120,20 puts the
        // mouse over the tank.
        screen.render(graphics, 72 + 120, 37 + 20, 0);
        return graphics;
    }

    @Test
    void usingAKettleWithAnEmptyHandOpensItsScreen() {
        KettleBlockEntity kettle = world.placeKettle(pos, "delightful_fares:red_tea", 500);
        GuiGraphics graphics = renderWithTheMouseOnTheTank(kettle);
        assertEquals("blit delightful_fares:textures/screens/kettleui.png at 72,37 from 0,0 size 176x166 of 176x166", graphics.drawn.get(0));
        assertTrue(graphics.drawn.contains("tooltip Red Tea | 500mB / 1000mB"), graphics.drawn::toString);
        assertTrue(graphics.drawn.stream().anyMatch(line -> line.startsWith("blit minecraft:textures/atlas/blocks.png")));
        kettle.getFluidTank().setFluid(TestWorld.fluid("minecraft:empty"), 0);
        // Once the tank is emptied, its tooltip is the second draw call and names the fluid Air.
        assertEquals("tooltip Air | 0mB / 1000mB", renderWithTheMouseOnTheTank(kettle).drawn.get(1));
    }

    @Test
    void shiftClickMovesStacksBetweenTheInventoryAndTheKettle() {
        KettleBlockEntity kettle = world.placeKettle(pos, new ItemStack(DelightfulFaresModItems.KETTLE.get()));
        world.player.getInventory().setItem(9, new ItemStack(DelightfulFaresModItems.RED_TEA_BAG.get(), 5));
        world.use(ItemStack.EMPTY, pos, Direction.UP);
        // Menu slot 4 holds inventory slot 9, the first slot above the hotbar, as the checks below
        // show.
        world.player.containerMenu.quickMoveStack(world.player, 4);
        assertEquals("5 delightful_fares:red_tea_bag", kettle.getItem(0).toString());
        assertTrue(world.player.getInventory().getItem(9).isEmpty());
        world.player.containerMenu.quickMoveStack(world.player, 0);
        assertTrue(kettle.getItem(0).isEmpty());
        // Moving the stack out of kettle slot 0 lands it in inventory slot 8, the last hotbar
        // slot, rather than back in slot 9.
        assertEquals("5 delightful_fares:red_tea_bag", world.player.getInventory().getItem(8).toString());
    }
}
