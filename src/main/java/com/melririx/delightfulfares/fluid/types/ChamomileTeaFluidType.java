package com.melririx.delightfulfares.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

/**
 * Fluid type of chamomile tea, with default properties; its looks are registered on the client.
 */
public class ChamomileTeaFluidType extends FluidType {
	public ChamomileTeaFluidType() {
		// No density, viscosity, temperature or sound is set here.
		super(FluidType.Properties.create());
	}
}
