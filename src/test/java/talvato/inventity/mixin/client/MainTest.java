package talvato.inventity.mixin.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.LongPredicate;

import host.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs the mod as the stand-in launcher does, each case in a fresh game class loader, with the
// generator merged into class_490 seeded so that the picks are known.
class MainTest {
    private ClassLoader game;
    private Class<?> screen;
    private Object player;

    @BeforeAll
    static void startMixin() throws Exception {
        Launcher.start();
    }

    @BeforeEach
    void newGame() throws Exception {
        game = new Launcher.GameLoader();
        Class<?> world = game.loadClass("net.minecraft.class_1937");
        player = game.loadClass("net.minecraft.class_1657").getConstructor(world).newInstance(world.getConstructor().newInstance());
        Class<?> client = game.loadClass("net.minecraft.class_310");
        client.getField("field_1724").set(client.getMethod("method_1551").invoke(null), player);
        screen = game.loadClass("net.minecraft.class_490");
    }

    // Seeds the mod's generator with the first seed that passes, and returns a twin of it.
    private Random seed(LongPredicate wanted) throws Exception {
        long seed = 0;
        while (!wanted.test(seed)) {
            seed++;
        }
        ((Random) field("RANDOM").get(null)).setSeed(seed);
        return new Random(seed);
    }

    private Field field(String name) throws Exception {
        Field field = screen.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private Object[] entities() throws Exception {
        return (Object[]) field("entities").get(null);
    }

    // The class name of the entity in the mod's list at index.
    private String entity(int index) throws Exception {
        return entities()[index].getClass().getSimpleName();
    }

    private void open() throws Exception {
        screen.getConstructor(player.getClass()).newInstance(player);
    }

    // Draws entity and returns the class name the renderer printed.
    private String draw(Object entity) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            screen.getMethod("method_2486", game.loadClass("net.minecraft.class_1309")).invoke(null, entity);
        } finally {
            System.setOut(out);
        }
        return printed.toString().trim();
    }

    @Test
    void eachScreenDrawsItsOwnPickInPlaceOfThePlayer() throws Exception {
        Random twin = seed(seed -> {
            Random random = new Random(seed);
            int first = random.nextInt(90);
            return first < 89 && first != random.nextInt(90);
        });
        open();
        String first = entity(twin.nextInt(90));
        assertNotEquals("class_1657", first);
        for (int i = 0; i < 3; i++) {
            assertEquals(first, draw(player));
        }
        open();
        assertEquals(entity(twin.nextInt(90)), draw(player));
    }

    @Test
    void drawsTheStartingEntityBeforeAnyScreen() throws Exception {
        assertEquals("class_1531", draw(player));
    }

    @Test
    void lastSlotPickedAfterADrawKeepsThatDrawsEntity() throws Exception {
        seed(seed -> new Random(seed).nextInt(90) == 89);
        Object drawn = entities()[0];
        draw(drawn);
        open();
        assertEquals(drawn.getClass().getSimpleName(), draw(player));
    }

    @Test
    void lastSlotPickedBeforeAnyDrawPicksOnEachDraw() throws Exception {
        Random twin = seed(seed -> {
            Random random = new Random(seed);
            return random.nextInt(90) == 89 && random.nextInt(90) != random.nextInt(90);
        });
        twin.nextInt(90);
        open();
        for (int i = 0; i < 2; i++) {
            String drawn = draw(player);
            assertEquals(entity(twin.nextInt(90)), drawn);
        }
    }
}
