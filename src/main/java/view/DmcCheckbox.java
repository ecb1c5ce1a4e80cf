package view;

import controller.Features;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * A JFrame dialog that takes list of values of DMC and user checks
 * the check-boxes to select DMC's for which they want to generate a pattern.
 */
class DmcCheckbox extends JDialog {

  private static final long serialVersionUID = 7891307415368729743L;

  /**
   * Shows the list of user-input values in Check-box.
   * User can select the desired check-boxes and click the Button
   * {@code "Generate Pattern with selected DMC's"} to generate Pattern for
   * selected DMC Values.
   * @param features the features that define the functionality of application
   * @param dmcs the DMC option values
   * @throws IllegalArgumentException features and values cannot be null
   */
  void showDmcs(Features features, String dmcs) throws IllegalArgumentException {

    // To not proceed further if value is null for features
    if (features == null) {
      throw new IllegalArgumentException("Features cannot be null");
    }

    // To not proceed further if value is null for data
    if (dmcs == null) {
      throw new IllegalArgumentException("Data cannot be null");
    }

    // splitting the string by new line symbol
    String[] data = dmcs.split("\n");

    // BorderLayout places the scroll pane in the center and the button at the bottom.
    Container container = getContentPane();
    container.setLayout(new BorderLayout());
    setTitle("Select Color Palette");
    setBounds(300, 300, 400, 400);
    JPanel panel = new JPanel();
    panel.setBackground(Color.WHITE);

    // List to store the checkbox values
    List<String> checkboxValues = new ArrayList<>();

    // Each line must hold an RGB triple in square brackets, comma separated; a line without
    // brackets or with non-numbers makes substring or parseInt throw.
    for (String value : data) {
      JCheckBox checkBox = new JCheckBox(value);

      // Setting the correct color by removing unnecessary details
      String colorValue = value.substring(value.indexOf("[") + 1, value.indexOf("]"));
      String[] color = colorValue.split(",");

      // Integer.parseInt does not trim, so the numbers must have no spaces around the commas.
      checkBox.setForeground(new Color(Integer.parseInt(color[0]), Integer.parseInt(color[1]),
              Integer.parseInt(color[2])));
      panel.add(checkBox);

      // The listener reads its own box's text, so each box adds or removes only its own value.
      checkBox.addItemListener(l -> {
        String checkBoxText = checkBox.getText();

        // getting substring of dmc value
        checkBoxText = checkBoxText.substring(4, checkBoxText.indexOf(":"));
        // Takes index 4 up to the first colon; e.g. "DMC-304: White" yields "304", so each line
        // needs a four-character prefix.
        if (l.getStateChange() == ItemEvent.DESELECTED) {

          // removing value from list if want to deselect from UI
          checkboxValues.remove(checkBoxText);
        } else {

          // adding value to list if want to select from UI
          checkboxValues.add(checkBoxText);
        }
      });
    }

    // Adding box layout to panel
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

    // Adding panel to the scroll pane
    JScrollPane pane = new JScrollPane(panel);
    add(pane, BorderLayout.CENTER);

    JButton generatePatternButton = new JButton("Generate Pattern with selected DMC's");
    generatePatternButton.setHorizontalAlignment(SwingConstants.CENTER);
    // Disposes first, then passes the list as checked at click time; it is empty if nothing was
    // selected.
    generatePatternButton.addActionListener(l -> {

      // Disposing checkbox dialog
      dispose();

      // Generating image pattern from list of checkbox values
      features.generatePatternWithColorPalette(checkboxValues);
    });
    add(generatePatternButton, BorderLayout.SOUTH);
    setVisible(true);
  }
}
