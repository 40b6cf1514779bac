package com.melririx.delightfulfares.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

/**
 * Fluid type of black tea, with default properties; its looks are registered on the client.
 */
public class BlackTeaFluidType extends FluidType {
	public BlackTeaFluidType() {
		// No density, viscosity, temperature or sound is set here.
		super(FluidType.Properties.create());
	}
}
