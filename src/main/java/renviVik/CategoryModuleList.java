package renviVik;

import java.util.List;

class CategoryModuleList extends ScrollableList {
    final ClientHolder val$holder;
    final Category val$category;

    CategoryModuleList(ClientHolder holder, String title, int x, int y, int width, int height, boolean enabled, Category category) {
        super(title, x, y, width, height, enabled);
        this.val$holder = holder;
        this.val$category = category;
    }

    @Override
    public void layout() {
        // Category is compared by reference, and each call appends to the existing entries without
        // clearing them first.
        List<Module2> modules = ModuleManager.getModules();
        for (Module2 m : modules) {
            if (m.getCategory() != this.val$category) continue;
            this.getEntries().add(new ClickSound(m));
        }
    }
}
