package com.melririx.delightfulfares.fluid.types;

import net.neoforged.neoforge.fluids.FluidType;

/**
 * Fluid type of red tea, with default properties; its looks are registered on the client.
 */
public class RedTeaFluidType extends FluidType {
	public RedTeaFluidType() {
		// No density, viscosity, temperature or sound is set here.
		super(FluidType.Properties.create());
	}
}
