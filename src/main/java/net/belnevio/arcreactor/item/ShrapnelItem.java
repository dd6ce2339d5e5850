/*
 * Plain item with no use logic; its properties pass 64 and rare rarity.
 */
package net.belnevio.arcreactor.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ShrapnelItem extends Item {
	public ShrapnelItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.RARE));
	}
}
