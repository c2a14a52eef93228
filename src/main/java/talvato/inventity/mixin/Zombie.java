/*
 * Swaps the entity that the target screen class_490 draws for one picked at random from a fixed
 * pool of prebuilt entities. The pool and the current pick are static, so every instance of the
 * screen shares them. Each time the screen is built through its class_1657 constructor,
 * setThisEntity picks a new entry. At the head of each drawEntity call, injected replaces the
 * class_1309 argument with that pick. The pool's last slot is refilled with the incoming argument
 * on every draw, so the screen's own entity is also a possible pick.
 */
package talvato.inventity.mixin;

import java.util.Random;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1420;
import net.minecraft.class_1428;
import net.minecraft.class_1430;
import net.minecraft.class_1431;
import net.minecraft.class_1433;
import net.minecraft.class_1438;
import net.minecraft.class_1439;
import net.minecraft.class_1440;
import net.minecraft.class_1451;
import net.minecraft.class_1452;
import net.minecraft.class_1453;
import net.minecraft.class_1454;
import net.minecraft.class_1456;
import net.minecraft.class_1462;
import net.minecraft.class_1463;
import net.minecraft.class_1472;
import net.minecraft.class_1473;
import net.minecraft.class_1474;
import net.minecraft.class_1477;
import net.minecraft.class_1481;
import net.minecraft.class_1493;
import net.minecraft.class_1495;
import net.minecraft.class_1498;
import net.minecraft.class_1500;
import net.minecraft.class_1501;
import net.minecraft.class_1506;
import net.minecraft.class_1507;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1531;
import net.minecraft.class_1545;
import net.minecraft.class_1548;
import net.minecraft.class_1549;
import net.minecraft.class_1550;
import net.minecraft.class_1551;
import net.minecraft.class_1559;
import net.minecraft.class_1560;
import net.minecraft.class_1564;
import net.minecraft.class_1570;
import net.minecraft.class_1571;
import net.minecraft.class_1576;
import net.minecraft.class_1577;
import net.minecraft.class_1581;
import net.minecraft.class_1584;
import net.minecraft.class_1589;
import net.minecraft.class_1590;
import net.minecraft.class_1593;
import net.minecraft.class_1604;
import net.minecraft.class_1606;
import net.minecraft.class_1613;
import net.minecraft.class_1614;
import net.minecraft.class_1621;
import net.minecraft.class_1627;
import net.minecraft.class_1628;
import net.minecraft.class_1632;
import net.minecraft.class_1634;
import net.minecraft.class_1639;
import net.minecraft.class_1640;
import net.minecraft.class_1641;
import net.minecraft.class_1642;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3701;
import net.minecraft.class_3986;
import net.minecraft.class_3989;
import net.minecraft.class_4019;
import net.minecraft.class_4466;
import net.minecraft.class_4760;
import net.minecraft.class_4836;
import net.minecraft.class_490;
import net.minecraft.class_4985;
import net.minecraft.class_5136;
import net.minecraft.class_5419;
import net.minecraft.class_5762;
import net.minecraft.class_5776;
import net.minecraft.class_6053;
import net.minecraft.class_7102;
import net.minecraft.class_7110;
import net.minecraft.class_7260;
import net.minecraft.class_7298;
import net.minecraft.class_7689;
import net.minecraft.class_8153;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/********************************************************************************
 *                                  Entities!                                   *
 * Picks a random entity to draw in place of the player each time the          *
 * inventory screen is opened.                                                  *
 *                                                                              *
 ********************************************************************************/
@Mixin(class_490.class)
public class Zombie {

    /**
     * Read once, when the static fields are initialized, and never refreshed. Every entity below,
     * and the one built in getJeb, is constructed in this value's field_6002, so these lines
     * depend on field_1724 being set by the time the fields initialize.
     */
    private static final class_1309 player = class_310.method_1551().field_1724;

