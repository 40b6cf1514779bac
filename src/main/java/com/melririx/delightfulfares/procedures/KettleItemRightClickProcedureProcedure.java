/*
 * When the kettle item is used in the air on the server with something in the off hand, this looks
 * up a FluidTakeRecipe. The recipe must match the kettle's stored fluid id, drain no more than the
 * stored amount, and have an ingredient that accepts the off-hand stack. The first match drains
 * its fluidDrain from the item's fluidTank0 then Fluid tag and writes the tag back to the stack.
 * Outside creative mode it also consumes one off-hand item. The player then receives a copy of the
 * recipe result, a fill sound plays, the off hand swings and the event is cancelled.
 */
package com.melririx.delightfulfares.procedures;

import com.melririx.delightfulfares.init.DelightfulFaresModBlocks;
import com.melririx.delightfulfares.recipe.FluidTakeRecipe;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class KettleItemRightClickProcedureProcedure {
    @SubscribeEvent
    public static void onPlayerRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (event == null) return;

        Player player = event.getEntity();
        ItemStack mainHandItem = event.getItemStack();
        Level level = event.getLevel();

        if (player == null || mainHandItem == null || level == null) return;
        if (level.isClientSide()) return;

        // Sprawdzamy, czy w uzywanej rece trzymamy czajnik
        if (mainHandItem.getItem() == DelightfulFaresModBlocks.KETTLE.get().asItem()) {
            ItemStack offHandItem = player.getOffhandItem();
            // With an empty off hand there is nothing to convert, so the event passes through
            // untouched.
            if (offHandItem.isEmpty()) return;

            try {
                CustomData customData = mainHandItem.get(DataComponents.CUSTOM_DATA);
                if (customData != null) {
                    // A detached copy: changes are kept only through the write-back further down.
                    CompoundTag mainTag = customData.copyTag();

                    if (mainTag.contains("fluidTank0")) {
                        CompoundTag fluidTankTag = mainTag.getCompound("fluidTank0");

                        if (fluidTankTag.contains("Fluid")) {
                            CompoundTag fluidDetails = fluidTankTag.getCompound("Fluid");
                            String fluidId = fluidDetails.getString("id");
                            // This reads the same tag layout that the block-click and placement
                            // procedures use.
                            int fluidAmount = fluidDetails.getInt("amount");

                            if (fluidAmount > 0) {
                                
                                RecipeManager recipeManager = level.getRecipeManager();
                                
                                // Szukamy przepisu zawierajacego zarowno odpowiedni plyn jak i przedmiot w drugiej rece
                                Optional<RecipeHolder<FluidTakeRecipe>> match = recipeManager.getAllRecipesFor(FluidTakeRecipe.TYPE).stream()
                                        .filter(holder -> {
                                            FluidTakeRecipe r = holder.value();
                                            
                                            // Sprawdzamy 1. Plyn z recepty
                                            ResourceLocation fRL = BuiltInRegistries.FLUID.getKey(r.fluidInput());
                                            // The fluid must match as a full id string, and the
                                            // stored amount must cover the drain. For example, 250
                                            // stored passes a 250 drain but fails a 300 one.
                                            if (!fRL.toString().equals(fluidId) || fluidAmount < r.fluidDrain()) return false;

                                            // Sprawdzamy 2. Przedmiot w drugiej rece (ingredient)
                                            return r.ingredient().test(offHandItem);
                                        })
                                        .findFirst();

                                if (match.isPresent()) {
                                    FluidTakeRecipe recipe = match.get().value();
                                    // Copied so the recipe's own result stack is never handed out
                                    // or changed.
                                    ItemStack recipeResult = recipe.result().copy();

                                    // --- 1. ZABRANIE PLYNU ---
                                    int newAmount = fluidAmount - recipe.fluidDrain();
                                    // Draining to exactly 0 removes the Fluid entry, so the kettle
                                    // then reads as empty.
                                    if (newAmount <= 0) {
                                        fluidTankTag.remove("Fluid");
                                    } else {
                                        fluidDetails.putInt("amount", newAmount);
                                    }
                                    
                                    // Zapisz stan czajnika bezposrednio w przedmiocie
                                    mainHandItem.set(DataComponents.CUSTOM_DATA, CustomData.of(mainTag));

                                    // --- 2. PODMIANKA W OFFHAND ---
                                    if (!player.getAbilities().instabuild) {
                                        // Tworzymy kopie przedmiotu z drugiej rece, zabieramy mu 1 szt. i ustawiamy
                                        ItemStack updatedOffhand = offHandItem.copy();
                                        // Working on a copy leaves offHandItem unchanged until
                                        // setItemInHand replaces the slot's contents.
                                        updatedOffhand.shrink(1);

                                        if (updatedOffhand.isEmpty()) {
                                            // Jesli to byla ostatnia sztuka, podmieniamy pusty slot na wynik
                                            player.setItemInHand(InteractionHand.OFF_HAND, recipeResult);
                                        } else {
                                            // Jesli zostalo wiecej sztuk, aktualizujemy stos, a wynik dajemy do ekwipunku (lub rzucamy pod nogi)
                                            player.setItemInHand(InteractionHand.OFF_HAND, updatedOffhand);
                                            
                                            // Inventory.add shrinks the stack by what it stores
                                            // and returns false when some is left over. That
                                            // remainder is dropped at the player.
                                            if (!player.getInventory().add(recipeResult)) {
                                                player.drop(recipeResult, false);
                                            }
                                        }
                                    } else {
                                        // W trybie Kreatywnym po prostu dajemy wynik do jego ekwipunku, zostawiajac item wczesniejszy w dloni
                                        if (!player.getInventory().add(recipeResult)) {
                                            player.drop(recipeResult, false);
                                        }
                                    }

                                    // Efekty wizualne i dzwiekowe
                                    level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.BOTTLE_FILL, SoundSource.PLAYERS, 1.0f, 1.0f);
                                    // The off hand swings because that is where the consumed item
                                    // was.
                                    player.swing(InteractionHand.OFF_HAND, true);
                                    event.setCanceled(true);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) { }
        }
    }
}
