/*
 * Builds a scrollable list for one category: layout walks every module from ModuleManager and adds
 * a ClickSound entry for each module whose category is the one given at construction.
 */
package renviVik;

import java.util.List;

class CategoryModuleList extends ScrollableList {
    final MenuScreen val$holder;
    final ModuleCategory val$category;

    CategoryModuleList(MenuScreen holder, String title, int x, int y, int width, int height, boolean enabled, ModuleCategory category) {
        super(title, x, y, width, height, enabled);
        this.val$holder = holder;
        this.val$category = category;
    }

    @Override
    public void layout() {
        List<Module3> modules = ModuleManager.getModules();
        for (Module3 m : modules) {
            // Categories are compared by reference, so only the exact instance passed to the
            // constructor matches.
            if (m.getCategory() != this.val$category) continue;
            this.getEntries().add(new ClickSound(m));
        }
    }
}
