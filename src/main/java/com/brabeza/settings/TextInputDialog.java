/*
 * Shows a modal dialog that asks for one line of text, keeping one shared dialog instance and all
 * widgets and results in static fields. show() sets the warning and quiet flags and creates the
 * dialog on first use. It then adds or removes the warning label to match the request and makes
 * the dialog visible, which blocks until a button hides it. actionPerformed stores the trimmed
 * text and an outcome code before hiding, so callers read getInput() and result once show()
 * returns. A paste button copies clipboard text into the field.
 */
package com.brabeza.settings;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * TextInputDialog offers a modal dialog that asks for a single
 * line of text.
 */
public class TextInputDialog extends JDialog implements ActionListener
{
    /**
     * Created on the first show() call and reused after that, so its owner frame is the one found
     * on that first call.
     */
    private static TextInputDialog instance = null;
    /**
     * OK sets 1 and Cancel sets 2. Closing the window with the title-bar control runs no handler,
     * so the value from the previous use is kept.
     */
    public static int result = 2;

    // Button labels
    private static final String cancelLabel = StringDecoder.decode(decodeString(toXorChars("")));
    /**
     * Each label also becomes its button's action command in createButton, and actionPerformed
     * tells the buttons apart by comparing the command with these labels.
     */
    private static final String okLabel = StringDecoder.decode(decodeString(toXorChars("")));
    private static final String pasteLabel = StringDecoder.decode(decodeString(toXorChars("")));
    private static final String helpLabel = StringDecoder.decode(decodeString(toXorChars("")));
    private static final String infoLabel = StringDecoder.decode(decodeString(toXorChars("")));

    // GUI widgets
    private static JPanel fieldsPanel = null;
    /**
     * Static, so the single instance and the static show() share it; show() relies on fieldsPanel
     * having been built by the constructor.
     */
    private static JTextField textField = null;
    /**
     * Null means no warning label is in fieldsPanel; show() keeps this field and the panel's
     * contents in step.
     */
    private static JLabel warningLabel = null;

    // Text in the text field
    private static String inputText = "";

    // Flag for when we want the warning visible
    private static boolean showWarning = false;

    // Suppress the cancel log message when true
    private static boolean quiet = false;

    // Encoded text items
    private static final String[] strings = new String[]
    {
        decodeString(toXorChars("")), // 0
        decodeString(toXorChars("")), // 1
        decodeString(toXorChars("")), // 2
        decodeString(toXorChars("")), // 3
        decodeString(toXorChars("")), // 4
        decodeString(toXorChars("")), // 5
        decodeString(toXorChars("")), // 6
        decodeString(toXorChars("")), // 7
        decodeString(toXorChars("")), // 8
        decodeString(toXorChars("")), // 9
        decodeString(toXorChars("")), // 10
        decodeString(toXorChars("")) // 11
    };


    /**
     * Returns the string entered in the dialog.
     * @return the string entered
     */
    public static String getInput()
    {
        // Holds the trimmed text from the last OK press; Cancel leaves the previous value in
        // place.
        return inputText;
    }

    /**
     * Constructor.
     * @param frame with which to associate the dialog
     */
    private TextInputDialog(Frame frame)
    {
        super(frame);
        // The layout is built before pack() so the packed size comes from the real components.
        buildLayout();
        pack();
        // Hiding rather than disposing keeps the shared instance usable for later show() calls.
        setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
    }

    /**
     * Shows the modal dialog, creating first if necessary.
     * @param origin component that triggered the request
     */
    public static void show(Component origin, boolean extraPrompt,
                            boolean suppressDefaultMessage)
    {
        int i = Flags.branchFlag;
        // JOptionPane finds the frame that holds origin, or its shared root frame when there is
        // none.
        Frame parent = JOptionPane.getFrameForComponent(origin);

        // Show the warning label?
        TextInputDialog.showWarning = extraPrompt;

        // Suppress the log message on cancel?
        TextInputDialog.quiet = suppressDefaultMessage;

        // On first construction buildLayout reads showWarning, already set above, so the label is
        // created there and the add step below is then skipped because warningLabel is no longer
        // null.
        if (null == TextInputDialog.instance) {
            TextInputDialog.instance = new TextInputDialog(parent);
        }

        // Remove warning label if necessary
        if (null != warningLabel && !extraPrompt) {
            // The dialog is packed again so it shrinks once the label is gone.
            fieldsPanel.remove(warningLabel);
            warningLabel = null;
            TextInputDialog.instance.pack();
        }

        // Add warning label if necessary
        if (null == warningLabel && extraPrompt) {
            warningLabel = new JLabel(StringDecoder.decode(strings[4]));
            // Index 0 puts the warning above the prompt label and text field.
            fieldsPanel.add(warningLabel, 0);
            TextInputDialog.instance.pack();
        }

        TextInputDialog.instance.setLocationRelativeTo(parent);
        // The dialog is modal, so this call returns only after a button handler or the close
        // control hides it.
        TextInputDialog.instance.setVisible(true);
        if(0 != SPVFrame.branchCounter)
        {
            Flags.branchFlag = i+1;
        }
    }

