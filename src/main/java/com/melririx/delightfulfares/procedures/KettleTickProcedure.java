package com.melririx.delightfulfares.procedures;

import com.melririx.delightfulfares.block.KettleBlock;
import com.melririx.delightfulfares.init.DelightfulFaresModBlocks;
import com.melririx.delightfulfares.recipe.BrewingRecipe;
import com.melririx.delightfulfares.recipe.FluidTakeRecipe;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * Per-tick server-side logic for the kettle block. Each call updates the "support" state from what
 * is below, advances or resets brewing, then moves at most one container's worth of fluid through
 * slots 2 and 3.
 */
public class KettleTickProcedure {

    /**
     * The coordinates are turned into a block position with BlockPos.containing. Nothing happens
     * unless that position still holds the KETTLE block, so a stale tick on a replaced block does
     * nothing.
     */
    public static void execute(LevelAccessor world, double x, double y, double z) {
        // Check if the block at the current position is the KETTLE block from the mod's registry
        if ((world.getBlockState(BlockPos.containing(x, y, z))).getBlock() == DelightfulFaresModBlocks.KETTLE.get()) {

            // The "minecraft:campfires" block tag is checked on the block directly below. Any
            // tagged campfire, lit or not, switches the kettle to the "tray" support.
            if ((world.getBlockState(BlockPos.containing(x, y - 1, z)))
                .is(BlockTags.create(ResourceLocation.parse("minecraft:campfires")))) 
            {
                String value = "tray";
                BlockPos pos = BlockPos.containing(x, y, z);
                BlockState state = world.getBlockState(pos);
                
                // Get property as EnumProperty and pass it to setValue
                if (state.getBlock().getStateDefinition().getProperty("support") instanceof EnumProperty enumProp 
                    && enumProp.getValue(value).isPresent()) {
                    // The property is looked up by name and the value by string, so a kettle
                    // without a "support" property, or without a "tray" value, is left unchanged.
                    // Flag 3 both notifies neighbours and sends the change to clients.
                    world.setBlock(pos, state.setValue(enumProp, (Enum) enumProp.getValue(value).get()), 3);
                }
            }
            else { // No campfire below
                String value = "none";
                BlockPos pos = BlockPos.containing(x, y, z);
                BlockState state = world.getBlockState(pos);
                
                // Get property as EnumProperty and pass it to setValue
                if (state.getBlock().getStateDefinition().getProperty("support") instanceof EnumProperty enumProp 
                    && enumProp.getValue(value).isPresent()) {
                    // Same lookup as above, setting "none" when nothing tagged as a campfire is
                    // below.
                    world.setBlock(pos, state.setValue(enumProp, (Enum) enumProp.getValue(value).get()), 3);
                }
            }

            // IS HEATED

            // Whether the kettle is heated is read from the 'heated' boolean in the block entity's persistent data.
            if (world != null) {
                // The state is read again here because setBlock above may have replaced it. The
                // later MATERIAL check relies on this fresh copy.
                BlockPos kettlePos = BlockPos.containing(x, y, z);
                BlockState blockState = world.getBlockState(kettlePos);

                if (blockState.getBlock() == DelightfulFaresModBlocks.KETTLE.get()) {

                    boolean isHeated = false;
                    // Heat is taken only from the "heated" flag in persistent data. A missing key
                    // reads as false, which resets brew_time in the else branch below.
                    if (world.getBlockEntity(kettlePos) instanceof BlockEntity be) {
                        isHeated = be.getPersistentData().getBoolean("heated");
                    }

                    if (isHeated) {
                        ItemStack item0 = ItemStack.EMPTY;
                        ItemStack item1 = ItemStack.EMPTY;

                        // 1. Get Inventory Items
                        if (world.getBlockEntity(kettlePos) instanceof Container container) {
                            // Slots 0 and 1 hold the brewing ingredients. Without a Container
                            // block entity, both stay EMPTY, so only recipes that accept empty
                            // stacks could match.
                            item0 = container.getItem(0);
                            item1 = container.getItem(1);
                        }

                        // Capability lookup and the recipe manager need a full Level. A plain
                        // LevelAccessor skips brewing entirely, without even resetting brew_time.
                        if (world instanceof Level level) {

                            // Use the FluidHandler capability to get the IFluidHandler instance
                            IFluidHandler fluidHandler = level.getCapability(Capabilities.FluidHandler.BLOCK, kettlePos, null);
                            
                            if (fluidHandler != null) {
                                try {
                                    // 2. Get Fluid Tank 0 reflectively
                                    Method getTankMethod = fluidHandler.getClass().getMethod("getTank", int.class);
                                    getTankMethod.setAccessible(true);
                                    Object tank = getTankMethod.invoke(fluidHandler, 0);

                                    if (tank != null) {
                                        // 3. Get Fluid
                                        Method getFluidMethod = tank.getClass().getMethod("getFluid");
                                        getFluidMethod.setAccessible(true);
                                        FluidStack fluid = (FluidStack) getFluidMethod.invoke(tank);

                                // If the tank holds fluid, check for a Brewing Recipe
                                if (!fluid.isEmpty()) {
                                    
                                    // 4. Brewing Recipe Check
                                    RecipeManager recipeManager = level.getRecipeManager();
                                    // Effectively final copies so the filter lambda can capture
                                    // them.
                                    final ItemStack finalItem0 = item0;
                                    final ItemStack finalItem1 = item1;

                                    // The first recipe in recipe-manager order wins. If two
                                    // recipes share the same fluid and ingredients, which one
                                    // applies depends on that order.
                                    Optional<RecipeHolder<BrewingRecipe>> match = recipeManager
                                        .getAllRecipesFor(BrewingRecipe.TYPE)
                                        .stream()
                                        .filter(holder -> {
                                            BrewingRecipe r = holder.value();
                                            
                                            // Check fluid input matches the fluid in the tank
                                            if (!r.fluidInput().equals(fluid.getFluid())) return false;

                                            // Check items in the inventory match the recipe ingredients
                                            int requiredCount = r.ingredients().size();
                                            
                                            // With two ingredients, the slots may be in either
                                            // order. For example, recipe [A, B] matches slot0=B
                                            // and slot1=A through m2.
                                            if (requiredCount == 2) {
                                                // Check if item0 and item1 match the two ingredients in either order
                                                boolean m1 = r.ingredients().get(0).test(finalItem0) && r.ingredients().get(1).test(finalItem1);
                                                boolean m2 = r.ingredients().get(0).test(finalItem1) && r.ingredients().get(1).test(finalItem0);
                                                return (m1 || m2);
                                            } else if (requiredCount == 1) {
                                                // Check if only one slot is filled and it matches the single ingredient
                                                boolean slot0Valid = r.ingredients().get(0).test(finalItem0) && finalItem1.isEmpty();
                                                // A one-ingredient recipe only matches when the
                                                // other slot is empty. A stray item in the second
                                                // slot therefore blocks the match.
                                                boolean slot1Valid = r.ingredients().get(0).test(finalItem1) && finalItem0.isEmpty();
                                                return slot0Valid || slot1Valid;
                                            }
                                            
                                            // Recipes with zero or three or more ingredients never
                                            // match.
                                            return false;
                                        })
                                        .findFirst();

                                    // brew_time counts ticks toward activeRecipe.time(). It is
                                    // stored in persistent data so the count survives across
                                    // ticks.
                                    if (match.isPresent()) {
                                        // Recipe found! Start, continue, or finish brewing.
                                        BrewingRecipe activeRecipe = match.get().value();
                                        
                                        // 5. Brewing Time Logic
                                        int brewTime = 0;
                                        
                                        // Get current brew time from persistent data
                                        if (world.getBlockEntity(kettlePos) instanceof BlockEntity be) {
                                            brewTime = be.getPersistentData().getInt("brew_time");
                                        }
                                        
                                        // Faster brew time if the kettle is Netherite. If so, add 2, otherwise add 1.
                                        boolean isNetherite = blockState.hasProperty(KettleBlock.MATERIAL) && blockState.getValue(KettleBlock.MATERIAL) == KettleBlock.MaterialProperty.NETHERITE;
                                        // A NETHERITE kettle advances by 2 per tick. For example,
                                        // a recipe with time 100 completes after 50 ticks instead
                                        // of 100.
                                        if (isNetherite) {
                                            brewTime += 2;
                                        } else {
                                            brewTime += 1;
                                        }
                                        
                                        // If max is reached (activeRecipe.time()), complete brewing
                                        if (brewTime >= activeRecipe.time()) {
                                            
                                            // 6. Fluid Conversion
                                            int currentAmount = fluid.getAmount();
                                            Fluid outputFluid = activeRecipe.fluidOutput();

                                            // Use the tank's setFluid method via reflection
                                            Method setFluidMethod = tank.getClass().getMethod("setFluid", Fluid.class, int.class);
                                            setFluidMethod.setAccessible(true);
                                            // The whole tank is converted to the output fluid at
                                            // the same amount. For example, 1000 of the input
                                            // becomes 1000 of the output, regardless of ingredient
                                            // count.
                                            setFluidMethod.invoke(tank, outputFluid, currentAmount);
                                            
                                            // 7. Consume Ingredients
                                            if (world.getBlockEntity(kettlePos) instanceof Container container) {
                                                // The container is read again here. For
                                                // one-ingredient recipes, the slot to drain is found
                                                // by testing slot 0 first, and slot 1 is used
                                                // otherwise.
                                                int requiredCount = activeRecipe.ingredients().size();
                                                
                                                if (requiredCount == 2) {
                                                    // Consume one from each slot
                                                    container.removeItem(0, 1);
                                                    container.removeItem(1, 1);
                                                } else if (requiredCount == 1) {
                                                    // Consume one from the slot that matched
                                                    if (activeRecipe.ingredients().get(0).test(container.getItem(0))) {
                                                        container.removeItem(0, 1);
                                                    } else {
                                                        container.removeItem(1, 1);
                                                    }
                                                }
                                                
                                                // Ensure contents are updated
                                                container.setChanged();
                                            }
                                            
                                            // 8. Sound/Effect
                                            // Play the Brewing Stand sound
                                            level.playSound(null, kettlePos, SoundEvents.BREWING_STAND_BREW, SoundSource.BLOCKS, 1.0f, 1.0f);
                                            
                                            // Reset the brew time after completion
                                            brewTime = 0; 
                                        }
                                        
                                        // Update the brew time data on the Block Entity
                                        if (world.getBlockEntity(kettlePos) instanceof BlockEntity be) {
                                            // Written back every tick. This persists both the
                                            // incremented count and the reset after completion.
                                            be.getPersistentData().putInt("brew_time", brewTime);
                                        }

                                    } else {
                                        // No matching recipe found with the current fluid and item inputs.
                                        // Reset brewing time.
                                        new Object() {
                                            // Losing the recipe match mid-brew discards all
                                            // progress. Swapping an ingredient therefore restarts
                                            // the timer.
                                            public void reset(LevelAccessor levelAccessor, BlockPos pos) {
                                                if (levelAccessor.getBlockEntity(pos) instanceof BlockEntity be) {
                                                    be.getPersistentData().putInt("brew_time", 0);
                                                }
                                            }
                                        }.reset(world, kettlePos);
                                    }
                                } else {
                                    // Fluid tank is empty. Reset brewing time.
                                    new Object() {
                                        // An empty tank also discards progress.
                                        public void reset(LevelAccessor levelAccessor, BlockPos pos) {
                                            if (levelAccessor.getBlockEntity(pos) instanceof BlockEntity be) {
                                                be.getPersistentData().putInt("brew_time", 0);
                                            }
                                        }
                                    }.reset(world, kettlePos);
                                }
                                    }
                                } catch (Exception e) {
                                    // Reflection failures leave the brewing state unchanged
                                }
                            }
                        }
                    } else { // !isHeated -> Reset brewing time
                        // Cooling, such as losing the "heated" flag, resets progress every tick it
                        // stays unheated.
                        new Object() {
                            public void reset(LevelAccessor levelAccessor, BlockPos pos) {
                                if (levelAccessor.getBlockEntity(pos) instanceof BlockEntity be) {
                                    be.getPersistentData().putInt("brew_time", 0);
                                }
                            }
                        }.reset(world, kettlePos);
                    }
                }
            }

            // RECIPE CHECK - POUR FLUID INTO CONTAINER, OR TAKE FLUID FROM CONTAINER

            if (world != null) {
                BlockPos kettlePos = BlockPos.containing(x, y, z);
                
                if (world.getBlockState(kettlePos).getBlock() == DelightfulFaresModBlocks.KETTLE.get()) {
                    
                    // 1. Get Block Entity and check if it's a Container
                    BlockEntity blockEntity = world.getBlockEntity(kettlePos);
                    // The block state is checked again because the brewing step may have changed
                    // it. Fluid transfer needs both the Container and a full Level.
                    if (blockEntity instanceof Container container && world instanceof Level level) {
                        
                        // Slot 2 is the container input, slot 3 the output
                        ItemStack item2 = container.getItem(2);
                        ItemStack item3 = container.getItem(3);
                        
                        // Only one item from slot 2 is processed per tick. A stack drains or fills
                        // one unit at a time.
                        if (!item2.isEmpty()) {
                            // 2. Get Fluid Handler and Tank
                            try {
                                IFluidHandler fluidHandler = level.getCapability(Capabilities.FluidHandler.BLOCK, kettlePos, null);

                                if (fluidHandler != null) {
                                    // Get tank 0 reflectively to set it later
                                    Method getTankMethod = fluidHandler.getClass().getMethod("getTank", int.class);
                                    getTankMethod.setAccessible(true);
                                    Object tank = getTankMethod.invoke(fluidHandler, 0);
                                    
                                    if (tank != null) {
                                        // Get the current fluid stack reflectively
                                        Method getFluidMethod = tank.getClass().getMethod("getFluid");
                                        getFluidMethod.setAccessible(true);
                                        FluidStack fluidInTank = (FluidStack) getFluidMethod.invoke(tank);
                                        
                                        RecipeManager recipeManager = level.getRecipeManager();

                                        // ---------------------- POUR Logic (Item -> Fluid) ----------------------
                                        // Look for a recipe whose result (the filled container) is the held item
                                        
                                        List<RecipeHolder<FluidTakeRecipe>> allRecipes = recipeManager.getAllRecipesFor(FluidTakeRecipe.TYPE);
                                        
                                        // A pour matches when the held item equals a recipe's
                                        // filled result. The tank must be empty or already hold
                                        // the recipe's fluid, so fluids never mix.
                                        Optional<RecipeHolder<FluidTakeRecipe>> pourMatch = allRecipes.stream()
                                            .filter(holder -> {
                                                FluidTakeRecipe r = holder.value();
                                                
                                                // Check if the item we hold is the recipe's filled result
                                                boolean itemMatchesResult = r.result().getItem() == item2.getItem();
                                                
                                                // Tank must be empty or hold the recipe's fluid
                                                boolean fluidMatchesOrEmpty = fluidInTank.isEmpty() || (fluidInTank.getFluid() == r.fluidInput());
                                                
                                                return itemMatchesResult && fluidMatchesOrEmpty;
                                            })
                                            .findFirst();

                                        if (pourMatch.isPresent()) {
                                            FluidTakeRecipe recipe = pourMatch.get().value();
                                            
                                            // The emptied container is the first item of the recipe's ingredient
                                            ItemStack[] matchingStacks = recipe.ingredient().getItems();
                                            if (matchingStacks.length > 0) {
                                                ItemStack emptyContainer = matchingStacks[0].copy();
                                                
                                                // Check capacity using reflection
                                                Method getCapacityMethod = tank.getClass().getMethod("getCapacity");
                                                getCapacityMethod.setAccessible(true);
                                                int tankCapacity = (int) getCapacityMethod.invoke(tank);

                                                int currentAmount = fluidInTank.isEmpty() ? 0 : fluidInTank.getAmount();
                                                // fluidDrain is used here as the amount added. For
                                                // example, 250 in the tank plus a 1000 drain needs a
                                                // capacity of at least 1250.
                                                int potentialAmount = currentAmount + recipe.fluidDrain(); // fluidDrain is the amount added

                                                // Check if there is enough space and if the item output slot is free or stackable
                                                if (potentialAmount <= tankCapacity && 
                                                    (item3.isEmpty() || 
                                                     (item3.getItem() == emptyContainer.getItem() && item3.getCount() < item3.getMaxStackSize()))) 
                                                {
                                                    // 1. Add fluid to tank using reflection
                                                    Method setFluidMethod = tank.getClass().getMethod("setFluid", Fluid.class, int.class);
                                                    setFluidMethod.setAccessible(true);
                                                    setFluidMethod.invoke(tank, recipe.fluidInput(), potentialAmount);

                                                    // 2. Remove 1 item from the input slot (item2)
                                                    container.removeItem(2, 1);

                                                    // 3. Add empty container to the output slot (item3)
                                                    if (item3.isEmpty()) {
                                                        container.setItem(3, emptyContainer);
                                                    } else {
                                                        // item3 is the live stack from getItem(3), so it is
                                                        // incremented in place.
                                                        item3.setCount(item3.getCount() + 1);
                                                    }
                                                    
                                                    container.setChanged();
                                                    
                                                    // Update block state and play sound
                                                    level.sendBlockUpdated(kettlePos, level.getBlockState(kettlePos), level.getBlockState(kettlePos), 2);
                                                    level.playSound(null, kettlePos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1, 1);
                                                    
                                                    // Returns after a successful pour so the same tick
                                                    // cannot immediately take the fluid back with the
                                                    // emptied container.
                                                    return; // Pour complete
                                                }
                                            }
                                        }

                                        // ---------------------- TAKE Logic (Fluid -> Item) ----------------------
                                        // Look for a recipe whose ingredient (the empty container) matches the held item
                                        
                                        Optional<RecipeHolder<FluidTakeRecipe>> takeMatch = allRecipes.stream()
                                            .filter(holder -> {
                                                FluidTakeRecipe r = holder.value();
                                                
                                                // Check if the item we hold is an ingredient (empty container)
                                                boolean itemMatchesIngredient = r.ingredient().test(item2);
                                                
                                                // Check if the fluid matches and if there is enough fluid to drain.
                                                boolean fluidMatches = !fluidInTank.isEmpty() && (fluidInTank.getFluid() == r.fluidInput()) && (fluidInTank.getAmount() >= r.fluidDrain());
                                                
                                                return itemMatchesIngredient && fluidMatches;
                                            })
                                            .findFirst();

                                        if (takeMatch.isPresent()) {
                                            FluidTakeRecipe recipe = takeMatch.get().value();
                                            ItemStack recipeResult = recipe.result().copy();

                                            // Check if the output slot (item3) can accept the result
                                            if (item3.isEmpty() || (item3.getItem() == recipeResult.getItem() && item3.getCount() < item3.getMaxStackSize())) {
                                                
                                                // 1. Drain fluid from tank using reflection
                                                int newAmount = fluidInTank.getAmount() - recipe.fluidDrain();
                                                
                                                Method setFluidMethod = tank.getClass().getMethod("setFluid", Fluid.class, int.class);
                                                setFluidMethod.setAccessible(true);

                                                // When a take leaves nothing, the tank is reset to
                                                // Fluids.EMPTY at 0 rather than kept as a zero
                                                // amount of the old fluid.
                                                if (newAmount <= 0) {
                                                    setFluidMethod.invoke(tank, Fluids.EMPTY, 0);
                                                } else {
                                                    // Set the fluid to the remaining amount
                                                    setFluidMethod.invoke(tank, fluidInTank.getFluid(), newAmount);
                                                }

                                                // 2. Remove 1 item (the empty bucket/bottle) from the input slot (item2)
                                                container.removeItem(2, 1);

                                                // 3. Add the resulting filled item (e.g., Water Bucket)
                                                if (item3.isEmpty()) {
                                                    // A copy is placed, so the recipe's own result stack
                                                    // is never put into the slot.
                                                    container.setItem(3, recipeResult);
                                                } else {
                                                    item3.setCount(item3.getCount() + 1);
                                                }
                                                
                                                container.setChanged();

                                                // Update block state and play sound
                                                level.sendBlockUpdated(kettlePos, level.getBlockState(kettlePos), level.getBlockState(kettlePos), 2);
                                                level.playSound(null, kettlePos, SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS, 1, 1);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Reflection or capability failures are ignored
                            }
                        }
                    }
                }
            }
        }
    }
}
