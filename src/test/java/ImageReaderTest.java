/*
 * Tests drive the ImageReader MIDlet in a headless emulator by calling its command and lifecycle
 * methods directly, then checking which colour the current screen paints at its centre. The MIDlet
 * and its screen are started once, in start(), and shared by every test, so each test must leave
 * them in the state the next one relies on. The tests expect an OK command with priority 0 to step
 * forward and priority 1 to step back, both wrapping around. resume() pauses the MIDlet, points
 * the "resources" property at another folder, and starts it again.
 */
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Each test ends on the first of stubs/images, playing.
public class ImageReaderTest {
    static final int WHITE = 0xFFFFFF, RED = 0xFF0000, GREEN = 0x00FF00, BLUE = 0x0000FF;
    static ImageReader reader;
    static Object player;

    @BeforeClass
    public static void start() throws Exception {
        // The cast on the next line only works if ImageReader is loaded by the same class loader
        // as this test.
        Headless.main(new String[] {"--appclassloader", "system", "ImageReader"});
        reader = (ImageReader) MIDletBridge.getCurrentMIDlet();
        // Polls every 10 ms until the MIDlet has set a screen, and waits forever if it never does.
        while ((player = Display.getDisplay(reader).getCurrent()) == null)
            Thread.sleep(10);
    }

    static void resume(String folder, int color) throws Exception {
        reader.pauseApp();
        assertEquals(WHITE, shown());
        // The ResourceOperator stub reads this property on every call, so the new folder takes
        // effect at once.
        System.setProperty("resources", folder);
        reader.startApp();
        assertEquals(color, shown());
    }

    static void press(int priority, int color) throws Exception {
        reader.commandAction(new Command("", Command.OK, priority), null);
        assertEquals(color, shown());
    }

    /**
     * paint is protected, so it is called through reflection on a 10x10 offscreen image. The pixel
     * at (5,5) is read and its alpha byte is masked off, so opaque red 0xFFFF0000 compares equal
     * to RED.
     */
    static int shown() throws Exception {
        Image image = Image.createImage(10, 10);
        Method paint = player.getClass().getDeclaredMethod("paint", Graphics.class);
        paint.setAccessible(true);
        paint.invoke(player, image.getGraphics());
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, 5, 5, 1, 1);
        return pixel[0] & 0xFFFFFF;
    }

    @Test
    public void startShowsFirstImage() throws Exception {
        assertEquals(RED, shown());
    }

    @Test
    public void nextStepsAndWraps() throws Exception {
        press(0, GREEN);
        press(0, BLUE);
        press(0, RED);
    }

    @Test
    public void prevStepsAndWraps() throws Exception {
        press(1, BLUE);
        press(1, GREEN);
        press(1, RED);
    }

    @Test
    public void resumeReloadsWhenCountChanged() throws Exception {
        resume("stubs/images", RED);
        press(0, GREEN);
        // After a folder switch and resume, the test expects the first image again rather than the
        // current position.
        resume("src/test/images", RED);
        press(0, GREEN);
        resume("stubs/images", RED);
    }

    @Test
    public void noImagesPlaysNothing() throws Exception {
        resume("none", WHITE);
        assertEquals(null, MIDletBridge.getMIDletContext(reader));
        resume("stubs/images", RED);
    }
}