    /**
     * Holds 79 prebuilt instances, each paired with its class_1299 type constant, plus one
     * trailing slot, so the length is 80. RANDOM.nextInt(entities.length) draws 0 through 79 with
     * equal odds. That gives each prebuilt entity, and the trailing slot, a 1 in 80 chance. Adding
     * or removing an entry changes the length, and both picks follow it without further edits, as
     * long as the trailing slot stays last.
     */
    private static final class_1309[] entities = new class_1309[]{
            new class_1528(class_1299.field_6119, player.field_6002),
            new class_1606(class_1299.field_6109, player.field_6002),
            new class_1438(class_1299.field_6143, player.field_6002),
            new class_1548(class_1299.field_6046, player.field_6002),
            new class_1510(class_1299.field_6116, player.field_6002),
            new class_1570(class_1299.field_6095, player.field_6002),
            new class_1642(class_1299.field_6051, player.field_6002),
            new class_4019(class_1299.field_17943, player.field_6002),
            new class_1545(class_1299.field_6099, player.field_6002),
            new class_1451(class_1299.field_16281, player.field_6002),
            new class_1420(class_1299.field_6108, player.field_6002),
            new class_4466(class_1299.field_20346, player.field_6002),
            new class_1549(class_1299.field_6084, player.field_6002),
            new class_1428(class_1299.field_6132, player.field_6002),
            new class_1431(class_1299.field_6070, player.field_6002),
            new class_1430(class_1299.field_6085, player.field_6002),
            new class_1433(class_1299.field_6087, player.field_6002),
            new class_1495(class_1299.field_6067, player.field_6002),
            new class_1551(class_1299.field_6123, player.field_6002),
            new class_1550(class_1299.field_6086, player.field_6002),
            new class_1560(class_1299.field_6091, player.field_6002),
            new class_1559(class_1299.field_6128, player.field_6002),
            new class_1564(class_1299.field_6090, player.field_6002),
            new class_1571(class_1299.field_6107, player.field_6002),
            new class_1577(class_1299.field_6118, player.field_6002),
            new class_4760(class_1299.field_21973, player.field_6002),
            new class_1576(class_1299.field_6071, player.field_6002),
            new class_1498(class_1299.field_6139, player.field_6002),
            new class_1581(class_1299.field_6065, player.field_6002),
            new class_1439(class_1299.field_6147, player.field_6002),
            new class_1501(class_1299.field_6074, player.field_6002),
            new class_1589(class_1299.field_6102, player.field_6002),
            new class_1500(class_1299.field_6057, player.field_6002),
            new class_3701(class_1299.field_6081, player.field_6002),
            new class_1440(class_1299.field_6146, player.field_6002),
            new class_1453(class_1299.field_6104, player.field_6002),
            new class_4836(class_1299.field_22281, player.field_6002),
            new class_1593(class_1299.field_6078, player.field_6002),
            new class_5419(class_1299.field_25751, player.field_6002),
            new class_1604(class_1299.field_6105, player.field_6002),
            new class_1456(class_1299.field_6042, player.field_6002),
            new class_1454(class_1299.field_6062, player.field_6002),
            new class_1463(class_1299.field_6140, player.field_6002),
            new class_1584(class_1299.field_6134, player.field_6002),
            new class_1621(class_1299.field_6069, player.field_6002),
            new class_1627(class_1299.field_6098, player.field_6002),
            new class_1628(class_1299.field_6079, player.field_6002),
            new class_1462(class_1299.field_6073, player.field_6002),
            new class_1614(class_1299.field_6125, player.field_6002),
            new class_1613(class_1299.field_6137, player.field_6002),
            new class_1506(class_1299.field_6075, player.field_6002),
            new class_1473(class_1299.field_6047, player.field_6002),
            new class_1477(class_1299.field_6114, player.field_6002),
            new class_4985(class_1299.field_23214, player.field_6002),
            new class_3986(class_1299.field_17714, player.field_6002),
            new class_1474(class_1299.field_6111, player.field_6002),
            new class_1481(class_1299.field_6113, player.field_6002),
            new class_1634(class_1299.field_6059, player.field_6002),
            new class_1646(class_1299.field_6077, player.field_6002),
            new class_1632(class_1299.field_6117, player.field_6002),
            new class_3989(class_1299.field_17713, player.field_6002),
            new class_1640(class_1299.field_6145, player.field_6002),
            new class_1639(class_1299.field_6076, player.field_6002),
            new class_1493(class_1299.field_6055, player.field_6002),
            new class_5136(class_1299.field_23696, player.field_6002),
            new class_1507(class_1299.field_6048, player.field_6002),
            new class_1641(class_1299.field_6054, player.field_6002),
            new class_1590(class_1299.field_6050, player.field_6002),
            new class_1472(class_1299.field_6115, player.field_6002),
            new class_1452(class_1299.field_6093, player.field_6002),
            new class_5762(class_1299.field_28315, player.field_6002),
            new class_6053(class_1299.field_30052, player.field_6002),
            new class_5776(class_1299.field_28402, player.field_6002),
            new class_7298(class_1299.field_38384, player.field_6002),
            new class_7689(class_1299.field_40116, player.field_6002),
            new class_7102(class_1299.field_37419, player.field_6002),
            new class_8153(class_1299.field_42622, player.field_6002),
            new class_7110(class_1299.field_37420, player.field_6002),
            new class_7260(class_1299.field_38095, player.field_6002),
            //index == length - 1, filled with the entity originally being drawn
            null
    };

