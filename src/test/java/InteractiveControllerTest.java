/*
 * Tests for the GUI-facing controller, used both as a Controller through start and as Features,
 * the callbacks a view invokes. MockView and NegativeMockView append each call to the same log as
 * MockModel, so the expected text records the order of controller, view and model interaction.
 * Judging by the logs, MockView gives usable answers: a count that shows up as 100 and the
 * nature.JPG path. NegativeMockView answers number prompts with "Test" and takes the opposite
 * branch at yes/no prompts. Most Features tests run on a real ImageImpl, so only view calls appear
 * in their logs.
 */
import controller.Controller;
import controller.Features;
import controller.InteractiveControllerImpl;

import images.Image;
import images.ImageImpl;
import images.MockModel;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import view.MockView;
import view.NegativeMockView;
import view.View;

import static org.junit.Assert.assertEquals;

public class InteractiveControllerTest {
    private StringBuilder log;
    /**
     * Mock model whose calls are logged; used where the test checks what the controller asks of
     * the model.
     */
    private Image model;
    /**
     * Real model; setUp loads an image into it before each test so that the effect and save tests
     * have image data to work on.
     */
    private Image imageModel;
    private View view;
    private View negativeView;
    /**
     * Same controller class as controller, seen through its callback interface.
     */
    private Features features;
    private Controller controller;

