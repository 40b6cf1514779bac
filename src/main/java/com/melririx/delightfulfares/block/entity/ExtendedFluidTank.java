/*
 * Wraps a NeoForge fluid tank so that its capacity and fill rule can change at runtime and later
 * be restored to the values given at construction. The reset methods restore those stored values,
 * can discard fluid that no longer fits, and then call onContentsChanged. Capacity is saved with
 * the fluid, so a changed limit survives a save and reload.
 */
package com.melririx.delightfulfares.block.entity;

import java.util.function.Predicate;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public class ExtendedFluidTank extends FluidTank
{

    /**
     * These hold the construction-time values; the parent's capacity and validator fields can
     * differ from them until a reset runs.
     */
    private final int baseCapacity;
    private final Predicate<FluidStack> baseValidator;

    public ExtendedFluidTank(int capacity)
    {
        this(capacity,(stack) -> {
            return true;
        });
    }

    public ExtendedFluidTank(int capacity, Predicate<FluidStack> validator)
    {
        super(capacity, validator);
        this.baseCapacity = capacity;
        this.baseValidator = validator;
    }

    /**
     * With voidOverflow false, a tank holding 1500 keeps all 1500 after its capacity falls back to
     * 1000. With true, it is trimmed to 1000.
     */
    public void resetCapacity(boolean voidOverflow)
    {
        this.capacity = this.baseCapacity;
        if (voidOverflow)
        {
            if (!this.fluid.isEmpty() && this.fluid.getAmount() > baseCapacity)
            {
                fluid.setAmount(this.baseCapacity);
            }
        }
        this.onContentsChanged();
    }

    /**
     * With voidBlacklisted set, any fluid the base validator rejects is removed entirely, not
     * partly.
     */
    public void resetValidator(boolean voidBlacklisted)
    {
        this.validator = baseValidator;
        if (voidBlacklisted)
        {
            if (!this.fluid.isEmpty() && !baseValidator.test(this.fluid))
            {
                this.fluid = FluidStack.EMPTY;
            }
        }
        this.onContentsChanged();
    }

    /**
     * The amount is clamped to the current capacity, not the base capacity. For example, 1500
     * requested into a 1000 tank stores 1000.
     */
    public void setFluid(Fluid fluid, int amount)
    {
        int fillCount = Math.min(amount, this.getCapacity());
        this.setFluid(new FluidStack(fluid, fillCount));
    }

    /**
     * A missing Capacity tag leaves the capacity as it was. A missing Fluid compound gives an
     * empty tank, which matches writeToNBT leaving Fluid out when the tank is empty.
     */
    @Override
    public ExtendedFluidTank readFromNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt)
    {
        this.fluid = FluidStack.parseOptional(lookupProvider, nbt.getCompound("Fluid"));
        if (nbt.get("Capacity") instanceof IntTag intNBT)
        {
            this.capacity = intNBT.getAsInt();
        }
        return this;
    }

    public CompoundTag writeToNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt)
    {
        if (!this.fluid.isEmpty())
        {
            nbt.put("Fluid", this.fluid.save(lookupProvider));
        }
        nbt.put("Capacity", IntTag.valueOf(this.capacity));
        return nbt;
    }
}
