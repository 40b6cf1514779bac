/*
 * A static execute with no arguments and an empty body, so calling it has no effect.
 */
package com.melririx.delightfulfares.procedures;

public class BrewingProcedureProcedure {
	public static void execute() {
	}
}
