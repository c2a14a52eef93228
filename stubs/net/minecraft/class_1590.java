// Stand-in for the game's entity class class_1590: only what the mod calls.
package net.minecraft;

public class class_1590 extends class_1309 {
    public class_1590(class_1299 type, class_1937 world) {
        super(type, world);
    }
}
