// Stand-in for the host (Minecraft 1.8.9 / Forge / LWJGL): only the members this project calls.
package net.minecraft.inventory;

public class ContainerChest extends Container {
    private final IInventory chestInventory;

    public ContainerChest(int windowId, IInventory chestInventory) {
        super(windowId);
        this.chestInventory = chestInventory;
        for (int i = 0; i < chestInventory.func_70302_i_(); i++) {
            slots.add(new Slot(chestInventory, i));
        }
    }

    public IInventory func_85151_d() {
        return chestInventory;
    }
}
