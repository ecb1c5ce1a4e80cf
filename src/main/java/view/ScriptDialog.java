package view;

import controller.Features;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * This class loads a scripting dialog for a user.
 *
 */
class ScriptDialog extends JDialog {
  private static final long serialVersionUID = -5948886866126757356L;
  /**
   * Created once and kept for the life of the dialog, so text typed earlier is still there on
   * later calls and getScriptText reads it.
   */
  private JTextArea textArea;

  /**
   * This constructs an instance of ScriptDialog.
   */
  ScriptDialog() {
    this.textArea = new JTextArea(10, 10);
  }

  /**
   * Load the textbox for a user to input a script and press the execute button.
   *
   * @param features the features interface of the program
   * @throws IllegalArgumentException if features is null
   */
  void loadScript(Features features) throws IllegalArgumentException {
    if (features == null) {
      throw new IllegalArgumentException("Features cannot be null");
    }
    this.setTitle("Script");
    this.setBounds(300, 300, 400, 400);
    JScrollPane pane = new JScrollPane(this.textArea);
    this.textArea.setEditable(true);
    JButton executeButton = new JButton("Execute");
    executeButton.setHorizontalAlignment(SwingConstants.CENTER);
    // The listener passes no text to the controller; the script is read separately through
    // getScriptText.
    executeButton.addActionListener(event -> features.executeScript());
    Container container = this.getContentPane();
    container.setLayout(new BorderLayout());
    container.add(executeButton, BorderLayout.SOUTH);
    container.add(pane, BorderLayout.CENTER);
    this.setVisible(true);
  }

  /**
   * Returns the user input to the text area for the script.
   *
   * @return the script as a String
   */
  String getScriptText() {
    // Returns the current contents, an empty string if nothing was typed.
    return this.textArea.getText();
  }
}