    /**
     * Shared by both picks: the per-screen choice in setThisEntity and the per-draw choice in
     * injected.
     */
    private static final Random RANDOM = new Random();
    /**
     * Starts as a class_1531 instance, so draws made before any screen has been constructed use
     * that entity. After that, it is only ever assigned from entities in setThisEntity.
     */
    private static class_1309 thisEntity = new class_1531(class_1299.field_6131, player.field_6002);

    /**
     * Targets the first class_1309 variable at the head of drawEntity, which is its entity
     * parameter, so whatever this method returns is what the rest of drawEntity renders. The
     * method is static to match drawEntity.
     */
    @ModifyVariable(method = "drawEntity(Lnet/minecraft/client/util/math/MatrixStack;IIIFFLnet/minecraft/entity/LivingEntity;)V",
            at = @At("HEAD"),
            ordinal = 0)
    private static class_1309 injected(class_1309 entity) {
        /*
        * The last slot holds the entity the screen wanted to draw, so it can be picked too.
        * If no entity was chosen, a new random one is picked on every draw.
        */
        entities[entities.length - 1] = entity;
        // thisEntity is null only when setThisEntity drew index 79 while that slot was still null,
        // that is, before any draw had filled it. In that case every draw rolls again. A roll that
        // lands on 79 now returns the argument just stored, so the screen's own entity shows for
        // that frame. Otherwise the pick stays fixed until the next construction.
        return thisEntity == null ? entities[RANDOM.nextInt(entities.length)] : thisEntity;
    }

    /**
     * Runs after each constructor body finishes, so every new screen gets a fresh pick. Both
     * parameters are required by the injection signature and are not read.
     */
    @Inject(at = @At("TAIL"), method = "<init>(Lnet/minecraft/entity/player/PlayerEntity;)V")
    private void setThisEntity(class_1657 player, CallbackInfo info) {
        // At this point, slot 79 holds the entity passed to the most recent drawEntity call, or
        // null if none has happened yet. Drawing 79 therefore fixes that earlier entity as the
        // pick, or yields null, which switches injected to a new random choice on every draw.
        thisEntity = entities[RANDOM.nextInt(entities.length)];
    }

    /**
     * Builds a class_1472, the same type as one of the pool entries, and gives it a "CustomName"
     * value of "jeb_".
     */
    private static class_1309 getJeb() {
        // Created in the same field_6002 as the pool entries.
        class_1472 jeb = new class_1472(class_1299.field_6115, player.field_6002);
        // Passes a fresh class_2487 to method_5647 and keeps the compound it returns, so the name
        // is added on top of the entity's existing data.
        class_2487 nbt = jeb.method_5647(new class_2487());
        // The name is stored as a string under the "CustomName" key: class_2561.method_30163
        // builds a class_2561 from "jeb_", and class_2561.class_2562.method_10867 turns that into
        // the string.
        nbt.method_10582("CustomName", class_2561.class_2562.method_10867(class_2561.method_30163("jeb_")));
        // Hands the edited compound back to the same entity through method_5651, so the custom
        // name takes effect on the returned object.
        jeb.method_5651(nbt);
        return jeb;
    }
}