    /**
     * Layout the panels and buttons.
     */
    private void buildLayout()
    {
        // Modality must be set before the dialog is shown for setVisible to block.
        setModal(true);
        setResizable(false);

        JButton cancelButton = createButton(cancelLabel);
        JButton okButton = createButton(okLabel);
        JButton pasteButton = createButton(pasteLabel);
        JButton infoButton = createButton(infoLabel);
        JButton helpButton = createButton(helpLabel);

        textField = new JTextField();
        JLabel label = new JLabel(StringDecoder.decode(strings[8]));

        fieldsPanel = new JPanel();
        fieldsPanel.setLayout(new BoxLayout(fieldsPanel, BoxLayout.Y_AXIS));
        fieldsPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        fieldsPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // Only matters while the first instance is being built; later changes are made by show().
        if (showWarning) {
            warningLabel = new JLabel(StringDecoder.decode(strings[4]));
            fieldsPanel.add(warningLabel);
        }
        fieldsPanel.add(label);
        fieldsPanel.add(textField);

        JPanel buttonPane = new JPanel();
        buttonPane.setLayout(new BoxLayout(buttonPane, BoxLayout.LINE_AXIS));
        buttonPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        buttonPane.add(Box.createHorizontalGlue());
        buttonPane.add(pasteButton);
        buttonPane.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPane.add(infoButton);
        buttonPane.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPane.add(helpButton);
        buttonPane.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPane.add(okButton);
        buttonPane.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPane.add(cancelButton);

        Container contentPane = getContentPane();
        contentPane.add(fieldsPanel, strings[7]);
        contentPane.add(buttonPane, strings[5]);

        // Pressing Enter in the dialog fires the OK button.
        getRootPane().setDefaultButton(okButton);

        getContentPane().add(fieldsPanel, strings[7]);
        setTitle(StringDecoder.decode(strings[6]));
    }

    /**
     * Creates a button with the specified label.
     * @param label the button label
     * @return the created button
     */
    private JButton createButton(String label)
    {
        JButton button = new JButton(label);
        // The label doubles as the command string, so two buttons with equal labels could not be
        // told apart.
        button.setActionCommand(label);
        button.addActionListener(this);
        return button;
    }

    /**
     * Handles ActionEvents generated by the JButtons.
     * @param e the ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        int i = Flags.branchFlag;
        String command = e.getActionCommand();

        // Cancel input
        if (command.equals(cancelLabel)) {
            // The quiet flag from show() decides whether a cancel is logged.
            if (!quiet) {
                MessageLog.log(20, strings[10]);
            }

            result = 2;
            setVisible(false);
            if(0 == i){return;}
        }

        // Accept input
        if (command.equals(okLabel)) {
            // Leading and trailing blanks are dropped before the text is stored for getInput().
            inputText = textField.getText().trim();
            result = 1;
            setVisible(false);
            if(0 == i){return;}
        }

        // Info request
        if (command.equals(infoLabel)) {
            HelpViewer.show(StringDecoder.decode(strings[11]));
            if(0 == i){return;}
        }

        // Help request
        if (command.equals(helpLabel)) {
            HelpViewer.show(StringDecoder.decode(strings[9]));
            if(0 == i){return;}
        }

        // Paste from clipboard
        if (command.equals(pasteLabel)) {

            // Paste from clipboard
            pasteFromClipboard();
        }
    }

    /**
     * Pastes the clipboard text into the text field.
     */
    private void pasteFromClipboard()
    {
        try {
            // The cast holds because stringFlavor delivers its data as a String.
            String text = (String) Toolkit.getDefaultToolkit().getSystemClipboard()
                .getContents(this).getTransferData(DataFlavor.stringFlavor);
            if (null != text) {
                textField.setText(text.trim());
                // The log gets the pasted text untrimmed, while the field gets the trimmed form.
                MessageLog.log(strings[1] + text);
            }
        } catch (UnsupportedFlavorException e) {
            // Reached when the clipboard holds data that cannot be read as text.
            MessageLog.log(20, strings[3]);
        } catch (IOException e) {
            MessageLog.error(strings[2] + e.getMessage());
        } catch (Exception e) {
            MessageLog.error(strings[0] + e.getMessage());
        }
    }

    // Reverses the XOR scrambling of an encoded text item
    private static String decodeString(char[] chars) {
        // The early return is needed because the do-while body would otherwise read chars[0] of an
        // empty array.
        if (chars.length == 0) return "";
        int pos=0;
        do
        {
            int key;
            // The key repeats every five characters; for example position 7 gives 7 % 5 = 2 and
            // uses key 72.
            switch(pos % 5)
            {
                case 0:
                    key = 79;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 72;
                    break;
                case 3:
                    key = 114;
                    break;
                default:
                    key = 83;
                    break;
            }
            // Each character is changed in place in the array from toXorChars, and applying the
            // same XOR twice gives back the first value.
            chars[pos]=(char)(chars[pos]^key);
            pos++;
        }
        while(pos<chars.length);
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }
    private static char[] toXorChars(String text){
        char[] operators = text.toCharArray();
        // Single-character items carry an extra XOR layer
        if(operators.length==0) return operators;
        // A one-character array gets an extra XOR with 0x53 here, and then one with 79 (0x4F) at
        // position 0, for a combined key of 0x4F ^ 0x53 = 0x1C.
        if(operators.length<2){
            operators[0]^=0x53;
        }
        return operators;
    }
}
