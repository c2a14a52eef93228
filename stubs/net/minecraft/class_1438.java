// Stand-in for the game's entity class class_1438: only what the mod calls.
package net.minecraft;

public class class_1438 extends class_1309 {
    public class_1438(class_1299 type, class_1937 world) {
        super(type, world);
    }
}
