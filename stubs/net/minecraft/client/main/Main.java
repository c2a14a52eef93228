// Stand-in for the game's start: sets the client's player in a new world, then opens the
// inventory screen three times and draws it twice each time.
package net.minecraft.client.main;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_490;

public class Main {
    public static void main(String[] args) {
        class_1657 player = new class_1657(new class_1937());
        class_310.method_1551().field_1724 = player;
        for (int screen = 0; screen < 3; screen++) {
            new class_490(player);
            class_490.method_2486(player);
            class_490.method_2486(player);
        }
    }
}
