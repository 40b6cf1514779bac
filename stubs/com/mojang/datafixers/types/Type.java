// Stand-in for Mojang's data fixer Type.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
