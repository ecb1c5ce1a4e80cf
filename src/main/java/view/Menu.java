package view;

import controller.Features;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Creates the main menu for the main application.
 */
class Menu extends JMenuBar {

  private static final long serialVersionUID = -4367575093751850646L;

  /**
   * sets the features of the application
   * and initializes the menu options.
   * @param features the features that defines the functionality of application
   * @throws IllegalArgumentException features cannot be null
   */
  void setFeatures(Features features) throws IllegalArgumentException {

    // To not proceed further if value is null for features
    if (features == null) {
      throw new IllegalArgumentException("Features cannot be null");
    }

    // File menu
    JMenu menu = new JMenu("File");
    // Each call appends another full set of menus to the bar.
    this.add(menu);

    JMenuItem loadMenuItem = new JMenuItem("Load");
    menu.add(loadMenuItem);
    // Handlers only forward to features; no image work runs on this side.
    loadMenuItem.addActionListener(l -> features.loadImage());

    JMenuItem saveMenuItem = new JMenuItem("Save");
    menu.add(saveMenuItem);
    saveMenuItem.addActionListener(l -> features.saveImage());

    JMenuItem scriptMenuItem = new JMenuItem("Script");
    menu.add(scriptMenuItem);
    scriptMenuItem.addActionListener(l -> features.loadScript());

    // Option menu

    menu = new JMenu("Options");
    this.add(menu);

    // Declared as JMenuItem but built as JMenu, so it opens a submenu under Options.
    JMenuItem filterMenuItem = new JMenu("Filter");

    JMenuItem blurMenuItem = new JMenuItem("Blur");
    filterMenuItem.add(blurMenuItem);
    blurMenuItem.addActionListener(l -> features.applyBlur());

    JMenuItem sharpMenuItem = new JMenuItem("Sharp");
    filterMenuItem.add(sharpMenuItem);
    sharpMenuItem.addActionListener(l -> features.applySharp());
    menu.add(filterMenuItem);

    JMenuItem transformMenuItem = new JMenu("Transform");

    JMenuItem greyScaleMenuItem = new JMenuItem("Grey Scale");
    transformMenuItem.add(greyScaleMenuItem);
    greyScaleMenuItem.addActionListener(l -> features.applyGreyScale());

    JMenuItem sepiaToneMenuItem = new JMenuItem("Sepia Tone");
    transformMenuItem.add(sepiaToneMenuItem);
    sepiaToneMenuItem.addActionListener(l -> features.applySepiaTone());
    menu.add(transformMenuItem);

    JMenuItem reduceDensityMenuItem = new JMenu("Reduce Density");

    JMenuItem ditherMenuItem = new JMenuItem("Dither");
    reduceDensityMenuItem.add(ditherMenuItem);
    ditherMenuItem.addActionListener(l -> features.applyDither());
    menu.add(reduceDensityMenuItem);

    // Mosaic and Pixelate share one submenu, matching the chunk operations.
    JMenuItem chunkMenuItem = new JMenu("Chunk");

    JMenuItem mosaicMenuItem = new JMenuItem("Mosaic");
    chunkMenuItem.add(mosaicMenuItem);
    mosaicMenuItem.addActionListener(l -> features.applyMosaic());

    JMenuItem pixelateMenuItem = new JMenuItem("Pixelate");
    chunkMenuItem.add(pixelateMenuItem);
    pixelateMenuItem.addActionListener(l -> features.applyPixelate());
    menu.add(chunkMenuItem);

    JMenuItem patternMenuItem = new JMenu("Pattern");

    JMenuItem generatePatternMenuItem = new JMenuItem("Generate Pattern");
    patternMenuItem.add(generatePatternMenuItem);
    generatePatternMenuItem.addActionListener(l -> features.generatePattern());

    JMenuItem savePatternMenuItem = new JMenuItem("Save Pattern");
    patternMenuItem.add(savePatternMenuItem);
    savePatternMenuItem.addActionListener(l -> features.savePattern());
    menu.add(patternMenuItem);

    // Exit menu
    JMenuItem exitMenu = new JMenu("Exit");
    this.add(exitMenu);
    // Exit is a JMenu with no items, so it fires no action events; a click on it exits.
    exitMenu.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        features.exitProgram();
      }
    });
  }
}
