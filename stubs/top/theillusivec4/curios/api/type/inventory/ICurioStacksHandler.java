// Stand-in for Curios' ICurioStacksHandler (stubs/): one slot type's stacks.
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler {
    IDynamicStackHandler getStacks();

    /** Tells Curios the stacks changed (nothing further to sync in this stand-in). */
    void update();
}