    @Before
    public void setUp() throws IOException {
        log = new StringBuilder();
        model = new MockModel(log);
        imageModel = new ImageImpl();
        view = new MockView(log);
        negativeView = new NegativeMockView(log);
        // Built over the mock model; used by testStart, while the null tests replace it.
        controller = new InteractiveControllerImpl(model, view);

        // The path is relative to the working directory, so setUp relies on the test image being
        // present under target/test-classes.
        imageModel.loadImage("target/test-classes/nature.JPG");
        features = new InteractiveControllerImpl(imageModel, view);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testNullModel() {
        controller = new InteractiveControllerImpl(null, view);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testNullView() {
        controller = new InteractiveControllerImpl(model, null);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testNullModelView() {
        controller = new InteractiveControllerImpl(null, null);
    }

    /**
     * Start makes no model call and logs only the view registering the controller as its features.
     */
    @Test
    public void testStart() throws IOException {
        controller.start();
        assertEquals("Features have been set\n", log.toString());
    }

    @Test
    public void testLoadImage() {
        features.loadImage();
        assertEquals("Gets the filepath with Load Image from:  input\n" +
                "Message: Image loaded from: target/test-classes/nature.JPG\n" +
                "Image loaded\n", log.toString());
    }

    /**
     * Log order: the view is asked for a path, the model loads it, success is reported, then the
     * image data is read back. The mock's data is rejected as null or empty, and that message is
     * shown to the user instead of being thrown. The view is still refreshed afterwards.
     */
    @Test
    public void testLoadImageIllegalArgument() {
        model = new MockModel(log);
        features = new InteractiveControllerImpl(model, view);
        features.loadImage();
        assertEquals("Gets the filepath with Load Image from:  input\n" +
                "Loads the image from: target/test-classes/nature.JPG\n" +
                "Message: Image loaded from: target/test-classes/nature.JPG\n" +
                "Getting the Image Data\n" +
                "Message: Image cannot be null or empty\n" +
                "Image loaded\n", log.toString());
    }

    /**
     * A successful effect logs one message and then one view refresh; the real model's own work
     * leaves no trace in the log.
     */
    @Test
    public void testBlur() {
        features.applyBlur();
        assertEquals("Message: Blur effect applied!\n" +
                "Image loaded\n", log.toString());
    }

    @Test
    public void testSharp() {
        features.applySharp();
        assertEquals("Message: Sharp effect applied!\n" +
                "Image loaded\n", log.toString());
    }

    @Test
    public void testGreyScale() {
        features.applyGreyScale();
        assertEquals("Message: Grey Scale effect applied!\n" +
                "Image loaded\n", log.toString());
    }

    @Test
    public void testSepiaTone() {
        features.applySepiaTone();
        assertEquals("Message: Sepia Tone effect applied!\n" +
                "Image loaded\n", log.toString());
    }

    /**
     * The mock view's answer becomes 100 in the confirmation message.
     */
    @Test
    public void testDither() {
        features.applyDither();
        assertEquals("Gets Dialog Input with Please enter possible value per channel:  input\n" +
                "Message: Dither effect applied with 100 pixels per channel!\n" +
                "Image loaded\n", log.toString());
    }

    /**
     * "Test" fails integer parsing. The exception text is shown, followed by a second,
     * controller-worded message. No "Image loaded" follows, so the view is not refreshed after
     * this failure.
     */
    @Test
    public void testInvalidDither() {
        features = new InteractiveControllerImpl(imageModel, negativeView);
        features.applyDither();
        assertEquals("Gets Dialog Input with Please enter possible value per channel:  input\n" +
                "Message: For input string: \"Test\"\n" +
                "Message: Possible Value for reducing the density should be a positive natural number\n", log.toString());
    }

    @Test
    public void testMosaic() {
        features.applyMosaic();
        assertEquals("Gets Dialog Input with Please enter total number of seeds:  input\n" +
                "Message: Mosaic effect has been created with 100 seeds in total\n" +
                "Image loaded\n", log.toString());
    }

    @Test
    public void testInvalidMosaic() {
        features = new InteractiveControllerImpl(imageModel, negativeView);
        features.applyMosaic();
        assertEquals("Gets Dialog Input with Please enter total number of seeds:  input\n" +
                "Message: For input string: \"Test\"\n" +
                "Message: Provided seeds value should be positive\n", log.toString());
    }

    @Test
    public void testPixelate() {
        features.applyPixelate();
        assertEquals("Gets Dialog Input with Please enter number of seeds across:  input\n" +
                "Message: Image has been pixelated for 100 squares across\n" +
                "Image loaded\n", log.toString());
    }

    @Test
    public void testInvalidPixelate() {
        features = new InteractiveControllerImpl(imageModel, negativeView);
        features.applyPixelate();
        assertEquals("Gets Dialog Input with Please enter number of seeds across:  input\n" +
                "Message: For input string: \"Test\"\n" +
                "Message: Provided seeds value should be positive\n", log.toString());
    }

    /**
     * Accepting the palette question makes the controller show the DMC options and stop; the
     * pattern itself is produced later through generatePatternWithColorPalette.
     */
    @Test
    public void testGeneratePattern() {
        features.generatePattern();
        assertEquals("Shows dialog box with message: Do you want to select the color palette?\n" +
                "Shows Dmc options to user\n", log.toString());
    }

    /**
     * Declining the palette question leads straight to the count prompt. Unlike the invalid dither
     * case, this failure is still followed by a view refresh.
     */
    @Test
    public void testGeneratePatternNoPalette() {
        features = new InteractiveControllerImpl(imageModel, negativeView);
        features.generatePattern();
        assertEquals("Shows dialog box with message: Do you want to select the color palette?\n" +
                "Gets Dialog Input with Please enter number of seeds across:  input\n" +
                "Message: For input string: \"Test\"\n" +
                "Message: Provided seeds value should be positive\n" +
                "Image loaded\n", log.toString());
    }

    /**
     * With the real model the view is refreshed twice after a palette-based pattern.
     */
    @Test
    public void testGeneraterDmcPattern() {
        features.generatePatternWithColorPalette(Arrays.asList("30"));
        assertEquals("Gets Dialog Input with Please enter number of seeds across:  input\n" +
                "Message: DMC Image has been generated for 100 squares across\n" +
                "Image loaded\n" +
                "Image loaded\n", log.toString());

        // Clears the log so that the second half checks only the run on the mock model.
        log.setLength(0);
        new InteractiveControllerImpl(model, view).generatePatternWithColorPalette(
                Arrays.asList("30"));
        String expected = "Gets Dialog Input with Please enter number of seeds across:  input\n" +
                "Generates DMC Pattern on the image with 100 squares across along with 1 DMC " +
                "Palette options\nMessage: DMC Image has been generated for 100 squares across\n";
        // Only the prefix is compared, which pins the model call (100 across, one palette entry)
        // and the message while leaving any later log lines free.
        assertEquals(expected, log.substring(0, expected.length()));
    }

    /**
     * A null palette is rejected with a message before any prompt is shown.
     */
    @Test
    public void testNullColorPalette() {
        features.generatePatternWithColorPalette(null);
        assertEquals("Message: DMC values cannot be null\n", log.toString());
    }

    /**
     * MockView's option choice leads to the exchange message for cell [1, 1], followed by two
     * refreshes.
     */
    @Test
    public void testRemovePixel() {
        features = new InteractiveControllerImpl(imageModel, view);
        features.exchangePixel(1,1);
        assertEquals("Shows options for: Do you want to exchange or remove the pixel?\n" +
                "Message: Pixel has been exchanged from the pattern at [1, 1]\n" +
                "Image loaded\n" +
                "Image loaded\n", log.toString());
    }

    /**
     * On the other branch the controller asks the model for the DMC values in use. Finding none on
     * the mock, it reports that there is nothing to choose, with no refresh.
     */
    @Test
    public void testExchangePixel() {
        features = new InteractiveControllerImpl(model, negativeView);
        features.exchangePixel(1,1);
        assertEquals("Shows options for: Do you want to exchange or remove the pixel?\n" +
                "Gets used DMC Values\n" +
                "Message: There are no DMC's left to choose from\n", log.toString());
    }

    /**
     * Fetching the pattern is passed straight to the model; the view logs nothing.
     */
    @Test
    public void testGetPattern() throws IOException {
        features = new InteractiveControllerImpl(model, view);
        features.getImagePattern();
        assertEquals("Gets the current generated pattern\n", log.toString());
    }

    @Test
    public void testSaveImage() {
        features.saveImage();
        assertEquals("Gets the filepath with Save Image to:  input\n" +
                "Message: Image saved at: target/test-classes/nature.JPG\n" +
                "Image loaded\n", log.toString());
    }

    /**
     * A pattern of 100 squares across is generated on the real model first, so one exists when the
     * save is requested.
     */
    @Test
    public void testSavePattern() throws IOException {
        imageModel.generatePattern(100);
        features = new InteractiveControllerImpl(imageModel, negativeView);
        features.savePattern();
        assertEquals("Gets the filepath with Save Pattern to:  input\n" +
                "Message: Pattern saved at: target/test-classes/nature.txt\n" +
                "Image loaded\n", log.toString());
    }

    /**
     * Loading a script only opens the script UI; no model work happens.
     */
    @Test
    public void testLoadScript() {
        features.loadScript();
        assertEquals("Script UI loaded\n", log.toString());
    }

    /**
     * The script text comes from the view, and the outcome is reported through the view's
     * script-specific message call rather than the general one.
     */
    @Test
    public void testExecuteScript() {
        features.executeScript();
        assertEquals("Returns script data\n" +
                "Message while script execution: Script has been executed successfully\n", log.toString());
    }

    /**
     * The negative view's script contains "sa", and the error is reported as a script message
     * rather than thrown.
     */
    @Test
    public void testScriptIllegalStateException() {
        features = new InteractiveControllerImpl(imageModel, negativeView);
        features.executeScript();
        assertEquals("Returns script data\n" +
                "Message while script execution: Invalid function: sa\n", log.toString());
    }
}
