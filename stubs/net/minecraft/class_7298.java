// Stand-in for the game's entity class class_7298: only what the mod calls.
package net.minecraft;

public class class_7298 extends class_1309 {
    public class_7298(class_1299 type, class_1937 world) {
        super(type, world);
    }
}
