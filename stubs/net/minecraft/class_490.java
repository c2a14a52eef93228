// Stand-in for the game's inventory screen. method_2486 stands in for the renderer: it prints the
// class name of the entity it draws, one line a draw.
package net.minecraft;

public class class_490 {
    public class_490(class_1657 player) {
    }

    public static void method_2486(class_1309 entity) {
        System.out.println(entity.getClass().getSimpleName());
    }
}
