/*
 * Swaps the class_1309 argument that class_490's static method_2486 receives for another entity
 * drawn from a fixed pool of pre-built client-side entities. When the class initializes, one
 * class_1309 instance of each listed type is created in the client's current class_1937, and a
 * class_1531 is also built to serve as the first choice. Each time a class_490 is constructed, a
 * random pool entry becomes the choice held in invEntity, and later method_2486 calls use that
 * choice until the next construction. The pool's last slot is rewritten on each call with the
 * incoming argument, so the real entity is also a possible draw. All state is static, so every
 * class_490 instance shares one pool and one current choice.
 */
package talvato.inventity.mixin.client;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10275;
import net.minecraft.class_10730;
import net.minecraft.class_11187;
import net.minecraft.class_11573;
import net.minecraft.class_12117;
import net.minecraft.class_12119;
import net.minecraft.class_12261;
import net.minecraft.class_12263;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1420;
import net.minecraft.class_1428;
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
import net.minecraft.class_1937;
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
import net.minecraft.class_8949;
import net.minecraft.class_9069;
import net.minecraft.class_9254;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The static initializer depends on class_310.method_1551(), so this class is marked for the
 * client environment only.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_490.class)
public class Main {
    /**
     * World passed to every pooled entity's constructor; it is read once during class
     * initialization and never refreshed, so the pool stays bound to whichever class_1937 was
     * current at that moment.
     */
    private static final class_1937 level;
    /**
     * Pool of candidate entities, one per listed type; every slot but the last is fixed after
     * initialization, while the last starts as null and is overwritten by replace on each call.
     */
    private static final class_1309[] entities;
    /**
     * Unseeded, so the sequence of picks differs between runs; both random draws below share it.
     */
    private static final Random RANDOM = new Random();
    /**
     * Entity that replace returns while it is non-null; it starts as the class_1531 built in the
     * static block and is redrawn from the pool by setThisEntity on each class_490 construction.
     * It can become null if that draw lands on the last slot before replace has stored anything
     * there.
     */
    private static class_1309 invEntity;

    /**
     * With ordinal 0 and argsOnly, this rewrites the first class_1309 parameter of method_2486 at
     * its very start, so the target method body only ever sees the returned value.
     */
    @ModifyVariable(at= @At("HEAD"), ordinal = 0, argsOnly = true, method = "method_2486")
    private static class_1309 replace(class_1309 original) {
        // Store the incoming entity first, so the fallback draw on the next line can return it
        // unchanged; this also fills the slot that the next setThisEntity draw may copy.
        Main.entities[Main.entities.length-1] = original;
        // nextInt(length) yields 0 to length-1, so the last slot is included: with the 90-slot
        // pool, a draw of 89 returns the argument just stored. The random fallback only runs while
        // invEntity is null, and then it draws anew on every call.
        return Main.invEntity == null ?  Main.entities[RANDOM.nextInt(Main.entities.length)] :Main.invEntity;
    }


