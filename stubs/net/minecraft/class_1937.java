// Stand-in for the game's world: the mod only hands it on to the entities it builds.
package net.minecraft;

public class class_1937 {
}
