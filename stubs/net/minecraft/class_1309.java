// Stand-in for the game's living entity, the base of every entity the mod builds.
package net.minecraft;

public class class_1309 {
    private final class_1937 world;

    public class_1309(class_1299 type, class_1937 world) {
        this.world = world;
    }

    // the world this entity was built in
    public class_1937 method_73183() {
        return world;
    }
}
