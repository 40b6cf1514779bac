/*
 * A plain item with default properties and no behaviour of its own.
 */
package com.melririx.delightfulfares.item;

import net.minecraft.world.item.Item;

public class ChamomileTeaBagItem extends Item {
    public ChamomileTeaBagItem() {
        super(new Item.Properties());
    }
}
