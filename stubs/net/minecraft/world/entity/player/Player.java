// Stand-in for Minecraft's Player (stubs/): inventory, cooldowns, food, experience levels and the open menu.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    private final String name;
    public int f_36078_;
    public AbstractContainerMenu f_36096_;

    protected Player(Level level, String name) {
        super(level);
        this.name = name;
        this.inventory = new Inventory(this);
    }

    protected Player(Level level, String name, Inventory shared) {
        super(level);
        this.name = name;
        this.inventory = new Inventory(this, shared.f_35974_);
    }

    public Component m_7755_() { return Component.m_237113_(name); }
    public Inventory m_150109_() { return inventory; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public FoodData m_36324_() { return foodData; }
    /** The stand-in's players play in survival mode. */
    public boolean m_7500_() { return false; }
    public void m_6749_(int levels) { f_36078_ = Math.max(0, f_36078_ + levels); }
    public void m_5661_(Component message, boolean actionBar) { }
    /**
     * Real players never hold null here: the menu falls back to their inventory menu.
     */
    public void m_6915_() { f_36096_ = null; }

    @Override protected ItemStack m_21205_() { return inventory.m_36056_(); }
    @Override protected void setMainHand(ItemStack stack) { inventory.m_6836_(inventory.f_35977_, stack); }

    /** Drops the stack at the player as an item entity. */
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        // The item gets no throw speed or pickup delay and traceItem is ignored, unlike the real
        // drop.
        if (stack.m_41619_()) return null;
        ItemEntity entity = new ItemEntity(level, m_20185_(), m_20186_() + 1.3, m_20189_(), stack.m_41777_());
        level.m_7967_(entity);
        return entity;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.m_41518_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("Inventory", inventory.m_36026_(new ListTag()));
        tag.m_128405_("XpLevel", f_36078_);
    }
}