    static {
        // Chains the client singleton to a field on it and then to the class_1937 that method
        // returns; this runs once when the class is initialized, so that chain must already be
        // populated by then.
        level = class_310.method_1551().field_1724.method_73183();
        // Each entry pairs a constructor with its matching class_1299 field and the shared level.
        // Order only decides which index a random draw maps to, but the final null must stay last
        // because replace writes into entities.length-1.
        entities = new class_1309[]{new class_1528(class_1299.field_6119, level),
                new class_1606(class_1299.field_6109, level),
                new class_1438(class_1299.field_6143, level),
                new class_1548(class_1299.field_6046, level),
                new class_1510(class_1299.field_6116, level),
                new class_1570(class_1299.field_6095, level),
                new class_1642(class_1299.field_6051, level),
                new class_4019(class_1299.field_17943, level),
                new class_1545(class_1299.field_6099, level),
                new class_1451(class_1299.field_16281, level),
                new class_1420(class_1299.field_6108, level),
                new class_4466(class_1299.field_20346, level),
                new class_1549(class_1299.field_6084, level),
                new class_1428(class_1299.field_6132, level),
                new class_1431(class_1299.field_6070, level),
                new class_10730(class_1299.field_6085, level),
                new class_1433(class_1299.field_6087, level),
                new class_1495(class_1299.field_6067, level),
                new class_1551(class_1299.field_6123, level),
                new class_1550(class_1299.field_6086, level),
                new class_1560(class_1299.field_6091, level),
                new class_1559(class_1299.field_6128, level),
                new class_1564(class_1299.field_6090, level),
                new class_1571(class_1299.field_6107, level),
                new class_1577(class_1299.field_6118, level),
                new class_4760(class_1299.field_21973, level),
                new class_1576(class_1299.field_6071, level),
                new class_1498(class_1299.field_6139, level),
                new class_1581(class_1299.field_6065, level),
                new class_1439(class_1299.field_6147, level),
                new class_1501(class_1299.field_6074, level),
                new class_1589(class_1299.field_6102, level),
                new class_1500(class_1299.field_6057, level),
                new class_3701(class_1299.field_6081, level),
                new class_1440(class_1299.field_6146, level),
                new class_1453(class_1299.field_6104, level),
                new class_4836(class_1299.field_22281, level),
                new class_1593(class_1299.field_6078, level),
                new class_5419(class_1299.field_25751, level),
                new class_1604(class_1299.field_6105, level),
                new class_1456(class_1299.field_6042, level),
                new class_1454(class_1299.field_6062, level),
                new class_1463(class_1299.field_6140, level),
                new class_1584(class_1299.field_6134, level),
                new class_1621(class_1299.field_6069, level),
                new class_1627(class_1299.field_6098, level),
                new class_1628(class_1299.field_6079, level),
                new class_1462(class_1299.field_6073, level),
                new class_1614(class_1299.field_6125, level),
                new class_1613(class_1299.field_6137, level),
                new class_1506(class_1299.field_6075, level),
                new class_1473(class_1299.field_6047, level),
                new class_1477(class_1299.field_6114, level),
                new class_4985(class_1299.field_23214, level),
                new class_3986(class_1299.field_17714, level),
                new class_1474(class_1299.field_6111, level),
                new class_1481(class_1299.field_6113, level),
                new class_1634(class_1299.field_6059, level),
                new class_1646(class_1299.field_6077, level),
                new class_1632(class_1299.field_6117, level),
                new class_3989(class_1299.field_17713, level),
                new class_1640(class_1299.field_6145, level),
                new class_1639(class_1299.field_6076, level),
                new class_1493(class_1299.field_6055, level),
                new class_5136(class_1299.field_23696, level),
                new class_1507(class_1299.field_6048, level),
                new class_1641(class_1299.field_6054, level),
                new class_1590(class_1299.field_6050, level),
                new class_1472(class_1299.field_6115, level),
                new class_1452(class_1299.field_6093, level),
                new class_5762(class_1299.field_28315, level),
                new class_6053(class_1299.field_30052, level),
                new class_5776(class_1299.field_28402, level),
                new class_7298(class_1299.field_38384,level),
                new class_7689(class_1299.field_40116,level),
                new class_7102(class_1299.field_37419,level),
                new class_8153(class_1299.field_42622,level),
                new class_7110(class_1299.field_37420,level),
                new class_7260(class_1299.field_38095,level),
                new class_9069(class_1299.field_47754,level),
                new class_8949(class_1299.field_47244,level),
                new class_9254(class_1299.field_49148,level),
                new class_10275(class_1299.field_54560,level),
                new class_11187(class_1299.field_59668,level),
                new class_11573(class_1299.field_61221,level),
                new class_12261(class_1299.field_64132, level),
                new class_12263(class_1299.field_64131, level),
                new class_12117(class_1299.field_63289, level),
                new class_12119(class_1299.field_63290, level),
                // last slot is filled with the entity actually being rendered
                null
        };
        // Initial choice, so replace returns this entity instead of drawing at random until the
        // first class_490 is constructed.
        invEntity = new class_1531(class_1299.field_6131, level);
    }


    /**
     * TAIL runs after the constructor body has finished; the handler's class_1657 parameter
     * mirrors the constructor's argument list, which Mixin requires for the injection to match,
     * and it is otherwise unused.
     */
    @Inject(at = @At("TAIL"), method = "<init>")
    private void setThisEntity(class_1657 player, CallbackInfo ci) {
        // Copies whatever object sits in the drawn slot at this moment, not the slot itself. If
        // the last slot is picked, it keeps the entity last passed to method_2486 even after later
        // calls overwrite that slot. If nothing has come in yet, it keeps null, which sends
        // replace to its per-call random draw.
        Main.invEntity = Main.entities[RANDOM.nextInt(Main.entities.length)];
    }

}
