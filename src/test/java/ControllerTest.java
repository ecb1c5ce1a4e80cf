/*
 * Unit tests for a text-command controller. Each test feeds scripted input through a StringReader
 * and uses a mock model that appends one line to a shared StringBuilder for every call it
 * receives. A test builds a fresh controller over its own input, calls start, then compares the
 * log with the expected text. The assertions therefore check which model call a command reached
 * and with which argument, not any image result. The null tests cover all seven ways of passing
 * null among reader, output and model, and three error tests expect IllegalArgumentException.
 */
import controller.Controller;
import controller.ControllerImpl;

import images.MockModel;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ControllerTest {
    private MockModel model;
    /**
     * Shared with the mock model, so it holds the only record of what the controller asked the
     * model to do.
     */
    private StringBuilder log;
    private Controller controller;
    private Reader in;
    /**
     * Receives the controller's output; no assertion here reads it.
     */
    private StringBuffer out;

    /**
     * Builds non-null defaults so that each constructor test can replace exactly the arguments it
     * wants null.
     */
    @Before
    public void setUp() {
        log = new StringBuilder();
        model = new MockModel(log);
        in = new StringReader("");
        out = new StringBuffer();
        controller = new ControllerImpl(in, out, model);
    }

    /**
     * With three arguments there are seven combinations containing at least one null, and each one
     * has its own test below.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testNullInputConstructor() {
        controller = new ControllerImpl(null, out, model);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testNullOutputConstructor() {
        controller = new ControllerImpl(in, null, model);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testNullModelConstructor() {
        controller = new ControllerImpl(in, out, null);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testNullInputOutputConstructor() {
        controller = new ControllerImpl(null, null, model);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testNullInputModelConstructor() {
        controller = new ControllerImpl(null, out, null);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testNullOutputModelConstructor() {
        controller = new ControllerImpl(in, null, null);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testNullConstructor() {
        controller = new ControllerImpl(null, null, null);
    }

    /**
     * The word after the command reaches the model unchanged, as the logged path shows.
     */
    @Test
    public void testLoad() throws IOException {
        in = new StringReader("load test.jpg");
        controller = new ControllerImpl(in, out, model);
        // The test returning normally shows that start stops once this single-line input is used
        // up, without a quit command.
        controller.start();
        assertEquals("Loads the image from: test.jpg\n", log.toString());
    }

    @Test
    public void testBlur() throws IOException {
        in = new StringReader("blur");
        controller = new ControllerImpl(in, out, model);
        controller.start();
        assertEquals("Blur effect applied\n", log.toString());
    }

    @Test
    public void testSharp() throws IOException {
        in = new StringReader("sharp");
        controller = new ControllerImpl(in, out, model);
        controller.start();
        assertEquals("Sharp effect applied\n", log.toString());
    }

    @Test
    public void testGreyScale() throws IOException {
        in = new StringReader("greyScale");
        controller = new ControllerImpl(in, out, model);
        controller.start();
        assertEquals("Grey Scale effect applied\n", log.toString());
    }

    @Test
    public void testSepiaTone() throws IOException {
        in = new StringReader("sepiaTone");
        controller = new ControllerImpl(in, out, model);
        controller.start();
        assertEquals("Sepia Tone effect applied\n", log.toString());
    }

    /**
     * The count 2 appears in the log, so the numeric token is parsed and passed on to the model.
     */
    @Test
    public void testDither() throws IOException {
        in = new StringReader("dither 2");
        controller = new ControllerImpl(in, out, model);
        controller.start();
        assertEquals("Dithers the image with 2 colors per channel\n", log.toString());
    }

    @Test
    public void testMosaic() throws IOException {
        in = new StringReader("mosaic 1000");
        controller = new ControllerImpl(in, out, model);
        controller.start();
        assertEquals("Mosaic the image with 1000 random seeds\n", log.toString());
    }

    /**
     * Pixelate and generatePattern take the same count of 500 but log different lines, so the two
     * commands reach different model methods.
     */
    @Test
    public void testPixelate() throws IOException {
        in = new StringReader("pixelate 500");
        controller = new ControllerImpl(in, out, model);
        controller.start();
        assertEquals("Pixelates the image with 500 squares across\n", log.toString());
    }

    @Test
    public void testGeneratePattern() throws IOException {
        in = new StringReader("generatePattern 500");
        controller = new ControllerImpl(in, out, model);
        controller.start();
        assertEquals("Generates the pattern with 500 squares across\n", log.toString());
    }

    @Test
    public void testSave() throws IOException {
        in = new StringReader("save test.jpg");
        controller = new ControllerImpl(in, out, model);
        controller.start();
        assertEquals("Saves the image at: test.jpg\n", log.toString());
    }

    @Test
    public void testPattern() throws IOException {
        in = new StringReader("savePattern test.txt");
        controller = new ControllerImpl(in, out, model);
        controller.start();
        assertEquals("Saves the pattern at: test.txt\n", log.toString());
    }

    /**
     * Both spellings of quit end the run without any model call.
     */
    @Test
    public void testQuitCommand() throws IOException {
        in = new StringReader("q");
        controller = new ControllerImpl(in, out, model);
        controller.start();
        assertEquals("", log.toString());

        in = new StringReader("quit");
        controller = new ControllerImpl(in, out, model);
        controller.start();
        assertEquals("", log.toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void testIllegalArgument() throws IOException {
        in = new StringReader("sa");
        controller = new ControllerImpl(in, out, model);
        controller.start();
    }

    /**
     * Input with no command at all is expected to throw, whereas the one-command inputs above
     * return normally.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testIllegalArgumentEmpty() throws IOException {
        in = new StringReader("");
        controller = new ControllerImpl(in, out, model);
        controller.start();
    }

    /**
     * NumberFormatException extends IllegalArgumentException, so a failed integer parse of "test"
     * also satisfies this expectation.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testGeneratePatternIllegalArgument() throws IOException {
        in = new StringReader("generatePattern test");
        controller = new ControllerImpl(in, out, model);
        controller.start();
    }
}
