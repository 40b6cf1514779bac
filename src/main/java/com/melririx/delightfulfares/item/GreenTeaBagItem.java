/*
 * An item built from default properties, adding no behaviour of its own.
 */
package com.melririx.delightfulfares.item;

import net.minecraft.world.item.Item;

public class GreenTeaBagItem extends Item {
    public GreenTeaBagItem() {
        super(new Item.Properties());
    }
}
